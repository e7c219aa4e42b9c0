// Bukkit API stand-in, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name) { this.name = name; }
    public String getName() { return name; }

    /**
     * Unset positions read as AIR; no terrain is generated.
     */
    public Block getBlockAt(Location location) {
        List<Integer> at = List.of((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
        return blocks.computeIfAbsent(at, key -> new Block());
    }
}

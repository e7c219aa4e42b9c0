// Bukkit API stand-in, not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.CompassMeta;

public class ItemStack {
    private final Material type;
    /**
     * Even AIR has meta; Bukkit gives null.
     */
    private CompassMeta meta = new CompassMeta();

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public CompassMeta getItemMeta() { return meta; }
    public void setItemMeta(CompassMeta meta) { this.meta = meta; }
}

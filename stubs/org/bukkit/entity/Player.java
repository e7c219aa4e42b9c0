// Bukkit API stand-in, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private ItemStack cursor = new ItemStack(Material.AIR);

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    /**
     * Only replaces the location; returns nothing and fires no teleport event, unlike Bukkit.
     */
    public void teleport(Location to) { location = to; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item; }
    public List<String> getMessages() { return messages; }

    @Override
    public void sendMessage(String message) {
        // Also kept for getMessages, which Bukkit's Player lacks.
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}

// Bukkit API stand-in, not the real server.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class CompassMeta {
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private String displayName;
    private Location lodestone;
    private boolean lodestoneTracked;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public int getEnchantLevel(Enchantment enchantment) { return enchants.getOrDefault(enchantment, 0); }
    /**
     * The restriction flag is ignored and nothing is returned, unlike Bukkit.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
    /**
     * Flags are discarded.
     */
    public void addItemFlags(ItemFlag... added) { }
    public Location getLodestone() { return lodestone; }
    public void setLodestone(Location lodestone) { this.lodestone = lodestone; }
    public boolean isLodestoneTracked() { return lodestoneTracked; }
    public void setLodestoneTracked(boolean tracked) { lodestoneTracked = tracked; }
}

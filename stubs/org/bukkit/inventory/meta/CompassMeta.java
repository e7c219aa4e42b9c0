// Bukkit API stand-in, not the real server.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class CompassMeta {
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Set<ItemFlag> flags = new HashSet<>();
    private String displayName;
    private Location lodestone;
    private boolean lodestoneTracked;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public int getEnchantLevel(Enchantment enchantment) { return enchants.getOrDefault(enchantment, 0); }
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
    public boolean hasItemFlag(ItemFlag flag) { return flags.contains(flag); }
    public void addItemFlags(ItemFlag... added) { flags.addAll(List.of(added)); }
    public Location getLodestone() { return lodestone; }
    public void setLodestone(Location lodestone) { this.lodestone = lodestone; }
    public boolean isLodestoneTracked() { return lodestoneTracked; }
    public void setLodestoneTracked(boolean tracked) { lodestoneTracked = tracked; }
}

// Bukkit API stand-in, not the real server.
package org.bukkit.enchantments;

public enum Enchantment { LUCK }

// Bukkit API stand-in, not the real server.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ENCHANTS }

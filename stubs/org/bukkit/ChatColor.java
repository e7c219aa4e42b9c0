// Bukkit API stand-in, not the real server.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00A7" + code; }
}

// Bukkit API stand-in, not the real server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    /**
     * Null until Bukkit.setServer runs, unlike Bukkit.
     */
    public Server getServer() { return Bukkit.getServer(); }
    public Command getCommand(String name) { return getServer().getPluginCommand(name); }
    public void onEnable() { }
    public void onDisable() { }
}

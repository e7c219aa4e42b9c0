// Bukkit API stand-in, not the real server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    public static void setServer(Server running) { server = running; }
    /**
     * Prints to standard output, not the server log.
     */
    public static CommandSender getConsoleSender() { return message -> System.out.println("[console] " + message); }
}

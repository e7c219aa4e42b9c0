// Bukkit API stand-in, not the real server.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name;
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() { return name; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }

    /**
     * Skips Bukkit's permission check.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }

    /**
     * No fallback to player names when no completer is set, unlike Bukkit.
     */
    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return tabCompleter.onTabComplete(sender, this, label, args);
    }
}

/*
 * Suggests "Hunter" or "Speedrunner" while the first argument is typed, matching a prefix in any
 * case and returning the canonical spelling; any other argument count gives an empty list.
 */
package com.torvolia.speedrunnervshunter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Tab completer that offers the roles Commands accepts as the first argument.
 */
public class PluginTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            for (String option : new String[] {"Hunter", "Speedrunner"}) {
                // An empty argument matches both options, so "" gives [Hunter, Speedrunner] and
                // "sp" gives [Speedrunner].
                if (option.toLowerCase().startsWith(args[0].toLowerCase())) {
                    completions.add(option);
                }
            }
        }
        return completions;
    }
}

/*
 * Handles the SpeedrunnerVSHunter command. It lets a player pick the hunter or speedrunner role by
 * writing that role into the shared role map, which Events and the compass task read.
 */
package com.torvolia.speedrunnervshunter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and command-block senders are refused, and returning false makes Bukkit show the
        // command's usage text.
        if (!(sender instanceof Player)) {

            return false;

        }

        Player player = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("SpeedrunnerVSHunter")) {
            // With no argument there is no role to choose, so the usage text is shown instead.
            if (args.length == 0) {
                return false;
            }
            if (args[0].equalsIgnoreCase("Hunter")) {
                if (SpeedrunnerVSHunter.role.get(player) != null && SpeedrunnerVSHunter.role.get(player) == "hunter") {
                    player.sendMessage(ChatColor.RED + "You Are Already A Hunter");
                } else {
                    // Switching replaces any previous role, so a player holds at most one role at
                    // a time.
                    SpeedrunnerVSHunter.role.remove(player);
                    SpeedrunnerVSHunter.role.put(player, "hunter");
                    player.sendMessage(ChatColor.GREEN + "You Are Now A Hunter");
                }
            }
            if (args[0].equalsIgnoreCase("Speedrunner")) {
                if (SpeedrunnerVSHunter.role.get(player) != null && SpeedrunnerVSHunter.role.get(player) == "speedrunner") {
                    player.sendMessage(ChatColor.RED + "You Are Already A Speedrunner");
                } else {
                    SpeedrunnerVSHunter.role.remove(player);
                    SpeedrunnerVSHunter.role.put(player, "speedrunner");
                    player.sendMessage(ChatColor.GREEN + "You Are Now A Speedrunner");
                }
            }

            // Any argument other than the two role names is accepted silently and changes nothing.
            return true;

        }

        return false;

    }
}

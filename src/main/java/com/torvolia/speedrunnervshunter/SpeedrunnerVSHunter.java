/*
 * Plugin entry point that registers the event listener, the command executor and tab completer,
 * and a repeating task. It owns three static maps: the role map written by Commands, and the two
 * portal maps that Events writes on movement and reads on compass clicks. The task runs every tick
 * and gives each hunter a named tracker compass when none is found, so a hunter has a compass to
 * right-click.
 */
package com.torvolia.speedrunnervshunter;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.plugin.java.JavaPlugin;


public class SpeedrunnerVSHunter extends JavaPlugin {

    /**
     * Static maps shared by Commands and Events. They are keyed by Player objects, and entries
     * stay until a put replaces them or the player quits.
     */
    public static HashMap<Player, String> role = new HashMap<>();
    /**
     * The last position where each player stood in a nether portal outside the world named
     * "world_nether".
     */
    public static HashMap<Player, Location> netherPortalLocOverworld = new HashMap<>();
    /**
     * The last position where each player stood in a portal inside "world_nether".
     */
    public static HashMap<Player, Location> netherPortalLocNether = new HashMap<>();


    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new Events(), this);
        getCommand("SpeedrunnerVSHunter").setTabCompleter(new PluginTabCompleter());
        getCommand("SpeedrunnerVSHunter").setExecutor(new Commands());

        // A delay of 0 and a period of 1 start the task at once and run it on the main thread
        // every server tick.
        getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                // Every tick, give each hunter a tracker compass if they have none
                for (Map.Entry<Player, String> entry : role.entrySet()) {
                    Player player = entry.getKey();
                    if (entry.getValue() == "hunter") {
                        boolean hasCompass = false;
                        // Slots 0 to 35 cover the hotbar and main inventory; armor and offhand
                        // slots are not checked, so a compass held only there does not count.
                        for (int i = 0; i < 36; i++) {
                            if (player.getInventory().getItem(i) != null && player.getInventory().getItem(i).getType().equals(Material.COMPASS)) {
                                hasCompass = true;
                            }

                            // A compass on the cursor also counts, so a compass being moved in an
                            // open inventory does not trigger a second one.
                            if (player.getItemOnCursor() != null) {
                                if (player.getItemOnCursor().getType() == Material.COMPASS) {
                                    hasCompass = true;
                                }
                            }
                        }
                        if (!hasCompass) {
                            ItemStack compass = new ItemStack(Material.COMPASS);
                            CompassMeta compassMeta = (CompassMeta) compass.getItemMeta();
                            compassMeta.setDisplayName(ChatColor.RESET + "Tracker");
                            // The enchantment only gives the item its glint, and HIDE_ENCHANTS
                            // keeps it out of the tooltip.
                            compassMeta.addEnchant(Enchantment.LUCK, 1, true);
                            compassMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                            // An untracked lodestone lets Events point the compass at any location
                            // without a lodestone block being there.
                            compassMeta.setLodestoneTracked(false);
                            compass.setItemMeta(compassMeta);

                            // If the inventory is full, addItem leaves the compass out, and the
                            // next tick tries again.
                            player.getInventory().addItem(compass);
                        }
                    }

                }
            }
        }, 0L, 1L);
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Speedrunner VS Hunter Plugin Enabled");
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Speedrunner VS Hunter Plugin Disabled");
    }


}

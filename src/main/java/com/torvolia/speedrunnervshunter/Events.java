/*
 * Drives hunter tracking. When a hunter right-clicks with a compass, the handler picks the next
 * speedrunner and points every compass in the hunter's inventory at them. If the two are in
 * different dimensions, it points at the portal that speedrunner last stood in instead. Movement
 * events record each player's last nether-portal position, one map per dimension, and the click
 * handler reads these maps as its cross-dimension targets. Quitting clears the player from the
 * role map and both portal maps.
 */
package com.torvolia.speedrunnervshunter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;

public class Events implements Listener {
    /**
     * Rebuilt from the role map on every interact event, so it reflects roles as they stand at the
     * click; its order follows the map's iteration order.
     */
    List<Player> speedrunnerList;
    /**
     * Index into speedrunnerList. Only one Events instance is registered, so this single counter
     * advances on clicks from all hunters.
     */
    int playerToTrack = 0;

    @EventHandler
    public void onPlayerClick(PlayerInteractEvent event) {
        // The list is built before the action check, so it is rebuilt even for left clicks and for
        // clicks by non-hunters.
        speedrunnerList = new ArrayList<>();
        for (Map.Entry<Player, String> entry : SpeedrunnerVSHunter.role.entrySet()) {
            if (entry.getValue().equals("speedrunner"))
                speedrunnerList.add(entry.getKey());
        }

        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (event.getPlayer().getInventory().getItemInMainHand().getType() == Material.COMPASS && "hunter".equals(SpeedrunnerVSHunter.role.get(event.getPlayer()))) {
                if (speedrunnerList.isEmpty()) {
                    return;
                }
                // Cycle to the next speedrunner on each click
                if (playerToTrack >= speedrunnerList.size() - 1) {
                    // Wraps at the end of the list, or when the list has shrunk below the index.
                    // With three runners the index goes 0, 1, 2, 0, and a fresh counter's first
                    // click selects index 1; with one runner it stays 0.
                    playerToTrack = 0;
                } else {
                    playerToTrack++;
                }
                Location target;
                // Dimensions are told apart only by the world name "world_nether". A hunter
                // outside it who tracks a runner inside it gets the overworld portal that runner
                // last stood in, instead of the runner's own location.
                if (!event.getPlayer().getWorld().getName().equals("world_nether") && speedrunnerList.get(playerToTrack).getWorld().getName().equals("world_nether")) {
                    target = SpeedrunnerVSHunter.netherPortalLocOverworld.get(speedrunnerList.get(playerToTrack));
                } else {
                    if (event.getPlayer().getWorld().getName().equals("world_nether") && !speedrunnerList.get(playerToTrack).getWorld().getName().equals("world_nether")) {
                        // The reverse case uses the runner's last portal position on the nether
                        // side.
                        target = SpeedrunnerVSHunter.netherPortalLocNether.get(speedrunnerList.get(playerToTrack));
                    } else {
                        target = speedrunnerList.get(playerToTrack).getLocation();
                    }
                }
                // A runner who has not yet stood in a portal on the needed side has no entry, so
                // no compass is changed and no message is sent.
                if (target == null)
                    return;
                // Every compass in the inventory is retargeted, not only the one in the main hand.
                for (ItemStack item : event.getPlayer().getInventory()) {
                    if (item != null) {
                        if (item.getType() == Material.COMPASS) {
                            CompassMeta meta = (CompassMeta) item.getItemMeta();
                            // A lodestone location makes the compass point at target instead of at
                            // the world spawn.
                            meta.setLodestone(target);
                            item.setItemMeta(meta);
                            event.getPlayer().sendMessage("HI");
                        }
                    }
                }
                event.getPlayer().sendMessage(ChatColor.GREEN + "You are now tracking location of " + speedrunnerList.get(playerToTrack).getName());

                // The two cross-dimension branches report the distance to the portal, while the
                // same-world branch reports the distance to the runner.
                if (!event.getPlayer().getWorld().getName().equals("world_nether") && speedrunnerList.get(playerToTrack).getWorld().getName().equals("world_nether")) {
                    Location myloc = event.getPlayer().getLocation();
                    // The distance is horizontal only: a target at (10, 64, 0) and a hunter at (4,
                    // 70, 8) give sqrt(36 + 64) = 10 blocks, with Y ignored.
                    double distance = Math.sqrt(Math.pow((target.getX() - myloc.getX()), 2) + Math.pow((target.getZ() - myloc.getZ()), 2));
                    event.getPlayer().sendMessage(ChatColor.GREEN + target.getWorld().getName() + " --> X: " + Math.round(target.getX()) + "; Y: " + Math.round(target.getY()) + "; Z: " + Math.round(target.getZ()) + "; Distance To Portal: " + Math.round(distance) + " blocks");
                } else {
                    if (event.getPlayer().getWorld().getName().equals("world_nether") && !speedrunnerList.get(playerToTrack).getWorld().getName().equals("world_nether")) {
                        Location myloc = event.getPlayer().getLocation();
                        double distance = Math.sqrt(Math.pow((target.getX() - myloc.getX()), 2) + Math.pow((target.getZ() - myloc.getZ()), 2));
                        event.getPlayer().sendMessage(ChatColor.GREEN + target.getWorld().getName() + " --> X: " + Math.round(target.getX()) + "; Y: " + Math.round(target.getY()) + "; Z: " + Math.round(target.getZ()) + "; Distance To Portal: " + Math.round(distance) + " blocks");

                    } else {
                        Location myloc = event.getPlayer().getLocation();
                        double distance = Math.sqrt(Math.pow((target.getX() - myloc.getX()), 2) + Math.pow((target.getZ() - myloc.getZ()), 2));
                        event.getPlayer().sendMessage(ChatColor.GREEN + target.getWorld().getName() + " --> X: " + Math.round(target.getX()) + "; Y: " + Math.round(target.getY()) + "; Z: " + Math.round(target.getZ()) + "; Distance: " + Math.round(distance) + " blocks");
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        // Checks the block at the player's own position. While the player stands in a portal, each
        // move overwrites the entry, so it keeps the last position inside the portal.
        if (event.getPlayer().getWorld().getBlockAt(event.getPlayer().getLocation()).getType() == Material.NETHER_PORTAL && !event.getPlayer().getWorld().getName().equals("world_nether")) {
            SpeedrunnerVSHunter.netherPortalLocOverworld.put(event.getPlayer(), event.getPlayer().getLocation());
        } else if (event.getPlayer().getWorld().getBlockAt(event.getPlayer().getLocation()).getType() == Material.NETHER_PORTAL && event.getPlayer().getWorld().getName().equals("world_nether")) {
            SpeedrunnerVSHunter.netherPortalLocNether.put(event.getPlayer(), event.getPlayer().getLocation());
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Removes all of the player's entries, since the maps are keyed by Player objects that
        // would otherwise stay after the session ends.
        SpeedrunnerVSHunter.role.remove(event.getPlayer());
        SpeedrunnerVSHunter.netherPortalLocOverworld.remove(event.getPlayer());
        SpeedrunnerVSHunter.netherPortalLocNether.remove(event.getPlayer());
    }
}

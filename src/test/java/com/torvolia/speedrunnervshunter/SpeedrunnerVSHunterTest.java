package com.torvolia.speedrunnervshunter;

import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpeedrunnerVSHunterTest {
    private final Server server = new Server();

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        // role is static, so it outlives each test's Server; clearing it keeps one test's players
        // from leaking into the next.
        SpeedrunnerVSHunter.role.clear();
        server.enable();
    }

    /**
     * Every player joins at world 0 64 0, which the distance checks below measure from.
     */
    private Player join(String name, String role) {
        server.run(name + " join");
        server.run(name + " /SpeedrunnerVSHunter " + role);
        return server.getPlayer(name);
    }

    private static String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    @Test
    void choosingARole() {
        Player ann = join("ann", "hunter");
        // The command name and the role both ignore case here, so this asks for the role ann
        // already has.
        server.run("ann /speedrunnervshunter Hunter");
        server.run("ann /SpeedrunnerVSHunter speedrunner");
        // With no role argument the command fails, so the usage line is sent with the label filled
        // in.
        server.run("ann /SpeedrunnerVSHunter");
        assertEquals(List.of(GREEN + "You Are Now A Hunter", RED + "You Are Already A Hunter",
                GREEN + "You Are Now A Speedrunner", "/SpeedrunnerVSHunter hunter|speedrunner"), ann.getMessages());

        List<String> console = new ArrayList<>();
        // A sender that is not a player gets only the usage line, with <command> replaced by the
        // label "svh".
        server.getPluginCommand("SpeedrunnerVSHunter").execute(console::add, "svh", new String[] {"hunter"});
        assertEquals(List.of("/svh hunter|speedrunner"), console);
    }

    @Test
    void tabCompletesTheRoles() {
        var command = server.getPluginCommand("SpeedrunnerVSHunter");
        Player ann = join("ann", "hunter");
        assertEquals(List.of("Hunter"), command.tabComplete(ann, "svh", new String[] {"h"}));
        assertEquals(List.of("Hunter", "Speedrunner"), command.tabComplete(ann, "svh", new String[] {""}));
        assertEquals(List.of(), command.tabComplete(ann, "svh", new String[] {"Hunter", ""}));
    }

    @Test
    void huntersKeepOneTrackerCompass() {
        Player ann = join("ann", "hunter");
        server.getScheduler().tick();
        // The ticks that follow a join must not add a second compass.
        assertNull(ann.getInventory().getItem(1));
        var meta = ann.getInventory().getItem(0).getItemMeta();
        assertEquals(ChatColor.RESET + "Tracker", meta.getDisplayName());
        assertEquals(1, meta.getEnchantLevel(Enchantment.LUCK));
        assertTrue(!meta.isLodestoneTracked());

        // While the tracker is on the cursor, no new one is handed out.
        ann.setItemOnCursor(ann.getInventory().getItem(0));
        ann.getInventory().setItem(0, null);
        server.getScheduler().tick();
        assertNull(ann.getInventory().getItem(0));

        // A tracker only in slot 40 still leaves slot 0 holding a compass after the tick.
        ann.getInventory().setItem(40, ann.getItemOnCursor());
        ann.setItemOnCursor(new ItemStack(Material.AIR));
        server.getScheduler().tick();
        assertEquals(Material.COMPASS, ann.getInventory().getItem(0).getType());
        assertNull(join("bob", "speedrunner").getInventory().getItem(0));
    }

    @Test
    void rightClicksCycleThroughTheSpeedrunners() {
        Player ann = join("ann", "hunter");
        // A second plain compass in slot 5 must point where the tracker points.
        ann.getInventory().setItem(5, new ItemStack(Material.COMPASS));
        Player bob = join("bob", "speedrunner");
        Player cat = join("cat", "speedrunner");
        server.run("bob move world 30 70 40");
        List<Location> tracked = new ArrayList<>();
        for (int click = 0; click < 3; click++) {
            server.run("ann right");
            tracked.add(ann.getInventory().getItem(0).getItemMeta().getLodestone());
            assertEquals(tracked.get(click), ann.getInventory().getItem(5).getItemMeta().getLodestone());
        }
        // Two clicks visit both speedrunners in either order, and the third wraps back to the
        // first.
        assertEquals(Set.of(bob.getLocation(), cat.getLocation()), Set.copyOf(tracked.subList(0, 2)));
        assertEquals(tracked.get(0), tracked.get(2));
        // From 0 64 0 to 30 70 40 the distance is the square root of 2536, about 50.4, shown as
        // 50.
        assertTrue(ann.getMessages().contains(GREEN + "world --> X: 30; Y: 70; Z: 40; Distance: 50 blocks"));

        int heard = ann.getMessages().size();
        // A speedrunner using a compass, a left click, and a right click with empty slot 1 held
        // must send ann nothing.
        bob.getInventory().setItem(0, new ItemStack(Material.COMPASS));
        server.run("bob right");
        server.run("ann left");
        server.run("ann hold 1");
        server.run("ann right");
        assertEquals(heard, ann.getMessages().size());
        assertEquals(1, bob.getMessages().size());
    }

    @Test
    void acrossWorldsTheCompassPointsAtThePortalUsed() {
        Player ann = join("ann", "hunter");
        join("bob", "speedrunner");
        server.run("portal world 3 64 4");
        server.run("portal world_nether 100 70 100");
        server.run("bob move world_nether 100 70 100");
        // bob left from 0 64 0, which is not a portal block, so ann gets no message.
        server.run("ann right");
        assertEquals(1, ann.getMessages().size());
        // Blocks are found by floored coordinates, so 3.2 64 4.7 stands in the portal block 3 64
        // 4.
        server.run("bob move world 3.2 64 4.7");
        server.run("bob move world_nether 100 70 100");
        server.run("ann right");
        // Coordinates show rounded, 4.7 as 5; from 0 64 0 the portal is about 5.7 to 5.8 blocks
        // away, shown as 6.
        assertEquals(GREEN + "world --> X: 3; Y: 64; Z: 5; Distance To Portal: 6 blocks", last(ann));

        server.run("bob move world 50 64 50");
        // ann at 97 70 96 is 5 blocks from the nether portal bob used (3 by 4 across).
        server.run("ann move world_nether 97 70 96");
        server.run("ann right");
        assertEquals(GREEN + "world_nether --> X: 100; Y: 70; Z: 100; Distance To Portal: 5 blocks", last(ann));
        server.run("bob quit");
        // Quitting drops bob's role.
        assertEquals(Set.of(ann), SpeedrunnerVSHunter.role.keySet());
    }
}

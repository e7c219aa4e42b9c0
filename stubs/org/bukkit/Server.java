// Stand-in for a Minecraft server, not the real one: loads plugin.yml, enables the plug-in, runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.plugin.onDisable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Command getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    /**
     * Exact, case-sensitive lookup, unlike Bukkit's getPlayer, which also matches a
     * case-insensitive name prefix.
     */
    public Player getPlayer(String name) { return players.get(name); }

    @SuppressWarnings("unchecked")
    public void enable() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, info) -> commands.put(name.toLowerCase(), new Command(name, info.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    public void run(String line) {
        try {
            act(line.trim().split("\\s+"));
        } catch (Exception e) {
            System.out.println("Could not run '" + line + "': " + (e.getCause() == null ? e : e.getCause()));
        }
        // Each console line advances the scheduler one tick, even when the line failed, so
        // repeating tasks run once per line rather than on a clock.
        scheduler.tick();
    }

    private void act(String[] words) throws ReflectiveOperationException {
        if (words[0].equals("portal")) {
            Location at = location(words, 1);
            at.getWorld().getBlockAt(at).setType(Material.NETHER_PORTAL);
        } else if (words[0].startsWith("/")) {
            dispatch(Bukkit.getConsoleSender(), words, 0);
        } else if (words[1].equals("join")) {
            // Joining fires no join event, unlike a real server, and a name already present is
            // left as it is.
            players.putIfAbsent(words[0], new Player(words[0], new Location(world("world"), 0, 64, 0)));
        } else {
            Player player = players.get(words[0]);
            switch (words[1]) {
                // Only air clicks are raised; a real server also reports clicks on blocks.
                case "right", "left" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1].toUpperCase() + "_CLICK_AIR")));
                case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[0])));
                case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                case "move" -> {
                    player.teleport(location(words, 2));
                    pluginManager.callEvent(new PlayerMoveEvent(player));
                }
                case "tab" -> {
                    String[] args = words.length > 3 ? Arrays.copyOfRange(words, 3, words.length) : new String[] {""};
                    System.out.println("[" + words[0] + "] tab: " + getPluginCommand(words[2]).tabComplete(player, words[2], args));
                }
                case "inv" -> {
                    for (int i = 0; i < 41; i++) {
                        ItemStack item = player.getInventory().getItem(i);
                        if (item != null) {
                            System.out.println("[" + words[0] + "] inv: " + i + " " + item.getType() + " " + item.getItemMeta().getLodestone());
                        }
                    }
                }
                default -> dispatch(player, words, 1);
            }
        }
    }

    private void dispatch(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        Command command = words[at].startsWith("/") ? getPluginCommand(label) : null;
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[at]);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    private Location location(String[] words, int at) {
        return new Location(world(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]), Double.parseDouble(words[at + 3]));
    }

    private World world(String name) { return worlds.computeIfAbsent(name, World::new); }
}

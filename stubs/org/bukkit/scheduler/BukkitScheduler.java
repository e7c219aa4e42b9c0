// Bukkit API stand-in, not the real server. Every repeating task runs once a tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    /**
     * Ignores delay and period and returns no task id, unlike Bukkit.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable job, long delay, long period) { tasks.add(job); }
    public void tick() { tasks.forEach(Runnable::run); }
}

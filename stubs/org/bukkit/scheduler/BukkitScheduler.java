// Bukkit API stand-in, not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(Runnable job, long start, long period) { }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable job, long delay, long period) {
        tasks.add(new Task(job, tick + delay, Math.max(1, period)));
        return tasks.size();
    }

    public void tick() {
        for (Task task : tasks) {
            if (tick >= task.start && (tick - task.start) % task.period == 0) {
                task.job.run();
            }
        }
        tick++;
    }
}

// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.*;

public class BukkitScheduler {
    private final Map<Long, List<Runnable>> due = new HashMap<>();
    private long now;

    /**
     * Returns no task id here, unlike Bukkit, which returns an int id.
     */
    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        due.computeIfAbsent(now + Math.max(delay, 1), tick -> new ArrayList<>()).add(task);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            due.getOrDefault(++now, Collections.emptyList()).forEach(Runnable::run);
            due.remove(now);
        }
    }
}

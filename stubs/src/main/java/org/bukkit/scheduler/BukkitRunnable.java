// Bukkit API stand-in: a task that the server's tick scheduler repeats; delay and period in ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

  public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
    plugin.getServer().schedule(this, delay, period, false);
  }

  public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
    plugin.getServer().schedule(this, delay, period, true);
  }
}

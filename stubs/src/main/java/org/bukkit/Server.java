// Stand-in for the Bukkit server: one world, its players, events, channels, a tick scheduler, the proxy.
package org.bukkit;

import java.util.List;
import java.util.concurrent.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import standin.BungeeProxy;

public class Server {

  private final World world = new World("world");
  private final List<Player> players = new CopyOnWriteArrayList<>();
  private final PluginManager pluginManager = new PluginManager();
  private final Messenger messenger = new Messenger();
  private final BungeeProxy proxy = new BungeeProxy(this);
  public final List<Runnable> tasks = new CopyOnWriteArrayList<>();
  private final ExecutorService async = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable);
    thread.setDaemon(true);
    return thread;
  });

  public Server() {
    Bukkit.server = this;
  }

  public World getWorld(String name) {
    return world.getName().equals(name) ? world : null;
  }

  public List<Player> getOnlinePlayers() {
    // The live list here; Bukkit gives an unmodifiable view.
    return players;
  }

  public Player getPlayer(String name) {
    // Exact name only here; Bukkit's getPlayer also matches a name prefix, ignoring case.
    return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
  }

  public Player join(String name) {
    Player player = new Player(this, name, new Location(world, 0.5, 64, 0.5, 0, 0));
    players.add(player);
    pluginManager.callEvent(new PlayerJoinEvent(player));
    return player;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public Messenger getMessenger() {
    return messenger;
  }

  public BungeeProxy getProxy() {
    return proxy;
  }

  /** Goes through an online player's connection; with none, dropped. */
  public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
    // Only the first online player carries it here; Bukkit's server sends through every online
    // player.
    players.stream().findFirst().ifPresent(player -> player.sendPluginMessage(plugin, channel, message));
  }

  /** Runs after delay ticks, then every period ticks (0 as 1); a failing run is reported. */
  public void schedule(Runnable task, long delay, long period, boolean async) {
    long[] wait = {delay};
    Runnable run = () -> {
      try {
        task.run();
      } catch (RuntimeException exception) {
        System.err.println("Task " + task.getClass().getName() + " failed:");
        exception.printStackTrace();
      }
    };
    tasks.add(() -> {
      if (--wait[0] <= 0) {
        wait[0] = Math.max(period, 1);
        if (async) {
          this.async.execute(run);
        } else {
          run.run();
        }
      }
    });
  }

  public void tick() {
    tasks.forEach(Runnable::run);
  }
}

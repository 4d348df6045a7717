/*
 * Enables the plug-in: writes the default config if absent, reads an optional spawn, creates the
 * server registry, server manager, BungeeCord hook, inventory task and player listener, opens the
 * BungeeCord channel both ways with the hook receiving replies, and starts the async ServerTask.
 * Other code reaches these objects through getInstance() and the getters, which hold them only
 * once onEnable has run.
 */
package com.lorvetro.selector;

import com.lorvetro.selector.hook.bungee.BungeeHook;
import com.lorvetro.selector.hook.bungee.BungeeHookHandler;
import com.lorvetro.selector.listeners.PlayerListener;
import com.lorvetro.selector.objects.server.ServerRegistry;
import com.lorvetro.selector.objects.server.handler.ServerHandler;
import com.lorvetro.selector.objects.server.handler.ServerManager;
import com.lorvetro.selector.tasks.InventoryTask;
import com.lorvetro.selector.tasks.ServerTask;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

  private static Main instance;

  private ServerRegistry serverRegistry;
  private ServerHandler serverHandler;
  private BungeeHook bungeeHook;
  private InventoryTask inventoryTask;
  private Location spawn;

  @Override
  public void onEnable() {
    // Set first, because FileUtil and other static callers reach the plug-in only through
    // getInstance(), which returns null until this line runs.
    instance = this;
    saveDefaultConfig();
    // Spawn is given as "world,x,y,z,yaw,pitch"; without it players are not moved on join.
    String spawn = getConfig().getString("Spawn");
    if (spawn != null) {
      // Needs six comma-separated parts: "world,10.5,70,-3.5,90,0" gives world, x 10.5, y 70.0, z
      // -3.5, yaw 90.0, pitch 0.0. Fewer parts or a non-number throws and aborts onEnable, and an
      // unknown world name leaves the world null.
      String[] s = spawn.trim().split(",");
      this.spawn = new Location(Bukkit.getWorld(s[0]), Double.parseDouble(s[1]), Double.parseDouble(s[2]),
          Double.parseDouble(s[3]), Float.parseFloat(s[4]), Float.parseFloat(s[5]));
    }
    serverRegistry = new ServerRegistry();
    serverHandler = new ServerManager(this);
    bungeeHook = new BungeeHook(this);
    inventoryTask = new InventoryTask(this);
    new PlayerListener(this);
    getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
    getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", bungeeHook);
    // Polling blocks on socket connects, so it runs off the main thread, once a second.
    new ServerTask(this).runTaskTimerAsynchronously(this, 0, 20);
  }

  public static Main getInstance() {
    return instance;
  }

  public ServerRegistry getServerRegistry() {
    return serverRegistry;
  }

  public ServerHandler getServerHandler() {
    return serverHandler;
  }

  public BungeeHookHandler getBungeeHook() {
    return bungeeHook;
  }

  public InventoryTask getInventoryTask() {
    return inventoryTask;
  }

  public Location getSpawn() {
    return spawn;
  }
}

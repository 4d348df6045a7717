// Bukkit API stand-in: a player on the stand-in server.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Player {

  private final Server server;
  private final String name;
  private final PlayerInventory inventory = new PlayerInventory();
  private Location location;
  private Inventory openInventory;

  public Player(Server server, String name, Location location) {
    this.server = server;
    this.name = name;
    this.location = location;
  }

  public String getName() {
    return name;
  }

  public Location getLocation() {
    return location;
  }

  public void teleport(Location location) {
    this.location = location;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  public Inventory getOpenInventory() {
    // Null here when no menu is open; Bukkit gives the player's own inventory view instead.
    return openInventory;
  }

  public void openInventory(Inventory inventory) {
    this.openInventory = inventory;
  }

  /** Goes to the proxy; refused on a channel not registered outgoing. */
  public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
    if (!server.getMessenger().isOutgoingChannelRegistered(plugin, channel)) {
      throw new IllegalArgumentException("Channel " + channel + " is not registered outgoing");
    }
    server.getProxy().handle(this, channel, message);
  }
}

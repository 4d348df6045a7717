// Bukkit API stand-in: the static door to the running stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {

  static Server server;

  public static World getWorld(String name) {
    return server.getWorld(name);
  }

  public static Inventory createInventory(Object owner, int size, String title) {
    return new Inventory(size, title);
  }
}

/*
 * Creates a single chest inventory at construction, sized from the configured row count and titled
 * by Utils.getInventoryName, and returns that same instance from getInventory.
 */
package com.lorvetro.selector.tasks;

import com.lorvetro.selector.Main;
import com.lorvetro.selector.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class InventoryTask {

  private final Main main;

  private Inventory inventory;
  private boolean swap = false;

  public InventoryTask(Main plugin) {
    this.main = plugin;

    if (this.inventory == null) {
      // The slot count is the configured rows times nine, so 3 rows give 27 slots.
      this.inventory = Bukkit.createInventory(null, plugin.getConfig().getInt("Rows") * 9,
              Utils.getInventoryName());
    }
  }

  public final Inventory getInventory() {
    return this.inventory;
  }
}

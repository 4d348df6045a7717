// Bukkit API stand-in: a player clicked a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {

  private final Player whoClicked;
  private final Inventory clickedInventory;
  private final ItemStack currentItem;

  public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot) {
    this.whoClicked = whoClicked;
    this.clickedInventory = clickedInventory;
    // Read once here; Bukkit instead reads the slot on each getCurrentItem call.
    this.currentItem = clickedInventory.getItem(slot);
  }

  public Player getWhoClicked() {
    return whoClicked;
  }

  public Inventory getClickedInventory() {
    return clickedInventory;
  }

  public ItemStack getCurrentItem() {
    return currentItem;
  }
}

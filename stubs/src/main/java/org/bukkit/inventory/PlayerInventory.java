// Bukkit API stand-in: a player's 36 slots, the held slot, and the armour kept apart.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

  private int heldItemSlot;
  private ItemStack[] armorContents = new ItemStack[4];

  public PlayerInventory() {
    super(36, "Player");
  }

  public int getHeldItemSlot() {
    return heldItemSlot;
  }

  public void setHeldItemSlot(int slot) {
    heldItemSlot = slot;
  }

  public ItemStack getItemInHand() {
    return getItem(heldItemSlot);
  }

  public ItemStack[] getArmorContents() {
    return armorContents.clone();
  }

  public void setArmorContents(ItemStack[] items) {
    armorContents = items == null ? new ItemStack[4] : items.clone();
  }
}

// Bukkit API stand-in: an item stack; getItemMeta gives a copy, so only setItemMeta changes it.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

  private final Material type;
  private short durability;
  private ItemMeta meta;

  public ItemStack(Material type, int amount) {
    // amount is ignored here; Bukkit's ItemStack keeps it.
    this.type = type;
  }

  public Material getType() {
    return type;
  }

  public short getDurability() {
    return durability;
  }

  public void setDurability(short durability) {
    this.durability = durability;
  }

  public boolean hasItemMeta() {
    return meta != null;
  }

  public ItemMeta getItemMeta() {
    return meta == null ? new ItemMeta() : meta.clone();
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta == null ? null : meta.clone();
  }
}

/*
 * Keeps the meta apart from the stack and writes it back only in getStack, so a name or lore set
 * after one getStack call reaches the stack at the next call.
 */
package com.lorvetro.selector.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One item of a material and data value; name and lore are colour-translated.
 */
public final class ItemBuilder {

  private final ItemStack stack;
  private final ItemMeta meta;

  public ItemBuilder(Material material, int data) {
    this.stack = new ItemStack(material, 1);
    // The data value is cast to short, so values above 32767 wrap.
    this.stack.setDurability((short) data);
    this.meta = stack.getItemMeta();
  }

  public void setName(String name) {
    meta.setDisplayName(Utils.toColor(name));
  }

  public void setLore(List<String> lore) {
    meta.setLore(lore.stream().map(Utils::toColor).collect(Collectors.toList()));
  }

  public ItemStack getStack() {
    stack.setItemMeta(meta);
    return stack;
  }
}

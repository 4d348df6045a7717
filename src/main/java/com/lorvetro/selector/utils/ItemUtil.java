/*
 * Builds the selector, settings and gadgets menu items from the plugin config, each read from its
 * own gui.items path. All three getters follow one recipe: they make a one-item stack from the
 * configured material, set its durability, colour the display name and every lore line with
 * Utils.toColor, and then attach the metadata. Each call reads the config again and returns a new
 * stack.
 */
package com.lorvetro.selector.utils;

import com.lorvetro.selector.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class ItemUtil {

  public ItemStack getCompass() {

    ItemStack item = new ItemStack(Material.getMaterial(
        Main.getInstance().getConfig().getString("gui.items.selector.material")), 1);
    ItemMeta meta = item.getItemMeta();
    // The config integer is cast to short, so values outside the short range wrap around instead
    // of failing.
    item.setDurability((short) Main.getInstance().getConfig().getInt("gui.items.selector.durability"));
    meta.setDisplayName(Utils.toColor(Main.getInstance().getConfig().getString("gui.items.selector.display-name")));
    ArrayList<String> lore = new ArrayList<>();

    // Lore lines keep their config order, and an empty or absent list leaves the lore empty.
    for (String s : Main.getInstance().getConfig().getStringList("gui.items.selector.lore")) {
      s = Utils.toColor(s);
      lore.add(s);
    }
    meta.setLore(lore);
    // getItemMeta hands back a copy, so the name and lore edits reach the item only when this line
    // stores the meta back.
    item.setItemMeta(meta);
    return item;
  }

  /**
   * Same recipe as getCompass, reading from gui.items.settings.
   */
  public ItemStack getSettings() {
    ItemStack item = new ItemStack(Material.getMaterial(
        Main.getInstance().getConfig().getString("gui.items.settings.material")), 1);
    ItemMeta meta = item.getItemMeta();
    item.setDurability((short) Main.getInstance().getConfig().getInt("gui.items.settings.durability"));
    meta.setDisplayName(
        Utils.toColor(Main.getInstance().getConfig().getString("gui.items.settings.display-name")));
    ArrayList<String> lore = new ArrayList<>();

    for (String s : Main.getInstance().getConfig().getStringList("gui.items.settings.lore")) {
      s = Utils.toColor(s);
      lore.add(s);
    }
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }

  /**
   * Same recipe as getCompass, reading from gui.items.gadgets.
   */
  public ItemStack getGadgets() {
    ItemStack item = new ItemStack(Material.getMaterial(
        Main.getInstance().getConfig().getString("gui.items.gadgets.material")), 1);
    ItemMeta meta = item.getItemMeta();
    item.setDurability((short) Main.getInstance().getConfig().getInt("gui.items.gadgets.durability"));
    meta.setDisplayName(
        Utils.toColor(Main.getInstance().getConfig().getString("gui.items.gadgets.display-name")));
    ArrayList<String> lore = new ArrayList<>();

    for (String s : Main.getInstance().getConfig().getStringList("gui.items.gadgets.lore")) {
      s = Utils.toColor(s);
      lore.add(s);
    }
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
}

// Bukkit API stand-in: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta {

  private String displayName;
  private List<String> lore = new ArrayList<>();

  public boolean hasDisplayName() {
    return displayName != null;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public List<String> getLore() {
    // Empty here when unset; Bukkit gives null.
    return new ArrayList<>(lore);
  }

  public void setLore(List<String> lore) {
    this.lore = new ArrayList<>(lore);
  }

  @Override
  public ItemMeta clone() {
    ItemMeta copy = new ItemMeta();
    copy.displayName = displayName;
    copy.lore = lore;
    return copy;
  }
}

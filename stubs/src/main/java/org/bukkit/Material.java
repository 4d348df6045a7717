// Bukkit API stand-in: the materials the shipped files name and a few blocks, with legacy ids.
package org.bukkit;

import java.util.Arrays;

public enum Material {
  STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOL(35), CHEST(54), COMPASS(345), REDSTONE_COMPARATOR(404);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public static Material getMaterial(int id) {
    return Arrays.stream(values()).filter(material -> material.id == id).findFirst().orElse(null);
  }

  public static Material getMaterial(String name) {
    return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null);
  }
}

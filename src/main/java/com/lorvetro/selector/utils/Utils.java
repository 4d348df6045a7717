/*
 * Colour helpers: toColor turns '&' codes into chat colour codes, so "&aHub" becomes a green
 * "Hub", and getInventoryName applies it to the configured title.
 */
package com.lorvetro.selector.utils;

import com.lorvetro.selector.Main;

import org.bukkit.ChatColor;

public class Utils {

  public static String toColor(String s) {
    return ChatColor.translateAlternateColorCodes('&', s);
  }

  public static final String getInventoryName() {
    return Utils.toColor(Main.getInstance().getConfig().getString("gui.items.selector.gui-title"));
  }
}

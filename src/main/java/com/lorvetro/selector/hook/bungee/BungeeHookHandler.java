/*
 * Declares one operation: sending a given player to a named server.
 */
package com.lorvetro.selector.hook.bungee;

import org.bukkit.entity.Player;

public interface BungeeHookHandler {
	
    void connect(Player player, String name);
}

// Bukkit API stand-in: takes the messages that arrive on an incoming channel.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface PluginMessageListener {

  void onPluginMessageReceived(String channel, Player player, byte[] message);
}

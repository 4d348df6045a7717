// Bukkit API stand-in: the plug-in message channels registered (by the one plug-in loaded).
package org.bukkit.plugin.messaging;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {

  private final Set<String> outgoing = ConcurrentHashMap.newKeySet();
  private final Map<String, PluginMessageListener> incoming = new ConcurrentHashMap<>();

  /**
   * The plugin argument is ignored throughout; Bukkit tracks channels per plugin.
   */
  public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
    outgoing.add(channel);
  }

  public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) {
    incoming.put(channel, listener);
  }

  public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
    return outgoing.contains(channel);
  }

  public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
    PluginMessageListener listener = incoming.get(channel);
    if (listener != null) {
      listener.onPluginMessageReceived(channel, source, message);
    }
  }
}

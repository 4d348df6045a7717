/*
 * Carries the plug-in's traffic on the BungeeCord channel. connect sends a Connect request naming
 * the target server through the player. onPluginMessageReceived takes PlayerCount replies and
 * stores the count on the registered server of that name.
 */
package com.lorvetro.selector.hook.bungee;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.lorvetro.selector.Main;
import com.lorvetro.selector.objects.server.Server;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public final class BungeeHook implements BungeeHookHandler, PluginMessageListener {

  private final Main MAIN;

  public BungeeHook(Main MAIN) {
    this.MAIN = MAIN;
  }

  @Override
  public void connect(Player player, String name) {
    ByteArrayDataOutput out = ByteStreams.newDataOutput();
    out.writeUTF("Connect");
    out.writeUTF(name);
    player.sendPluginMessage(MAIN, "BungeeCord", out.toByteArray());
  }

  // The reply to ServerManager's request: PlayerCount, the server's name, then its count.
  @Override
  public void onPluginMessageReceived(String channel, Player player, byte[] message) {
    ByteArrayDataInput in = ByteStreams.newDataInput(message);
    // Other channels and subchannels are ignored. This readUTF consumes the subchannel, so the
    // next read starts at the server name.
    if (channel.equals("BungeeCord") && in.readUTF().equals("PlayerCount")) {
      Server server = MAIN.getServerRegistry().getByName(in.readUTF());
      // A name not in the registry is dropped without its count being read.
      if (server != null) {
        server.setOnline(in.readInt());
      }
    }
  }
}

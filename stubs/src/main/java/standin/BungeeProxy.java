// Stand-in for the BungeeCord proxy: answers Connect and PlayerCount from the players it has moved.
package standin;

import com.google.common.io.*;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Connect only drops the player from the online list and counts the move, and PlayerCount reports
 * that move count, never lowered, rather than the players actually on that server as BungeeCord
 * does.
 */
public final class BungeeProxy {

  private final Server server;
  private final Map<String, Integer> moved = new ConcurrentHashMap<>();

  public BungeeProxy(Server server) {
    this.server = server;
  }

  public int getPlayerCount(String name) {
    return moved.getOrDefault(name, 0);
  }

  public void handle(Player player, String channel, byte[] message) {
    ByteArrayDataInput in = ByteStreams.newDataInput(message);
    String subchannel = in.readUTF();
    String name = in.readUTF();
    if (subchannel.equals("Connect")) {
      server.getOnlinePlayers().remove(player);
      moved.merge(name, 1, Integer::sum);
      System.out.println(player.getName() + " connected to " + name);
    } else if (subchannel.equals("PlayerCount")) {
      ByteArrayDataOutput out = ByteStreams.newDataOutput();
      out.writeUTF("PlayerCount");
      out.writeUTF(name);
      out.writeInt(getPlayerCount(name));
      server.getMessenger().dispatchIncomingMessage(player, channel, out.toByteArray());
    }
  }
}

/*
 * Implements ServerHandler. Player counts are requested over the BungeeCord plugin channel, and
 * status is probed by opening a plain TCP connection to the server's IP and port.
 */
package com.lorvetro.selector.objects.server.handler;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.lorvetro.selector.Main;
import com.lorvetro.selector.objects.server.Server;

import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class ServerManager implements ServerHandler {

    private final Main MAIN;

    public ServerManager(Main MAIN) {
        this.MAIN = MAIN;
    }

    @Override
    public void requestPlayerCount(Server server) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // Writes the PlayerCount subchannel followed by the target server name; the count arrives
        // later in a separate reply.
        out.writeUTF("PlayerCount");
        out.writeUTF(server.getName());
        MAIN.getServer().sendPluginMessage(MAIN, "BungeeCord", out.toByteArray());
    }

    @Override
    public void setStatus(Server server) {
        try {
            Socket socket = SocketFactory.getDefault().createSocket();
            socket.setSoTimeout(2500);
            // Blocks the caller for up to 2500 ms. A refused, timed-out or unresolvable connection
            // marks the server offline, and a completed one marks it online.
            socket.connect(new InetSocketAddress(server.getIP(), server.getPort()), 2500);
            socket.close();
        } catch (Exception exception) {
            server.setStatus(false);
            return;
        }
        server.setStatus(true);
    }
}

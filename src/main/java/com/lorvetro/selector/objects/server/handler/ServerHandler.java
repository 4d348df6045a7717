package com.lorvetro.selector.objects.server.handler;

import com.lorvetro.selector.objects.server.Server;

/**
 * In ServerManager, setPlayerCount only sends a request rather than storing a count.
 */
public interface ServerHandler {

    void setPlayerCount(Server server);

    void setStatus(Server server);

}

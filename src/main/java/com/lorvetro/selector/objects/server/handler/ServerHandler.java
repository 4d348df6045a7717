package com.lorvetro.selector.objects.server.handler;

import com.lorvetro.selector.objects.server.Server;

/**
 * In ServerManager, requestPlayerCount only sends a request; the reply sets the count later.
 */
public interface ServerHandler {

    void requestPlayerCount(Server server);

    void setStatus(Server server);

}

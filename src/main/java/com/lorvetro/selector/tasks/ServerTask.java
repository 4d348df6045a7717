/*
 * Repeating job: for each registered server, it requests a fresh player count from the server
 * handler and then sets that server's status.
 */
package com.lorvetro.selector.tasks;

import com.lorvetro.selector.Main;

import org.bukkit.scheduler.BukkitRunnable;

public class ServerTask extends BukkitRunnable {

    private final Main MAIN;

    public ServerTask(Main MAIN) {
        this.MAIN = MAIN;
    }

    public void run() {
        this.MAIN.getServerRegistry().getServers().forEach(s -> {
            this.MAIN.getServerHandler().requestPlayerCount(s);
            this.MAIN.getServerHandler().setStatus(s);

        });
    }

}

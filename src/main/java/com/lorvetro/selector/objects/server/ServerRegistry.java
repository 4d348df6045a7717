/*
 * Holds the configured servers in a set that is loaded once from servers.yml when the registry is
 * built. Lookups scan the whole set, and getByName compares names case-insensitively, returning
 * null when nothing matches.
 */
package com.lorvetro.selector.objects.server;

import com.lorvetro.selector.utils.FileUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public final class ServerRegistry {

    private Set<Server> SERVERS;

    public ServerRegistry() {
        if (SERVERS == null) {
            SERVERS = new HashSet<>();
            load();
        }
    }

    /**
     * Returns false only when this same instance is already present, because Server keeps identity
     * equality.
     */
    public final boolean register(Server server) {
        return getServers().add(server);
    }

    /**
     * When several names match case-insensitively, which one is returned depends on HashSet
     * iteration order.
     */
    public final Server getByName(String name) {
        for (Server server : getServers()) {
            if (server.getName().equalsIgnoreCase(name)) {
                return server;
            }
        }
        return null;
    }

    public final Set<Server> getServers() {
        return SERVERS;
    }

    private void load() {
        FileConfiguration file = FileUtil.getFile("servers.yml");
        if (file != null) {
            if (file.isConfigurationSection("Servers")) {
                // Each key directly under Servers becomes that server's name.
                for (String s : file.getConfigurationSection("Servers").getKeys(false)) {
                    String path = "Servers." + s + ".";
                    int slot = file.getInt(path + "Slot");
                    Server server = new Server(s, file.getString(path + "IP"), file.getInt(path + "Port"), slot);
                    // Material is given as "id,data"
                    String[] mats = file.getString(path + "Material").trim().split(",");
                    // For example, "1,0" gives id 1 and data 0, and "1" gives data 0. A missing
                    // Material key or a non-numeric part throws, which stops loading of the
                    // remaining entries.
                    server.setMaterial(Material.getMaterial(Integer.parseInt(mats[0])));
                    server.setData(mats.length > 1 ? Integer.parseInt(mats[1]) : 0);
                    server.setDisplayName(file.getString(path + "Display-Name"));
                    for (String lore : file.getStringList(path + "Lore-1")) {
                        server.getLoreOne().add(lore);
                    }
                    for (String lore : file.getStringList(path + "Lore-2")) {
                        server.getLoreTwo().add(lore);
                    }
                    register(server);
                }
            } else {
                // When the Servers section is absent, this writes an Example entry and saves it
                // but registers nothing, so the set stays empty until a registry is built again.
                String examplePath = "Servers.Example";
                file.set(examplePath + ".IP", "localhost");
                file.set(examplePath + ".Port", 25565);
                file.set(examplePath + ".Material", "1,0");
                file.set(examplePath + ".Display-Name", "&eDisplay name of item!");
                file.set(examplePath + ".Slot", 1);
                file.set(examplePath + ".Lore-1", Arrays.asList("&7STATUS: {status}", "&a&n{online}&7 players online!"));
                file.set(examplePath + ".Lore-2", Arrays.asList("&7STATUS: {status}", "&a&n{online}&7 players online!"));
                FileUtil.saveFile(file, "servers.yml");
            }
        }
    }
}

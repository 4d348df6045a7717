/*
 * Mutable record of one selector entry. The name, address, port and both lore lists are fixed at
 * construction. The icon fields are filled from config by ServerRegistry, and the online count and
 * status are updated through the handler interfaces. The class doesn't override equals or
 * hashCode, so sets of Servers compare by identity.
 */
package com.lorvetro.selector.objects.server;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public final class Server {

    private final String NAME, IP;
    private final int PORT;
    private final List<String> LORE_ONE, LORE_TWO;
    private int slot;
    private String display_name;

    private Material material;
    private int data;
    private int online;
    private boolean status;

    /**
     * Defaults the icon to DIRT with data 0, an empty display name, zero players and offline
     * status until the setters fill them.
     */
    public Server(String NAME, String IP, int PORT, int slot) {
        this.NAME = NAME;
        this.IP = IP;
        this.PORT = PORT;
        this.LORE_ONE = new ArrayList<>();
        this.LORE_TWO = new ArrayList<>();
        this.display_name = "";
        this.material = Material.DIRT;
        this.data = 0;
        this.slot = slot;
        this.online = 0;
        this.status = false;
    }

    public final String getName() {
        return NAME;
    }

    public String getIP() {
        return IP;
    }

    public int getPort() {
        return PORT;
    }

    /**
     * Returns the live list, not a copy; ServerRegistry fills the lore by adding to it.
     */
    public List<String> getLoreOne() {
        return LORE_ONE;
    }

    public List<String> getLoreTwo() {
        return LORE_TWO;
    }

    public String getDisplayName() {
        return display_name;
    }

    public void setDisplayName(String display_name) {
        this.display_name = display_name;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}

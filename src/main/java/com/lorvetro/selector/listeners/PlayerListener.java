/*
 * Drives the hub selector. On join it resets each player's inventory and hands out the compass,
 * settings and gadget items. The first right-click on the compass starts repeating tasks that
 * rebuild each configured server's icon into the shared selector inventory, and every compass
 * click then opens that inventory. Clicking an icon there asks the proxy hook to connect the
 * player. Clicks on items with meta are cancelled, and so are all item drops.
 */
package com.lorvetro.selector.listeners;

import com.lorvetro.selector.Main;
import com.lorvetro.selector.objects.server.Server;
import com.lorvetro.selector.utils.ItemBuilder;
import com.lorvetro.selector.utils.ItemUtil;
import com.lorvetro.selector.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener {

    private final Main MAIN;
    private final ItemUtil ITEM_UTIL;

    /**
     * Registers itself with the plugin manager, so constructing the listener is enough to activate
     * its handlers.
     */
    public PlayerListener(Main MAIN) {
        this.MAIN = MAIN;
        this.ITEM_UTIL = new ItemUtil();
        MAIN.getServer().getPluginManager().registerEvents(this, MAIN);
    }

    public ArrayList<String> speed = new ArrayList<>();
    public ArrayList<String> jump = new ArrayList<>();
    public ArrayList<String> nightvision = new ArrayList<>();
    public ArrayList<String> teleportb = new ArrayList<>();

    /**
     * MONITOR with ignoreCancelled makes this run after other plugins' handlers and skip cancelled
     * joins.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (MAIN.getSpawn() != null) {
            player.teleport(MAIN.getSpawn());
        }
        // Wipes contents and armor before placing items, so a rejoining player always gets the
        // same layout.
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        // Selecting slot 4 puts the compass set on the next line into the player's hand.
        player.getInventory().setHeldItemSlot(4);
        player.getInventory().setItem(4, ITEM_UTIL.getCompass());
        player.getInventory().setItem(8, ITEM_UTIL.getSettings());
        player.getInventory().setItem(0, ITEM_UTIL.getGadgets());
    }


    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Action action = event.getAction();
        ItemStack item = event.getItem();
        // Only items with meta can carry the display name compared below.
        if (action == null || item == null || !item.hasItemMeta()) {
            return;
        }
        if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
            ItemMeta meta = item.getItemMeta();
            if(!meta.hasDisplayName()) {
                return;
            }
            // Matches a fresh compass from ItemUtil by both display name and material, so an item
            // of another type with the same name won't open the menu.
            if (meta.getDisplayName().equals(ITEM_UTIL.getCompass().getItemMeta().getDisplayName()) && item.getType() == ITEM_UTIL.getCompass().getType()) {
                event.setCancelled(true);
                // Clearing the shared inventory removes icons left in old slots; once the tasks
                // are started, the refresh task refills the configured slots.
                MAIN.getInventoryTask().getInventory().clear();
                // The started flag limits scheduling to the first compass click; later clicks only
                // clear the inventory, flip swap and open it.
                if (!started) MAIN.getServerRegistry().getServers().forEach(server -> {
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            ItemBuilder item = new ItemBuilder(server.getMaterial(), server.getData());
                            item.setName(server.getDisplayName());
                            List<String> lore = swap ? server.getLoreOne() : server.getLoreTwo();
                            ArrayList<String> new_lore = new ArrayList<>();
                            for (String s : lore) {
                                s = s.replace("{online}", String.valueOf(server.getOnline()));
                                s = s.replace("{status}", server.getStatus() ? "&a&lONLINE" : "&c&lOFFFLINE");
                                new_lore.add(s);
                            }
                            item.setLore(new_lore);
                        }
                    }.runTaskTimer(MAIN, 0, 3L);
                    // Writes the icon into server.getSlot() on each run, so {online} and {status}
                    // stay current; e.g. with online 12 and status true, "&a&n{online}" becomes
                    // "&a&n12" and {status} becomes "&a&lONLINE". swap is read on every run, so
                    // the lore list follows the latest compass click.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            ItemBuilder item = new ItemBuilder(server.getMaterial(), server.getData());
                            item.setName(server.getDisplayName());
                            List<String> lore = swap ? server.getLoreOne() : server.getLoreTwo();
                            ArrayList<String> new_lore = new ArrayList<>();
                            for (String s : lore) {
                                s = s.replace("{online}", String.valueOf(server.getOnline()));
                                s = s.replace("{status}", server.getStatus() ? "&a&lONLINE" : "&c&lOFFLINE");
                                new_lore.add(s);
                            }
                            item.setLore(new_lore);
                            MAIN.getInventoryTask().getInventory().setItem(server.getSlot(), item.getStack());
                        }
                    }.runTaskTimer(MAIN, 0, 0);
                });
                // While swap is false the tasks use Lore-2, and while it is true they use Lore-1;
                // each compass click flips which one is shown.
                swap = !swap;
                started = true;
                player.openInventory(MAIN.getInventoryTask().getInventory());
             }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if(event.getWhoClicked() instanceof Player) {
            Player player = (Player) event.getWhoClicked();
            Inventory inventory = event.getClickedInventory();
            ItemStack item = event.getCurrentItem();
            if (inventory == null || item == null || !item.hasItemMeta()) {
                return;
            }
            // Cancels any click on an item with meta in any inventory, not only the selector, so
            // such items can't be moved.
            event.setCancelled(true);
            // The selector is recognised by title alone, so any inventory with the same title is
            // treated as the selector.
            if (inventory.getTitle().equals(MAIN.getInventoryTask().getInventory().getTitle())) {
                ItemMeta meta = item.getItemMeta();
                for (Server server : MAIN.getServerRegistry().getServers()) {
                    // Compares against the colour-translated configured name; if several servers
                    // share a display name, connect is called for each of them.
                    if (meta.getDisplayName().equals(Utils.toColor(server.getDisplayName()))) {
                        MAIN.getBungeeHook().connect(player, server.getName());
                    }
                }
            }
        }
    }

    /**
     * Both flags are shared by every player: started is set once and never reset, and swap is read
     * by the running refresh tasks.
     */
    private boolean swap = false, started = false;

    /**
     * Cancels every drop, so players keep the hub items.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onItemDrop(PlayerDropItemEvent event) {
            event.setCancelled(true);
    }
}

/*
 * Runs the plug-in end to end in-process. When asked, enable writes servers.yml into a temporary
 * data folder; it then creates a new org.bukkit.Server and Main and enables the plug-in. The tests
 * drive joins, item use, clicks and ticks through the plug-in manager, checking files,
 * inventories, the menu, server status and the proxy's player counts. Lobby's socket is closed
 * after each test.
 */
package com.lorvetro.selector;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.lorvetro.selector.objects.server.Server;
import com.lorvetro.selector.tasks.ServerTask;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Each job, as the stand-in server runs the plug-in. Lobby's port listens (backlog 1), Hub's does not. */
class SelectorTest {

  @TempDir
  Path dir;
  ServerSocket lobbyPort;
  org.bukkit.Server bukkit;
  Main main;

  @AfterEach
  void closePort() throws IOException {
    if (lobbyPort != null) {
      lobbyPort.close();
    }
  }

  /**
   * With servers false, no servers.yml is written, so the plug-in finds none. Each call builds a
   * new server and Main over the same folder, like a restart.
   */
  private void enable(boolean servers) throws IOException {
    if (servers) {
      // Port 0 takes any free loopback port, which is written into Lobby's entry below.
      lobbyPort = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      // Material '35,5' comes back as WOOL with data 5, and '4' as COBBLESTONE with data 0. Only
      // Lobby has a second lore list, which the menu shows after the second use.
      Files.write(dir.resolve("servers.yml"), ("Servers:\n"
          + "  Lobby: {IP: 127.0.0.1, Port: " + lobbyPort.getLocalPort() + ", Slot: 11, Material: '35,5', Display-Name: '&aLobby',"
          + " Lore-1: ['&7{status}', '{online} online'], Lore-2: ['&7Two']}\n"
          + "  Hub: {IP: 127.0.0.1, Port: 1, Slot: 15, Material: '4', Display-Name: '&bHub', Lore-1: ['{status}']}").getBytes(UTF_8));
    }
    bukkit = new org.bukkit.Server();
    main = new Main();
    main.enable(bukkit, dir.toFile());
  }

  private Server server(String name) {
    return main.getServerRegistry().getByName(name);
  }

  /**
   * Returns the cancelled flag as all handlers left it.
   */
  private boolean call(Event event) {
    bukkit.getPluginManager().callEvent(event);
    return event.isCancelled();
  }

  private boolean use(Player player, int slot) {
    player.getInventory().setHeldItemSlot(slot);
    return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInHand()));
  }

  private static void assertItem(ItemStack item, Material type, int data, String name, String... lore) {
    assertEquals(asList(type, (short) data, name, asList(lore)),
        asList(item.getType(), item.getDurability(), item.getItemMeta().getDisplayName(), item.getItemMeta().getLore()));
  }

  @Test
  void startWritesConfigAndSchedulesPolling() throws Exception {
    enable(true);
    assertTrue(Files.exists(dir.resolve("config.yml")));
    // The first tick hands ServerTask to a pool thread, so the loop waits up to 500 × 10 ms for
    // Lobby's status to turn true.
    bukkit.tick();
    for (int wait = 0; wait < 500 && !server("Lobby").getStatus(); wait++) {
      Thread.sleep(10);
    }
    assertTrue(server("Lobby").getStatus());
  }

  @Test
  void serversYmlGetsExampleOrRegistersEachEntry() throws Exception {
    enable(false);
    assertTrue(main.getServerRegistry().getServers().isEmpty());
    // An absent servers.yml is replaced by one holding an Example entry, and that entry is not
    // registered.
    assertTrue(new String(Files.readAllBytes(dir.resolve("servers.yml")), UTF_8).contains("Example:"));

    enable(true);
    assertEquals(2, main.getServerRegistry().getServers().size());
  }

  @Test
  void joinClearsInventoryAndGivesKitAtSpawnWhenSet() throws Exception {
    enable(false);
    // Without Spawn, the joining player keeps the server's default location.
    assertEquals("world,0.5,64.0,0.5,0.0,0.0", bukkit.join("Bea").getLocation().toString());
    // Appended to the copied config, then read by the second enable. The 70 and 90 come back as
    // 70.0 and 90.0 through the double and float parsing.
    Files.write(dir.resolve("config.yml"), "Spawn: world,10.5,70,-3.5,90,0".getBytes(UTF_8), StandardOpenOption.APPEND);
    enable(false);
    Player player = bukkit.join("Alex");
    assertEquals("world,10.5,70.0,-3.5,90.0,0.0", player.getLocation().toString());
    PlayerInventory inventory = player.getInventory();
    inventory.setItem(20, new ItemStack(Material.STONE, 1));
    inventory.setArmorContents(new ItemStack[]{new ItemStack(Material.STONE, 1), null, null, null});
    // Fired again after the stone items were placed, to show that a join clears them.
    call(new PlayerJoinEvent(player));
    assertNull(inventory.getItem(20));
    assertArrayEquals(new ItemStack[4], inventory.getArmorContents());
    assertEquals(4, inventory.getHeldItemSlot());
    assertItem(inventory.getItem(4), Material.COMPASS, 0, "§aServer Selector §7(Right-click)", "§7Pick a server to play on.");
    assertEquals(asList("§6Gadgets", "§eSettings"),
        asList(inventory.getItem(0).getItemMeta().getDisplayName(), inventory.getItem(8).getItemMeta().getDisplayName()));
  }

  @Test
  void compassOpensMenuOfServersWithLoreSwitchingAtEachUse() throws Exception {
    enable(true);
    new ServerTask(main).run();
    Player player = bukkit.join("Alex");
    ItemStack namedLikeCompass = new ItemStack(Material.STONE, 1);
    namedLikeCompass.setItemMeta(player.getInventory().getItem(4).getItemMeta());
    player.getInventory().setItem(5, namedLikeCompass);
    // A stone item carrying the compass's name and lore, and the slot 8 item, both leave the event
    // uncancelled and open nothing, so meta alone does not open the menu.
    assertFalse(use(player, 5) || use(player, 8));
    assertNull(player.getOpenInventory());

    assertTrue(use(player, 4));
    Inventory menu = player.getOpenInventory();
    assertEquals(asList("§8Servers", 27), asList(menu.getTitle(), menu.getSize()));
    // The menu's items appear only after a tick.
    bukkit.tick();
    assertItem(menu.getItem(11), Material.WOOL, 5, "§aLobby", "§7§a§lONLINE", "0 online");
    assertItem(menu.getItem(15), Material.COBBLESTONE, 0, "§bHub", "§c§lOFFLINE");
    // A second use swaps Lobby's lore to its Lore-2 list.
    use(player, 4);
    bukkit.tick();
    assertItem(menu.getItem(11), Material.WOOL, 5, "§aLobby", "§7Two");
    assertEquals(5, bukkit.tasks.size());
  }

  @Test
  void clickOnServerItemConnectsThePlayerThere() throws Exception {
    enable(true);
    Player player = bukkit.join("Alex");
    use(player, 4);
    bukkit.tick();
    // The click on Hub's slot is cancelled and sends the player there, so the proxy counts one
    // player on Hub and none on Lobby.
    assertTrue(call(new InventoryClickEvent(player, player.getOpenInventory(), 15)));
    assertEquals(asList(1, 0), asList(bukkit.getProxy().getPlayerCount("Hub"), bukkit.getProxy().getPlayerCount("Lobby")));
  }

  @Test
  @Timeout(10)
  void serverTaskSetsStatusAndOnlineFromPlayerCountReply() throws Exception {
    enable(true);
    // Preset, so the poll must turn Hub's failed connect into false.
    server("Hub").setStatus(true);
    new ServerTask(main).run();
    assertEquals(asList(true, false), asList(server("Lobby").getStatus(), server("Hub").getStatus()));

    main.getBungeeHook().connect(bukkit.join("Alex"), "Lobby");
    bukkit.join("Bea");
    new ServerTask(main).run();
    // The second poll's PlayerCount replies give Lobby one player, Alex, and Hub none.
    assertEquals(asList(1, 0), asList(server("Lobby").getOnline(), server("Hub").getOnline()));
    // Lobby's backlog is full, so its connect goes unanswered.
    new ServerTask(main).run();
    assertFalse(server("Lobby").getStatus());
    // The reply for a server that is not registered is left alone.
    main.getServerHandler().requestPlayerCount(new Server("Nether", "127.0.0.1", 1, 0));
  }

  @Test
  void clicksOnItemsWithMetaOutsideTheMenuAndAllDropsAreCancelled() throws Exception {
    enable(true);
    Player player = bukkit.join("Alex");
    player.getInventory().setItem(20, new ItemStack(Material.STONE, 1));
    // Slot 8 holds a kit item with meta, and the click on it is cancelled. The plain stone in slot
    // 20 has no meta and moves freely.
    assertTrue(call(new InventoryClickEvent(player, player.getInventory(), 8)));
    assertFalse(call(new InventoryClickEvent(player, player.getInventory(), 20)));
    assertTrue(call(new PlayerDropItemEvent()));
  }
}

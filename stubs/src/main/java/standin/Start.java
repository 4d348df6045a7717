// Stand-in for the server's start: loads the plug-in jar given first, enables it with the data folder
// plugins/<name>/, ticks 20 times a second and takes console commands until end of input.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a Bukkit server, which loads every plug-in jar in plugins/, only the one jar named by the
 * first argument is loaded. Console lines act as players: join, use, click, drop and show. The
 * timer's ticks and each command hold the server's lock, so a tick cannot run in the middle of a
 * command; onDisable is called once input ends.
 */
public final class Start {

  public static void main(String[] args) throws Exception {
    File file = new File(args[0]);
    Map<String, Object> description;
    try (JarFile jar = new JarFile(file)) {
      description = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
    }
    ClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, Start.class.getClassLoader());
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
    Server server = new Server();
    plugin.enable(server, new File("plugins", (String) description.get("name")));
    new Timer(true).scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        synchronized (server) {
          server.tick();
        }
      }
    }, 50, 50);
    BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = console.readLine()) != null; ) {
      synchronized (server) {
        try {
          command(server, line.trim().split("\\s+"));
        } catch (RuntimeException exception) {
          System.out.println(exception + "; try join NAME, use NAME [SLOT], click NAME SLOT, drop NAME or show NAME");
        }
      }
    }
    synchronized (server) {
      plugin.onDisable();
    }
  }

  private static void command(Server server, String[] words) {
    Player player = words[0].equals("join") ? server.join(words[1]) : server.getPlayer(words[1]);
    if (player == null) {
      throw new IllegalArgumentException("no player " + words[1] + " is online");
    }
    PlayerInventory inventory = player.getInventory();
    Inventory open = player.getOpenInventory();
    switch (words[0]) {
      case "join":
        break;
      case "use":
        if (words.length > 2) {
          inventory.setHeldItemSlot(Integer.parseInt(words[2]));
        }
        call(server, new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, inventory.getItemInHand()));
        break;
      case "click":
        call(server, new InventoryClickEvent(player, open != null ? open : inventory, Integer.parseInt(words[2])));
        break;
      case "drop":
        call(server, new PlayerDropItemEvent());
        break;
      case "show":
        System.out.println(player.getName() + " stands at " + player.getLocation() + ", holding slot " + inventory.getHeldItemSlot());
        show(inventory);
        show(open);
        break;
      default:
        throw new IllegalArgumentException("unknown command " + words[0]);
    }
  }

  private static boolean call(Server server, Event event) {
    server.getPluginManager().callEvent(event);
    if (event.isCancelled()) {
      System.out.println(event.getClass().getSimpleName() + " cancelled");
    }
    return event.isCancelled();
  }

  private static void show(Inventory inventory) {
    if (inventory != null) {
      System.out.println(inventory.getTitle() + ", " + inventory.getSize() + " slots:");
      for (int slot = 0; slot < inventory.getSize(); slot++) {
        ItemStack item = inventory.getItem(slot);
        if (item != null) {
          System.out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + " "
              + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
        }
      }
    }
  }
}

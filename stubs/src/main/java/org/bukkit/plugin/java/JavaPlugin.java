// Bukkit API stand-in: a plug-in's main class, with its server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {

  private Server server;
  private File dataFolder;
  private FileConfiguration config;

  /** The loader's part. */
  public final void enable(Server server, File dataFolder) {
    this.server = server;
    this.dataFolder = dataFolder;
    onEnable();
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public Server getServer() {
    return server;
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      // No defaults from the jar's config.yml here; Bukkit sets them, so keys missing from the
      // file still resolve.
      config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
    return config;
  }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (!file.exists()) {
      dataFolder.mkdirs();
      try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
        Files.copy(in, file.toPath());
      } catch (IOException exception) {
        throw new UncheckedIOException(exception);
      }
    }
  }
}

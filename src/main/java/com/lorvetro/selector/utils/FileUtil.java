package com.lorvetro.selector.utils;

import com.lorvetro.selector.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public final class FileUtil {

  // The YAML file of that name in the data folder, created when missing; null when it cannot be.
  public static FileConfiguration getFile(String name) {
    File file = new File(Main.getInstance().getDataFolder(), name);
    try {
      file.getParentFile().mkdirs();
      file.createNewFile();
    } catch (IOException exception) {
      exception.printStackTrace();
      return null;
    }
    return YamlConfiguration.loadConfiguration(file);
  }

  public static void saveFile(FileConfiguration config, String name) {
    try {
      config.save(new File(Main.getInstance().getDataFolder(), name));
    } catch (IOException exception) {
      exception.printStackTrace();
    }
  }
}

// Bukkit API stand-in: a configuration read from a YAML file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

  private YamlConfiguration(Map<String, Object> map) {
    super(map == null ? new LinkedHashMap<>() : map);
  }

  /** Empty when the file is empty or cannot be read (reported). */
  public static YamlConfiguration loadConfiguration(File file) {
    try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
      return new YamlConfiguration(new Yaml().load(reader));
    } catch (IOException exception) {
      System.err.println("Cannot load " + file + ": " + exception);
      return new YamlConfiguration(null);
    }
  }
}

// Bukkit API stand-in: YAML values under dotted paths ("a.b": b in section a); sections are alike.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.*;

public class FileConfiguration {

  protected final Map<String, Object> map;

  FileConfiguration(Map<String, Object> map) {
    this.map = map;
  }

  private Object get(String path) {
    Object value = map;
    for (String key : path.split("\\.")) {
      if (!(value instanceof Map)) {
        return null;
      }
      value = ((Map<?, ?>) value).get(key);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    Map<String, Object> section = map;
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) {
      Object child = section.get(keys[i]);
      if (!(child instanceof Map)) {
        section.put(keys[i], child = new LinkedHashMap<String, Object>());
      }
      section = (Map<String, Object>) child;
    }
    section.put(keys[keys.length - 1], value);
  }

  public boolean isConfigurationSection(String path) {
    return get(path) instanceof Map;
  }

  @SuppressWarnings("unchecked")
  public FileConfiguration getConfigurationSection(String path) {
    Object value = get(path);
    return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
  }

  public Set<String> getKeys(boolean deep) {
    // deep is ignored and only this section's own keys come back; Bukkit with true also lists
    // every nested path.
    return new LinkedHashSet<>(map.keySet());
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public List<String> getStringList(String path) {
    Object value = get(path);
    return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
  }

  public void save(File file) throws IOException {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
      new Yaml(options).dump(map, writer);
    }
  }
}

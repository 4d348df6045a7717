// Bukkit API stand-in: calls listeners' @EventHandler methods by priority, LOWEST to MONITOR,
// skipping ignoreCancelled ones once the event is cancelled.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

  private final List<Entry<Listener, Method>> handlers = new CopyOnWriteArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    // Public methods only here; Bukkit's loader also takes the listener class's own non-public
    // handlers.
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class)) {
        handlers.add(new SimpleEntry<>(listener, method));
      }
    }
  }

  public void callEvent(Event event) {
    for (EventPriority priority : EventPriority.values()) {
      for (Entry<Listener, Method> handler : handlers) {
        Method method = handler.getValue();
        EventHandler annotation = method.getAnnotation(EventHandler.class);
        if (annotation.priority() == priority && method.getParameterTypes()[0].isInstance(event)
            && !(annotation.ignoreCancelled() && event.isCancelled())) {
          try {
            method.invoke(handler.getKey(), event);
          } catch (ReflectiveOperationException exception) {
            exception.printStackTrace();
          }
        }
      }
    }
  }
}

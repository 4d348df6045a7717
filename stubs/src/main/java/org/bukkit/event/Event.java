// Bukkit API stand-in: an event; each carries the cancelled flag of Bukkit's Cancellable ones.
package org.bukkit.event;

public abstract class Event {

  private boolean cancelled;

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}

// Bukkit API stand-in: a player drops the item in hand.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {
}

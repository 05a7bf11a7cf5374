// Bukkit stand-in: something that happened on the server, passed to listeners.
package org.bukkit.event;

public abstract class Event {
}

// Bukkit stand-in: a service's priority.
package org.bukkit.plugin;

public enum ServicePriority {
	Normal
}

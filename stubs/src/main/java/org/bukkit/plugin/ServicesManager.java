// Bukkit stand-in: services that one plug-in offers to the others.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

	<T> T load(Class<T> service);
}

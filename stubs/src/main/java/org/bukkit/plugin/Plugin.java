// Bukkit stand-in: a plug-in that the server enables.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();

	void onEnable();
}

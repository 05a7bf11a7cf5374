// Bukkit stand-in: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public void onEnable() {
	}

	/** The command of that name that plugin.yml declares. */
	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}
}

// Bukkit stand-in: a command that plugin.yml declares, run by the executor the plug-in sets.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// No permission check or usage message.
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}

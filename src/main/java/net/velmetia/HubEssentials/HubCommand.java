/*
 * Sends a player who runs the command to the plug-in's static spawn location; any other sender,
 * such as the console, gets a red refusal.
 */
package net.velmetia.HubEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /hub: teleports the player to the hub spawn.
 */
public class HubCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(sender instanceof Player){
			((Player) sender).teleport(HubEssentials.spawnLocation);
		} else {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
		}
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
}

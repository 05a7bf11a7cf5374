// Bukkit stand-in: a connected player; standin.StandinPlayer implements it.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Declares only some of the methods of Bukkit's Player.
 */
public interface Player extends HumanEntity, CommandSender {
	boolean hasPermission(String name);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location loc, Effect effect, int data);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);

	boolean performCommand(String command);

	void kickPlayer(String message);

	void sendPluginMessage(Plugin source, String channel, byte[] message);
}

// Bukkit stand-in: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	IRONGOLEM_THROW, ITEM_PICKUP
}

// Bukkit stand-in: the effects the plug-in plays.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES
}

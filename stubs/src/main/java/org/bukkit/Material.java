// Bukkit stand-in: the item types that the plug-in and its default configs name.
package org.bukkit;

public enum Material {
	AIR, BONE, COMPASS, DIAMOND, DIAMOND_SWORD, EMERALD, GOLD_INGOT, GRASS, MAGMA_CREAM, PAPER, SLIME_BALL, WRITTEN_BOOK;

	/** The type of that name, any case, spaces for underscores; null for an unknown name. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.trim().toUpperCase().replaceAll("\\s+", "_"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}

// Bukkit stand-in: the potion effect types the plug-in gives.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED") {};
	public static final PotionEffectType JUMP = new PotionEffectType("JUMP") {};
	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

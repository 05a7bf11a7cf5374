package net.velmetia.VelmetiaLib.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * A cooldown of a fixed number of seconds, kept per name.
 */
public class Cooldown {

	private final int seconds;
	private final Map<String, Long> ends = new HashMap<String, Long>();

	public Cooldown(int seconds){
		this.seconds = seconds;
	}

	public void setCooldown(String name){
		// 1000L widens the product to long before multiplying.
		ends.put(name, System.currentTimeMillis() + seconds * 1000L);
	}

	public boolean hasCooldown(String name){
		// The end must be strictly later than now, so a cooldown of 0 seconds is never active.
		// Expired entries stay in the map until removed.
		return ends.containsKey(name) && ends.get(name) > System.currentTimeMillis();
	}

	/**
	 * The seconds left, rounded to that many decimals; 0 once the cooldown has run out.
	 */
	public double getCooldown(String name, int decimals){
		if(!hasCooldown(name)) return 0;
		double scale = Math.pow(10, decimals);
		// For example, 1234 ms left at 1 decimal: 1.234 x 10 rounds to 12, giving 1.2.
		return Math.round((ends.get(name) - System.currentTimeMillis()) / 1000.0 * scale) / scale;
	}

	public void removeCooldown(String name){
		ends.remove(name);
	}
}

// Bukkit stand-in: a world with a name, a time and a weather.
package org.bukkit;

public interface World {
	String getName();

	long getTime();

	void setTime(long time);

	boolean hasStorm();

	void setStorm(boolean hasStorm);
}

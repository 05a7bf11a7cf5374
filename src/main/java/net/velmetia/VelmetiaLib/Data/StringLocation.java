/*
 * Static helper that turns a stored location string into a Location on the running server.
 */
package net.velmetia.VelmetiaLib.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class StringLocation {

	/**
	 * Reads "world,x,y,z,yaw,pitch" as a location in that world.
	 */
	public static Location getLocationFromString(String location){
		String[] parts = location.split(",");
		// The number parsers skip surrounding spaces themselves, so only the world name needs
		// trim.
		return new Location(Bukkit.getServer().getWorld(parts[0].trim()), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]),
				Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}
}

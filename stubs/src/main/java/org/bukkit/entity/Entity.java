// Bukkit stand-in: something in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Declares only a few of the methods of Bukkit's Entity.
 */
public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	void setFallDistance(float distance);

	UUID getUniqueId();
}

// Bukkit stand-in: a player double-taps jump while flight is allowed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleFlightEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;
	private final boolean isFlying;

	/** Whether the player is to fly after the toggle. */
	public boolean isFlying() {
		return isFlying;
	}

	public PlayerToggleFlightEvent(Player who, boolean isFlying) {
		super(who);
		this.isFlying = isFlying;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}

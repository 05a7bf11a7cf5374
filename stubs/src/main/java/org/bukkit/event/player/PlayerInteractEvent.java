// Bukkit stand-in: a player clicks with the held item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private boolean cancel;
	/**
	 * Only the action is kept, while Bukkit's event also carries the item, the clicked block and
	 * its face.
	 */
	private final Action action;

	public Action getAction() {
		return action;
	}

	public PlayerInteractEvent(Player who, Action action) {
		super(who);
		this.action = action;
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

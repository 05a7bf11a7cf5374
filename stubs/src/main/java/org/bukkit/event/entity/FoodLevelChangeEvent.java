// Bukkit stand-in: a player's food level changes.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	private boolean cancel;

	/**
	 * The food level is ignored here, while Bukkit's event stores it for getFoodLevel.
	 */
	public FoodLevelChangeEvent(HumanEntity what, int level) {
		super(what);
	}

	@Override
	public HumanEntity getEntity() {
		return (HumanEntity) entity;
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

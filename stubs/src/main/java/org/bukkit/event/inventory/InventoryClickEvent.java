// Bukkit stand-in: a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final ItemStack current;
	private final InventoryAction action;
	private boolean cancel;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack current, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.current = current;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	/**
	 * Gives the inventory passed to the constructor, where Bukkit's gives the top inventory of the
	 * event's view.
	 */
	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public InventoryAction getAction() {
		return action;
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

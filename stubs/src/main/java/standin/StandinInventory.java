// Bukkit stand-in: an inventory, a menu's or a player's; empty slots read as AIR stacks.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandinInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String name;
	private int held;

	StandinInventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getItem(int index) {
		// Empty slots give a new AIR stack here, while Bukkit gives null.
		return items[index] == null ? new ItemStack(Material.AIR) : items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public boolean contains(ItemStack item) {
		for (ItemStack i : items) {
			// Matches by identity, while Bukkit compares with equals.
			if (i != null && i == item) return true;
		}
		return false;
	}

	@Override
	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	@Override
	public ItemStack getItemInHand() {
		return getItem(held);
	}

	@Override
	public void setItemInHand(ItemStack stack) {
		setItem(held, stack);
	}

	@Override
	public int getHeldItemSlot() {
		return held;
	}

	@Override
	public void setHeldItemSlot(int slot) {
		held = slot;
	}
}

// Bukkit stand-in: a titled row of item slots.
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	String getName();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	boolean contains(ItemStack item);

	void clear();
}

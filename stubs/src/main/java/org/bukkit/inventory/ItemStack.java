// Bukkit stand-in: a stack of items of one type; its meta is kept as a copy, as in Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandinMeta;

/**
 * No equals here, so stacks compare by identity, unlike Bukkit.
 */
public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		setType(type);
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		if (type == null) throw new IllegalArgumentException("Material cannot be null");
		this.type = type;
	}

	/** A copy of the meta, a new one if none is set; null for AIR, which holds none. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		return meta == null ? new StandinMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.setItemMeta(meta);
		return copy;
	}
}

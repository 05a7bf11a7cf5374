// Bukkit stand-in: the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}

/*
 * Stops players in the hub world from moving items with the hotbar number keys unless they hold
 * the inventory move bypass permission.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MoveItemEvent extends EventListener {

    public MoveItemEvent(HubEssentials plugin) {
        super(plugin);
    }

    @EventHandler
    public void playerMoveItem(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        if (HubEssentials.worldName.equals(p.getWorld().getName())) {
            if (!p.hasPermission("hubessentials.inventorymovebypass")) {
                // Only the two hotbar key actions are cancelled; ordinary clicks and shift-clicks
                // still go through.
                if (event.getAction() == InventoryAction.HOTBAR_MOVE_AND_READD || event.getAction() == InventoryAction.HOTBAR_SWAP)
                    event.setCancelled(true);
            }
        }
    }
}

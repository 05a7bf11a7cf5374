/*
 * Cancels every item drop made in the hub world, with no permission bypass, so items stay in
 * players' inventories.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItemEvent extends EventListener {

    public DropItemEvent(HubEssentials plugin) {
        super(plugin);
    }

    @EventHandler
    public void playerDropItem(PlayerDropItemEvent e) {
        if (HubEssentials.worldName.equals(e.getPlayer().getWorld().getName()))
            e.setCancelled(true);
    }
}

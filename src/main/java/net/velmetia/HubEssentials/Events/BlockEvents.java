/*
 * Stops players without the matching permission from breaking or placing blocks in the hub world;
 * outside that world both events pass untouched.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;

import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEvents extends EventListener {

    public BlockEvents(HubEssentials plugin) {
        super(plugin);
    }

    @EventHandler
    public void PlayerBreakBlock(BlockBreakEvent e) {
        // Only the hub world is guarded, and the world name comparison is exact and
        // case-sensitive.
        if (HubEssentials.worldName.equals(e.getPlayer().getWorld().getName())) {
            if (!e.getPlayer().hasPermission("hubessentials.break"))
                e.setCancelled(true);
        }
    }

    @EventHandler
    public void PlayerPlaceBlock(BlockPlaceEvent e) {
        // Placing checks its own permission, so a player may hold one right without the other.
        if (HubEssentials.worldName.equals(e.getPlayer().getWorld().getName())) {
            if (!e.getPlayer().hasPermission("hubessentials.place"))
                e.setCancelled(true);
        }
    }
}

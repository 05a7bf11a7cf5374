/*
 * Players who respawn from the hub world are sent to the hub spawn, and the hub player options are
 * applied to them again.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;
import net.velmetia.HubEssentials.HubPlayer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathEvent extends EventListener {
    public DeathEvent(HubEssentials plugin) {
        super(plugin);
    }

    @EventHandler
    public void playerRespawnEvent(PlayerRespawnEvent event) {
        if (HubEssentials.worldName.equals(event.getPlayer().getWorld().getName())) {
            event.setRespawnLocation(HubEssentials.spawnLocation);
            // The options are applied while the event runs, which is before the player is placed
            // at the respawn location.
            HubPlayer.applyPlayerOptions(event.getPlayer());
        }
    }
}

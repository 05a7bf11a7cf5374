/*
 * Cancels all entity damage in the hub world and, when enabled, returns players who fall into the
 * void to the hub spawn.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvents extends EventListener {
    /**
     * Decides whether void damage sends hub players back to spawn; it is fixed at construction.
     */
    private boolean teleport;

    public DamageEvents(HubEssentials plugin, boolean teleport) {
        super(plugin);
        this.teleport = teleport;
    }

    @EventHandler(priority = EventPriority.LOW)
    public void entityDamageEvent(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player && HubEssentials.worldName.equals(e.getEntity().getWorld().getName()) && teleport) {
            if (e.getCause() == EntityDamageEvent.DamageCause.VOID) {
                e.getEntity().teleport(HubEssentials.spawnLocation);
                // Resets the fall built up in the void so it is not carried over to the spawn
                // location.
                e.getEntity().setFallDistance(0);
            }
        }
        // Damage is cancelled in the hub world only.
        if (HubEssentials.worldName.equals(e.getEntity().getWorld().getName()))
            e.setCancelled(true);
    }
}

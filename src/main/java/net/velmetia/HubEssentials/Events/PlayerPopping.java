/*
 * Lets a player in the hub world hit another player to hide them from their own view, with an
 * optional sound and particle effect, and cancels the damage from the hit.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;
import net.velmetia.VelmetiaLib.Data.RConfig;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerPopping extends EventListener {
    private boolean sound;
    private boolean effect;

    public PlayerPopping(HubEssentials plugin, RConfig playerPopConfig) {
        super(plugin);
        sound = playerPopConfig.getConfig().getBoolean("PlayerPoppingSound");
        effect = playerPopConfig.getConfig().getBoolean("PlayerPoppingEffect");
    }

    /**
     * Runs at HIGHEST priority, after lower-priority handlers; the hide still happens even if one
     * of them already cancelled the event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void entityDamage(EntityDamageByEntityEvent event) {
        Entity damager = event.getDamager();
        Entity entity = event.getEntity();
        if (HubEssentials.worldName.equals(entity.getWorld().getName())) {
            if (damager instanceof Player && entity instanceof Player) {
                ((Player) damager).hidePlayer(((Player) entity));
                // The sound and the effect play only for the damager, at the hidden player's
                // location.
                if (sound) {
                    ((Player) damager).playSound(entity.getLocation(), Sound.ITEM_PICKUP, 1.6F, 0.5F);
                }
                if (effect) {
                    ((Player) damager).playEffect(entity.getLocation(), Effect.MOBSPAWNER_FLAMES, 3);
                }
                // Damage is cancelled only for hits from one player on another; other damage is
                // left to other handlers.
                event.setCancelled(true);
            }
        }
    }
}

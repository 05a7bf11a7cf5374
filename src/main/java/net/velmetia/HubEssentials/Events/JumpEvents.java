/*
 * Turns the flight toggle in the hub world into a double jump with a cooldown for each player,
 * optionally playing a sound.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;
import net.velmetia.VelmetiaLib.Data.RConfig;
import net.velmetia.VelmetiaLib.Util.Cooldown;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

/**
 * Double jump is driven by the flight toggle. When a player's cooldown is not active, the player
 * is launched and the cooldown starts; while it runs, the toggle is only cancelled.
 */
public class JumpEvents extends EventListener {
    private boolean doubleJumpSound;

    public JumpEvents(HubEssentials plugin, RConfig doubleJump, int cooldown) {
        super(plugin);
        this.doubleJumpSound = doubleJump.getConfig().getBoolean("SoundEffect");
        // Creates a new shared static cooldown, so each new JumpEvents resets every player's
        // double jump timer; players are tracked by name.
        HubEssentials.jumpCooldown = new Cooldown(cooldown);
    }

    @EventHandler
    public void onFlightAttempt(PlayerToggleFlightEvent event) {
        if (HubEssentials.worldName.equals(event.getPlayer().getWorld().getName())) {
            // Players who are already flying, or who are in creative, keep normal flight toggling;
            // other worlds are ignored entirely.
            if (event.getPlayer().isFlying() || event.getPlayer().getGameMode() == GameMode.CREATIVE)
                return;
        } else return;
        if (HubEssentials.jumpCooldown.hasCooldown(event.getPlayer().getName())) {
            event.setCancelled(true);
            // Flight stays allowed so that the next toggle, after the cooldown, reaches this
            // handler again.
            event.getPlayer().setAllowFlight(true);
        } else {
            if (doubleJumpSound) {
                event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.IRONGOLEM_THROW, 10F, -10F);
            }
            // Adds 0.25 upward to the current velocity; for example, a player rising at 0.42
            // leaves at 0.67.
            event.getPlayer().setVelocity(event.getPlayer().getVelocity().add(new Vector(0, 0.25, 0)));
            event.getPlayer().setAllowFlight(true);
            event.getPlayer().setFlying(false);
            // Cancelling the toggle keeps the player from actually flying, so the boost is the
            // only effect.
            event.setCancelled(true);
            HubEssentials.jumpCooldown.setCooldown(event.getPlayer().getName());
        }
    }
}

/*
 * Tests of the plug-in's event handling in the hub world. Each test fires an action through the
 * console and checks whether the resulting event was cancelled and what happened to the player.
 * The action "world <player> arena" moves a player out of the hub, which shows the same event is
 * left alone elsewhere.
 */
package net.velmetia.HubEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;

class ListenersTest {

	@Test
	void blocksAreProtectedInTheHubWithoutPermission() throws Exception {
		Hub hub = new Hub();
		hub.join("Steve");
		// Alex holds the break and place permissions, so only Steve's edits are cancelled, and
		// only until he leaves for arena.
		hub.join("Alex", "hubessentials.break", "hubessentials.place");
		assertTrue(hub.cancelled("break Steve"));
		assertTrue(hub.cancelled("place Steve"));
		assertFalse(hub.cancelled("break Alex"));
		assertFalse(hub.cancelled("place Alex"));
		hub.console.act("world Steve arena");
		assertFalse(hub.cancelled("break Steve"));
		assertFalse(hub.cancelled("place Steve"));
	}

	@Test
	void chatIsBlockedInTheHubWithoutBypass() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		hub.join("Alex", "hub.bypass");
		assertTrue(hub.cancelled("chat Steve hello"));
		// The refusal is red and names the sender.
		assertEquals("\u00a7cChat is turned off in the hub, Steve.", steve.messages.get(0));
		assertFalse(hub.cancelled("chat Alex hello"));
	}

	@Test
	void damageIsCancelledInTheHubOnlyAndTheVoidSendsToSpawn() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		// Below the world at y -70 with a fall distance of 80, void damage is cancelled, Steve is
		// put back at the spawn and his fall distance is reset to 0.
		hub.console.act("move Steve 10 -70 10");
		steve.fallDistance = 80;
		assertTrue(hub.cancelled("damage Steve VOID"));
		assertEquals(hub.spawn(), steve.getLocation());
		assertEquals(0, steve.fallDistance);
		// Fall damage is cancelled in the hub but left alone once Steve is in arena.
		assertTrue(hub.cancelled("damage Steve FALL"));
		hub.console.act("world Steve arena");
		assertFalse(hub.cancelled("damage Steve FALL"));
	}

	@Test
	void respawnInTheHubGoesToSpawnWithTheHubItems() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		steve.getInventory().setItem(0, null);
		// With slot 0 emptied and a stray bone in slot 20, the respawn must restore the compass
		// and clear the other slots.
		steve.getInventory().setItem(20, new ItemStack(Material.BONE));
		hub.console.act("move Steve 5 70 5");
		hub.console.act("respawn Steve");
		assertEquals(hub.spawn(), steve.getLocation());
		assertEquals(Material.COMPASS, steve.getInventory().getItem(0).getType());
		assertEquals(Material.AIR, steve.getInventory().getItem(20).getType());
	}

	@Test
	void dropsAndHungerAreCancelledInTheHub() throws Exception {
		Hub hub = new Hub();
		hub.join("Steve");
		assertTrue(hub.cancelled("drop Steve"));
		assertTrue(hub.cancelled("hunger Steve"));
	}

	@Test
	void hotbarSwapsAreCancelledWithoutBypass() throws Exception {
		Hub hub = new Hub();
		hub.join("Steve");
		hub.join("Alex", "hubessentials.inventorymovebypass");
		// Only Alex's inventorymovebypass permission lets a hotbar swap through.
		assertTrue(hub.cancelled("swap Steve"));
		assertFalse(hub.cancelled("swap Alex"));
	}

	@Test
	void hittingAPlayerPopsThem() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		hub.join("Alex");
		// The hit itself is cancelled, while Alex is hidden from Steve, who hears a pickup sound
		// and sees spawner flames.
		assertTrue(hub.cancelled("hit Steve Alex"));
		assertTrue(steve.hidden.contains("Alex"));
		assertTrue(hub.out().contains("Steve hears ITEM_PICKUP"));
		assertTrue(hub.out().contains("Steve sees MOBSPAWNER_FLAMES"));
	}

	@Test
	void doubleJumpLaunchesThenWaitsForTheCooldown() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		// Flight is allowed from the join, so the fly action can start a double jump, which is
		// cancelled and launches Steve with vertical velocity 0.25 and a sound.
		assertTrue(steve.getAllowFlight());
		assertTrue(hub.cancelled("fly Steve"));
		assertEquals(0.25, steve.getVelocity().getY());
		assertTrue(hub.out().contains("Steve hears IRONGOLEM_THROW"));
		// The second try falls within the cooldown: it is still cancelled, the velocity stays at
		// the first launch's 0.25, flight stays allowed and Steve is not left flying.
		assertTrue(hub.cancelled("fly Steve"));
		assertEquals(0.25, steve.getVelocity().getY());
		assertTrue(steve.getAllowFlight());
		assertFalse(steve.isFlying());
	}

	@Test
	void rainIsKeptOutOfTheHub() throws Exception {
		Hub hub = new Hub();
		// WorldEvents cancels a change to rain only when the world's name is the hub's.
		assertTrue(hub.cancelled("rain world"));
		assertFalse(hub.cancelled("rain arena"));
	}
}

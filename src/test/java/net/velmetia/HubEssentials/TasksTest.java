/*
 * Tests of the plug-in's repeating tasks and of the hub command, moving the server's clock forward
 * with "tick n" so that the scheduled tasks run.
 */
package net.velmetia.HubEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.StandinPlayer;

class TasksTest {

	@Test
	void aPlayerWhoStaysPutIsKickedAfterTheInterval() throws Exception {
		Hub hub = new Hub("World/AfkKickInterval: 1");
		hub.join("Steve");
		hub.join("Alex");
		// An interval of 1 gives a period of 1*20 = 20 ticks. The first check, one tick in,
		// records where both players stand; after Alex moves, the check 20 ticks later finds only
		// Steve in place and kicks him.
		hub.console.act("tick 1");
		hub.console.act("move Alex 3 65 3");
		hub.console.act("tick 20");
		assertTrue(hub.out().contains("Steve kicked (\u00a7cYou were kicked for being AFK.)"));
		assertFalse(hub.console.server.players.containsKey("Steve"));
		assertTrue(hub.console.server.players.containsKey("Alex"));
	}

	@Test
	void broadcastsGoInTurnAndTheHubTimeIsLocked() throws Exception {
		Hub hub = new Hub("Broadcasts/Interval: 1");
		// At 20 ticks a run, 41 ticks hold three broadcasts, so the list wraps back to its first
		// message, while the hub time stays at 6000.
		hub.console.act("tick 41");
		String first = "[broadcast] \u00a76Welcome to the hub!\n";
		assertTrue(hub.out().contains(first + "[broadcast] \u00a76Visit our website: \u00a7fhttps://example.com\n" + first));
		assertEquals(6000, hub.console.server.getWorld("world").getTime());
	}

	@Test
	void hubCommandTeleportsPlayersToTheSpawn() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		hub.console.act("move Steve 40 70 40");
		hub.console.act("cmd Steve hub");
		assertEquals(hub.spawn(), steve.getLocation());
		// The console sender is refused, and the server prints the red message it received.
		hub.console.act("cmd console hub");
		assertTrue(hub.out().contains("[to CONSOLE] \u00a7cOnly players can use this command."));
	}
}

/*
 * Tests of what the plug-in does at start, on join and on leaving: the config files it writes, the
 * items and options a joining player gets, the slot problems it reports, and the leave messages
 * with the later removal of the player's data file.
 */
package net.velmetia.HubEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;

class StartTest {

	@Test
	void startWritesTheConfigsAndAJoiningPlayerGetsTheHubItems() throws Exception {
		Hub hub = new Hub();
		// Hub cleared plugins/ beforehand, so every one of the nine files must have been written
		// by this start.
		for (String name : new String[] {"Book", "Broadcasts", "ServerSelector", "WebsiteLink", "RankInventory", "Player", "World", "DoubleJump", "PlayerHider"}) {
			assertTrue(new File("plugins/HubEssentials/" + name + ".yml").isFile(), name);
		}
		StandinPlayer steve = hub.join("Steve");
		Material[] slots = {Material.COMPASS, Material.AIR, Material.WRITTEN_BOOK, Material.AIR, Material.PAPER, Material.AIR, Material.EMERALD, Material.AIR, Material.SLIME_BALL};
		for (int i = 0; i < slots.length; i++) assertEquals(slots[i], steve.getInventory().getItem(i).getType(), "slot " + i);
	}

	@Test
	void joinAppliesTheHubOptions() throws Exception {
		Hub hub = new Hub();
		// Alex's alwayseen permission keeps him visible to Steve while Bob is hidden, and Eve,
		// holding hubessentials.see, hides nobody.
		hub.join("Alex", "hubessentials.alwayseen");
		hub.join("Bob");
		StandinPlayer steve = hub.join("Steve");
		StandinPlayer eve = hub.join("Eve", "hubessentials.see");
		assertTrue(hub.out().contains("join message: \u00a7aSteve joined the hub"));
		assertEquals(hub.spawn(), steve.getLocation());
		assertEquals(Collections.singleton("Bob"), steve.hidden);
		assertTrue(eve.hidden.isEmpty());
		assertEquals(GameMode.ADVENTURE, steve.getGameMode());
		// The book's first page fills in each reader's own name.
		assertEquals("\u00a71Welcome to the hub, Steve!", ((BookMeta) steve.getInventory().getItem(2).getItemMeta()).getPage(1));
		assertEquals("\u00a71Welcome to the hub, Eve!", ((BookMeta) eve.getInventory().getItem(2).getItemMeta()).getPage(1));
		// Amplifiers count from 0, so 1 is Speed II and 0 is Jump I.
		assertEquals(1, steve.effects.get("SPEED").getAmplifier());
		assertEquals(0, steve.effects.get("JUMP").getAmplifier());
	}

	@Test
	void invalidAndSharedSlotsAreReported() throws Exception {
		// ItemSlot counts from 1: 0 is invalid, and WebsiteLink's 7 is hotbar index 6, where the
		// rank item sits, so the clash is reported; the disabled book leaves index 2 empty.
		Hub hub = new Hub("Book/ItemSlot: 0", "WebsiteLink/ItemSlot: 7");
		assertTrue(hub.out().contains("Book disabled: Slot invalid."));
		assertTrue(hub.out().contains("Website Link and Rank Inventory set to same slot!"));
		assertEquals(Material.AIR, hub.join("Steve").getInventory().getItem(2).getType());
	}

	@Test
	void leavingSendsTheMessageAndDeletesThePlayerDataLater() throws Exception {
		Hub hub = new Hub();
		File data = new File("world/playerdata/" + hub.join("Steve").getUniqueId() + ".dat");
		hub.join("Alex");
		hub.console.act("quit Steve");
		assertTrue(hub.out().contains("quit message: \u00a7eSteve left the hub"));
		// The file survives 24 ticks after the quit and is gone on the 25th, so its removal runs
		// 25 ticks after leaving.
		hub.console.act("tick 24");
		assertTrue(data.exists());
		hub.console.act("tick 1");
		assertFalse(data.exists());
		// A kick, unlike a quit, produces the leave message.
		hub.console.act("kick Alex");
		assertTrue(hub.out().contains("leave message: \u00a7eAlex left the hub"));
	}
}

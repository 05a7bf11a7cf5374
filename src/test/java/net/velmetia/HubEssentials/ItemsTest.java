/*
 * JUnit tests of the hub's hotbar items. Each test starts a fresh plug-in through Hub, clicks
 * items by hotbar slot, and then checks the opened menu, the player's messages, the hidden players
 * or what the server printed. Defaults come from the bundled configs, and a test that needs other
 * values passes edits to Hub. In the defaults, hotbar slot 0 opens the server selector, 4 is the
 * website link, 6 opens the rank menu and 8 is the player hider.
 */
package net.velmetia.HubEssentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.StandinPlayer;

class ItemsTest {

	/**
	 * The two lines one website-link click sends, with §b aqua and §f white colour codes.
	 */
	private static final String WEBSITE = "\u00a7bWebsite: \u00a7fhttps://example.com";
	private static final String STORE = "\u00a7bStore: \u00a7fhttps://store.example.com";

	@Test
	void selectorEntrySendsThePlayerThroughBungeeCord() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		hub.click("Steve", 0, 1);
		assertEquals("\u00a78Servers", steve.open.getName());
		// A click on the empty menu slot 5 is cancelled, but unlike the entry in slot 0 it leaves
		// the menu open.
		assertTrue(hub.cancelled("menu Steve 5"));
		assertTrue(hub.cancelled("menu Steve 0"));
		// A null open inventory means the entry click closed the menu.
		assertNull(steve.open);
		// With the default proxy, the transfer shows up as a BungeeCord Connect message, and the
		// first default entry's server is pvp.
		assertTrue(hub.out().contains("BungeeCord: Connect Steve to pvp"));
	}

	@Test
	void selectorEntryInCommandModeRunsItsCommands() throws Exception {
		// With the selector's Command key set to true, the second entry, in menu slot 1, makes
		// Steve perform its configured /say command.
		Hub hub = new Hub("ServerSelector/Command: true");
		hub.join("Steve");
		hub.click("Steve", 0, 1);
		hub.console.act("menu Steve 1");
		assertTrue(hub.out().contains("Steve performs /say I am going to Survival"));
	}

	@Test
	void selectorEntrySendsThePlayerThroughLilyPadWithBukkitConnect() throws Exception {
		// With the console started for LilyPad, the same first entry is expected as a Connect
		// redirect of Steve to pvp rather than a plug-in message.
		Hub hub = new Hub(true);
		hub.join("Steve");
		hub.click("Steve", 0, 1);
		hub.console.act("menu Steve 0");
		assertTrue(hub.out().contains("LilyPad: redirect Steve to pvp"));
	}

	@Test
	void imgLoreShowsThePictureInChatColours() throws Exception {
		BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 0xFF5050);
		image.setRGB(1, 0, 0x5555FF);
		File png = new File("picture.png").getAbsoluteFile();
		ImageIO.write(image, "png", png);
		// Item1Lore is the lore of the first selector entry, which lands in menu slot 0; its IMG:
		// line names the picture by file URI.
		Hub hub = new Hub("ServerSelector/Item1Lore: ['IMG:" + png.toURI() + "']");
		StandinPlayer steve = hub.join("Steve");
		hub.click("Steve", 0, 1);
		// 0xFF5050 lies nearest RED 0xFF5555 (distance 0+25+25=50), code c, and 0x5555FF is
		// exactly BLUE, code 9. Scaling the 2x1 picture to 8 rows gives width max(1, 2*8/1)=16:
		// columns 0 to 7 sample pixel 0 and columns 8 to 15 sample pixel 1, hence 8 red then 8
		// blue blocks in every row.
		String row = String.join("", Collections.nCopies(8, "\u00a7c\u2588")) + String.join("", Collections.nCopies(8, "\u00a79\u2588"));
		assertEquals(Collections.nCopies(8, row), steve.open.getItem(0).getItemMeta().getLore());
	}

	@Test
	void unknownItemTypesGiveEmptyMenuSlotsAndTheDefaultSelector() throws Exception {
		// All three names match no Material, since matchMaterial gives null.
		Hub hub = new Hub("ServerSelector/ServerSelectorItemType: COMPAS", "ServerSelector/Item1Type: DIAMOND_SWOR", "RankInventory/Item1Type: GOLD_INGO");
		StandinPlayer steve = hub.join("Steve");
		// The unmatched selector type falls back to BONE in hotbar slot 0.
		assertEquals(Material.BONE, steve.getInventory().getItem(0).getType());
		hub.click("Steve", 0, 1);
		// An unmatched entry type leaves its menu slot as AIR, while the next entry keeps its
		// type.
		assertEquals(Material.AIR, steve.open.getItem(0).getType());
		assertEquals(Material.GRASS, steve.open.getItem(1).getType());
		hub.click("Steve", 6, 1);
		assertEquals(Material.AIR, steve.open.getItem(0).getType());
		assertEquals(Material.DIAMOND, steve.open.getItem(1).getType());
	}

	@Test
	void withTheSelectorOffTheWebsiteLinkStillWorks() throws Exception {
		// A selector ItemSlot of 0 is out of range, so the selector is reported disabled, yet the
		// website link in hotbar slot 4 still answers.
		Hub hub = new Hub("ServerSelector/ItemSlot: 0");
		assertTrue(hub.out().contains("Server Selector disabled"));
		StandinPlayer steve = hub.join("Steve");
		hub.click("Steve", 4, 1);
		assertEquals(Arrays.asList(WEBSITE, STORE), steve.messages);
	}

	@Test
	void rankEntrySendsTheMessagesAndClosesTheMenu() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		hub.click("Steve", 6, 1);
		assertEquals("\u00a72Ranks", steve.open.getName());
		// As in the selector, the click on slot 5 is cancelled without closing, and the entry in
		// slot 1 closes the menu and sends its one message.
		assertTrue(hub.cancelled("menu Steve 5"));
		assertTrue(hub.cancelled("menu Steve 1"));
		assertNull(steve.open);
		assertEquals(Arrays.asList("\u00a7aBuy ranks at \u00a7fhttps://store.example.com"), steve.messages);
	}

	@Test
	void websiteLinkRefusesClicksDuringItsCooldown() throws Exception {
		Hub hub = new Hub();
		StandinPlayer steve = hub.join("Steve");
		// Two quick clicks: the second falls within the default cooldown and adds only a "Wait"
		// line, three messages in all.
		hub.click("Steve", 4, 2);
		assertEquals(Arrays.asList(WEBSITE, STORE), steve.messages.subList(0, 2));
		assertTrue(steve.messages.get(2).startsWith("\u00a7cWait "));
		assertEquals(3, steve.messages.size());

		// A zero cooldown stores now + 0*1000, which is never later than the next check's time, so
		// hasCooldown stays false and both clicks go through.
		hub = new Hub("WebsiteLink/Cooldown: 0");
		steve = hub.join("Steve");
		hub.click("Steve", 4, 2);
		assertEquals(Arrays.asList(WEBSITE, STORE, WEBSITE, STORE), steve.messages);
		assertFalse(hub.out().contains("Could not pass"));

		// An empty cooldown message still blocks the second click but sends nothing, leaving just
		// the first pair.
		hub = new Hub("WebsiteLink/CooldownMessage: ''");
		steve = hub.join("Steve");
		hub.click("Steve", 4, 2);
		assertEquals(Arrays.asList(WEBSITE, STORE), steve.messages);
	}

	@Test
	void playerHiderTogglesWithItsCooldown() throws Exception {
		Hub hub = new Hub();
		hub.join("Alex");
		// Steve holds hubessentials.see, so nobody is hidden from him at join until he uses the
		// hider in slot 8.
		StandinPlayer steve = hub.join("Steve", "hubessentials.see");
		hub.click("Steve", 2, 1);
		hub.click("Steve", 8, 1);
		assertEquals(Collections.singleton("Alex"), steve.hidden);
		// After hiding, the held item becomes MAGMA_CREAM with a lore offering to show players
		// again.
		assertEquals(Material.MAGMA_CREAM, steve.getInventory().getItemInHand().getType());
		assertEquals(Arrays.asList("\u00a77Click to show the other players"), steve.getInventory().getItemInHand().getItemMeta().getLore());
		// This click falls within the default cooldown, so Alex stays hidden and Steve's first
		// message is a wait notice.
		hub.click("Steve", 8, 1);
		assertEquals(Collections.singleton("Alex"), steve.hidden);
		assertTrue(steve.messages.get(0).startsWith("\u00a7cWait "));

		hub = new Hub("PlayerHider/Cooldown: 0");
		hub.join("Alex");
		steve = hub.join("Steve", "hubessentials.see");
		hub.click("Steve", 8, 1);
		assertEquals(Collections.singleton("Alex"), steve.hidden);
		// With no cooldown, the second click shows Alex again and turns the item back into
		// SLIME_BALL.
		hub.click("Steve", 8, 1);
		assertTrue(steve.hidden.isEmpty());
		assertEquals(Material.SLIME_BALL, steve.getInventory().getItemInHand().getType());
	}
}

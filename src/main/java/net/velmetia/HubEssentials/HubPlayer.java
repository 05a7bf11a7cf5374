/*
 * Holds per-player hub settings in static fields and applies them. declarePlayerVariables loads
 * the Player config. applyPlayerOptions sets a player's visibility, inventory, game mode, potions
 * and flight. clearData drops a player's entries from the shared set and cooldowns and can delete
 * their saved data file. HubItems sets three of the slot fields, and testItemSlotValues logs any
 * two enabled items that share a slot. The message helpers swap the <player> and <cooldown>
 * placeholders.
 */
package net.velmetia.HubEssentials;

import java.io.File;

import net.velmetia.HubEssentials.Events.PlayerEvents;
import net.velmetia.VelmetiaLib.Data.RConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HubPlayer {

	public static boolean clearInventory;
	public static boolean adventureMode;
	public static boolean speedPotion;
	public static boolean jumpPotion;
	/**
	 * Stored as the config level minus one, because potion amplifiers count from 0:
	 * JumpPotionLevel 2 gives amplifier 1.
	 */
	public static int jumpPotionLevel;
	public static int speedPotionLevel;
	public static boolean clearPlayerData;
	
	public static int bookItemSlot;
	public static int playerHiderSlot;
	public static int serverSelectorSlot;
	public static int websiteItemSlot;
	public static int rankInventorySlot;
	
	public static void declarePlayerVariables(RConfig config){
		
		PlayerEvents.teleportJoin = config.getBoolean("TeleportOnConnect");
		clearInventory = config.getBoolean("ClearInventory");
		adventureMode = config.getBoolean("AdventureMode");
		// A level of 0 or less turns that potion off.
		speedPotion = config.getInt("SpeedPotionLevel") > 0;
		jumpPotion = config.getInt("JumpPotionLevel") > 0;
		jumpPotionLevel = config.getInt("JumpPotionLevel") - 1;
		speedPotionLevel = config.getInt("SpeedPotionLevel") - 1;
		clearPlayerData = config.getBoolean("RemovePlayerData");
		PlayerEvents.showJoinMessage = config.getBoolean("AlterConnectMessage");
		PlayerEvents.joinMessage = ChatColor.translateAlternateColorCodes('&', config.getString("ConnectMessage"));
		PlayerEvents.showLeaveMessage = config.getBoolean("AlterDisconnectMessage");
		PlayerEvents.leaveMessage = ChatColor.translateAlternateColorCodes('&', config.getString("DisconnectMessage"));
		
	}
	
	/**
	 * Only entries that exist are touched: the AFK kicker and each cooldown are skipped when they
	 * are null.
	 */
	public static void clearData(final String playerName, final String playerId, final Plugin plugin){
		if(HubEssentials.afkKick != null){
			HubEssentials.afkKick.removePlayer(playerName);
		}
		if(HubEssentials.hiddenPlayers.contains(playerName)){
			HubEssentials.hiddenPlayers.remove(playerName);
		}
		
		//Cooldowns only exist when their feature is enabled
		if(HubEssentials.jumpCooldown != null) HubEssentials.jumpCooldown.removeCooldown(playerName);
		if(HubEssentials.playerHider != null) HubEssentials.playerHider.removeCooldown(playerName);
		if(HubEssentials.websiteLink != null) HubEssentials.websiteLink.removeCooldown(playerName);
		
		// The file removed is <working directory>/<worldName>/playerdata/<playerId>.dat. The
		// parent of the absolute path of "." is the working directory itself, so /srv/mc/. gives
		// /srv/mc. The delete runs on the main thread 25 ticks later.
		if(clearPlayerData){
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			
			public void run() {
					new File(new File(".").getAbsoluteFile().getParent() + File.separator + HubEssentials.worldName + File.separator + "playerdata" + File.separator + playerId + ".dat").delete();	
			}
		
				},25L);
		}
	}

	/**
	 * Items are placed in a fixed order: hider, book, website link, server selector, rank
	 * inventory. When two share a slot, the later setItem overwrites the earlier one;
	 * testItemSlotValues reports such clashes.
	 */
	public static void applyPlayerOptions(Player player){
		// Players with hubessentials.see keep seeing everyone.
		if(!player.hasPermission("hubessentials.see")){
			for(Player p : Bukkit.getOnlinePlayers()){
				if(!p.hasPermission("hubessentials.alwayseen")){
					// Hides every player who lacks the always-seen permission. hiddenPlayers is a set,
					// so the joining name is held once however many players it hides.
					player.hidePlayer(p);
					HubEssentials.hiddenPlayers.add(player.getName());
				}
			}
		}
		
		// The clear runs before the items are placed, so a cleared inventory still receives the
		// hub items.
		if(HubPlayer.clearInventory){
			player.getInventory().clear();
		}
		
		if(HubPlayer.adventureMode){
			player.setGameMode(GameMode.ADVENTURE);	
		}
		
		if(PlayerEvents.playerHider){		
			player.getInventory().setItem(playerHiderSlot, PlayerEvents.hidePlayersItem);
		}
		
		if(PlayerEvents.enableBook){
			//Copy so the shared book keeps its placeholders
			ItemStack book = PlayerEvents.bookItem.clone();
			
			BookMeta bm = (BookMeta) (book.getItemMeta());
			// Book pages are numbered from 1, so the loop runs from 1 to getPageCount inclusive.
			for(int i = 1; i <= bm.getPageCount(); i++){
				bm.setPage(i, bm.getPage(i).replaceAll("%player%", player.getName()));
			}
			book.setItemMeta(bm);
			
			player.getInventory().setItem(bookItemSlot, book);
		}
		
		if(PlayerEvents.enableWebsiteLink){	
			player.getInventory().setItem(websiteItemSlot, PlayerEvents.websiteLinkItem);
		}
		
		if(PlayerEvents.enableServerSelector){
			player.getInventory().setItem(serverSelectorSlot, PlayerEvents.serverSelector);
		}
		
		if(PlayerEvents.enableRankInventory){
			player.getInventory().setItem(rankInventorySlot, PlayerEvents.rankInventoryItem);
		}
		
		if(speedPotion){
			// A duration of Integer.MAX_VALUE ticks keeps the effect on for as long as the player
			// stays.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speedPotionLevel));
		}
		
		if(jumpPotion){
			player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, jumpPotionLevel));
		}
		
		// Double jump comes as a flight toggle, which needs flight allowed.
		if(HubEssentials.jumpCooldown != null){
			// Flight is allowed only when the jump cooldown exists, which HubEssentials sets up
			// only for a positive DoubleJump cooldown.
			player.setAllowFlight(true);
		}
	}
	
	/**
	 * replaceAll treats its patterns as regular expressions; <player> and <cooldown> contain no
	 * special characters, so they match literally. The cooldown is written with Double.toString,
	 * so 3 becomes "3.0".
	 */
	public static String replaceVariableMessage(String message, String playerName, double cooldown){
		return message.replaceAll("<player>", playerName).replaceAll("<cooldown>", Double.toString(cooldown));
	}
	
	public static String replaceVariableMessage(String message, String playerName){
		return message.replaceAll("<player>", playerName);
	}
	
	/**
	 * Checks all ten pairs of the five item slots and logs a pair only when both of its features
	 * are enabled; nothing is changed.
	 */
	public static void testItemSlotValues(){
		if(bookItemSlot == playerHiderSlot && PlayerEvents.playerHider && PlayerEvents.enableBook)
			HubEssentials.consoleError("Book and Player Hider set to same slot!");
		
		if(bookItemSlot == serverSelectorSlot && PlayerEvents.enableBook && PlayerEvents.enableServerSelector)
			HubEssentials.consoleError("Book and Server Selector set to same slot!");
		
		if(bookItemSlot == websiteItemSlot && PlayerEvents.enableBook && PlayerEvents.enableWebsiteLink)
			HubEssentials.consoleError("Book and Website Link set to same slot!");
		
		if(bookItemSlot == rankInventorySlot&& PlayerEvents.enableBook && PlayerEvents.enableRankInventory)
			HubEssentials.consoleError("Book and Rank Inventory set to same slot!");
		
		if(playerHiderSlot == serverSelectorSlot && PlayerEvents.playerHider && PlayerEvents.enableServerSelector)
			HubEssentials.consoleError("Player Hider and Server Selector set to same slot!");
		
		if(playerHiderSlot == websiteItemSlot && PlayerEvents.playerHider && PlayerEvents.enableWebsiteLink)
			HubEssentials.consoleError("Player Hider and Website Link set to same slot!");
		
		if(playerHiderSlot == rankInventorySlot && PlayerEvents.playerHider && PlayerEvents.enableRankInventory)
			HubEssentials.consoleError("Player Hider and Rank Inventory set to same slot!");
		
		if(serverSelectorSlot == websiteItemSlot && PlayerEvents.enableServerSelector && PlayerEvents.enableWebsiteLink)
			HubEssentials.consoleError("Server Selector and Website Link set to same slot!");
		
		if(serverSelectorSlot == rankInventorySlot && PlayerEvents.enableServerSelector && PlayerEvents.enableRankInventory)
			HubEssentials.consoleError("Server Selector and Rank Inventory set to same slot!");
		
		if(websiteItemSlot == rankInventorySlot && PlayerEvents.enableRankInventory && PlayerEvents.enableWebsiteLink)
			HubEssentials.consoleError("Website Link and Rank Inventory set to same slot!");
	}
}

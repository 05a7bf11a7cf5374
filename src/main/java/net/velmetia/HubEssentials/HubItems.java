/*
 * Builds the shared hub items from their configs and stores them, along with their on/off flags,
 * slots, cooldowns and messages, in static fields of PlayerEvents, HubPlayer and HubEssentials.
 * The builders for slotted items turn their config's ItemSlot into a hotbar index. When that index
 * falls outside 0 to 8, they switch the feature off and log a console error. Names, lore, pages
 * and messages have their '&' colour codes translated once here, so later uses hand out ready
 * text.
 */
package net.velmetia.HubEssentials;

import java.util.ArrayList;
import java.util.List;

import net.velmetia.HubEssentials.Events.PlayerEvents;
import net.velmetia.VelmetiaLib.Data.RConfig;
import net.velmetia.VelmetiaLib.Util.Cooldown;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class HubItems {

	public static void serverSelectorItem(RConfig config){
		// An unknown type name is left to ServerSelector, which gives the default item.
		if(Material.matchMaterial(config.getString("ServerSelectorItemType")) == null) return;
		PlayerEvents.serverSelector = new ItemStack(Material.matchMaterial(config.getString("ServerSelectorItemType")));
		ItemMeta serverSelectorMeta = PlayerEvents.serverSelector.getItemMeta();
		serverSelectorMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("ServerSelectorDisplayName")));
		PlayerEvents.serverSelector.setItemMeta(serverSelectorMeta);
	}
	
	public static void playerHiderItem(RConfig config){
		// Config slots count from 1 and inventory slots from 0, so ItemSlot 1 becomes slot 0.
		// Accepted results are the hotbar's, 0 to 8.
		int slot = config.getInt("ItemSlot") - 1;
		
		// ItemSlot 1 to 9 passes; ItemSlot 0 gives -1 and ItemSlot 10 gives 9, and both are
		// rejected.
		PlayerEvents.playerHider = slot > -1 && slot < 9;
		
		if(PlayerEvents.playerHider){
			HubPlayer.playerHiderSlot = slot;
			int cd = config.getInt("Cooldown");
			
			// A cooldown of 0 or less creates no Cooldown, and playerHiderCooldown is left as it
			// was.
			if(cd > 0){
				HubEssentials.playerHider = new Cooldown(cd);
				PlayerEvents.playerHiderCooldown = true;
			}
				
				// Both the show and hide variants are built here; HubPlayer.applyPlayerOptions
				// hands out the hide variant.
				PlayerEvents.showPlayersItem = new ItemStack(Material.matchMaterial(config.getString("VisibilityItem")));
				ItemMeta sPm = PlayerEvents.showPlayersItem.getItemMeta();
				sPm.setDisplayName(ChatColor.translateAlternateColorCodes('&',config.getString("VisibilityItemName")));
				
				List<String> lores = new ArrayList<String>();
				lores.add(ChatColor.translateAlternateColorCodes('&', config.getString("VisibilityItemLore")));
				sPm.setLore(lores);
				PlayerEvents.showPlayersItem.setItemMeta(sPm);
				
				PlayerEvents.hidePlayersItem = new ItemStack(Material.matchMaterial(config.getString("InvisibilityItem")));
				ItemMeta hPm = PlayerEvents.hidePlayersItem.getItemMeta();
				hPm.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("InvisibilityItemName")));
				
				List<String> lore = new ArrayList<String>();
				
				lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("InvisibilityItemLore")));
				
				hPm.setLore(lore);
				PlayerEvents.hidePlayersItem.setItemMeta(hPm);

				// Stored even when no cooldown was created.
				PlayerEvents.playerHiderCooldownMessage = ChatColor.translateAlternateColorCodes('&', config.getString("CooldownMessage"));
		} else {
			HubEssentials.consoleError("Player Hider disabled: Slot invalid.");
		}
	
	}
	
	/**
	 * Sets up the website link feature: its cooldown, the chat lines it sends and the item placed
	 * in the player's hotbar.
	 */
	public static void websiteLinkItem(RConfig config){
		// ItemSlot 3 becomes hotbar slot 2.
		int slot = config.getInt("ItemSlot") - 1;
		
		// Outside 0 to 8 the feature is turned off here and the rest of this method is skipped.
		PlayerEvents.enableWebsiteLink = slot > -1 && slot < 9;
		
		if(PlayerEvents.enableWebsiteLink){
			int cd = config.getInt("Cooldown");
			if(cd > 0){
				HubEssentials.websiteLink = new Cooldown(cd);
				PlayerEvents.enableWebsiteCooldown = true;
			}	
			
			// Stored even when no cooldown was created.
			PlayerEvents.websiteCooldownMessage = ChatColor.translateAlternateColorCodes('&', config.getString("CooldownMessage"));
			
			PlayerEvents.websiteLinkMessages = config.getStringList("Messages");
			
			// The list from getStringList is translated in place, so websiteLinkMessages ends up
			// holding the coloured lines.
			for(int i = 0; i < PlayerEvents.websiteLinkMessages.size(); i++){
				PlayerEvents.websiteLinkMessages.set(i, ChatColor.translateAlternateColorCodes('&', PlayerEvents.websiteLinkMessages.get(i)));
			}
			
			
			HubPlayer.websiteItemSlot = slot;
			
			// The stack amount is set to 1.
			PlayerEvents.websiteLinkItem = new ItemStack(Material.matchMaterial(config.getString("ItemType")), 1);
			ItemMeta wLM = PlayerEvents.websiteLinkItem.getItemMeta();
			wLM.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("ItemDisplayName")));
			
			List<String> wlLore = new ArrayList<String>();
			
			for(String s : config.getStringList("ItemLore")){
				wlLore.add(ChatColor.translateAlternateColorCodes('&', s));
			}
			
			wLM.setLore(wlLore);
			PlayerEvents.websiteLinkItem.setItemMeta(wLM);
		} else {
			HubEssentials.consoleError("Website Link disabled: Slot invalid.");
		}
	}
	
	/**
	 * Builds the written book that is shared by every player. Pages keep any %player% text, and
	 * HubPlayer replaces it on a per-player copy.
	 */
	public static void bookItem(RConfig config){
		int slot = config.getInt("ItemSlot") - 1;
		
		PlayerEvents.enableBook = slot > -1 && slot < 9;
		
		if(PlayerEvents.enableBook){
			PlayerEvents.bookItem = new ItemStack(Material.WRITTEN_BOOK);
			// The cast relies on a WRITTEN_BOOK stack's meta being a BookMeta.
			BookMeta bm = (BookMeta) PlayerEvents.bookItem.getItemMeta();
			bm.setAuthor(ChatColor.translateAlternateColorCodes('&', config.getString("Author")));
			bm.setTitle(ChatColor.translateAlternateColorCodes('&', config.getString("Title")));
			List<String> bookPages = new ArrayList<String>();
			
			for(String s : config.getStringList("Pages")){
				bookPages.add(ChatColor.translateAlternateColorCodes('&', s));
			}
			
		    bm.setPages(bookPages);
		     
		    PlayerEvents.bookItem.setItemMeta(bm);
		    
		    // The slot is stored only after the book is fully built.
		    HubPlayer.bookItemSlot = slot;
		} else {
			HubEssentials.consoleError("Book disabled: Slot invalid.");
		}
	}
	
	/**
	 * Unlike the slotted builders, this method sets neither a slot nor an enable flag; it only
	 * builds the item.
	 */
	public static void rankInventoryItem(RConfig config){
		PlayerEvents.rankInventoryItem = new ItemStack(Material.matchMaterial(config.getString("ItemType")));
		
		ItemMeta rim = PlayerEvents.rankInventoryItem.getItemMeta();
		rim.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("ItemName")));
		PlayerEvents.rankInventoryItem.setItemMeta(rim);
	}	
}

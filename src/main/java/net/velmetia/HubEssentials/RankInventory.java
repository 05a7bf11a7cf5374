/*
 * Builds one shared menu from the rank inventory config, shows it to players and blocks all item
 * movement inside it. Its size is Rows times 9 slots, and its contents come from the numbered keys
 * Item1 up to the count in Items. A click on a filled slot can send the configured messages, and
 * then closes the menu. Clicks are matched to the menu by its title, ignoring case, so any
 * inventory with that title is handled here.
 */
package net.velmetia.HubEssentials;

import java.util.ArrayList;
import java.util.List;

import net.velmetia.VelmetiaLib.Data.RConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class RankInventory implements Listener {

	/**
	 * A single inventory that rankShow opens for every player.
	 */
	private Inventory inv;
	private List<String> messages = new ArrayList<String>();
	private boolean message;
	
	public RankInventory(Plugin p, RConfig rankInventoryConfig){
		
		// Rows 3 gives 27 slots; the title has its '&' colour codes translated.
		inv = Bukkit.getServer().createInventory(null, 9 * rankInventoryConfig.getConfig().getInt("Rows") ,ChatColor.translateAlternateColorCodes('&', rankInventoryConfig.getConfig().getString("InventoryTitle")));
		
		List<ItemStack> items = inventoryItems(rankInventoryConfig);
		
		// Item n goes into slot n - 1, so Item1 fills the first slot.
		for(int i = 1; i <= items.size(); i++){
			inv.setItem(i - 1, items.get(i - 1));
		}
		
		Bukkit.getServer().getPluginManager().registerEvents(this, p);
		
		// The messages are loaded either way, but they are sent only when Message is true.
		message = rankInventoryConfig.getConfig().getBoolean("Message");		
		
		for(String s : rankInventoryConfig.getConfig().getStringList("Messages")){
			messages.add(ChatColor.translateAlternateColorCodes('&', s));
		}
	}
	
	public List<ItemStack> inventoryItems(RConfig rankInventoryConfig){
		List<ItemStack> items = new ArrayList<ItemStack>();
		// An Items value of 0 or less gives an empty list and an empty menu.
		for(int i = 1 ; i <= rankInventoryConfig.getConfig().getInt("Items"); i++){
			items.add(getItem(i, rankInventoryConfig));
		}
		return items;
	}
	
	public ItemStack getItem(int number, RConfig rankInventoryConfig){
		// Starts as AIR, so an entry with no Type, an unknown one, or one that stays AIR, fills an
		// empty slot and skips meta.
		ItemStack i = new ItemStack(Material.AIR, 1);
		
		// For number 4, this reads Item4Type and then Item4DisplayName and Item4Lore.
		if(rankInventoryConfig.getConfig().getString("Item" + number + "Type") != null && Material.matchMaterial(rankInventoryConfig.getConfig().getString("Item" + number + "Type")) != null){
			i.setType(Material.matchMaterial(rankInventoryConfig.getConfig().getString("Item" + number + "Type")));
		}
		
		if(i.getType() == Material.AIR) return i;
		
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', rankInventoryConfig.getConfig().getString("Item" + number + "DisplayName")));
		
		List<String> lores = new ArrayList<String>();
		for(String s : rankInventoryConfig.getConfig().getStringList("Item" + number + "Lore")){
			lores.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		
		im.setLore(lores);
		i.setItemMeta(im);
		
		return i;
	}
	
	public void rankShow(Player p){
		p.openInventory(inv);
	}
	
	@EventHandler (priority = EventPriority.LOWEST)
	public void menuClick(InventoryClickEvent event){
		// The menu is recognised by its name alone, compared without regard to case.
		if(event.getInventory().getName().equalsIgnoreCase(inv.getName())){
			
			// Every click is cancelled, so nothing is put into the menu or taken out; clicks on
			// empty slots have no item or meta and do nothing more.
			event.setCancelled(true);
			if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) return;
			
			Player p = (Player) event.getWhoClicked();
			
			if(message){
				for(String s : messages){
					p.sendMessage(s);
				}
			}	

			// The menu is closed after the messages are sent, on every click on a filled slot.
			p.closeInventory();
		}
	}
}

/*
 * Builds a chest menu of servers from config and acts on clicks in it, either sending the player
 * to a proxy server or running configured commands as them. The constructor fills the menu from
 * the ItemN keys and records a display-name mapping for each non-empty item. It also builds the
 * selector item stored on PlayerEvents, registers its own click handler and, in proxy mode, picks
 * the proxy type. Clicks are matched to the menu by inventory title and to an action by the
 * clicked item's display name.
 */
package net.velmetia.HubEssentials;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.velmetia.HubEssentials.Events.PlayerEvents;
import net.velmetia.HubEssentials.Image.ImageChar;
import net.velmetia.HubEssentials.Image.ImageMessage;
import net.velmetia.VelmetiaLib.Data.RConfig;
import net.velmetia.VelmetiaLib.Server.ProxyServer;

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

public class ServerSelector implements Listener {
    /**
     * One shared inventory, shown to every player who opens the menu.
     */
    private Inventory inv;
    public static ProxyServer proxyServer;
    /**
     * True selects command mode, where clicks run commands and no proxy is created; false uses the
     * servers map and the proxy.
     */
    private boolean command;
    /**
     * Both maps are keyed by item display name, so two items with the same name share the later
     * item's action.
     */
    private Map<String, String> servers = new HashMap<>();
    private Map<String, List<String>> commandNames = new HashMap<>();


    public ServerSelector(Plugin p, RConfig serverSelectorConfig) {
        // The size is nine slots per configured row; for example, Rows 3 gives a 27-slot menu, and
        // its title has & codes translated.
        inv = Bukkit.getServer().createInventory(null, 9 * serverSelectorConfig.getConfig().getInt("Rows"), ChatColor.translateAlternateColorCodes('&', serverSelectorConfig.getConfig().getString("ServerSelectorTitle")));
        command = serverSelectorConfig.getConfig().getBoolean("Command");
        List<ItemStack> items = inventoryItems(serverSelectorConfig);
        // Items go into consecutive slots starting at 0, including AIR entries, which leave their
        // slot empty.
        for (int i = 1; i <= items.size(); i++) {
            inv.setItem(i - 1, items.get(i - 1));
        }
        if (serverSelectorConfig.getConfig().getString("ServerSelectorItemType") != null && Material.matchMaterial(serverSelectorConfig.getConfig().getString("ServerSelectorItemType")) != null) {
            PlayerEvents.serverSelector = new ItemStack(Material.matchMaterial(serverSelectorConfig.getConfig().getString("ServerSelectorItemType")));
        } else {
            //Default serverSelector item if ItemType is not set or names no known material
            PlayerEvents.serverSelector = new ItemStack(Material.BONE);
            System.out.println("Error in ServerSelector.yml - Invalid Item type");
        }
        ItemMeta serverSelectorMeta = PlayerEvents.serverSelector.getItemMeta();
        serverSelectorMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', serverSelectorConfig.getConfig().getString("ServerSelectorDisplayName")));
        PlayerEvents.serverSelector.setItemMeta(serverSelectorMeta);
        Bukkit.getServer().getPluginManager().registerEvents(this, p);
        // If the Bukkit-Connect plugin is present, LILYPAD is chosen; otherwise BUNGEE is used.
        if (!command) {
            proxyServer = new ProxyServer(p);
            if (p.getServer().getPluginManager().getPlugin("Bukkit-Connect") != null) {
                proxyServer.setProxy(ProxyServer.ServerProxy.LILYPAD);
            } else
                proxyServer.setProxy(ProxyServer.ServerProxy.BUNGEE);
        }
    }

    /**
     * Reads the Items entries, numbered from 1. For each non-AIR item it maps the display name to
     * ItemNCommands in command mode, or to ItemNServer otherwise, so command must already be set,
     * as the constructor does before calling this.
     */
    private List<ItemStack> inventoryItems(RConfig serverSelectorConfig) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 1; i <= serverSelectorConfig.getConfig().getInt("Items"); i++) {
            ItemStack item = getItem(i, serverSelectorConfig);
            items.add(item);
            if (!(item.getType() == Material.AIR)) {
                if (command) {
                    commandNames.put(item.getItemMeta().getDisplayName(), serverSelectorConfig.getConfig().getStringList("Item" + i + "Commands"));
                } else {
                    servers.put(item.getItemMeta().getDisplayName(), serverSelectorConfig.getConfig().getString("Item" + i + "Server"));
                }
            }
        }
        return items;
    }

    /**
     * Returns AIR when ItemNType is missing or unknown, so the slot stays empty and gets no mapping.
     */
    private ItemStack getItem(int number, RConfig serverSelectorConfig) {
        ItemStack i = new ItemStack(Material.AIR, 1);
        if (serverSelectorConfig.getConfig().getString("Item" + number + "Type") != null && Material.matchMaterial(serverSelectorConfig.getConfig().getString("Item" + number + "Type")) != null) {
            i.setType(Material.matchMaterial(serverSelectorConfig.getConfig().getString("Item" + number + "Type")));
        }
        if (i.getType() == Material.AIR || i.getType() == null) {
            return i;
        }
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&', serverSelectorConfig.getConfig().getString("Item" + number + "DisplayName")));
        List<String> lores = new ArrayList<>();
        for (String s : serverSelectorConfig.getConfig().getStringList("Item" + number + "Lore")) {
            // The first IMG: line whose URL loads as an image replaces the whole lore with image
            // rows, dropping text lines before and after it; if loading fails, the line is kept as
            // text with its IMG: prefix.
            if (s.contains("IMG:")) {
                String b = s.replaceAll("IMG:", "");
                try {
                    URL url = new URL(b);
                    ImageMessage imessage = new ImageMessage(ImageIO.read(url), 8, ImageChar.BLOCK.getChar());
                    im.setLore(Arrays.asList(imessage.getLines()));
                    i.setItemMeta(im);
                    return i;
                } catch (Exception ignored) {
                }
            }
            lores.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        im.setLore(lores);
        i.setItemMeta(im);
        return i;
    }


    public void serverShow(Player p) {
        p.openInventory(inv);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void menuClick(InventoryClickEvent event) {
        // The menu is recognised by its title, so any open inventory with this title is treated as
        // the selector.
        if (!event.getInventory().getName().equals(inv.getName()))
            return;
        // Every click is cancelled, so nothing is put into the menu or taken out.
        event.setCancelled(true);
        // Empty slots and items without meta are ignored, after the click has been cancelled.
        if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null)
            return;
        // Acts only when the clicked stack matches an item in the open menu.
        if (event.getInventory().contains(event.getCurrentItem())) {
            Player p = (Player) event.getWhoClicked();
            p.closeInventory();
            if (command) {
                // Each mapped command is run as the clicking player, in config order.
                List<String> commands = commandNames.get(event.getCurrentItem().getItemMeta().getDisplayName());
                for (String s : commands)
                    p.performCommand(s);
            } else {
                try {
                    proxyServer.transferPlayer(p, servers.get(event.getCurrentItem().getItemMeta().getDisplayName()));
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("[HubEssentials] Could not transfer player through proxy (" + proxyServer.getProxy() + ")");
                }
            }
        } else return;
    }

}

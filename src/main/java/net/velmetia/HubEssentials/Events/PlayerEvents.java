/*
 * Loads the hub's item and message settings into static fields, and handles what hub players do:
 * clicks on the server selector, rank menu, website link and player hider items, join, quit and
 * kick messages, and hunger. The constructor reads each config and builds the rank and selector
 * menus only when their configured hotbar slot is valid. The handlers then read the static fields
 * on every event.
 */
package net.velmetia.HubEssentials.Events;

import java.util.List;

import net.velmetia.HubEssentials.HubEssentials;
import net.velmetia.HubEssentials.HubItems;
import net.velmetia.HubEssentials.HubPlayer;
import net.velmetia.HubEssentials.RankInventory;
import net.velmetia.HubEssentials.ServerSelector;
import net.velmetia.VelmetiaLib.Data.RConfig;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerEvents extends EventListener {
    /**
     * Static state shared across the plugin and read by the handlers. In this class only
     * disableHunger, the rank and selector enable flags and their menus are assigned;
     * serverSelector is set by the ServerSelector constructor.
     */
    public static ItemStack serverSelector;
    public static ServerSelector ServerMenu;
    public static boolean enableServerSelector;
    public static boolean playerHider;
    public static boolean playerHiderCooldown;
    public static ItemStack showPlayersItem;
    public static ItemStack hidePlayersItem;
    public static String playerHiderCooldownMessage;
    public static boolean enableBook;
    public static ItemStack bookItem;
    public static boolean enableWebsiteLink;
    public static boolean enableWebsiteCooldown;
    public static ItemStack websiteLinkItem;
    public static String websiteCooldownMessage;
    public static List<String> websiteLinkMessages;
    public static boolean enableRankInventory;
    public static RankInventory rankInventory;
    public static ItemStack rankInventoryItem;
    public static boolean showLeaveMessage;
    public static String leaveMessage;
    public static boolean showJoinMessage;
    public static String joinMessage;
    public static boolean disableHunger;
    public static boolean teleportJoin;

    public PlayerEvents(HubEssentials plugin, RConfig playerConfig, RConfig websiteLinkConfig, RConfig serverSelectorConfig, RConfig rankInventoryConfig, RConfig bookConfig, RConfig playerHiderConfig) {
        super(plugin);
        // DisableHunger is read straight from the player config; the other player settings are
        // declared by HubPlayer from the same config.
        disableHunger = playerConfig.getBoolean("DisableHunger");
        HubPlayer.declarePlayerVariables(playerConfig);
        HubItems.bookItem(bookConfig);
        HubItems.websiteLinkItem(websiteLinkConfig);
        HubItems.playerHiderItem(playerHiderConfig);
        // Config slots count from 1. For example, ItemSlot 1 becomes hotbar index 0, while 0 or 10
        // give -1 or 9 and disable the feature.
        int slot = rankInventoryConfig.getInt("ItemSlot") - 1;
        // Valid slots after the shift are the hotbar's, 0 to 8.
        enableRankInventory = (slot > -1 && slot < 9);
        if (enableRankInventory) {
            HubItems.rankInventoryItem(rankInventoryConfig);
            rankInventory = new RankInventory(plugin, rankInventoryConfig);
            HubPlayer.rankInventorySlot = slot;
        } else {
            HubEssentials.consoleError("Rank Inventory disabled: Slot invalid.");
        }
        // The server selector follows the same rule: 1 to 9 in the config maps to indices 0 to 8.
        slot = serverSelectorConfig.getInt("ItemSlot") - 1;
        enableServerSelector = (slot > -1 && slot < 9);
        if (enableServerSelector) {
            HubItems.serverSelectorItem(serverSelectorConfig);
            // The ServerSelector constructor also replaces PlayerEvents.serverSelector with the
            // item it builds, and registers the menu's click handler.
            ServerMenu = new ServerSelector(plugin, serverSelectorConfig);
            HubPlayer.serverSelectorSlot = slot;
        } else {
            HubEssentials.consoleError("Server Selector disabled: Slot invalid.");
        }
        // Runs after both slots are set, so it sees the final rank and selector indices.
        HubPlayer.testItemSlotValues();
    }

    /**
     * Checks run in this order: selector, rank menu, website link, player hider. The first two
     * return after opening their menu, while the website branch returns only when its cooldown
     * refuses the click.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void playerInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Action a = e.getAction();
        if (HubEssentials.worldName.equals(p.getWorld().getName())) {
            // Physical actions such as stepping on pressure plates are ignored; both left and
            // right clicks trigger items.
            if (a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK || a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK) {
                // Items are matched by material only. Any held item of the same type also triggers
                // them.
                if (enableServerSelector && p.getInventory().getItemInHand().getType() == serverSelector.getType()) {
                    ServerMenu.serverShow(p);
                    return;
                }
                if (enableRankInventory) {
                    if (p.getInventory().getItemInHand().getType() == rankInventoryItem.getType()) {
                        rankInventory.rankShow(p);
                        return;
                    }
                }
                if (enableWebsiteLink && p.getInventory().getItemInHand().getType() == websiteLinkItem.getType()) {
                    // During the cooldown the click is refused; a blank cooldown message only
                    // silences the notice.
                    if (enableWebsiteCooldown && HubEssentials.websiteLink.hasCooldown(p.getName())) {
                        if (StringUtils.isNotBlank(websiteCooldownMessage))
                            p.sendMessage(HubPlayer.replaceVariableMessage(websiteCooldownMessage, e.getPlayer().getName(), HubEssentials.websiteLink.getCooldown(e.getPlayer().getName(), 1)));
                        return;
                    }
                    // Each configured line is sent as its own message, and the cooldown starts
                    // only after the lines are sent.
                    for (String s : websiteLinkMessages) {
                        p.sendMessage(s);
                    }
                    if (enableWebsiteCooldown) HubEssentials.websiteLink.setCooldown(p.getName());
                }
                // The website branch does not return, so the hider checks below still run for the
                // same click.
                if (playerHider) {
                    // With the cooldown on, a click on either hider item is refused while the
                    // player's hider cooldown runs.
                    if (playerHiderCooldown && (p.getInventory().getItemInHand().getType() == showPlayersItem.getType() || p.getInventory().getItemInHand().getType() == hidePlayersItem.getType())) {
                        if (HubEssentials.playerHider.hasCooldown(p.getName())) {
                            if (StringUtils.isNotBlank(playerHiderCooldownMessage))
                                p.sendMessage(HubPlayer.replaceVariableMessage(playerHiderCooldownMessage, e.getPlayer().getName(), HubEssentials.playerHider.getCooldown(e.getPlayer().getName(), 1)));
                            return;
                        }
                        // Started only when a hider item is clicked, which toggles it below.
                        HubEssentials.playerHider.setCooldown(p.getName());
                    }
                    // Holding the show item swaps it for the hide item, removes the player from
                    // hiddenPlayers and reveals every online player to them.
                    if (p.getInventory().getItemInHand().getType().equals(showPlayersItem.getType())) {
                        p.getInventory().setItemInHand(hidePlayersItem);
                        HubEssentials.hiddenPlayers.remove(p.getName());
                        for (Player other : Bukkit.getServer().getOnlinePlayers()) {
                            p.showPlayer(other);
                        }
                    } else if (p.getInventory().getItemInHand().getType().equals(hidePlayersItem.getType())) {
                        p.getInventory().setItemInHand(showPlayersItem);
                        HubEssentials.hiddenPlayers.add(p.getName());
                        for (Player other : Bukkit.getServer().getOnlinePlayers()) {
                            if (!(other.hasPermission("hubessentials.alwayseen"))) {
                                p.hidePlayer(other);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * At HIGH priority every join message is blanked first, so joins outside the hub world show
     * none; in the hub it is replaced only when join messages are on.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void playerJoinEvent(PlayerJoinEvent e) {
        e.setJoinMessage("");
        if (HubEssentials.worldName.equals(e.getPlayer().getWorld().getName())) {
            Player p = e.getPlayer();
            if (showJoinMessage) {
                e.setJoinMessage(HubPlayer.replaceVariableMessage(joinMessage, e.getPlayer().getName()));
            }
            if (teleportJoin) {
                p.teleport(HubEssentials.spawnLocation);
            }
            // Options are applied on every hub join, whether or not the player was teleported.
            HubPlayer.applyPlayerOptions(p);
        }
    }

    @EventHandler
    public void playerLeaveEvent(PlayerQuitEvent e) {
        // Unlike joins, the quit message is left untouched outside the hub or when leave messages
        // are off.
        if (HubEssentials.worldName.equals(e.getPlayer().getWorld().getName()) && showLeaveMessage) {
            e.setQuitMessage(HubPlayer.replaceVariableMessage(leaveMessage, e.getPlayer().getName()));
        }
        // Runs for every quit in any world, and passes both the name and the UUID string.
        HubPlayer.clearData(e.getPlayer().getName(), e.getPlayer().getUniqueId().toString(), plugin);
    }

    @EventHandler
    public void playerKickEvent(PlayerKickEvent e) {
        if (HubEssentials.worldName.equals(e.getPlayer().getWorld().getName()) && showLeaveMessage) {
            e.setLeaveMessage(HubPlayer.replaceVariableMessage(leaveMessage, e.getPlayer().getName()));
        }
        HubPlayer.clearData(e.getPlayer().getName(), e.getPlayer().getUniqueId().toString(), plugin);
    }

    @EventHandler
    public void playerHungerEvent(FoodLevelChangeEvent e) {
        if (HubEssentials.worldName.equals(e.getEntity().getWorld().getName())) {
            // Only food level changes in the hub world are cancelled, and only when DisableHunger
            // was set in the player config.
            if (disableHunger)
                e.setCancelled(true);
        }
    }
}

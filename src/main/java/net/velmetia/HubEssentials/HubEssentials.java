/*
 * Plugin entry point: on enable it loads each named config through getRConfig, then builds only
 * the listeners and helpers whose settings turn them on, passing each the configs it reads. Shared
 * state lives in public static fields (world name, spawn point, hidden player names, cooldowns,
 * the AFK kicker), which the other classes read and which stay unset until their feature is set
 * up. It also registers the outgoing BungeeCord channel and the executor for the hub command.
 */
package net.velmetia.HubEssentials;

import java.util.HashSet;

import net.velmetia.HubEssentials.Events.BlockEvents;
import net.velmetia.HubEssentials.Events.ChatEvents;
import net.velmetia.HubEssentials.Events.DamageEvents;
import net.velmetia.HubEssentials.Events.DeathEvent;
import net.velmetia.HubEssentials.Events.DropItemEvent;
import net.velmetia.HubEssentials.Events.JumpEvents;
import net.velmetia.HubEssentials.Events.MoveItemEvent;
import net.velmetia.HubEssentials.Events.PlayerEvents;
import net.velmetia.HubEssentials.Events.PlayerPopping;
import net.velmetia.HubEssentials.Events.WorldEvents;
import net.velmetia.VelmetiaLib.Data.RConfig;
import net.velmetia.VelmetiaLib.Data.StringLocation;
import net.velmetia.VelmetiaLib.Util.Cooldown;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class HubEssentials extends JavaPlugin implements Listener {
	  
	public static String worldName;
	public static Location spawnLocation;
	/**
	 * Names of players who have had other players hidden from them; filled by
	 * HubPlayer.applyPlayerOptions and emptied per player by HubPlayer.clearData.
	 */
	public static HashSet<String> hiddenPlayers = new HashSet<String>();
	/**
	 * Each cooldown stays null unless its feature creates it, and HubPlayer checks for null before
	 * use.
	 */
	public static Cooldown jumpCooldown;
	public static Cooldown websiteLink;
	public static Cooldown playerHider;
	/**
	 * Stays null when AfkKickInterval is 0 or less; clearData checks for that.
	 */
	public static AfkKick afkKick;
	
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		// Only sending is registered here; no incoming listener is set up on this channel.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		// Every config is read from here on, so all of them are loaded before any feature is
		// chosen.
		RConfig bookConfig = getRConfig("Book");
		RConfig broadcastConfig = getRConfig("Broadcasts");
		RConfig serverSelectorConfig = getRConfig("ServerSelector");
		RConfig websiteLinkConfig = getRConfig("WebsiteLink");
		RConfig rankInventoryConfig = getRConfig("RankInventory");
		RConfig playerConfig = getRConfig("Player");
		RConfig worldConfig = getRConfig("World");
		RConfig doubleJumpConfig = getRConfig("DoubleJump");
		RConfig playerHiderConfig = getRConfig("PlayerHider");
		
		if(playerConfig.getBoolean("BlockBreakPlace")) new BlockEvents(this);
		new PlayerEvents(this, playerConfig, websiteLinkConfig, serverSelectorConfig, rankInventoryConfig, bookConfig, playerHiderConfig);
		// Chat is handled by ChatEvents only when AllowChat is false.
		if(!worldConfig.getBoolean("AllowChat")) new ChatEvents(this, worldConfig);
		if(playerConfig.getBoolean("DisableDamage")) new DamageEvents(this, playerConfig.getBoolean("VoidTeleport"));
		new DeathEvent(this);
		if(playerConfig.getBoolean("CancelItemDrop")) new DropItemEvent(this);
		
		int doubleJumpCooldown = doubleJumpConfig.getInt("Cooldown"); //Only setup if enabled.
		if(doubleJumpCooldown > 0) new JumpEvents(this, doubleJumpConfig, doubleJumpCooldown);
		
		if(playerConfig.getBoolean("CancelInventoryMove")) new MoveItemEvent(this);
		if(playerConfig.getBoolean("PlayerPopping")) new PlayerPopping(this, playerConfig);
		if(worldConfig.getBoolean("DisableRain")) new WorldEvents(this);
		
		int afkKickInterval = worldConfig.getInt("AfkKickInterval");
		
		// An interval of 0 or less leaves afkKick null, which clearData tests for.
		if(afkKickInterval > 0){
			afkKick = new AfkKick(this, afkKickInterval, ChatColor.translateAlternateColorCodes('&', worldConfig.getString("AfkKickMessage")));
		}
		
		//Only setup if neccessary
		int lockTime = worldConfig.getInt("LockTime");
		
		int broadcastInterval = broadcastConfig.getInt("Interval");
		// HubBroadcasts is built when either of its jobs is on: a positive interval, or a lock
		// time of 0 or more. It checks each job again itself.
		if(broadcastInterval > 0 || lockTime > -1){
			new HubBroadcasts(this, broadcastConfig, lockTime, broadcastInterval);
		}
		// These statics are read by other classes, such as the clock lock task and the player data
		// path in HubPlayer.
		worldName = worldConfig.getString("WorldName");
		spawnLocation = StringLocation.getLocationFromString(worldConfig.getString("Location"));
		
		this.getCommand("hub").setExecutor(new HubCommand());
	}
	
	/**
	 * saveDefaultConfig is called on each config before it is returned, so each caller gets it
	 * after that call has run.
	 */
	public RConfig getRConfig(String name){
		RConfig config = new RConfig("HubEssentials", name);
		config.saveDefaultConfig();
		return config;
	}
	
	/**
	 * Writes to standard output with a red prefix; used for setup problems such as invalid item
	 * slots.
	 */
	public static void consoleError(String message){
		System.out.println(ChatColor.RED  + "[HubEssentials] " + message);
	}
}

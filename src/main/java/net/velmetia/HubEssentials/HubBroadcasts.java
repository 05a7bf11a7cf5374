/*
 * Runs two optional repeating server tasks built from the broadcast settings: one keeps a world's
 * clock fixed at a set time, the other sends the configured chat messages in turn. The message
 * list, the position in it and the locked time are static, so the scheduled tasks read them long
 * after the constructor returns.
 */
package net.velmetia.HubEssentials;

import java.util.ArrayList;
import java.util.List;

import net.velmetia.VelmetiaLib.Data.RConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class HubBroadcasts {

	/**
	 * Appended to on each constructor call, with '&' colour codes already translated.
	 */
	private static List<String> broadcasts = new ArrayList<String>();
	/**
	 * Index of the next message to send.
	 */
	private static int line = 0;
	private static int time = 0;
	
	public HubBroadcasts(final HubEssentials plugin, RConfig broadcastConfig, int lockTime, int broadcastInterval){
		
		time = lockTime;
		
		for(String s : broadcastConfig.getStringList("BroadcastMessages")){
			System.out.print(s);
			broadcasts.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		
		// A lock time of -1 or less turns the clock lock off; otherwise the world time is reset
		// every 400 ticks.
		if(time > -1){
			 Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
		    {
 
		      public void run()
		      {
		    	plugin.getServer().getWorld(HubEssentials.worldName).setTime(time);
		      }
		   
		    }, 0, 400);
		}
		

		// The interval is in seconds and times 20 gives ticks, so 30 becomes 600. An empty list
		// gets no task, because broadcast indexes into it.
		if(broadcastInterval > 0 && !broadcasts.isEmpty()){
			Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
		    {
		      public void run()
		      {
		    	broadcast();
		      }	 
		    }, 0, broadcastInterval * 20);
		}
	}
	
	private void broadcast(){
		// Sends the current message, then moves on to the next.
		Bukkit.broadcastMessage(broadcasts.get(line));
		
		line++;
		
		// With 3 messages, line runs 0, 1, 2, and then 3 > 2 sets it back to 0.
		if(line > broadcasts.size() - 1){
			line = 0;
		}
	}
}

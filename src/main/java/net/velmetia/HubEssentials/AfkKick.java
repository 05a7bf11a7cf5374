package net.velmetia.HubEssentials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Every interval (in seconds), kicks each player in the hub world who stands where they stood
 * at the previous check.
 */
public class AfkKick {

	private Map<String, Location> lastLocations = new HashMap<String, Location>();
	private String message;

	public AfkKick(HubEssentials plugin, int interval, String message){
		this.message = message;
		// The period is in ticks at 20 per second, so an interval of 60 checks every 1200 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

			public void run() {
				check();
			}

		}, 0, interval * 20);
	}

	private void check(){
		List<Player> idle = new ArrayList<Player>();
		for(Player p : Bukkit.getOnlinePlayers()){
			// put stores the new location and returns the one from the last check, which is null
			// at a player's first check, so nobody is kicked before being seen twice.
			if(HubEssentials.worldName.equals(p.getWorld().getName()) && p.getLocation().equals(lastLocations.put(p.getName(), p.getLocation()))){
				idle.add(p);
			}
		}
		// Kicked after the walk: the kick reaches removePlayer, which changes lastLocations.
		for(Player p : idle){
			p.kickPlayer(message);
		}
	}

	public void removePlayer(String name){
		lastLocations.remove(name);
	}
}

package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;

import org.bukkit.event.EventHandler;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * Keeps rain out of the hub world; a change to clear weather is left alone.
 */
public class WorldEvents extends EventListener {

    public WorldEvents(HubEssentials plugin) {
        super(plugin);
    }

    @EventHandler
    public void weatherChange(WeatherChangeEvent e) {
        // toWeatherState is true only for a change to rain, and other worlds keep their weather.
        if (HubEssentials.worldName.equals(e.getWorld().getName()) && e.toWeatherState())
            e.setCancelled(true);
    }
}

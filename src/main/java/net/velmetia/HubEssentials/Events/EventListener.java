/*
 * Base listener that keeps the plugin reference and registers itself for events in its
 * constructor, so each subclass is active as soon as it is built.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;

import org.bukkit.event.Listener;

public class EventListener implements Listener {

    protected HubEssentials plugin;

    public EventListener(HubEssentials plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
}

/*
 * Blocks chat in the hub world for players who lack the bypass permission, and tells the sender
 * why with a configured message.
 */
package net.velmetia.HubEssentials.Events;

import net.velmetia.HubEssentials.HubEssentials;
import net.velmetia.VelmetiaLib.Data.RConfig;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvents extends EventListener {
    String chatmsg;

    public ChatEvents(HubEssentials plugin, RConfig worldConfig) {
        super(plugin);
        // The message is read once at construction, with & colour codes translated, so config
        // edits take effect only in a new instance.
        chatmsg = ChatColor.translateAlternateColorCodes('&', worldConfig.getConfig().getString("ChatBlockMessage"));
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (HubEssentials.worldName.equals(p.getWorld().getName()) && !p.hasPermission("hub.bypass")) {
            e.setCancelled(true);
            // A blank message suppresses the notice while the chat stays cancelled; <player> is
            // replaced by the sender's name.
            if (StringUtils.isNotBlank(chatmsg)) {
                p.sendMessage(chatmsg.replaceAll("<player>", p.getName()));
            }
        }
    }
}

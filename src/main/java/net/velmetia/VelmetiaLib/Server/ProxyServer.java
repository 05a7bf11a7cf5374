package net.velmetia.VelmetiaLib.Server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import lilypad.client.connect.api.Connect;
import lilypad.client.connect.api.request.impl.RedirectRequest;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Sends players to another server behind the proxy, BungeeCord or LilyPad.
 */
public class ProxyServer {

	public enum ServerProxy { BUNGEE, LILYPAD }

	private final Plugin plugin;
	/**
	 * Null until set, and transferPlayer treats anything but LILYPAD as BungeeCord.
	 */
	private ServerProxy proxy;

	public ProxyServer(Plugin plugin){
		this.plugin = plugin;
	}

	public void setProxy(ServerProxy proxy){
		this.proxy = proxy;
	}

	public ServerProxy getProxy(){
		return proxy;
	}

	/**
	 * BungeeCord: a "Connect" plug-in message on the BungeeCord channel. LilyPad: a redirect
	 * through the Connect service that Bukkit-Connect registers.
	 */
	public void transferPlayer(Player player, String server) throws Exception {
		if(proxy == ServerProxy.LILYPAD){
			// load gives null when no plug-in has registered a Connect service.
			Connect connect = plugin.getServer().getServicesManager().load(Connect.class);
			connect.request(new RedirectRequest(server, player.getName()));
		} else {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// The Connect subchannel name, then the target server, each written with writeUTF. The
			// BungeeCord channel must be registered as outgoing before sendPluginMessage.
			out.writeUTF("Connect");
			out.writeUTF(server);
			player.sendPluginMessage(plugin, "BungeeCord", bytes.toByteArray());
		}
	}
}

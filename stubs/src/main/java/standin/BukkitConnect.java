// LilyPad stand-in: the Bukkit-Connect plug-in, which offers a Connect service that prints each redirect.
package standin;

import lilypad.client.connect.api.Connect;

import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitConnect extends JavaPlugin {
	@Override
	public void onEnable() {
		Connect connect = request -> StandinServer.print("LilyPad: redirect " + request.getPlayer() + " to " + request.getServer());
		getServer().getServicesManager().register(Connect.class, connect, this, ServicePriority.Normal);
	}
}

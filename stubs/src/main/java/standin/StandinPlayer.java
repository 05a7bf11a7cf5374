// Bukkit stand-in: a player that keeps its state and prints what it is sent, sees and does.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

/**
 * A player whose state lives in plain fields and whose outgoing traffic is printed.
 */
public class StandinPlayer implements Player {
	private final StandinServer server;
	private final String name;
	private final UUID id;
	private final Set<String> permissions;
	public final List<String> messages = new ArrayList<String>();
	public final Set<String> hidden = new LinkedHashSet<String>();
	public final Map<String, PotionEffect> effects = new LinkedHashMap<String, PotionEffect>();
	final StandinInventory inventory = new StandinInventory(36, "Inventory");
	public Inventory open;
	public Location location;
	public float fallDistance;
	private Vector velocity = new Vector(0, 0, 0);
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;

	StandinPlayer(StandinServer server, String name, Location location, String... permissions) {
		this.server = server;
		this.name = name;
		this.location = location;
		this.permissions = new LinkedHashSet<String>(Arrays.asList(permissions));
		id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		StandinServer.print("[to " + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Unlike Bukkit, no op status or permission defaults apply.
		return permissions.contains(permission);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// No PlayerTeleportEvent fires here, so a teleport is never cancelled, unlike Bukkit.
		location = to;
		StandinServer.print(name + " teleported to " + to);
		return true;
	}

	@Override
	public Vector getVelocity() {
		return velocity;
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		StandinServer.print(name + " velocity " + velocity);
	}

	@Override
	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Always replaces and returns true; Bukkit's one-argument form keeps a stronger existing
		// effect and returns false.
		effects.put(effect.getType().getName(), effect);
		return true;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(final Inventory inventory) {
		open = inventory;
		StandinServer.print(name + " opens " + inventory.getName());
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return inventory;
			}
		};
	}

	@Override
	public void closeInventory() {
		if (open != null) StandinServer.print(name + " closes " + open.getName());
		open = null;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this) hidden.add(player.getName());
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		StandinServer.print(name + " hears " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
	}

	@Override
	public void playEffect(Location loc, Effect effect, int data) {
		StandinServer.print(name + " sees " + effect + " at " + loc + ", data " + data);
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		// Unlike Bukkit, flying is set without allowFlight, which Bukkit refuses with
		// IllegalArgumentException.
		flying = value;
	}

	@Override
	public boolean performCommand(String command) {
		StandinServer.print(name + " performs /" + command);
		return server.dispatchCommand(this, command);
	}

	/** Fires PlayerKickEvent; unless it is cancelled, the player leaves with its leave message. */
	@Override
	public void kickPlayer(String message) {
		PlayerKickEvent event = new PlayerKickEvent(this, message, name + " left the game");
		server.callEvent(event);
		if (!event.isCancelled()) server.leave(this, name + " kicked (" + message + "), leave message: " + event.getLeaveMessage());
	}

	/** Only on a registered channel; a BungeeCord Connect is read as BungeeCord reads it and printed. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		// Bukkit throws ChannelNotRegisteredException here and sends any bytes; this stub throws
		// IllegalArgumentException and rejects payloads that do not start with two UTF strings.
		if (!server.isOutgoingChannelRegistered(source, channel)) throw new IllegalArgumentException("Channel " + channel + " is not registered");
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			String subchannel = in.readUTF();
			StandinServer.print("BungeeCord: " + subchannel + " " + name + " to " + in.readUTF());
		} catch (IOException e) {
			throw new IllegalArgumentException("Not a BungeeCord message on " + channel, e);
		}
	}
}

// Bukkit stand-in: one in-memory server with its plug-in manager, messenger, scheduler and services, ticked by hand.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A single object serving as server, plug-in manager, messenger, scheduler and services manager,
 * with events dispatched by reflection.
 */
public class StandinServer implements Server, PluginManager, Messenger, BukkitScheduler, ServicesManager {
	public final Map<String, StandinPlayer> players = new LinkedHashMap<String, StandinPlayer>();
	final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Set<String> channels = new HashSet<String>();
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;

	static void print(String line) {
		System.out.println(line);
	}

	/** A player joins in the world "world", the main world of a server, and gets the join event. */
	public StandinPlayer join(String name, String... permissions) {
		StandinPlayer player = new StandinPlayer(this, name, new Location(getWorld("world"), 0, 64, 0), permissions);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		callEvent(event);
		print("join message: " + event.getJoinMessage());
		return player;
	}

	public void quit(StandinPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		callEvent(event);
		leave(player, "quit message: " + event.getQuitMessage());
	}

	/** The player goes, and the server saves its playerdata file in the main world, as a server does. */
	void leave(StandinPlayer player, String message) {
		print(message);
		players.remove(player.getName());
		File data = new File("world/playerdata/" + player.getUniqueId() + ".dat");
		data.getParentFile().mkdirs();
		try {
			data.createNewFile();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (int t = 0; t < tasks.size(); t++) {
				Task task = tasks.get(t);
				if (task.next != currentTick) continue;
				task.run.run();
				task.next = task.period > 0 ? task.next + task.period : -1;
			}
		}
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	/** The task first runs delay ticks on, on the next tick at the earliest, then every period ticks. */
	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + Math.max(delay, 1), period));
		return tasks.size();
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			// ignoreCancelled is not kept, so every matching handler runs even after a cancel,
			// unlike Bukkit.
			if (handler != null && method.getParameterTypes().length == 1) handlers.add(new Object[] {listener, method, handler.priority()});
		}
	}

	/** Runs every handler whose parameter takes this event, lowest priority first, and prints whether it was cancelled. */
	@Override
	public void callEvent(Event event) {
		List<Object[]> matching = new ArrayList<Object[]>();
		for (Object[] h : handlers) {
			if (((Method) h[1]).getParameterTypes()[0].isInstance(event)) matching.add(h);
		}
		matching.sort(Comparator.comparingInt(h -> ((EventPriority) h[2]).ordinal()));
		for (Object[] h : matching) {
			try {
				((Method) h[1]).invoke(h[0], event);
			} catch (InvocationTargetException e) {
				print("Could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getName() + ":");
				e.getCause().printStackTrace(System.out);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		if (event instanceof Cancellable) {
			print(event.getClass().getSimpleName() + (((Cancellable) event).isCancelled() ? " cancelled" : " not cancelled"));
		}
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		// Channels are shared by all plug-ins; Bukkit tracks them per plug-in.
		channels.add(channel);
	}

	@Override
	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return channels.contains(channel);
	}

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		// The last provider wins and priority is ignored; Bukkit keeps all and loads the highest
		// priority.
		services.put(service, provider);
	}

	@Override
	public <T> T load(Class<T> service) {
		return service.cast(services.get(service));
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public Messenger getMessenger() {
		return this;
	}

	/** The world of that name, made on first use. */
	@Override
	public World getWorld(String name) {
		// Bukkit returns null for a world that is not loaded.
		if (!worlds.containsKey(name)) worlds.put(name, new StandinWorld(name));
		return worlds.get(name);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored and the size is not checked, where Bukkit requires a multiple of
		// nine.
		return new StandinInventory(size, title);
	}

	@Override
	public int broadcastMessage(String message) {
		// Only printed: unlike Bukkit, no player receives it, though the count of players is
		// returned.
		print("[broadcast] " + message);
		return players.size();
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// The lookup is case-sensitive and knows no aliases, unlike Bukkit's command map.
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		return command.execute(sender, words[0], args);
	}

	private static class Task {
		final Runnable run;
		long next;
		final long period;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
}

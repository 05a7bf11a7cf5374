// Bukkit stand-in: the host's part. Run in a server folder, it loads and enables the plug-in in plugins/ (or the
// jar or folder named), then reads actions from standard input, one a line, and prints what players and the console get.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	public final StandinServer server = new StandinServer();
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			StandinServer.print("[to CONSOLE] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Arguments: --lilypad to enable the Bukkit-Connect stand-in first; a plug-in jar or folder, else every jar in plugins/. */
	public static void main(String[] args) throws Exception {
		File plugin = null;
		for (String arg : args) {
			if (!arg.startsWith("--")) plugin = new File(arg);
		}
		File[] plugins = plugin != null ? new File[] {plugin} : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Console console = start(Arrays.asList(args).contains("--lilypad"), plugins);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			StandinServer.print("> " + line);
			try {
				console.act(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}

	/** Each plug-in gets a class loader of its own, as in Bukkit, and the commands its plugin.yml declares. */
	public static Console start(boolean lilypad, File... plugins) throws Exception {
		Console console = new Console();
		Bukkit.setServer(console.server);
		if (lilypad) console.enable("Bukkit-Connect", new BukkitConnect());
		for (File file : plugins) {
			PluginLoader loader = new PluginLoader(file.toURI().toURL());
			Map<?, ?> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
			if (description.get("commands") != null) {
				for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
					// Only the command names are taken from plugin.yml, while Bukkit also reads
					// each command's aliases, usage and permission.
					console.server.commands.put(command.toString(), new PluginCommand(command.toString(), plugin));
				}
			}
			console.enable((String) description.get("name"), plugin);
		}
		return console;
	}

	private void enable(String name, Plugin plugin) {
		StandinServer.print("Enabling " + name);
		server.plugins.put(name, plugin);
		// Only onEnable is called, in the order the plug-ins were given, while Bukkit calls onLoad
		// first and orders plug-ins by their declared dependencies.
		plugin.onEnable();
	}

	/** Runs one action; gives the event it fired, if any. */
	public Event act(String line) {
		String[] a = line.trim().split(" +");
		StandinPlayer p = a.length > 1 ? server.players.get(a[1]) : null;
		if (p == null && a.length > 1 && !a[0].matches("join|rain|tick|cmd")) {
			StandinServer.print("No player " + a[1]);
			return null;
		}
		String text = a.length > 2 ? line.trim().split(" +", 3)[2] : null;
		Inventory clicked = p == null ? null : p.open != null ? p.open : p.inventory;
		Event event = null;
		switch (a[0]) {
		case "join":
			server.join(a[1], Arrays.copyOfRange(a, 2, a.length));
			break;
		case "quit":
			server.quit(p);
			break;
		case "kick":
			p.kickPlayer("Kicked from the console");
			break;
		case "world":
			p.teleport(new Location(server.getWorld(a[2]), 0, 64, 0));
			break;
		case "move":
			p.location = new Location(p.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
			break;
		case "hold":
			p.inventory.setHeldItemSlot(Integer.parseInt(a[2]));
			break;
		case "click":
			event = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR);
			break;
		case "menu":
			event = new InventoryClickEvent(p, clicked, clicked.getItem(Integer.parseInt(a[2])), InventoryAction.PICKUP_ALL);
			break;
		case "swap":
			event = new InventoryClickEvent(p, clicked, p.inventory.getItemInHand(), InventoryAction.HOTBAR_SWAP);
			break;
		case "chat":
			// Fired on the thread that reads the console and then printed at once, while Bukkit
			// fires a player's chat event off the main server thread.
			event = new AsyncPlayerChatEvent(p, text);
			break;
		case "break":
			event = new BlockBreakEvent(p);
			break;
		case "place":
			event = new BlockPlaceEvent(p);
			break;
		case "drop":
			event = new PlayerDropItemEvent(p);
			break;
		case "hunger":
			event = new FoodLevelChangeEvent(p, 19);
			break;
		case "respawn":
			// The respawn point is fixed at 0, 64, 0 in the player's current world, while a real
			// server picks the bed or the world spawn.
			event = new PlayerRespawnEvent(p, new Location(p.getWorld(), 0, 64, 0));
			break;
		case "fly":
			if (!p.getAllowFlight()) StandinServer.print(p.getName() + " may not fly; the double-tap does nothing");
			else event = new PlayerToggleFlightEvent(p, !p.isFlying());
			break;
		case "damage":
			event = new EntityDamageEvent(p, DamageCause.valueOf(a[2]), 1);
			break;
		case "hit":
			event = new EntityDamageByEntityEvent(p, server.players.get(a[2]), DamageCause.ENTITY_ATTACK, 1);
			break;
		case "rain":
			event = new WeatherChangeEvent(server.getWorld(a.length > 1 ? a[1] : "world"), true);
			break;
		case "cmd":
			if (p != null) p.performCommand(text);
			else server.dispatchCommand(consoleSender, text);
			break;
		case "tick":
			server.tick(Integer.parseInt(a[1]));
			break;
		case "look":
			look(p);
			break;
		default:
			StandinServer.print("Unknown action: " + line);
		}
		if (event == null) return null;
		server.callEvent(event);
		if (!(event instanceof Cancellable) || !((Cancellable) event).isCancelled()) done(event);
		return event;
	}

	/** What the server itself does after an event that no listener cancelled. */
	private void done(Event event) {
		// Only chat, flight, respawn and weather get a result here, so an uncancelled break,
		// place, drop, damage or hunger event changes nothing, unlike on a real server.
		if (event instanceof AsyncPlayerChatEvent) {
			AsyncPlayerChatEvent chat = (AsyncPlayerChatEvent) event;
			StandinServer.print("<" + chat.getPlayer().getName() + "> " + chat.getMessage());
		} else if (event instanceof PlayerToggleFlightEvent) {
			((PlayerToggleFlightEvent) event).getPlayer().setFlying(((PlayerToggleFlightEvent) event).isFlying());
		} else if (event instanceof PlayerRespawnEvent) {
			((StandinPlayer) ((PlayerRespawnEvent) event).getPlayer()).location = ((PlayerRespawnEvent) event).getRespawnLocation();
		} else if (event instanceof WeatherChangeEvent) {
			((WeatherChangeEvent) event).getWorld().setStorm(true);
		}
	}

	private void look(StandinPlayer p) {
		StandinServer.print(p.getName() + " in " + p.location + ", " + p.getGameMode() + ", allow-flight " + p.getAllowFlight() + ", flying " + p.isFlying()
				+ ", velocity " + p.getVelocity() + ", world time " + p.getWorld().getTime() + (p.getWorld().hasStorm() ? ", raining" : ""));
		StringBuilder effects = new StringBuilder();
		for (String type : p.effects.keySet()) effects.append(" ").append(type).append(" ").append(p.effects.get(type).getAmplifier());
		StandinServer.print("  effects:" + effects + "; hides " + p.hidden + "; open inventory: " + (p.open == null ? "none" : p.open.getName()));
		slots(p.inventory);
		if (p.open != null) slots(p.open);
	}

	private void slots(Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item.getType() == Material.AIR) continue;
			StandinMeta meta = (StandinMeta) item.getItemMeta();
			StandinServer.print("  " + inventory.getName() + " slot " + i + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" lore " + meta.getLore()
					+ (meta.getPageCount() > 0 ? " pages " + meta.getPages() : ""));
		}
	}

	/** Finds a plug-in's own classes before asking the server's loader, so that each start loads them afresh. */
	private static class PluginLoader extends URLClassLoader {
		PluginLoader(URL url) {
			super(new URL[] {url}, Console.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}
}

package net.velmetia.HubEssentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Matcher;

import org.bukkit.Location;
import org.bukkit.event.Cancellable;

import standin.Console;
import standin.StandinPlayer;

/**
 * The plug-in started in the server stand-in as the console starts it, in the tests' server
 * folder, with a fresh plugins/ and world/ and what it prints kept.
 */
class Hub {

	final Console console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Each edit, "File/Key: value", replaces that key of a default config before the start. */
	Hub(String... edits) throws Exception {
		this(false, edits);
	}

	Hub(boolean lilypad, String... edits) throws Exception {
		for (String folder : new String[] {"plugins", "world"}) {
			// Deepest paths come first, so each folder is empty by the time it is deleted. This
			// clears whatever an earlier test left.
			if (new File(folder).exists()) Files.walk(Paths.get(folder)).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		new File("plugins/HubEssentials").mkdirs();
		for (String edit : edits) {
			String name = edit.substring(0, edit.indexOf('/')) + ".yml";
			String line = edit.substring(edit.indexOf('/') + 1);
			Path config = Paths.get("plugins/HubEssentials", name);
			// The first edit of a file starts from the bundled default in ../classes, and each
			// later edit builds on the result of the one before.
			String text = new String(Files.readAllBytes(config.toFile().exists() ? config : Paths.get("../classes", name)), StandardCharsets.UTF_8);
			String key = line.substring(0, line.indexOf(':'));
			// The key must start a line and is used as a regex, so it can hold no special
			// characters. The match also takes the "- " lines after it, so a list value is
			// replaced whole.
			Files.write(config, text.replaceAll("(?m)^" + key + ":.*(\n- .*)*$", Matcher.quoteReplacement(line)).getBytes(StandardCharsets.UTF_8));
		}
		// Everything printed to System.out from here on goes to out(). The stream is not restored
		// afterwards.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		console = Console.start(lilypad, new File("../classes"));
	}

	String out() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	Location spawn() {
		// The spawn that the tests expect after a join, a respawn and /hub.
		return new Location(console.server.getWorld("world"), 0.5, 65, 0.5, 90, 0);
	}

	StandinPlayer join(String name, String... permissions) {
		return console.server.join(name, permissions);
	}

	boolean cancelled(String action) {
		return ((Cancellable) console.act(action)).isCancelled();
	}

	/** Clicks the times given with the item in that slot. */
	void click(String name, int slot, int times) {
		console.act("hold " + name + " " + slot);
		for (int i = 0; i < times; i++) console.act("click " + name);
	}
}

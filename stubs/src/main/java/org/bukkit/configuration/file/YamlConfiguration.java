// Bukkit stand-in: a FileConfiguration read from YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The file's keys; none for a file that is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			Object root = new Yaml().load(in);
			if (root instanceof Map) {
				// Nested maps stay raw Map values, unlike Bukkit's sections.
				for (Map.Entry<?, ?> e : ((Map<?, ?>) root).entrySet()) config.values.put(e.getKey().toString(), e.getValue());
			}
		} catch (IOException e) {
			System.out.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}

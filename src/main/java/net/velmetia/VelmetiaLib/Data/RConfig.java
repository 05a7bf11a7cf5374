package net.velmetia.VelmetiaLib.Data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plug-in's config file plugins/<pluginName>/<name>.yml under the server root, with the
 * bundled <name>.yml as its default.
 */
public class RConfig {

	private final File file;
	private final String name;
	private FileConfiguration config;

	public RConfig(String pluginName, String name){
		this.name = name;
		// A relative path, so it resolves against the process's working directory.
		file = new File("plugins" + File.separator + pluginName, name + ".yml");
	}

	/**
	 * Copies the bundled default there when the file is missing; an existing file is kept.
	 */
	public void saveDefaultConfig(){
		if(file.exists()) return;
		// Files.copy needs the parent folder to exist.
		file.getParentFile().mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/" + name + ".yml")){
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			// A failed copy is only logged, and getConfig then loads the missing file as an empty
			// configuration.
			System.out.println("[VelmetiaLib] Could not save " + file + ": " + e);
		}
	}

	public FileConfiguration getConfig(){
		// Loaded once and cached, so later edits to the file are not seen by this instance.
		if(config == null) config = YamlConfiguration.loadConfiguration(file);
		return config;
	}

	public String getString(String path){
		return getConfig().getString(path);
	}

	public boolean getBoolean(String path){
		return getConfig().getBoolean(path);
	}

	public int getInt(String path){
		return getConfig().getInt(path);
	}

	public List<String> getStringList(String path){
		return getConfig().getStringList(path);
	}
}

/*
 * Keeps one shared YAML configuration for the plugin's lights. setup reads it from lights.yml in
 * the plugin's data folder, and saveConfig writes it back to that file, so setup must run before
 * any save. Read and write errors are only printed.
 */
package flash110.flicker;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {
	
	private static SettingsManager instance = new SettingsManager();
	
	public static SettingsManager getInstance() {
		return instance;
	}
	
	private YamlConfiguration config = new YamlConfiguration();
	private File file;
	
	public void setup(JavaPlugin plugin) {
		file = new File(plugin.getDataFolder(), "lights.yml");
		try {
			plugin.getDataFolder().mkdirs();
			// An existing file is left as it is, so lights saved by an earlier run get loaded.
			file.createNewFile();
			config.load(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public YamlConfiguration getConfig() {
		return config;
	}
	
	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

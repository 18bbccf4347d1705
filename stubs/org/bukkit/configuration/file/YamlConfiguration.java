// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	
	private Map<String, Object> map = new LinkedHashMap<String, Object>();
	
	public void load(File file) throws IOException {
		Map<String, Object> loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		map = loaded == null ? new LinkedHashMap<String, Object>() : loaded;
	}
	
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes());
	}
	
	/**
	 * Paths stay flat keys; Bukkit nests them into sections at dots.
	 */
	public void set(String path, Object value) {
		map.put(path, value);
	}
	
	public String getString(String path) {
		return (String) map.get(path);
	}
	
	/**
	 * Missing or non-integer values throw; Bukkit gives 0.
	 */
	public int getInt(String path) {
		return (Integer) map.get(path);
	}
}

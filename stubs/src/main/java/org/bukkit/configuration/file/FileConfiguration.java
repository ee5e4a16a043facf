// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> root = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		try (FileReader reader = new FileReader(file)) {
			root = new Yaml().load(reader);
		} catch (IOException e) {
			// a missing file reads as an empty config
		}
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml().dump(root, writer);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean isInt(String path) {
		return get(path) instanceof Integer;
	}

	public int getInt(String path) {
		return get(path) instanceof Integer value ? value : 0;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Copies at once and only into absent paths, and getInt never reads defaults; in Bukkit,
	 * defaults answer reads of unset paths and copyDefaults(true) only sets an option.
	 */
	public void copyDefaults(boolean copy) {
		defaults.forEach((path, value) -> {
			if (copy && get(path) == null) {
				set(path, value);
			}
		});
	}
}

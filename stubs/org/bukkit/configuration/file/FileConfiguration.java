// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Map<String, Object>> map = new LinkedHashMap<>();

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		map.computeIfAbsent(keys[0], k -> new LinkedHashMap<>()).put(keys[1], value);
	}

	Object get(String path) {
		String[] keys = path.split("\\.");
		return map.getOrDefault(keys[0], new HashMap<>()).get(keys[1]);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	/**
	 * A missing path throws here, unlike Bukkit, which returns 0.
	 */
	public double getDouble(String path) {
		return ((Number) get(path)).doubleValue();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(map).getBytes());
	}
}

// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration cfg = new YamlConfiguration();
		try (Reader reader = new FileReader(file)) {
			cfg.map = new Yaml().load(reader);
		} catch (IOException e) {
		}
		return cfg;
	}
}

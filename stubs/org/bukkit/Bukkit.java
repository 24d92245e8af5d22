// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static World getWorld(String name) {
		// Any name gives a world here, unlike Bukkit, which returns null for a world that is not
		// loaded.
		return () -> name;
	}

	public static List<World> getWorlds() {
		return Arrays.asList(getWorld("world"));
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}
}

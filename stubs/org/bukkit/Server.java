// Minecraft server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		new Server().run(new Scanner(System.in));
	}

	/**
	 * Bukkit's Server has no such loop; this one reads lines such as join, tab or /commands, with
	 * an optional leading player name as the sender.
	 */
	public void run(Scanner in) throws Exception {
		Bukkit.server = this;
		Map<String, String> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.onEnable();
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			int c = w[0].startsWith("/") ? 0 : 1;
			if (w[0].equals("join"))
				players.put(w[1], new Player(w[1], new Location(Bukkit.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])), Arrays.asList(w).subList(6, w.length)));
			else if (w.length == 2 && w[1].equals("tab")) {
				PlayerChatTabCompleteEvent event = new PlayerChatTabCompleteEvent();
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, event);
				getPlayer(w[0]).sendMessage(event.getTabCompletions().toString());
			} else if (w.length > c && w[c].startsWith("/")) {
				String label = w[c].substring(1);
				plugin.onCommand(c == 0 ? this : getPlayer(w[0]), () -> label, label, Arrays.copyOfRange(w, c + 1, w.length));
			}
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values())
			player.sendMessage(message);
		sendMessage(message);
	}

	public PluginManager getPluginManager() {
		return (listener, plugin) -> listeners.add(listener);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}

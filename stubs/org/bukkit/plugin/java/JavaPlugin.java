// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	/**
	 * Abstract here, so every plugin must override it; Bukkit's JavaPlugin has a default that
	 * returns false.
	 */
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

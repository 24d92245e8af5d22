// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;

public class Player implements CommandSender {
	String name;
	Location location;
	List<String> permissions;

	public Player(String name, Location location, List<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().sendMessage(name + ": " + message);
	}

	public void teleport(Location to) {
		location = to;
		// Unlike Bukkit, teleporting prints the target location to standard output, where the
		// tests read it.
		Bukkit.getServer().sendMessage(name + " @ " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
	}
}

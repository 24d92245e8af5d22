// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, DARK_RED, BLUE, RESET;

	public String toString() {
		return "§" + "ac49r".charAt(ordinal());
	}
}

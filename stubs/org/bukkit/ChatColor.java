// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, DARK_RED, BLUE, RESET;

	public String toString() {
		return "\u00a7" + "ac49r".charAt(ordinal());
	}
}

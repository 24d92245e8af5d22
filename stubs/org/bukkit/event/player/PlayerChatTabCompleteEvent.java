// Bukkit API stand-in.
package org.bukkit.event.player;

import java.util.*;

public class PlayerChatTabCompleteEvent {
	List<String> completions = new ArrayList<>();

	public List<String> getTabCompletions() {
		return completions;
	}
}

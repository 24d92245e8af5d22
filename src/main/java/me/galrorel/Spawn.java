/*
 * Stores one spawn point in plugins/Spawn/spawn.yml and teleports players to it. The setspawn
 * command writes a world name and offset coordinates into the shared cfg object and saves it to
 * disk. The coordinates come either from the sender's position or from three integer arguments.
 * The spawn command reads those values back and teleports the sender, one named player or every
 * online player. onEnable registers the plugin as a listener so that the chat tab-complete handler
 * runs.
 */
package me.galrorel;

import com.google.common.collect.Iterables;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatTabCompleteEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawn extends JavaPlugin implements Listener {

	private File file = new File("plugins/Spawn", "spawn.yml");
	
	/**
	 * Loaded once when the plugin object is built; if the file is absent the configuration starts
	 * empty, so spawn.world reads null until setspawn has run.
	 */
	private FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public FileConfiguration config;
	
	public Collection<? extends Player> onlineplayer;
	
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{
		
		if (cmd.getName().equalsIgnoreCase("setspawn"))
		{
			if (args.length == 0)
			{
				
				if(cs instanceof Player) {
					
					Player p = (Player) cs;
					
					if (cs.hasPermission("spawn.setspawn"))
					{
						Location loc = p.getLocation();
						String str = "spawn.";
						cfg.set(str + "world", loc.getWorld().getName());
						// The int cast truncates toward zero before the offset is applied. For a
						// player at x=10.7, y=64.9, z=-3.2 this stores x=9.5, y=64 and z=-2.5.
						cfg.set(str + "x", ((int) loc.getX()) - 0.5);
						cfg.set(str + "y", (int) loc.getY());
						cfg.set(str + "z", ((int) loc.getZ()) + 0.5);
						
						try {
							cfg.save(file);
							cs.sendMessage(ChatColor.GREEN + "Spawn wurde erfolgreich gesetzt!");
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else 
						cs.sendMessage(ChatColor.RED + "Du hast keine Rechte um diesen Command ausführen!");

				}
				
			} else if (args.length == 3)
			{
				// The permission is checked before parsing, so an unpermitted sender never changes
				// cfg.
				if (!cs.hasPermission("spawn.setspawn"))
				{
					cs.sendMessage(ChatColor.RED + "Du hast keine Rechte um diesen Command ausführen!");
					return true;
				}
				
				try
				{
					String str = "spawn.";
					// The same offsets as the position form are applied to typed integers:
					// arguments 10 64 -3 give x=9.5, y=64 and z=-2.5.
					cfg.set(str + "x", Integer.parseInt(args[0]) - 0.5);
					cfg.set(str + "y", Integer.parseInt(args[1]));
					cfg.set(str + "z", Integer.parseInt(args[2]) + 0.5);
					// A world that is already stored is kept; only a missing one defaults to the
					// first world in Bukkit's world list.
					if (cfg.getString(str + "world") == null)
						cfg.set(str + "world", Bukkit.getWorlds().get(0).getName());
				} catch (NumberFormatException e1)
				{
					// Integer.parseInt rejects relative "~" coordinates, and returning false makes
					// Bukkit print the command's usage text.
					cs.sendMessage(ChatColor.DARK_RED + "[Spawn] " + ChatColor.RED + "Fehler! Bitte verwende nicht " + ChatColor.RESET + "~" + ChatColor.RED + " !");
					return false;
				}
				
				try {
					cfg.save(file);
					cs.sendMessage(ChatColor.GREEN + "Spawn wurde erfolgreich gesetzt!");
				} catch (IOException e) {
					cs.sendMessage(ChatColor.DARK_RED + "[Spawn] " + ChatColor.RED + "Fehler! Bitte versuche es erneut.");
					e.printStackTrace();
					return false;
				}
			} else 
			{
				cs.sendMessage(ChatColor.DARK_RED + "[Spawn] " + ChatColor.RED + "Fehler! Bitte versuche es erneut.");
				return false;
			}
				
			return true;
			
		} else if (cmd.getName().equalsIgnoreCase("spawn"))
		{
			String str = "spawn.";
			
			// A null world means setspawn has never been saved, so no location can be built.
			if (cfg.getString(str + "world") == null)
			{
				cs.sendMessage(ChatColor.RED + "Kein Spawn gesetzt!");
				return true;
			}
			World w = Bukkit.getWorld(cfg.getString(str + "world"));
			double x = cfg.getDouble(str + "x");
			double y = cfg.getDouble(str + "y");
			double z = cfg.getDouble(str + "z");
			
			// This location keeps yaw and pitch at zero and is used by the "all" branch; the
			// single-player branches rebuild it so the target keeps its facing direction.
			Location loc = new Location(w, x, y, z);
			
			if (args.length == 0)
			{
				if(cs instanceof Player) 
				{				
					Player p = (Player) cs;
					Location ploc = p.getLocation();
					float yaw = ploc.getYaw();
					float pitch = ploc.getPitch();
					loc = new Location(w, x, y, z, yaw,pitch);
					p.teleport(loc);
					cs.sendMessage(ChatColor.GREEN + "Du bist jetzt am Spawn!");
					return true;
				} else {
					cs.sendMessage(ChatColor.DARK_RED + "[Spawn] " + ChatColor.RED + "Du musst diesen Command als Spieler ausführen!");
					return true;
				}
			} else if (args.length == 1)
			{
				if (args[0].equalsIgnoreCase("all"))
				{
					if (cs.hasPermission("spawn.spawnall"))
					{
						// The shared field is refreshed here right before use, because the
						// tab-complete handler overwrites it too.
						onlineplayer = Bukkit.getOnlinePlayers();
						if(onlineplayer.size() != 0)
						{
							for(int i = 0; i < onlineplayer.size(); i++) 
							{
								Player player = Iterables.get(onlineplayer,i);
								player.teleport(loc);
							}
							getServer().broadcastMessage(ChatColor.BLUE + cs.getName() + ChatColor.GREEN + " hat alle Spieler zum Spawn teleportiert!");
						} else 
						{
							cs.sendMessage(ChatColor.RED + "Keine Spieler gefunden!");
						}
					} else cs.sendMessage(ChatColor.RED + "Du hast keine Rechte um diesen Command ausführen!");
					
				} else
				{
					if (cs.hasPermission("spawn.spawnplayer"))
					{
							
						// Returns null when no online player matches the name, which triggers the
						// "not found" reply.
						Player ziel = Bukkit.getServer().getPlayer(args[0]);
							
						if (ziel != null)
						{
							Location ploc = ziel.getLocation();
							float yaw = ploc.getYaw();
							float pitch = ploc.getPitch();
							loc = new Location(w, x, y, z, yaw,pitch);
							ziel.teleport(loc);
							cs.sendMessage(ChatColor.GREEN + "Du hast " + ChatColor.BLUE + ziel.getDisplayName() + ChatColor.GREEN + " zum Spawn teleportiert!");
							ziel.sendMessage(ChatColor.GREEN + "Du wurdest zum Spawn teleportiert!");
						} else cs.sendMessage(ChatColor.RED + "Spieler nicht gefunden!");
					} else cs.sendMessage(ChatColor.RED + "Du hast keine Rechte um diesen Command ausführen!");
				}
			}
			// Argument counts other than 0 or 1 reach this line without any message to the sender.
			return true;
		}
		// Any other command name is not handled by this plugin.
		return false;
	}
	
	// Adds the names of all online players to the chat tab completions
	@EventHandler
	public void onChatTab(PlayerChatTabCompleteEvent event)
	{
		Collection<String> names = event.getTabCompletions();
		// The player list is fetched fresh on each tab-complete, and the names are added to the
		// event's own completion collection.
		onlineplayer = Bukkit.getOnlinePlayers();
		
		for (int i = 0; i < onlineplayer.size(); i++) 
			names.add(Iterables.get(onlineplayer,i).getName());
	}
}

/*
 * Enables the stats listener and answers three player-only commands: stats and location print a
 * framed block of chat lines about the sender or a named online player, and resetstats zeroes the
 * kill and death counters and saves the config. Each command checks a base permission, and viewing
 * another player's data also needs a second permission. Counters are read with getInt, so a player
 * without a record shows 0 kills and 0 deaths.
 */
package nordevik;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Stats live in the plugin config as nordevik.player.<uuid>.kills and
 * .deaths, written by Join and by resetstats.
 */
public class Nordevik extends JavaPlugin{

	public void onEnable() {
		// Constructing Join registers it with the plugin manager, so join and death events are
		// counted from here on.
		new Join(this);
		// Rereads config.yml from disk before any command reads counters from it.
		reloadConfig();
		
		System.out.println("[Infoplugin] Plugin started");	
	}
	
	public void onDisable() {
		System.out.println("[Infoplugin] Plugin stopped");
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Console and command blocks get true with no reply, so they never see a usage message or
		// reach the Player casts below.
		if(!(sender instanceof Player)) return true;
		
		
		if(cmd.getName().equalsIgnoreCase("stats")) {
			Player p = (Player) sender;
			if(p.hasPermission("nordevik.stats")) {
				// With no arguments the sender's own record is shown. With one argument, a named
				// player's record is shown, but only with nordevik.otherstats. Other argument
				// counts send nothing.
				if(args.length == 0) {
					int deaths = getConfig().getInt("nordevik.player." + p.getUniqueId() + ".deaths");
					int kills = getConfig().getInt("nordevik.player." + p.getUniqueId() + ".kills");
					
					p.sendMessage("§c[==========]");
					p.sendMessage("§aName: " + ChatColor.YELLOW + p.getName());
					p.sendMessage("§aUUID: " + ChatColor.YELLOW + p.getUniqueId());
					p.sendMessage("§aLevel: " + ChatColor.YELLOW + p.getLevel());
					p.sendMessage("§aKills: " + ChatColor.YELLOW + kills);
					p.sendMessage("§aDeaths: " + ChatColor.YELLOW + deaths);
					p.sendMessage("§c[==========]");
					
				}
				if(args.length == 1) {
					if(p.hasPermission("nordevik.otherstats")) {
						// getPlayer matches an online player by name; an offline or unknown name
						// yields null and the command ends silently.
						Player p2 = getServer().getPlayer(args[0]);
						if(p2 == null) return true;
						int deaths = getConfig().getInt("nordevik.player." + p2.getUniqueId() + ".deaths");
						int kills = getConfig().getInt("nordevik.player." + p2.getUniqueId() + ".kills");
						p.sendMessage("§c[==========]");
						p.sendMessage("§aName: " + ChatColor.YELLOW + p2.getName());
						p.sendMessage("§aUUID: " + ChatColor.YELLOW + p2.getUniqueId());
						p.sendMessage("§aLevel: " + ChatColor.YELLOW + p2.getLevel());
						p.sendMessage("§aKills: " + ChatColor.YELLOW + kills);
						p.sendMessage("§aDeaths: " + ChatColor.YELLOW + deaths);
						p.sendMessage("§c[==========]");
					}
				}
		}
			// Reached whether or not the permission check passed, so a denied sender gets no
			// message and no usage text.
			return true;
	}
		// Unlike stats and location, resetting another player's record needs only nordevik.reset.
		if(cmd.getName().equalsIgnoreCase("resetstats")) {
			Player p = (Player) sender;
			if(p.hasPermission("nordevik.reset")) {
				if(args.length == 0) {
					getConfig().set("nordevik.player." + p.getUniqueId() + ".deaths", 0);
					getConfig().set("nordevik.player." + p.getUniqueId() + ".kills", 0);
					// Saving immediately writes the zeroes to the file rather than leaving them
					// only in memory.
					getConfig().options().copyDefaults(true);
					saveConfig();
					p.sendMessage("§c[==========]");
					p.sendMessage("§aSuccessfully reseted your stats");
					p.sendMessage("§c[==========]");
				} else if(args.length == 1) {
					Player p2 = getServer().getPlayer(args[0]);
					if(p2 == null) return true;
					getConfig().set("nordevik.player." + p2.getUniqueId() + ".deaths", 0);
					getConfig().set("nordevik.player." + p2.getUniqueId() + ".kills", 0);
					getConfig().options().copyDefaults(true);
					saveConfig();
					p.sendMessage("§c[==========]");
					p.sendMessage("§aSuccessfully reseted the stats of " + ChatColor.YELLOW + p2.getName());
					p.sendMessage("§c[==========]");
				}
			}
			return true;
			
		}
		if(cmd.getName().equalsIgnoreCase("location")) {
			Player p = (Player) sender;
			if(p.hasPermission("nordevik.location")) {
				// With no arguments this shows the sender's own position. With one argument, it
				// shows a named player's position, but only with nordevik.otherlocation.
				if(args.length== 0) {
					p.sendMessage("§c[==========]");
					p.sendMessage("§aName: " + ChatColor.YELLOW + p.getName());
					// Coordinates are printed as raw doubles, such as 12.5 or 64.0, without
					// rounding.
					p.sendMessage("§aX: " + ChatColor.YELLOW + p.getLocation().getX());
					p.sendMessage("§aY: " + ChatColor.YELLOW + p.getLocation().getY());
					p.sendMessage("§aZ: " + ChatColor.YELLOW + p.getLocation().getZ());
					p.sendMessage("§aWorld: " + ChatColor.YELLOW + p.getWorld().getName());
					p.sendMessage("§c[==========]");
				} else if(args.length == 1) {
					if(p.hasPermission("nordevik.otherlocation")) {
						Player p2 = getServer().getPlayer(args[0]);
						if(p2 == null) return true;
						p.sendMessage("§c[==========]");
						p.sendMessage("§aName: " + ChatColor.YELLOW + p2.getName());
						p.sendMessage("§aX: " + ChatColor.YELLOW + p2.getLocation().getX());
						p.sendMessage("§aY: " + ChatColor.YELLOW + p2.getLocation().getY());
						p.sendMessage("§aZ: " + ChatColor.YELLOW + p2.getLocation().getZ());
						p.sendMessage("§aWorld: " + ChatColor.YELLOW + p2.getWorld().getName());
						p.sendMessage("§c[==========]");
					}
				}
			}
			return true;
			
		}
		
		// Any other command name sent to this plugin returns false, which makes Bukkit send that
		// command's usage text.
		return false;
	}
	
	
}

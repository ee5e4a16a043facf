/*
 * Seeds zeroed kill and death counters on a player's first join and increments them on each death,
 * saving the config after every change; the constructor registers the listener, so constructing it
 * is enough to start tracking.
 */
package nordevik;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Counts kills and deaths per player in the plugin config, keyed by UUID under nordevik.player.
 */
public class Join implements Listener {
	private Nordevik plugin;

	public Join(Nordevik plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void Join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Only a missing or non-integer kills entry triggers seeding, so an existing record is
		// left untouched on later joins.
		if (!plugin.getConfig().isInt("nordevik.player." + p.getUniqueId() + ".kills")) {
			plugin.getConfig().addDefault("nordevik.player." + p.getUniqueId() + ".kills", 0);
			plugin.getConfig().addDefault("nordevik.player." + p.getUniqueId() + ".deaths", 0);
			// addDefault alone only changes the defaults; copying them in is what makes saveConfig
			// write the zeroes to the file.
			plugin.getConfig().options().copyDefaults(true);
			plugin.saveConfig();
		}
	}

	@EventHandler
	public void Death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// getInt yields 0 for a missing key, so a first death stores 1, and a stored 3 becomes 4.
		int deaths = plugin.getConfig().getInt("nordevik.player." + p.getUniqueId() + ".deaths");
		plugin.getConfig().set("nordevik.player." + p.getUniqueId() + ".deaths", deaths + 1);
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		

		Player p2 = p.getKiller();
		// Deaths not caused by a player have no killer
		if (p2 == null) {
			return;
		}
		int kills = plugin.getConfig().getInt("nordevik.player." + p2.getUniqueId() + ".kills");
		plugin.getConfig().set("nordevik.player." + p2.getUniqueId() + ".kills", kills + 1);
		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
	}

}

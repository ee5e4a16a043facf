// Stand-in for the game server: loads the plug-in that plugin.yml names and reads console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		new Server().run(new File("plugins"), new Scanner(System.in));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Exact, case-sensitive map lookup, so an unknown name gives null; Bukkit's getPlayer falls
	 * back to a case-insensitive name-prefix match.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void run(File pluginsFolder, Scanner in) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			String[] words = line.split("\\s+");
			try {
				Player player = getPlayer(words[1]);
				switch (words[0]) {
				case "join" -> {
					players.put(words[1], player = new Player(words[1]));
					pluginManager.callEvent(new PlayerJoinEvent(player));
				}
				case "perm" -> player.permissions.add(words[2]);
				case "level" -> player.level = Integer.parseInt(words[2]);
				case "tp" -> player.location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				case "kill" -> {
					player.killer = words.length > 2 ? getPlayer(words[2]) : null;
					pluginManager.callEvent(new PlayerDeathEvent(player));
				}
				default -> {
					String name = words[1].substring(1);
					player = getPlayer(words[0]);
					if (!plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 2, words.length))) {
						player.sendMessage("/" + name);
					}
				}
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		plugin.onDisable();
	}
}

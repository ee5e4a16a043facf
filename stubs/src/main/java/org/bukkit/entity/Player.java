// Stand-in for the server API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public int level;
	public Location location = new Location(0, 64, 0);
	public World world = new World("world");
	public Player killer;

	public Player(String name) {
		super(name);
	}

	/**
	 * Always the offline-mode name-based UUID, unlike an online-mode server.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes());
	}

	public int getLevel() {
		return level;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}

	public Player getKiller() {
		return killer;
	}
}

// Stand-in for the server API.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	public final Set<String> permissions = new HashSet<>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only explicitly added nodes count; Bukkit also applies op status and permission defaults.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}
}

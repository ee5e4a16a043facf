// Stand-in for the server API.
package org.bukkit;

public class ChatColor {
	public static final String YELLOW = "\u00a7e";
}

// Stand-in for the Bukkit API: the chat colours the plug-in uses, each printed as its colour code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}

// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}

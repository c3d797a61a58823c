// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit.command;

/** A command from plugin.yml: its name and the usage that the server sends when onCommand returns false. */
public class Command {

	private final String name;
	private final String usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}

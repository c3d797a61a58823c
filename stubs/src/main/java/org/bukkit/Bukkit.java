// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** Called once by the server that is running. */
	public static void setServer(Server running) {
		server = running;
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}
}

// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface Server {

	/** An online player by name, ignoring case; null when none. */
	Player getPlayer(String name);

	Player[] getOnlinePlayers();

	List<World> getWorlds();
}

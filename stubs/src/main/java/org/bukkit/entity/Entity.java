// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	Location getLocation();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	World getWorld();

	UUID getUniqueId();

	void setFireTicks(int ticks);
}

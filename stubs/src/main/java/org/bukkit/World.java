// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit;

public interface World {

	void setTime(long time);
}

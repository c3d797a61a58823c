// Stand-in for the Bukkit API, which no registry here serves (see README.md).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends Entity, CommandSender {

	Player getPlayer();

	void setAllowFlight(boolean flight);

	void setHealth(double health);

	void setFoodLevel(int value);

	void setGameMode(GameMode mode);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);
}

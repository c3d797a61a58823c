// Stand-in for a player on a Bukkit server, which is not rebuilt here (see README.md): it holds the
// state that the plug-in changes and prints each change and each message it receives.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final boolean op;
	public Location location;
	public boolean allowFlight;
	public double health = 20;
	public int foodLevel = 20;
	public int fireTicks;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	StandInPlayer(StandInServer server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	private void changed(String what) {
		server.print(name + ": " + what);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/** No permissions are declared, so an operator has every node and any other player none. */
	public boolean hasPermission(String node) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		// Always succeeds, whereas Bukkit returns false when the teleport is cancelled.
		location = to;
		changed("teleported to " + to);
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public World getWorld() {
		return location.getWorld();
	}

	public UUID getUniqueId() {
		// Always the offline-mode UUID from the name, which Bukkit gives only in offline mode.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		changed("fire ticks " + ticks);
	}

	public Player getPlayer() {
		return this;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		changed("allow flight " + flight);
	}

	public void setHealth(double health) {
		// Any value is stored, whereas Bukkit throws for health below zero or above the maximum.
		this.health = health;
		changed("health " + health);
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
		changed("food level " + value);
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		changed("game mode " + mode);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		changed("potion effect " + effect + " added");
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		changed("potion effect " + type + " removed");
	}
}

/*
 * Bukkit plugin giving players chat commands for flight, teleporting, healing, feeding, game mode,
 * world time, invisibility and config upkeep. On enable it writes the bundled default config to
 * disk and logs the plugin name and version. On disable it logs them again. Every command reaches
 * onCommand, which turns away non-player senders and then tests the label against each command
 * name in turn with separate if-checks. After a match, control keeps passing through the later
 * checks unless a branch returns early. Most branches check a "commandhash." permission and reply
 * with the config's "noPermission" text when it is missing.
 */
package com.syvaVo.HashPack;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HashPack extends JavaPlugin {

	
	/**
	 * Uses the server's shared logger named "Minecraft", so these lines appear in the main server
	 * log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static HashPack plugin;
	
	/**
	 * Called by Bukkit when the plugin unloads. It only logs the name and version from plugin.yml.
	 */
	public void onDisable(){
		PluginDescriptionFile pdfFile = getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled with version R-" + pdfFile.getVersion());
	}
	
	public void onEnable(){
		// copyDefaults(true) fills keys missing from the on-disk config with values from the
		// bundled config. saveConfig then writes the merged result, so keys such as "noPermission"
		// exist before any command reads them.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		PluginDescriptionFile pdfFile = getDescription();
		this.logger.info(pdfFile.getName() + " has been enabled with version R-" + pdfFile.getVersion());

	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Console and command-block senders get the "onlyPlayerExecute" text and stop here. This
		// check guarantees the cast to Player below cannot fail.
		if(!(sender instanceof Player)) {
			sender.sendMessage(this.getConfig().getString("onlyPlayerExecute"));
			return true;
		}
		Player player = (Player) sender;
		// The brace-less if covers the whole if/else chain. No arguments prints usage and returns
		// true. Exactly one argument of "on" or "off" sets allowFlight. Any other input sends
		// nothing and falls through to the later checks.
		if(commandLabel.equalsIgnoreCase("fly"))
			if(args.length == 0) {
				 player.sendMessage(ChatColor.YELLOW + "Correct use: /fly <on/off>");
				 return true;
			} else if (args.length == 1){
					// "on" and "off" use separate permissions, so a player can be allowed to
					// enable flight without being able to disable it.
					if(args[0].equalsIgnoreCase("on")) {
						if(!player.hasPermission("commandhash.flyon")){
							player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
						} else {
								player.sendMessage(ChatColor.YELLOW + "Fly turned on.");
								player.setAllowFlight(true);
						}
					} else if (args.length == 1 && args[0].equalsIgnoreCase("off")){
						if(!player.hasPermission("commandhash.flyoff")){
							player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
						} else {
							player.sendMessage(ChatColor.YELLOW + "Fly turned off.");
							player.setAllowFlight(false);
						}
						
					}
				}
		
		// Without the permission, only the denial text is sent. With it, args[0] is looked up as
		// an online player name and the sender is moved to that player's location.
		if(commandLabel.equalsIgnoreCase("tp")) {
			if(!player.hasPermission("commandhash.tp")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else if(args.length == 0){
				player.sendMessage(ChatColor.RED + "Please specify a player.");
				return true;
			} else {
				// Returns null when no online player matches, which is handled just below.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					player.sendMessage(ChatColor.RED + "Could not find player " + args[0] + "!");
					return true;
				} else {
				player.teleport(target.getLocation());
				return true;
				}
				}
			}
				
		
		// Sets health and food level to 20 and clears fire ticks, so a burning player stops taking
		// fire damage.
		if(commandLabel.equalsIgnoreCase("heal"))
			if(!player.hasPermission("commandhash.heal")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.sendMessage(ChatColor.YELLOW + "You have been healed.");
				player.setHealth(20.0);
				player.setFoodLevel(20);
				player.setFireTicks(0);
			}
		
		// Only the food level is restored; health is left unchanged.
		if(commandLabel.equalsIgnoreCase("feed"))
			if(!player.hasPermission("commandhash.feed")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.sendMessage(ChatColor.YELLOW + "You have been feeded.");
				player.setFoodLevel(20);
			}
		
		// Here the permission test is written positive-first, unlike most branches. The result is
		// the same: the denial text is sent when the permission is missing.
		if(commandLabel.equalsIgnoreCase("tpall"))
			if(player.hasPermission("commandhash.tpall")) 
			{
				player.sendMessage(ChatColor.YELLOW + "Teleporting all players...");
				// Includes the sender, whose teleport onto their own position leaves them in
				// place.
				for(Player onlinePlayer : Bukkit.getOnlinePlayers()){
						onlinePlayer.getPlayer().getWorld();
						onlinePlayer.getLocation().getBlockX();
						onlinePlayer.getLocation().getBlockY();
						onlinePlayer.getLocation().getBlockZ();
						// teleport(Entity) moves each player to the sender's current location,
						// which can be in another world.
						onlinePlayer.teleport(player);
				}
				
			} else {
			player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} 
		
		
		
		// gma, gmc and gms are single-word shortcuts for adventure, creative and survival, each
		// with its own permission.
		if(commandLabel.equalsIgnoreCase("gma"))
			if(!player.hasPermission("commandhash.gma")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to adventure.");
				player.setGameMode(GameMode.ADVENTURE);
			}
		
		if(commandLabel.equalsIgnoreCase("gmc")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + this.getConfig().getString("onlyPlayerExecute"));
				return true;
			}
			if(!player.hasPermission("commandhash.gmc")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to creative.");
				player.setGameMode(GameMode.CREATIVE);
			}
		}

		if(commandLabel.equalsIgnoreCase("gms"))
			if(!player.hasPermission("commandhash.gms")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to survival.");
				player.setGameMode(GameMode.SURVIVAL);
			}

		// Sets time 0 on every loaded world, not just the sender's, so all worlds change together.
		if(commandLabel.equalsIgnoreCase("day"))
			if(player.hasPermission("commandhash.day")) 
			{
			player.sendMessage(ChatColor.YELLOW + "You have set the time to: " + ChatColor.BLUE + "0");
			for(World w : Bukkit.getWorlds())
				w.setTime(0);
			} else {
			player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} 

		// Sets every loaded world to tick 12500, matching the number shown in the reply.
		if(commandLabel.equalsIgnoreCase("night"))
			if(player.hasPermission("commandhash.night")) 
			{
			player.sendMessage(ChatColor.YELLOW + "You have set the time to: " + ChatColor.BLUE + "12500");
			for(World w : Bukkit.getWorlds())
				w.setTime(12500);
			} else {
			player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} 

		// Needs no permission; any player can see their own UUID.
		if(commandLabel.equalsIgnoreCase("uuid"))
			player.sendMessage(ChatColor.BLUE + "Your uuid is: " + player.getUniqueId());

		// Maps "1" to creative, "2" to survival and "3" to adventure, each with its own
		// permission. Any other single argument, or more than one argument, sends no reply.
		if(commandLabel.equalsIgnoreCase("gm"))
				if(args.length == 0) {
					 player.sendMessage(ChatColor.YELLOW + "Correct use: /gm <1/2/3>");
				} else if (args.length == 1){
					if(args[0].equalsIgnoreCase("1")) {
						if(!player.hasPermission("commandhash.gm1")){
							player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
						} else {
							player.setGameMode(GameMode.CREATIVE);
							player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to creative.");
						}
					} else if (args.length == 1 && args[0].equalsIgnoreCase("2")){
						if(!player.hasPermission("commandhash.gm2")){
							player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
						} else {
							player.setGameMode(GameMode.SURVIVAL);
							player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to survival.");
						}
						
					}else if (args.length == 1 && args[0].equalsIgnoreCase("3")){
						if(!player.hasPermission("commandhash.gm3")){
							player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
						} else {
							player.setGameMode(GameMode.ADVENTURE);
							player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to adventure.");
						}
					}
				}
		
		
		// No argument turns invisibility on, and exactly "off" removes it. Other arguments send
		// nothing.
		if(commandLabel.equalsIgnoreCase("vanish"))
			if(args.length == 0){
				if(!player.hasPermission("commandhash.vanishon")){
					player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
				} else {
					// Duration is in ticks: 99999 ticks at 20 per second is about 83 minutes,
					// after which the effect ends on its own. Amplifier 1 is the effect's second
					// level.
					player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1));
					player.sendMessage(ChatColor.YELLOW + "Woosh! Use /vanish off to disable.");
				}
				
			} else if (args.length == 1 && args[0].equalsIgnoreCase("off")){
				if(!player.hasPermission("commandhash.vanishoff")){
					player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
				} else {
				player.removePotionEffect(PotionEffectType.INVISIBILITY);
				player.sendMessage(ChatColor.YELLOW + "Woosh! Use /vanish to enable.");
				}
			}
		
			// adventure, creative and survival are long-form duplicates of gma, gmc and gms, with
			// separate permissions.
			if(commandLabel.equalsIgnoreCase("adventure"))
				if(!player.hasPermission("commandhash.adventure")) {
					player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
				} else {
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to adventure.");
				}
		
		if(commandLabel.equalsIgnoreCase("creative"))
			if(!player.hasPermission("commandhash.creative")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to creative.");
			}
		
		if(commandLabel.equalsIgnoreCase("survival"))
			if(!player.hasPermission("commandhash.survival")) {
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} else {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW + "Your gamemode has been set to survival.");
			}
			
		// With no arguments it replies to the sender and returns true. With one argument, "help"
		// needs no permission, "reload" needs commandhash.reload, and "info" needs none.
		if(commandLabel.equalsIgnoreCase("hashpack"))
			if(args.length == 0) {
				sender.sendMessage(ChatColor.YELLOW + "Running HashPack command pack.");
				sender.sendMessage(ChatColor.WHITE + "/hashpack <help/reload/info>");
				return true;
			} else if(args.length == 1) {
				// Prints a fixed list of command names; it is not built from plugin.yml.
				if(args[0].equalsIgnoreCase("help")) {
				player.sendMessage(ChatColor.YELLOW + "/fly on");
				player.sendMessage(ChatColor.YELLOW + "/fly off");
				player.sendMessage(ChatColor.YELLOW + "/heal");
				player.sendMessage(ChatColor.YELLOW + "/feed");
				player.sendMessage(ChatColor.YELLOW + "/tpall");
				player.sendMessage(ChatColor.YELLOW + "/vanish");
				player.sendMessage(ChatColor.YELLOW + "/vanish off");
				player.sendMessage(ChatColor.YELLOW + "/day");
				player.sendMessage(ChatColor.YELLOW + "/night");
				player.sendMessage(ChatColor.YELLOW + "/gm 1");
				player.sendMessage(ChatColor.YELLOW + "/gm 2");
				player.sendMessage(ChatColor.YELLOW + "/uuid");
				player.sendMessage(ChatColor.YELLOW + "/rain off(will be added in 1.1)");
				player.sendMessage(ChatColor.YELLOW + "/rain on(will be added in 1.1)");
				player.sendMessage(ChatColor.YELLOW + "/gm 3");
				player.sendMessage(ChatColor.YELLOW + "/gmc");
				player.sendMessage(ChatColor.YELLOW + "/gms");
				player.sendMessage(ChatColor.YELLOW + "/gma");
				player.sendMessage(ChatColor.YELLOW + "/creative");
				player.sendMessage(ChatColor.YELLOW + "/survival");
				player.sendMessage(ChatColor.YELLOW + "/adventure");
				player.sendMessage(ChatColor.YELLOW + "/tp");
				player.sendMessage(ChatColor.YELLOW + "And lot's more are coming! :)");
				} else if(args.length == 1){
					if(args[0].equalsIgnoreCase("reload")){
						if(!player.hasPermission("commandhash.reload")){
							player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
						} else {
							player.sendMessage(ChatColor.YELLOW + "Reloaded HashPack config.");
							// reloadConfig re-reads the file from disk. Later getConfig calls then
							// see edited messages without a server restart.
							reloadConfig();
						}
					} else if (args.length == 1 && args[0].equalsIgnoreCase("info")){
						// Both values come straight from the config, so editing them and running
						// reload changes this output.
						player.sendMessage(ChatColor.YELLOW + "Config version: " + ChatColor.BLUE + this.getConfig().getString("configVersion"));
						player.sendMessage(ChatColor.YELLOW + "My youtube channel: " + ChatColor.BLUE + this.getConfig().getString("yourYoutubeChannel"));
					}
				 
				}
			}
		// Every branch that does not return earlier ends here. Bukkit treats a false result as
		// incorrect usage of the command.
		return false;
		}
		
		
	}

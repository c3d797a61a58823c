/*
 * Handles a set of player commands for a Bukkit server plugin: flying, teleporting, healing and
 * feeding, game modes, world time, invisibility, showing the player's UUID, and a help/reload
 * command. onEnable writes the bundled default config to disk, and onCommand reads the
 * noPermission and onlyPlayerExecute message texts from it on each use. onCommand is a single
 * chain of independent if-blocks keyed on the typed label. Each block checks its own
 * "commandhash." permission before acting. Only fly and the tp paths, a missing fly argument, the
 * non-player case and the bare /hashpack reply return true; every other path returns false.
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

public class HashPack extends JavaPlugin{

	public static HashPack plugin;
	/**
	 * Logs to the shared logger named "Minecraft", so the enable and disable lines appear in the
	 * general server log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft"); 


	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been disabled with version R-" + pdfFile.getVersion());
	}

	@Override
	public void onEnable(){

		// copyDefaults(true) merges keys from the config.yml bundled in the jar into the loaded
		// config, and saveConfig writes the result to the data folder. This makes the message keys
		// exist on disk before any command reads them.
		this.getConfig().options().copyDefaults(true);
		saveConfig();

		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been enabled with version R-" + pdfFile.getVersion());

	}




	@Override
	public boolean onCommand(CommandSender sender, 
			Command cmd, String commandLabel, String[] args) {

		// player is null for the console or a command block. The fly block guards on it, and the
		// non-player check below returns before any later block uses it.
		Player player = (sender instanceof Player) ? (Player) sender : null;




		// commandLabel is the alias the sender typed, so every block here matches that exact text
		// case-insensitively rather than the command's registered name.
		if (player != null && commandLabel.equalsIgnoreCase("fly")){
			if (args.length == 0){
				player.sendMessage(ChatColor.YELLOW + "Correct use: /fly <on/off>");
				return true;
			}else if (args.length == 1){

				// on and off each need their own permission. setAllowFlight only permits flight,
				// so the player still has to start flying. An unknown word or two or more
				// arguments sends nothing and falls through to the end, returning false.
				if (args[0].equalsIgnoreCase("on")){
					if (!player.hasPermission("commandhash.flyon")){
						player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

					}else{
						player.sendMessage(ChatColor.YELLOW + "Fly turned on.");	
						player.setAllowFlight(true);
					}

				}else { if (args.length == 1 && args[0].equalsIgnoreCase("off")){

					if (!player.hasPermission("commandhash.flyoff")){
						player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

					}else{

						player.sendMessage(ChatColor.YELLOW + "Fly turned off.");
						player.setAllowFlight(false);
					}
				}
				}

			}

		}


		// The console gets the onlyPlayerExecute message for every label, /hashpack included,
		// because this return comes before all the remaining blocks.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + this.getConfig().getString("onlyPlayerExecute")); 
			return true;
		}else{		
			if (commandLabel.equalsIgnoreCase("tp")){  		
				// Without permission, control drops to the noPermission message below and then
				// continues to the final return false.
				if (player.hasPermission("commandhash.tp")){
					if (args.length == 0){
						player.sendMessage(ChatColor.RED + "Please specify a player.");
						return true;
					}
					Player target = Bukkit.getServer().getPlayer(args[0]);

					if (target == null) {
						player.sendMessage(ChatColor.RED + "Could not find player " + args[0] + "!");
						return true;
					}
					// Moves the sender to the target's position at this moment, not to a stored
					// one.
					player.teleport(target.getLocation());
					return true;
				}
				
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
			} //TP TO PLAYER COMMAND
		}
		// Each later block is a separate if rather than an else-if. Because the labels all differ,
		// at most one block matches a given command.
		if (commandLabel.equalsIgnoreCase("heal")){

			if (!player.hasPermission("commandhash.heal")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.sendMessage(ChatColor.YELLOW + "You have been healed.");
				player.setHealth(20.0);
				player.setFoodLevel(20);
				// Clearing fire ticks stops the player burning. Health and food are set to fixed
				// values rather than raised by some amount.
				player.setFireTicks(0);
			}

		} //HEAL COMMAND

		if (commandLabel.equalsIgnoreCase("feed")){
			if (!player.hasPermission("commandhash.feed")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.sendMessage(ChatColor.YELLOW + "You have been feeded.");
				player.setFoodLevel(20);
			}
		} // FEED COMMAND

		if (commandLabel.equalsIgnoreCase("tpall")){

			if (!player.hasPermission("commandhash.tpall")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{
				player.sendMessage(ChatColor.YELLOW +"Teleporting all players...");
				// The sender is among the online players, so they are teleported onto their own
				// spot as well. teleport(Entity) moves each player to that entity's current
				// location.
				for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
					onlinePlayer.getPlayer().getWorld();
					onlinePlayer.getLocation().getBlockX();
					onlinePlayer.getLocation().getBlockY();
					onlinePlayer.getLocation().getBlockZ();
					onlinePlayer.teleport(player);
				} //TELEPORT ALL PLAYERS TO PLAYER
			}
		} //TP ALL COMMAND

		if (commandLabel.equalsIgnoreCase("gma")){
			if (!player.hasPermission("commandhash.gma")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{
				player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to adventure.");
				player.setGameMode(GameMode.ADVENTURE); //SET GAMEMODE TO ADVENTURE
			}


		}

		if (commandLabel.equalsIgnoreCase("gmc")){
			if (!player.hasPermission("commandhash.gmc")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to creative.");
				player.setGameMode(GameMode.CREATIVE);//SET GAMEMODE TO CREATIVE
			}

		}

		if (commandLabel.equalsIgnoreCase("gms")){

			if (!player.hasPermission("commandhash.gms")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to survival.");
				player.setGameMode(GameMode.SURVIVAL);//SET GAMEMODE TO SURVIVAL
			}

		}
		if (commandLabel.equalsIgnoreCase("day")){
			if (!player.hasPermission("commandhash.day")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{
				player.sendMessage(ChatColor.YELLOW +"You have set the time to: "+ ChatColor.BLUE +"0");
				// Changes every loaded world, not only the sender's world. For example, with three
				// worlds loaded, all three are set to 0.
				for (World w : Bukkit.getWorlds()) {
					w.setTime(0);
				}
			}
		}

		if (commandLabel.equalsIgnoreCase("night")){
			if (!player.hasPermission("commandhash.night")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{
				player.sendMessage(ChatColor.YELLOW +"You have set the time to: "+ ChatColor.BLUE +"12500");
				for (World w : Bukkit.getWorlds()) {
					w.setTime(12500L);
				}
			}
		}



		// Needs no permission, unlike the other blocks.
		if (commandLabel.equalsIgnoreCase("uuid")){

			player.sendMessage(ChatColor.BLUE +"Your uuid is: "+ player.getUniqueId());

		} //UUID COMMAND


		// Maps "1" to creative, "2" to survival and "3" to adventure, each guarded by its own gm
		// permission. Any other argument, or more than one, changes nothing.
		if (commandLabel.equalsIgnoreCase("gm")){ 
			if (args.length == 0){
				player.sendMessage(ChatColor.YELLOW + "Correct use: /gm <1/2/3>");
			}else if (args.length == 1){



				if (args[0].equalsIgnoreCase("1")){
					if (!player.hasPermission("commandhash.gm1")){
						player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

					}else{

						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to creative.");
					}
				}else if (args.length == 1){if (args[0].equalsIgnoreCase("2")){

					if (!player.hasPermission("commandhash.gm2")){
						player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));
					}else{
						player.setGameMode(GameMode.SURVIVAL);
						player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to survival.");
					}
				}else if (args.length == 1 && args[0].equalsIgnoreCase("3")){
					if (!player.hasPermission("commandhash.gm3")){
						player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

					}else{

						player.setGameMode(GameMode.ADVENTURE);
						player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to adventure.");
					}
				}	
				}



			}



		} //GM COMMAND
		if (commandLabel.equalsIgnoreCase("vanish")){ 


			if (args.length == 0){

				if (!player.hasPermission("commandhash.vanishon")){
					player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

				}else{

					// The effect lasts 99999 ticks; at 20 ticks per second that is about 83
					// minutes, after which the player is visible again without /vanish off.
					player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1));
					player.sendMessage(ChatColor.YELLOW +"Woosh! Use /vanish off to disable.");
				}

			}else if (args.length == 1 && args[0].equalsIgnoreCase("off")){
				if (!player.hasPermission("commandhash.vanishoff")){
					player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

				}else{

					player.removePotionEffect(PotionEffectType.INVISIBILITY);
					player.sendMessage(ChatColor.YELLOW +"Woosh! Use /vanish to enable.");
				}
			}

		}
		if (commandLabel.equalsIgnoreCase("adventure")){
			if (!player.hasPermission("commandhash.adventure")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.setGameMode(GameMode.ADVENTURE);
				player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to adventure.");
			}



		}
		if (commandLabel.equalsIgnoreCase("creative")){
			if (!player.hasPermission("commandhash.creative")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to creative.");
			}

		}
		if (commandLabel.equalsIgnoreCase("survival")){
			if (!player.hasPermission("commandhash.survival")){
				player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

			}else{

				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW +"Your gamemode has been set to survival.");
			}
		}


		// No permission check applies to the bare command or to help. Only reload is guarded.
		if (commandLabel.equalsIgnoreCase("hashpack")){

			if (args.length == 0){
				sender.sendMessage(ChatColor.YELLOW + "Running HashPack command pack.");
				sender.sendMessage(ChatColor.WHITE + "/hashpack <help/reload>");
				return true;
			}else if (args.length == 1){



				if (args[0].equalsIgnoreCase("help")){


					// The list goes out as separate chat lines in this order, whatever permissions
					// the player holds.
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
				} 
				else if (args.length == 1 && args[0].equalsIgnoreCase("reload")){
					if (!player.hasPermission("commandhash.reload")){
						player.sendMessage(ChatColor.RED + this.getConfig().getString("noPermission"));

					}else{

						// The confirmation is sent before the reload. reloadConfig rereads the
						// file from disk, so later getConfig calls return edited message texts.
						player.sendMessage(ChatColor.YELLOW +"Reloaded HashPack config.");
						this.reloadConfig();
					}
				}
			}




		}
		
		// Every path that did not return true ends here, including successful ones such as /heal.
		// Bukkit treats false as incorrect use and replies with the usage text registered for that
		// command.
		return false;


		
	}

}

/*
 * Gives players a chat command that pays another online player the same amount one to ten times
 * over, then announces it to the server and plays weather, particle and sound effects. onEnable
 * stores the running instance in the static plugin field. onCommand does all the work by itself.
 * Each payment is a "pay" command run as the sender through performCommand, so the actual transfer
 * depends on whatever command answers to "pay".
 */
package me.torvoza.makeitrain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point and command handler in one class; apart from the static instance it keeps no
 * state.
 */
public class Main extends JavaPlugin implements CommandExecutor {
	
	/**
	 * Set to the running instance in onEnable and null before that; nothing in this class reads
	 * it.
	 */
	public static Main plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
	}

	@Override
	public void onDisable() {	
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("makeitrain")) {
			Player p = null;
			if (sender instanceof Player) {
				if (args.length == 3) {
					int amt = 0;
					int times = 0;	
					p = (Player) sender;
					String player = p.getName();
					String name = args[0];
					// Both numbers are parsed before the permission and online checks, so a bad
					// number returns false even for a player without rain.makeit or one naming an
					// offline target.
					try {
						amt = Integer.valueOf(args[1]);
						times = Integer.valueOf(args[2]);
					} catch (NumberFormatException e) {
						return false;
					}
					// Looked up early but used only after the permission check passes; null means
					// no online player matched the name.
					Player stripper = Bukkit.getServer().getPlayer(name);
					if (p.hasPermission("rain.makeit")) {
						if (stripper == null) {
							p.sendMessage(ChatColor.RED + name + " is not online!");
							return true;
						}
						// The branch is picked by the raw text of the third argument, not by
						// times. "7" pays seven times, while "07" or "11" parse without error yet
						// reach the final else and its message.
						if (args[2].equalsIgnoreCase("1")) {	
							// Runs "pay <name> <amt>" as the sender, so with amt 50 and count 3
							// the target is paid 50 three times, 150 in all, subject to that
							// command's own checks.
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("2")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("3")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("4")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("5")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("6")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("7")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("8")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);						
						}else if (args[2].equalsIgnoreCase("9")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else if (args[2].equalsIgnoreCase("10")) {
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
							p.performCommand("pay " + name + " " + amt);
						}else{
							p.sendMessage(ChatColor.RED + "You do not have the sufficient amount of funding to make it rain more than 10 times!");
							return true;
						}
						// A branch only gets here after matching a count from "1" to "10", so
						// times is between 1 and 10 at this point.
						if (times <= 10){
							getServer().broadcastMessage(ChatColor.YELLOW + player +ChatColor.GREEN + " just made it rain on " + ChatColor.YELLOW + name + ChatColor.GREEN + "!");
								// For each online player, smoke is shown at the target's location
								// and a storm is turned on in that player's own world, so every
								// world with a player in it starts raining.
								for (Player all : Bukkit.getOnlinePlayers()) {
							    	 all.playEffect(stripper.getLocation(), Effect.SMOKE, 0);
							    	 all.getWorld().setStorm(true);  								    	 
								}
							 // Only the target hears this sound; returning true keeps Bukkit from
							 // showing the usage text.
							 stripper.playSound(stripper.getLocation(), Sound.CHICKEN_EGG_POP, 100F, 1);
							 return true;
						}
					}else{
							p.sendMessage(ChatColor.RED + "You do not have the right amount of swag to make it rain!");
						}
					}
				}else{
					// Written to the server's standard output, not sent to the sender, and the
					// command still returns true.
					System.out.println("You must be a playa to use the command!");
				}
			}
		// True; only a non-numeric amount or count returns false, so Bukkit shows the command's usage text.
		return true;
	}
}

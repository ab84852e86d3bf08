// Stand-in for the Bukkit API's Player: an online player of the stand-in server, which prints all that happens to it.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final Location location;
	public boolean op;

	public Player(String name, World world, Location location) {
		this.name = name;
		this.world = world;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("To " + name + ": " + message);
	}

	// Ops hold every permission, other players none.
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatch(this, command);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}

	public void playEffect(Location at, Effect effect, int data) {
		System.out.println(effect + " shown to " + name + " at " + at);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		System.out.println(sound + " played to " + name + " at " + at + ", volume " + volume);
	}
}

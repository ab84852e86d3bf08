// Stand-in for the Bukkit API's JavaPlugin: the plug-in's main class, and its commands' executor.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;

public abstract class JavaPlugin implements CommandExecutor {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}

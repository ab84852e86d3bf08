// Stand-in for the Bukkit API's Server and for the game server itself: loads the plug-in that plugin.yml
// names, with the players named on the command line online, and runs each line typed on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = () -> "CONSOLE";
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(String... names) throws Exception {
		Bukkit.server = this;
		World world = new World();
		for (String name : names) {
			players.put(name, new Player(name, world, new Location(10 * players.size(), 64, 0)));
		}
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		server.plugin.onDisable();
	}

	// "Alice: /makeitrain Bob 50 3" is typed by Alice; "op Alice" and other lines by the console.
	public void run(String line) {
		try {
			int colon = line.indexOf(": /");
			if (colon > 0) {
				dispatch(players.get(line.substring(0, colon)), line.substring(colon + 3));
			} else if (line.startsWith("op ")) {
				players.get(line.substring(3)).op = true;
			} else {
				dispatch(console, line);
			}
		} catch (Exception e) {
			System.out.println("Error: " + e);
		}
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Map<?, ?> command = (Map<?, ?>) commands.get(words[0].toLowerCase());
		if (command == null) {
			System.out.println(sender.getName() + " issued server command: /" + line);
			return false;
		}
		// A command that returns false gets its usage text from plugin.yml.
		if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			System.out.println("To " + sender.getName() + ": " + command.get("usage"));
			return false;
		}
		return true;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void broadcastMessage(String message) {
		System.out.println("Broadcast: " + message);
	}
}

// Stand-in for a Bukkit server: loads a plug-in's jar, has players type the commands read from
// standard input, and prints what the plug-in sends and does to them.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

// The server's one world, too.
public class ConsoleServer implements Server, World {
	private final Map<String, ConsolePlayer> players = new LinkedHashMap<>();
	private final PrintStream out;
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;

	// jar: the plug-in's jar or class folder; its data folder is plugins/<name>/ under base.
	public ConsoleServer(File jar, File base, PrintStream out) throws Exception {
		this.out = out;
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		File folder = new File(base, "plugins/" + description.get("name"));
		plugin.config = new FileConfiguration(new File(folder, "config.yml"), loader.findResource("config.yml"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File(args[0]), new File("."), System.out);
		System.out.println();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::line);
		server.plugin.onDisable();
		System.out.println();
	}

	// "op NAME" makes NAME an operator; "NAME /command args..." has NAME type that command.
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length == 2 && words[0].equals("op")) {
			player(words[1]).op = true;
			out.println("* " + words[1] + " is an operator");
		} else if (words.length > 1 && words[1].startsWith("/")) {
			ConsolePlayer player = player(words[0]);
			String label = words[1].substring(1);
			Map<String, Object> entry = commands.get(label.toLowerCase());
			if (entry == null) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
				return;
			}
			Command command = new Command(label.toLowerCase(), String.valueOf(entry.get("usage")));
			if (!plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length))) {
				player.sendMessage(command.getUsage().replace("<command>", label));
			}
		}
	}

	private ConsolePlayer player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new ConsolePlayer(name));
	}

	// The exact name, else the first online player whose name starts with it, ignoring case.
	public Player getPlayer(String name) {
		String key = name.toLowerCase();
		if (players.containsKey(key)) return players.get(key);
		for (String online : players.keySet()) if (online.startsWith(key)) return players.get(online);
		return null;
	}

	public LightningStrike strikeLightning(Location location) {
		out.println("* lightning at " + location);
		return new LightningStrike() {};
	}

	// Comes online in SURVIVAL with 20 health and no fire, at a location of their own; prints each
	// message and change.
	private class ConsolePlayer implements Player {
		private final String name;
		private final Location location = new Location(10 * players.size(), 64, 0);
		private boolean op;
		private GameMode mode = GameMode.SURVIVAL;

		ConsolePlayer(String name) {
			this.name = name;
			out.println("* " + name + " comes online at " + location);
		}

		public void sendMessage(String message) { out.println(name + ": " + message.replaceAll("\u00a7.", "")); }
		public boolean isOp() { return op; }
		public void setHealth(double health) { out.println("* " + name + " health " + health); }
		public void setFireTicks(int ticks) { out.println("* " + name + " fire ticks " + ticks); }
		public Server getServer() { return ConsoleServer.this; }
		public String getDisplayName() { return name; }
		public World getWorld() { return ConsoleServer.this; }
		public Location getLocation() { return location; }
		public GameMode getGameMode() { return mode; }

		public void setGameMode(GameMode mode) {
			this.mode = mode;
			out.println("* " + name + " game mode " + mode);
		}
	}
}

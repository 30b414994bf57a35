package me.garvobex.tm;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

// Loads the built plug-in in the console stand-in server; alice is an operator, bob is not.
class EasycmdTest {
	/**
	 * A new folder for each test, so every test begins with no config.yml until the plug-in is
	 * enabled.
	 */
	@TempDir Path dir;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;
	private Path config;

	@BeforeEach void start() throws Exception {
		// Loads the compiled classes folder, so the plug-in must be built before these tests run.
		server = new ConsoleServer(new File("target/classes"), dir.toFile(), new PrintStream(bytes, true, UTF_8));
		config = dir.resolve("plugins/EasyCommand/config.yml");
		// The order matters: alice comes online first at x=0 and bob second at x=10, which the
		// strike test expects.
		run("op alice", "bob /autor");
	}

	private List<String> run(String... lines) {
		// Clearing first drops the join lines and any earlier output, so each call sees only its
		// own lines.
		bytes.reset();
		for (String line : lines) server.line(line);
		return bytes.toString(UTF_8).lines().toList();
	}

	private static Map<String, Object> load(Path file) throws IOException {
		return new Yaml().load(Files.readString(file));
	}

	@Test void enableWritesDefaultsAndKeepsEdits() throws Exception {
		Map<String, Object> defaults = load(Path.of("target/classes/config.yml"));
		assertEquals(defaults, load(config));
		Files.writeString(config, "MOTD: Edited\nVIP: []\n");
		// Edits missing from the file, such as RULES, must come back from the bundled defaults
		// while the edited keys stay.
		start();
		defaults.putAll(Map.of("MOTD", "Edited", "VIP", List.of()));
		assertEquals(defaults, load(config));
	}

	@Test void autor() {
		assertEquals(List.of("bob: [EasyCommand]This plugin was made by ExampleDev!"), run("bob /autor"));
		// CommandSender has one method, so a lambda serves as a sender that is not a player; the
		// command must still report success.
		assertTrue(new easycmd().onCommand(message -> {}, new Command("autor", ""), "autor", new String[0]));
	}

	@Test void motd() throws Exception {
		Files.writeString(config, "MOTD: Edited\n");
		start();
		assertEquals(List.of("bob: Edited"), run("bob /motd"));
	}

	@Test void rulesAndVip() {
		assertEquals(List.of("bob: 1. Be friendly to other players.", "bob: 2. Do not grief or steal.", "bob: 3. Do not cheat.",
				"bob: VIP players get a colored name.", "bob: Ask an operator how to become VIP."),
				run("bob /rules", "bob /vip"));
	}

	@Test void heal() {
		// The usage line after each reply is printed by ConsoleServer whenever onCommand returns
		// false.
		assertEquals(List.of("* alice health 20.0", "* alice fire ticks 0", "alice: You have been healed.", "alice: /heal [player]",
				"* bob health 20.0", "* bob fire ticks 0", "alice: You healed the player bob", "bob: You were healed by alice",
				"alice: /heal [player]"), run("alice /heal", "alice /heal bo"));
	}

	@Test void die() {
		assertEquals(List.of("* alice health 0.0", "alice: You have killed yourself.", "alice: /die [player]",
				"* bob health 0.0", "alice: You killed the player bob", "bob: You were killed by alice", "alice: /die [player]"),
				run("alice /die", "alice /die bo"));
	}

	@Test void fire() {
		assertEquals(List.of("* alice fire ticks 2000", "alice: You have been fired by yourself.", "alice: /fire [player]",
				"* bob fire ticks 2000", "alice: You have fired player bob", "bob: You have been fired by player alice",
				"alice: /fire [player]"), run("alice /fire", "alice /fire bo"));
	}

	@Test void strike() {
		// Lightning lands where the target stands: x=0 for alice, x=10 for bob.
		assertEquals(List.of("* lightning at Location[x=0.0, y=64.0, z=0.0]", "alice: You got shot by the lighting storm",
				"alice: /strike [player]", "* lightning at Location[x=10.0, y=64.0, z=0.0]",
				"bob: You were hit by lighting storm by player alice", "alice: You hit the player bob", "alice: /strike [player]"),
				run("alice /strike", "alice /strike bo"));
	}

	@Test void gm() {
		// Four calls alternate CREATIVE and SURVIVAL; the transcript, double space included, must
		// match exactly.
		assertEquals(List.of("* alice game mode CREATIVE", "alice: You have changed gamemode to Creative !!", "alice: /gm [player]",
				"* alice game mode SURVIVAL", "alice: You have changed gamemode to Survival!", "alice: /gm [player]",
				"* bob game mode CREATIVE", "alice: You changed gamemode player bob to Creative !",
				"bob: Your gamemode has been changed to Creative !", "* bob game mode SURVIVAL",
				"alice: You changed gamemode player bob to Survival !", "bob:  Your gamemode has been changed to Survival !"),
				run("alice /gm", "alice /gm", "alice /gm bo", "alice /gm bo"));
	}

	@Test void nonOperatorChangesNothing() {
		// One refusal per command and nothing else, so no health, fire or mode line may appear.
		assertEquals(Collections.nCopies(5, "bob: You don't have permission!! |-EasyCommand-|"), run("bob /heal", "bob /die alice", "bob /strike", "bob /fire alice", "bob /gm"));
	}

	@Test void playerNotOnline() {
		// Nobody named carol or starting with it is online, so getPlayer returns null; only /gm
		// prints no usage line after it.
		for (String command : List.of("heal", "die", "strike", "fire")) {
			assertEquals(List.of("alice:  => this player is not ONLINE", "alice: /" + command + " [player]"),
					run("alice /" + command + " carol"));
		}
		assertEquals(List.of("alice:  => this player is not ONLINE"), run("alice /gm carol"));
	}

	@Test void gmLeavesAdventureAlone() {
		// These mode changes print before run clears the buffer, so they are not in the compared
		// output.
		server.getPlayer("alice").setGameMode(GameMode.ADVENTURE);
		server.getPlayer("bob").setGameMode(GameMode.ADVENTURE);
		assertEquals(List.of(), run("alice /gm", "alice /gm bob"));
	}
}

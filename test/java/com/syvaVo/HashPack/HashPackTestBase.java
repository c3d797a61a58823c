package com.syvaVo.HashPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The jobs that both parts do alike, run through each part's HashPack as the stand-in server loads it
 * from that part's plugin.yml; each part's HashPackTest adds what differs.
 */
public abstract class HashPackTestBase {

	protected static final String REFUSED = "[Alex] §cYou do not have permission to use this command.";

	/**
	 * JUnit creates this folder before start and deletes it after each test, so a config.yml
	 * written or edited by one test never reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StandInServer server;
	protected StandInPlayer steve;
	protected StandInPlayer alex;

	@Before
	public void start() throws Exception {
		server = new StandInServer(folder.getRoot());
		server.load(getClass().getClassLoader());
		// Join order fixes the spots: Steve is at x 0.5 (16*0+0.5) and Alex at 16.5, which the
		// teleport tests compare.
		steve = server.join("Steve", true);
		alex = server.join("Alex", false);
	}

	private final String version;
	private final String defaultConfig;
	private final String hashpackUsage;
	private final String consoleRefusal;

	/**
	 * This part's plugin.yml version, the config.yml that its first start writes, the usage that bare
	 * /hashpack shows and the line that the console gets.
	 */
	protected HashPackTestBase(String version, String defaultConfig, String hashpackUsage, String consoleRefusal) {
		this.version = version;
		this.defaultConfig = defaultConfig;
		this.hashpackUsage = hashpackUsage;
		this.consoleRefusal = consoleRefusal;
	}

	/**
	 * Compares the whole list in order, so an extra or missing line fails, unlike the contains
	 * checks.
	 */
	protected void assertRun(String line, String... expected) {
		assertEquals(Arrays.asList(expected), server.run(line));
	}

	@Test
	public void enableWritesTheDefaultConfigAndDisableIsLogged() throws Exception {
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/HashPack/config.yml").toPath()), StandardCharsets.UTF_8);
		assertEquals(defaultConfig, config);
		assertEquals("[INFO] HashPack has been enabled with version R-" + version, server.output.get(0));
		server.stop();
		// stop runs onDisable, whose log must be the last line printed.
		assertEquals("[INFO] HashPack has been disabled with version R-" + version, server.output.get(server.output.size() - 1));
	}

	@Test
	public void hashpackShowsHelpAndReloadsTheConfig() throws Exception {
		assertRun("Steve /hashpack", "[Steve] §eRunning HashPack command pack.", "[Steve] §f" + hashpackUsage);
		List<String> help = server.run("Steve /hashpack help");
		// Help is 24 lines, and only the first and the 23rd are checked.
		assertEquals(24, help.size());
		assertEquals("[Steve] §e/fly on", help.get(0));
		assertEquals("[Steve] §eAnd lot's more are coming! :)", help.get(22));
		editConfigAndReload();
		// After the reload Alex gets the edited noPermission text, then the usage line, because
		// onCommand returned false.
		assertRun("Alex /feed", "[Alex] §cEdited.", "[Alex] /feed");
	}

	/** Writes an edited config.yml (002's /hashpack info reads its last two keys); Alex may not reload it, Steve does. */
	protected void editConfigAndReload() throws IOException {
		Files.write(new File(folder.getRoot(), "plugins/HashPack/config.yml").toPath(), "noPermission: Edited.\nconfigVersion: '2.0'\nyourYoutubeChannel: Mine\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(server.run("Alex /hashpack reload").contains(REFUSED));
		assertTrue(server.run("Steve /hashpack reload").contains("[Steve] §eReloaded HashPack config."));
	}

	@Test
	public void theConsoleIsRefused() {
		// Each gets one line: /fly has a usage, yet none follows, so onCommand returned true for
		// the console, whereas Steve's /fly on gets the usage.
		assertRun("console /fly on", consoleRefusal);
		assertRun("console /heal", consoleRefusal);
		assertRun("console /hashpack", consoleRefusal);
	}

	@Test
	public void flyTurnsFlightOnAndOffAndSendsTheUsage() {
		// Bare /fly gets no usage line, but /fly on and /fly off do, since onCommand returns false
		// for them.
		assertRun("Steve /fly", "[Steve] §eCorrect use: /fly <on/off>");
		assertRun("Steve /fly on", "[Steve] §eFly turned on.", "Steve: allow flight true", "[Steve] /fly <on/off>");
		assertTrue(steve.allowFlight);
		assertRun("Steve /fly off", "[Steve] §eFly turned off.", "Steve: allow flight false", "[Steve] /fly <on/off>");
		assertFalse(steve.allowFlight);
		assertRun("Alex /fly on", REFUSED, "[Alex] /fly <on/off>");
		assertFalse(alex.allowFlight);
	}

	@Test
	public void tpMovesTheSenderToAnOnlinePlayer() {
		assertRun("Steve /tp", "[Steve] §cPlease specify a player.");
		assertRun("Steve /tp Bob", "[Steve] §cCould not find player Bob!");
		assertTrue(server.run("Alex /tp Steve").contains(REFUSED));
		assertEquals("world 16.5,64.0,0.5", alex.location.toString());
		server.run("Steve /tp alex");
		assertEquals("world 16.5,64.0,0.5", steve.location.toString());
	}

	@Test
	public void healAndFeedRestoreThePlayer() {
		// These fields are set directly, bypassing the setters, so nothing is printed before the
		// command.
		steve.health = 3;
		steve.foodLevel = 2;
		steve.fireTicks = 80;
		assertTrue(server.run("Steve /heal").contains("[Steve] §eYou have been healed."));
		assertEquals(20, steve.health, 0);
		assertEquals(20, steve.foodLevel);
		assertEquals(0, steve.fireTicks);
		steve.foodLevel = 2;
		assertRun("Steve /feed", "[Steve] §eYou have been feeded.", "Steve: food level 20", "[Steve] /feed");
		assertEquals(20, steve.foodLevel);
		alex.health = 3;
		alex.foodLevel = 2;
		assertRun("Alex /heal", REFUSED, "[Alex] /heal");
		assertRun("Alex /feed", REFUSED, "[Alex] /feed");
		assertEquals(3, alex.health, 0);
		assertEquals(2, alex.foodLevel);
	}

	@Test
	public void tpallBringsEveryPlayerToTheSender() {
		assertTrue(server.run("Alex /tpall").contains(REFUSED));
		// Steve is still at his join spot, so Alex's refused /tpall moved no one.
		assertEquals("world 0.5,64.0,0.5", steve.location.toString());
		assertTrue(server.run("Steve /tpall").contains("[Steve] §eTeleporting all players..."));
		assertEquals("world 0.5,64.0,0.5", alex.location.toString());
	}

	@Test
	public void gameModeCommandsSetTheirMode() {
		assertRun("Steve /gm", "[Steve] §eCorrect use: /gm <1/2/3>", "[Steve] /gm <1/2/3>");
		String[] commands = { "gm 1", "gm 2", "gm 3", "gmc", "gms", "gma", "creative", "survival", "adventure" };
		GameMode[] modes = { GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.ADVENTURE };
		// modes[i % 3] pairs each name with its mode: i=3, "gmc", gives CREATIVE, and i=7,
		// "survival", gives SURVIVAL.
		for (int i = 0; i < commands.length; i++) {
			GameMode mode = modes[i % 3];
			List<String> out = server.run("Steve /" + commands[i]);
			assertEquals(commands[i], mode, steve.gameMode);
			assertTrue(commands[i], out.contains("[Steve] §eYour gamemode has been set to " + mode.name().toLowerCase() + "."));
		}
		assertTrue(server.run("Alex /gm 1").contains(REFUSED));
		assertEquals(GameMode.SURVIVAL, alex.gameMode);
	}

	@Test
	public void dayAndNightSetTheTimeInEveryWorld() {
		assertTrue(server.run("Steve /night").contains("[Steve] §eYou have set the time to: §912500"));
		for (World world : server.getWorlds()) {
			assertEquals(12500, ((StandInServer.StandInWorld) world).time);
		}
		assertTrue(server.run("Alex /day").contains(REFUSED));
		assertTrue(server.run("Steve /day").contains("[Steve] §eYou have set the time to: §90"));
		for (World world : server.getWorlds()) {
			assertEquals(0, ((StandInServer.StandInWorld) world).time);
		}
	}

	@Test
	public void uuidNeedsNoPermission() {
		// Alex is no operator, yet he gets his UUID, then the usage line.
		assertRun("Alex /uuid", "[Alex] §9Your uuid is: " + alex.getUniqueId(), "[Alex] /uuid");
	}

	@Test
	public void vanishAddsAndRemovesInvisibility() {
		assertTrue(server.run("Steve /vanish").contains("[Steve] §eWoosh! Use /vanish off to disable."));
		assertEquals("INVISIBILITY 99999 ticks, amplifier 1", steve.effects.get(PotionEffectType.INVISIBILITY).toString());
		assertTrue(server.run("Steve /vanish off").contains("[Steve] §eWoosh! Use /vanish to enable."));
		assertTrue(steve.effects.isEmpty());
		assertTrue(server.run("Alex /vanish").contains(REFUSED));
		assertTrue(alex.effects.isEmpty());
	}
}

package com.syvaVo.HashPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** This part's jobs: those both parts share come from HashPackTestBase, and this part's own follow. */
public class HashPackTest extends HashPackTestBase {

	@Override
	protected String version() {
		return "1.0.1";
	}

	@Override
	protected String defaultConfig() {
		return "noPermission: You do not have permission to use this command.\nonlyPlayerExecute: Only a player can use this command.\nconfigVersion: '1.0'\nyourYoutubeChannel: Put your channel here\n";
	}

	@Test
	public void hashpackShowsHelpAndInfoAndReloadsTheConfig() throws Exception {
		assertRun("Steve /hashpack", "[Steve] §eRunning HashPack command pack.", "[Steve] §f/hashpack <help/reload/info>");
		List<String> help = server.run("Steve /hashpack help");
		assertEquals(24, help.size());
		assertEquals("[Steve] §e/fly on", help.get(0));
		assertEquals("[Steve] §eAnd lot's more are coming! :)", help.get(22));
		Files.write(new File(folder.getRoot(), "plugins/HashPack/config.yml").toPath(), "noPermission: Edited.\nconfigVersion: '2.0'\nyourYoutubeChannel: Mine\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(server.run("Alex /hashpack reload").contains(REFUSED));
		assertTrue(server.run("Steve /hashpack reload").contains("[Steve] §eReloaded HashPack config."));
		assertRun("Alex /feed", "[Alex] §cEdited.", "[Alex] /feed");
		assertRun("Alex /hashpack info", "[Alex] §eConfig version: §92.0", "[Alex] §eMy youtube channel: §9Mine", "[Alex] /hashpack <help/reload/info>");
	}

	@Test
	public void theConsoleIsRefused() {
		assertRun("console /heal", "[console] Only a player can use this command.");
		assertRun("console /hashpack", "[console] Only a player can use this command.");
	}
}

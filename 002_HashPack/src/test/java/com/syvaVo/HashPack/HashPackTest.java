package com.syvaVo.HashPack;

import org.junit.Test;

/** This part's jobs: those of HashPackTestBase with this part's version, config.yml and replies, then /hashpack info. */
public class HashPackTest extends HashPackTestBase {

	public HashPackTest() {
		super("1.0.1", "noPermission: You do not have permission to use this command.\nonlyPlayerExecute: Only a player can use this command.\nconfigVersion: '1.0'\nyourYoutubeChannel: Put your channel here\n",
				"/hashpack <help/reload/info>", "[console] Only a player can use this command.");
	}

	@Test
	public void hashpackInfoShowsTheReloadedConfig() throws Exception {
		editConfigAndReload();
		assertRun("Alex /hashpack info", "[Alex] §eConfig version: §92.0", "[Alex] §eMy youtube channel: §9Mine", "[Alex] /hashpack <help/reload/info>");
	}
}

package com.syvaVo.HashPack;

/** This part's jobs, those of HashPackTestBase with this part's version, config.yml and replies. */
public class HashPackTest extends HashPackTestBase {

	public HashPackTest() {
		super("1.0", "noPermission: You do not have permission to use this command.\nonlyPlayerExecute: Only a player can use this command.\n",
				"/hashpack <help/reload>", "[console] §cOnly a player can use this command.");
	}
}

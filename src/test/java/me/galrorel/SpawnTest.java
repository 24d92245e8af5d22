/*
 * Drives the plugin through the stub server with scripted console and player lines, then checks
 * the captured output for its messages and teleport lines.
 */
package me.galrorel;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.util.Scanner;
import org.bukkit.Server;
import org.junit.Test;

public class SpawnTest {
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Redirects standard output into a fresh buffer, so each call returns only the text
		// printed during that run.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new Server().run(new Scanner(String.join("\n", lines)));
		return out.toString("UTF-8");
	}

	@Test
	public void setspawn() throws Exception {
		new File("plugins/Spawn/spawn.yml").delete();
		assertTrue(run("join Ben w 1 2 3", "Ben /spawn", "/setspawn 100 70 200", "/setspawn ~ 7 2", "Ben /setspawn 1 2 3").matches("(?s).*Kein Spawn.*verwende nicht.*"));
		// A new Server and plugin instance run here, so the console's spawn from the first run
		// must still apply.
		assertTrue(run("join Ben x 1 2 3", "Ben /spawn").contains("Ben @ world 99.5 70.0 200.5"));
	}

	@Test
	public void spawn() throws Exception {
		String at = " @ w 9.5 64.0 -2.5 0.0 0.0\n";
		// (?s) lets .* span newlines, so the pattern also fixes the order in which the outputs
		// must appear.
		assertTrue(run("join Anna w 10.7 64 -3.2 spawn.setspawn spawn.spawnall spawn.spawnplayer", "join Ben x 1 2 3", "Anna /setspawn", "Ben /spawn", "/spawn", "Anna /spawn Carl", "Anna /spawn Ben", "Ben /spawn all", "Anna /spawn all").matches("(?s).*Ben" + at + "Ben: §aDu bist.*als Spieler.*nicht gefunden.*Ben" + at + "Anna: §aDu hast.*§cDu hast keine.*Anna" + at + "Ben" + at + "Anna: §9Anna.*"));
	}

	@Test
	public void tab() throws Exception {
		assertTrue(run("join Anna w 1 2 3", "join Ben w 4 5 6", "Ben tab").contains("Ben: [Anna, Ben]"));
	}
}

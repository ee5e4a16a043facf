/*
 * Drives the plug-in end to end through the stub server: each test feeds console lines to run,
 * then checks what players were sent or the saved config.yml. Every run builds a fresh Server over
 * the same temporary plugins folder, so one run's saved config is read by the next run in that
 * test. Assertions on output rely on the stub's "[name] message" prefix.
 */
package nordevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NordevikTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// Alice and Bob join first.
	private String run(String... lines) throws Exception {
		// The stub's sendMessage and stack traces both print to standard output, so it is
		// redirected only while the server runs.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A fresh Server per call reloads plugin.yml and the plug-in, but it reuses the plugins
		// folder, so saved records survive between calls.
		new Server().run(plugins.getRoot(), new Scanner("join Alice\njoin Bob\n" + String.join("\n", lines)));
		System.setOut(console);
		// Server catches each line's exception and prints its trace, so this check is how a
		// failing command fails the test.
		assertFalse(out.toString().contains("Exception"));
		return out.toString("UTF-8");
	}

	private String config() throws Exception {
		return Files.readString(plugins.getRoot().toPath().resolve("Nordevik/config.yml"));
	}

	@Test
	public void joinSeedsRecordAndKeepsReturningPlayersCounts() throws Exception {
		run();
		assertTrue(config().contains("{kills: 0, deaths: 0}"));
		run("kill Alice");
		// Alice rejoins here, and deaths staying at 1 shows that join keeps an existing record
		// instead of reseeding zeros.
		run();
		assertTrue(config().contains("{kills: 0, deaths: 1}"));
	}

	@Test
	public void deathsCountedAndKillsGoToKillerOnly() throws Exception {
		// The first name dies and the second is the killer: Bob dies twice to Alice, Alice dies
		// once with no killer, giving Alice 2/1 and Bob 0/2.
		run("kill Bob Alice", "kill Bob Alice", "kill Alice");
		assertTrue(config().contains("{kills: 2, deaths: 1}"));
		assertTrue(config().contains("{kills: 0, deaths: 2}"));
	}

	@Test
	public void statsShowsOwnRecordAndOthersOnlyWithNode() throws Exception {
		String out = run("perm Alice nordevik.stats", "level Alice 7", "Alice /stats",
				"Alice /stats Bob", "perm Alice nordevik.otherstats", "Alice /stats Bob", "Alice /stats Carol");
		assertTrue(out.contains("10920508-d5d8-3eed-93d2-92f193afe7d7\n[Alice] §aLevel: §e7"));
		// Two split parts mean exactly one "Name: §eBob": the request made before
		// nordevik.otherstats and the one for unknown Carol print nothing.
		assertEquals(2, out.split("Name: §eBob").length);
	}

	@Test
	public void resetstatsZeroesOwnAndOthersRecord() throws Exception {
		String out = run("kill Alice Bob", "kill Bob Alice", "perm Alice nordevik.reset",
				"Alice /resetstats", "Alice /resetstats Bob", "Alice /resetstats Carol");
		assertTrue(out.contains("reseted your stats") && out.contains("reseted the stats of §eBob"));
		// Each player had one kill and one death before the resets, so no ": 1" left means both
		// records are back to zero.
		assertFalse(config().contains(": 1"));
	}

	@Test
	public void locationShowsOwnPositionAndOthersOnlyWithNode() throws Exception {
		String out = run("perm Alice nordevik.location", "tp Alice 12.5 70 -3.25",
				"Alice /location", "Alice /location Bob", "perm Alice nordevik.otherlocation", "Alice /location Bob",
				"Alice /location Carol");
		// Doubles print in Java's default form, so the 70 given to tp shows as 70.0.
		assertTrue(out.contains("X: §e12.5\n[Alice] §aY: §e70.0\n[Alice] §aZ: §e-3.25\n[Alice] §aWorld: §eworld"));
		assertEquals(2, out.split("Name: §eBob").length);
	}

	@Test
	public void missingNodeOrWrongArgumentCountSendsNothing() throws Exception {
		// The stub server sends "/name" whenever onCommand returns false, so no "[Alice]" line
		// also shows that every rejected call still returned true.
		assertFalse(run("Alice /stats", "Alice /resetstats", "Alice /location", "perm Alice nordevik.stats",
				"perm Alice nordevik.reset", "perm Alice nordevik.location", "Alice /stats a b", "Alice /resetstats a b",
				"Alice /location a b").contains("[Alice]"));
	}
}

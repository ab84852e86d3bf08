package me.torvoza.makeitrain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MainTest {
	// Loads the plug-in from plugin.yml with Alice, Bob and Carol online, types the lines and returns what is printed.
	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is redirected before Server is built, so enabling the plug-in prints into the
		// buffer too; finally restores it even if construction throws.
		System.setOut(new PrintStream(printed));
		try {
			Server server = new Server("Alice", "Bob", "Carol");
			for (String line : lines) {
				server.run(line);
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void makesItRain() throws Exception {
		String pay = "Alice issued server command: /pay Bob 50\n";
		// The target is the second player created, so the location is x = 10 * 1 = 10. Every
		// effect and the sound play there.
		String smoke = " at Location[x=10.0, y=64.0, z=0.0]\nStorm turned on in the world\n";
		assertEquals(pay + pay + pay + "Broadcast: \u00a7eAlice\u00a7a just made it rain on \u00a7eBob\u00a7a!\n"
				+ "SMOKE shown to Alice" + smoke + "SMOKE shown to Bob" + smoke + "SMOKE shown to Carol" + smoke
				+ "CHICKEN_EGG_POP played to Bob at Location[x=10.0, y=64.0, z=0.0], volume 100.0\n",
				run("op Alice", "Alice: /makeitrain Bob 50 3"));
	}

	@Test
	void warnsOfACountOutsideOneToTen() throws Exception {
		String warning = "To Alice: \u00a7cYou do not have the sufficient amount of funding to make it rain more than 10 times!\n";
		assertEquals(warning, run("op Alice", "Alice: /makeitrain Bob 50 11"));
		// Zero is also outside one to ten, yet it gets the same more-than-ten text.
		assertEquals(warning, run("op Alice", "Alice: /makeitrain Bob 50 0"));
	}

	@Test
	void answersANonNumericNumberOrAnOfflineTargetWithoutPaying() throws Exception {
		// The usage text means onCommand returned false, so Server printed plugin.yml's usage.
		assertEquals("To Alice: /makeitrain <player> <amount> <times>\n", run("op Alice", "Alice: /makeitrain Bob fifty 3"));
		assertEquals("To Alice: \u00a7cDave is not online!\n", run("op Alice", "Alice: /makeitrain Dave 50 3"));
	}

	@Test
	void refusesAPlayerWithoutThePermission() throws Exception {
		assertEquals("To Alice: \u00a7cYou do not have the right amount of swag to make it rain!\n",
				run("Alice: /makeitrain Bob 50 3"));
	}

	@Test
	void answersTheConsoleAndIgnoresOtherArgumentCounts() throws Exception {
		assertEquals("You must be a playa to use the command!\n", run("makeitrain Bob 50 3"));
		// Two arguments print nothing, not even the usage.
		assertEquals("", run("op Alice", "Alice: /makeitrain Bob 50"));
	}
}

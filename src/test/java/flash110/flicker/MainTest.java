/*
 * JUnit tests that run the stub server on scripted console lines. Each test checks both what the
 * server prints and the lights.yml it leaves behind. Each test first deletes the file, so it
 * starts with no saved lights.
 */
package flash110.flicker;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	
	File file = new File("plugins/FlickerLight/lights.yml");
	
	String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each | starts a new line for player a, so run("place 0 0 0") feeds "a op", "a
		// /flickerlight" and "a place 0 0 0"; a raw newline, as before "b /flickerlight", starts a
		// line for a player who is not op.
		System.setIn(new ByteArrayInputStream(("a op|/flickerlight|" + lines).replace("|", "\na ").getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		return out + new String(Files.readAllBytes(file.toPath()));
	}
	
	String watch(String at) {
		String lines = "";
		// Each round advances one tick and prints the block's type, so lamp flicker shows up as
		// LAMP_ON and LAMP_OFF in the output.
		for (int i = 0; i < 76; i++)
			lines += "|wait 1|look " + at;
		return lines;
	}
	
	@Test
	public void togglePlace() throws Exception {
		file.delete();
		String out = run("place 0 0 0|/flickerlight|place 1 0 0\nb /flickerlight");
		assertTrue(out.contains("flickerlight on") && out.contains("ID #0"));
		assertTrue(out.contains("0.state: DISABLED\n0.ignore: 'no'"));
		assertFalse(out.contains("[b]") || out.contains("1.world"));
	}
	
	@Test
	public void powerCutBreakRestart() throws Exception {
		file.delete();
		String all = run("place 0 0 0|place 1 0 0|power 0 0 0 0 15|power 1 0 0 0 15|power 1 0 0 15 0" + watch("1 0 0")
				+ "|look 9 9 9" + watch("0 0 0") + "|power 1 0 0 0 15");
		// Nothing is placed at 9 9 9, so looking there prints AIR and splits the output into the
		// first watch and the second.
		String[] out = all.split("AIR");
		assertFalse(out[0].contains("LAMP_ON") || all.contains("current 15"));
		assertTrue(out[1].contains("LAMP_ON") && out[1].contains("LAMP_OFF") && all.contains("0.state: ENABLED"));
		// The file is not deleted here, so the plugin restarts from the lights saved by the first
		// run.
		all = run("place 2 0 0" + watch("1 0 0") + "|break 1 0 0");
		assertTrue(all.contains("ID #2") && all.contains("LAMP_ON") && all.contains("1.state: DISABLED"));
	}
}

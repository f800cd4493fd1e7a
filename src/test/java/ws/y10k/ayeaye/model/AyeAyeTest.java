/*
 * Tests AyeAye through its string-keyed operation interface rather than through the model classes.
 * A helper maps positional values onto the argument names each operation declares.
 */
package ws.y10k.ayeaye.model;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.Test;

public class AyeAyeTest {

	private AyeAye ayeAye = new AyeAye();
	/**
	 * JUnit 4 creates a new instance for each test method, so every test gets a fresh AyeAye and
	 * operation table.
	 */
	private HashMap<String,String[]> opers = ayeAye.listOperations();

	private HashMap<String,Object> exec(String op, String... values) throws Exception{
		HashMap<String,Object> args = new HashMap<String,Object>();
		for (int i = 0; i < values.length; i++)
			args.put(opers.get(op)[2 * i + 1], values[i]);
		return ayeAye.exec(op, args);
	}

	@Test
	public void userOperations() throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured during user creation and login to check no password is printed;
		// finally restores System.out even if a call throws.
		System.setOut(new PrintStream(printed));
		try {
			exec("ADDUSER", "alice", "Alice Smith", "pw");
			exec("ADDUSER", "bob", "Bob", "secret");
			exec("LOGIN", "alice", "pw");
		} finally {
			System.setOut(out);
		}
		assertFalse(printed.toString().contains("secret"));
		assertThrows(Exception.class, () -> exec("LOGIN", "alice", "secret"));
		assertThrows(Exception.class, () -> exec("LOGIN", "carol", "pw"));
		HashMap<String,Object> user = exec("SEARCHUSER", "bob");
		assertEquals("bob", user.get("Username"));
		assertEquals("Bob", user.get("Name"));
		exec("DELUSER", "bob");
		assertThrows(Exception.class, () -> exec("SEARCHUSER", "bob"));
	}

	@Test
	public void deviceOperations() throws Exception{
		exec("ADDDEVICE", "127.0.0.1", "loopback");
		exec("ADDDEVICE", "127.0.0.2", "second");
		HashMap<String,Object> list = exec("LISTDEVICES");
		// Two devices give four entries, an IPn and a Namen per device.
		assertEquals(4, list.size());
		// Pairing IPn with Namen in a map keeps the checks independent of which device is listed
		// first.
		HashMap<Object,Object> listed = new HashMap<Object,Object>();
		listed.put(list.get("IP0"), list.get("Name0"));
		listed.put(list.get("IP1"), list.get("Name1"));
		assertEquals("loopback", listed.get("127.0.0.1"));
		assertEquals("second", listed.get("127.0.0.2"));
		HashMap<String,Object> device = exec("SEARCHDEVICE", "127.0.0.2");
		assertEquals("127.0.0.2", device.get("IP"));
		assertEquals("second", device.get("Name"));
		exec("PINGDEVICE", "127.0.0.1", "1000");
		exec("PINGDEVICE", "127.0.0.1", "6000");
		// A non-numeric timeout must make exec throw.
		assertThrows(Exception.class, () -> exec("PINGDEVICE", "127.0.0.1", "soon"));
		exec("DELDEVICE", "127.0.0.2");
		assertThrows(Exception.class, () -> exec("SEARCHDEVICE", "127.0.0.2"));
	}
}

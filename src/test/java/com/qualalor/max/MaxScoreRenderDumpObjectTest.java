/*
 * Drives the mxj class com.qualalor.max.MaxScoreRenderDumpTest through MxjHost. Creating it prints
 * four lines, and hello prints the same four. sendRenderMessages prints a message and then sends
 * it out of outlet 0, and sendRenderMessagesLZW sends LZW codes that decode back to that message.
 * The message must begin with the same two words as the note a MaxScore renders for addNote 1 60.
 */
package com.qualalor.max;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cycling74.max.MxjHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MaxScoreRenderDumpObjectTest {
	@Test
	public void dumpSendsItsMessageAndItsLZWCodes() throws Exception {
		Object[] dump = new Object[1];
		String[] greeting = Printed.lines(() -> dump[0] = MxjHost.create("com.qualalor.max.MaxScoreRenderDumpTest"));
		assertEquals(4, greeting.length);
		assertArrayEquals(greeting, Printed.lines(() -> MxjHost.send(dump[0], "hello")));

		String[] lines = Printed.lines(() -> MxjHost.send(dump[0], "sendRenderMessages"));
		String message = lines[0];
		assertEquals("outlet 0: " + message, lines[1]);
		String[] rendered = Printed.lines(() -> MxjHost.send(MxjHost.create("com.qualalor.max.MaxScore"), "addNote 1 60"));
		String[] note = rendered[rendered.length - 1].split(" ");
		assertTrue(message.startsWith(note[2] + " " + note[3] + " "));

		List<Integer> codes = new ArrayList<Integer>();
		for (String line : Printed.lines(() -> MxjHost.send(dump[0], "sendRenderMessagesLZW"))) {
			if (line.startsWith("outlet 0: ")) {
				// substring(10) drops the "outlet 0: " prefix; the codes from every outlet-0 line
				// are joined in order before decoding.
				for (String code : line.substring(10).split(" ")) {
					codes.add(Integer.valueOf(code));
				}
			}
		}
		assertEquals(message, LZW.decompress(codes));
	}
}

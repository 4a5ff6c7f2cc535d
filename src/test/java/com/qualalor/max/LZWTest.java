/*
 * Tests LZW: main prints a code list and the text it decodes to, compress and decompress give back
 * the text they were given, and decompress rejects a code it cannot know yet.
 */
package com.qualalor.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LZWTest {
	@Test
	public void mainPrintsTheCodesThenTheirDecoding() throws Exception {
		String[] lines = Printed.lines(() -> LZW.main(new String[0]));
		assertEquals(2, lines.length);
		List<Integer> codes = new ArrayList<Integer>();
		// Strips the brackets from the printed list and splits it on comma and space.
		for (String code : lines[0].replaceAll("[\\[\\]]", "").split(", ")) {
			codes.add(Integer.valueOf(code));
		}
		assertTrue(codes.size() < lines[1].length());
		assertEquals(lines[1], LZW.decompress(codes));
	}

	@Test
	public void textRoundTrips() {
		// The cases cover repeats that grow the dictionary, characters outside 8 bits, and the
		// empty string.
		for (String text : new String[] { "abababab abab aaaaaaa", "C\u266f D\u266f C\u266f", "" }) {
			assertEquals(text, LZW.decompress(LZW.compress(text)));
		}
	}

	@Test
	public void aCodeBeyondTheNextOneIsNamed() {
		try {
			// 300 lies past the next code the decoder can know after two codes, and the error
			// message must end with it.
			LZW.decompress(new ArrayList<Integer>(Arrays.asList(97, 98, 300)));
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().endsWith("300"));
		}
	}
}

/*
 * Tests MaxScore through MxjHost by reading its outlet lines. Adding a note renders the whole
 * score again out of outlet 0, one line per element followed by its indices. play sends one
 * outlet-1 line per note with the note's start time.
 */
package com.qualalor.max;

import static org.junit.Assert.assertEquals;

import com.cycling74.max.MxjHost;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MaxScoreTest {
	@Test
	public void addNoteRendersEachElementWithItsIndices() throws Exception {
		Object maxScore = MxjHost.create("com.qualalor.max.MaxScore");
		MxjHost.send(maxScore, "addNote 3 60");
		// The first note's 3 beats leave 1 beat in measure 0, so the 2-beat note opens measure 1;
		// only this second render is captured.
		String[] lines = Printed.lines(() -> MxjHost.send(maxScore, "addNote 2 64"));
		// score; measure 0, its staff and note; measure 1, its staff and note
		assertEquals(7, lines.length);
		String[][] words = new String[7][];
		for (int i = 0; i < 7; i++) {
			words[i] = lines[i].split(" ");
			assertEquals("0:", words[i][1]);
		}
		// Word 3 differs among score, measure, staff and note, and the next loop shows that it
		// repeats for the same kind in measure 1.
		assertEquals(4, new HashSet<String>(Arrays.asList(words[0][3], words[1][3], words[2][3], words[3][3])).size());
		for (int i = 1; i < 4; i++) {
			assertEquals(words[i][3], words[i + 3][3]);
		}
		// The indices follow word 3: measure 1 gives 1, its staff gives 1 0, and its note gives 1
		// 0 0 0.
		assertEquals(Arrays.asList("1", "1", "0", "1", "0", "0", "0"), Arrays.asList(words[4][4], words[5][4], words[5][5], words[6][4], words[6][5], words[6][6], words[6][7]));
		assertEquals(Arrays.asList("0", "0", "0", "0"), Arrays.asList(words[3]).subList(4, 8));
	}

	@Test
	public void playSendsEachNoteAtTheSumOfTheDurationsBeforeIt() throws Exception {
		Object maxScore = MxjHost.create("com.qualalor.max.MaxScore");
		Printed.lines(() -> {
			MxjHost.send(maxScore, "addNote 1 60");
			MxjHost.send(maxScore, "addNote 2 64");
			MxjHost.send(maxScore, "addNote 2 67");
		});
		String[] lines = Printed.lines(() -> MxjHost.send(maxScore, "play"));
		// Notes of 1, 2 and 2 beats start at 0, 0+1 and 1+2. The third note opens measure 1,
		// because only 1 beat is left in measure 0.
		String[] times = {"0.0", "1.0", "3.0"};
		assertEquals(3, lines.length);
		for (int i = 0; i < 3; i++) {
			// Word 2 is instrument index 0, since the MaxScore constructor resets the index before
			// making its one instrument.
			String[] words = lines[i].split(" ");
			// outlet 1: index time duration duration pitch amplitude hold mode
			assertEquals(Arrays.asList("1:", "0", times[i], "" + (double) MaxScoreInstrument.MAX_INS_PLAY),
					Arrays.asList(words[1], words[2], words[3], words[9]));
		}
	}
}

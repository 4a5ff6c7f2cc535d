/*
 * Tests MaxScoreRenderedMessageListener. Its main prints, for each of six tokens, whether the
 * token reads as an int and whether it reads as a double. execute adds one render-log entry whose
 * trailing words are the offset point, the scale and the typed tokens.
 */
package com.qualalor.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cycling74.max.MxjHost;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.util.RenderedMessageBean;

import java.awt.geom.Point2D;
import java.util.Arrays;

import org.junit.Test;

public class MaxScoreRenderedMessageListenerTest {
	@Test
	public void tokenProgramAnswersIntAndDoubleForEachToken() throws Exception {
		String[] lines = Printed.lines(() -> MaxScoreRenderedMessageListener.main(new String[0]));
		assertEquals(12, lines.length);
		int ints = 0;
		int doubles = 0;
		for (int i = 0; i < lines.length; i += 2) {
			// Lines i and i+1 end with true or false and give the int and the double answer for
			// one token.
			boolean isInt = Boolean.parseBoolean(lines[i].substring(lines[i].lastIndexOf(' ') + 1));
			boolean isDouble = Boolean.parseBoolean(lines[i + 1].substring(lines[i + 1].lastIndexOf(' ') + 1));
			// A token that reads as an int must also read as a double.
			assertFalse(isInt && !isDouble);
			ints += isInt ? 1 : 0;
			doubles += isDouble ? 1 : 0;
		}
		assertEquals(2, ints);
		assertEquals(4, doubles);
	}

	@Test
	public void executeTypesEachTokenAndOffsetsThePointByTheScale() throws Exception {
		MaxScore maxScore = (MaxScore) MxjHost.create("com.qualalor.max.MaxScore");
		MaxScoreRenderedMessageListener listener = new MaxScoreRenderedMessageListener(maxScore);
		String[] lines = Printed.lines(() -> {
			maxScore.startRenderLog();
			// The bean (3, 4) times the scale 2, added to the point (10, 20), gives 16.0 and 28.0.
			// "07" becomes the int 7, "1e2" the double 100.0, and "x7" stays a symbol.
			listener.execute("07 1e2 x7", new Score(), "other", new RenderedMessageBean(3, 4), null, new Point2D.Double(10, 20), 2);
			// The log goes out only here, so the single outlet line is the entry that execute
			// added.
			maxScore.endRenderLog();
		});
		assertEquals(1, lines.length);
		String[] words = lines[0].split(" ");
		assertEquals(Arrays.asList("16.0", "28.0", "2.0", "7", "100.0", "x7"), Arrays.asList(words).subList(4, words.length));
	}
}

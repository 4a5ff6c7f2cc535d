/*
 * Checks the font metrics that a MaxScoreGraphics hands out. The plain String form of
 * getStringBounds gives a fixed 10 per character by 10 high. The iterator, char-array and ranged
 * String forms each print a different line and give some other positive width.
 */
package com.qualalor.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MaxScoreGraphicsTest {
	@Test
	public void fontMetricsAreFixedAndTheOtherBoundsFormsSayWhichWasCalled() throws Exception {
		FontMetrics metrics = new MaxScoreGraphics().getFontMetrics(new Font(Font.SERIF, Font.PLAIN, 12));
		assertEquals(new Rectangle2D.Double(0, 0, 40, 10), metrics.getStringBounds("abcd", null));
		Rectangle2D[] bounds = new Rectangle2D[3];
		String[] lines = Printed.lines(() -> {
			bounds[0] = metrics.getStringBounds(new StringCharacterIterator("abcd"), 0, 4, null);
			bounds[1] = metrics.getStringBounds("abcd".toCharArray(), 0, 4, null);
			bounds[2] = metrics.getStringBounds("abcd", 0, 4, null);
		});
		// The set of printed lines has size 3 only if the three forms print three different lines.
		assertEquals(3, new HashSet<String>(Arrays.asList(lines)).size());
		for (Rectangle2D rect : bounds) {
			assertTrue(rect.getWidth() > 0 && rect.getWidth() != 40);
		}
	}
}

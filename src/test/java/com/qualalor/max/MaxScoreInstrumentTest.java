/*
 * Tests MaxScoreInstrument through what it prints. The shape calls on, off and update each send a
 * message whose mode word matches their constant, and play without a MaxScore writes one warning
 * line to standard error. For edit, a helper thread fills in and then confirms or cancels the AWT
 * dialog, and the test checks whether the name space was replaced. Extra dimensions are written as
 * XML tags, parsed one line at a time and read back into a second instrument.
 */
package com.qualalor.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.softsynth.jmsl.DimensionNameSpace;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;

public class MaxScoreInstrumentTest {
	@Test
	public void shapesSendTheirModeAndWarnWithoutAMaxScore() throws Exception {
		MaxScoreInstrument instrument = new MaxScoreInstrument();
		instrument.setMaxScore(new MaxScore());
		double[] values = {1, 60};
		String[] lines = Printed.lines(() -> {
			// Each call prints one outlet line, so lines[i] belongs to the i-th call.
			instrument.on(0, 1, values);
			instrument.off(0, 1, values);
			instrument.update(0, 1, values);
		});
		int[] modes = {MaxScoreInstrument.MAX_INS_ON, MaxScoreInstrument.MAX_INS_OFF, MaxScoreInstrument.MAX_INS_UPDATE};
		for (int i = 0; i < 3; i++) {
			// The tenth word is the mode. After "outlet", the outlet number, the instrument index,
			// the time and the duration come duration, pitch, amplitude, hold and mode, so the
			// sent values reach the mode dimension although only two are passed in.
			assertEquals("" + (double) modes[i], lines[i].split(" ")[9]);
		}
		// A fresh instrument has no MaxScore; alone[0] holds the standard output lines and
		// alone[1] the standard error lines.
		String[][] alone = Printed.streams(() -> new MaxScoreInstrument().play(0, 1, values));
		assertEquals(1, alone[1].length);
		assertFalse(alone[1][0].isEmpty());
		assertTrue(alone[0][0].contains("60.0"));
	}

	/**
	 * The timeout ends the test if no dialog shows, because the helper thread keeps polling for
	 * one without limit.
	 */
	@Test(timeout = 20000)
	public void editWithOkTakesTheEditedNameSpace() throws Exception {
		MaxScoreInstrument instrument = new MaxScoreInstrument();
		String[] lines = Printed.lines(() -> {
			pressLater("OK", "tempo");
			instrument.edit(null);
		});
		// Pressing OK prints five lines, the first naming the typed dimension, and afterwards the
		// instrument reports the typed name for dimension 0.
		assertEquals(5, lines.length);
		assertTrue(lines[0].contains("tempo"));
		assertEquals("tempo", instrument.getDimensionNameSpace().getDimensionName(0));
	}

	@Test(timeout = 20000)
	public void editWithCancelKeepsTheNameSpace() throws Exception {
		MaxScoreInstrument instrument = new MaxScoreInstrument();
		DimensionNameSpace before = instrument.getDimensionNameSpace();
		String name = before.getDimensionName(0);
		String[] lines = Printed.lines(() -> {
			pressLater("Cancel", "tempo");
			instrument.edit(null);
		});
		// Cancel prints one line and leaves the same DimensionNameSpace object in place, with its
		// first name unchanged.
		assertEquals(1, lines.length);
		assertSame(before, instrument.getDimensionNameSpace());
		assertEquals(name, before.getDimensionName(0));
	}

	/* waits for the dialog to show, types a name into its first field and presses the button */
	private static void pressLater(String label, String name) {
		// Started before edit is called, the thread polls every 50 ms for a showing Dialog,
		// because the dialog appears only once edit runs.
		new Thread(() -> {
			try {
				Dialog dialog = null;
				while (dialog == null) {
					Thread.sleep(50);
					for (Window window : Window.getWindows()) {
						if (window instanceof Dialog && window.isShowing()) {
							dialog = (Dialog) window;
						}
					}
				}
				Component[] components = dialog.getComponents();
				// Changes the components on the AWT event thread and waits there until the
				// button's ActionEvent has been handled; components[0] must be the TextField.
				EventQueue.invokeAndWait(() -> {
					((TextField) components[0]).setText(name);
					for (Component component : components) {
						if (component instanceof Button && ((Button) component).getLabel().equals(label)) {
							component.dispatchEvent(new ActionEvent(component, ActionEvent.ACTION_PERFORMED, label));
						}
					}
				});
			} catch (Exception e) {
				// An exception rethrown here ends only the helper thread and does not by itself
				// fail the test; the timeout or the assertions then fail it.
				throw new RuntimeException(e);
			}
		}).start();
	}

	@Test
	public void extraDimensionsRoundTripThroughXML() throws Exception {
		MaxScoreInstrument instrument = new MaxScoreInstrument();
		DimensionNameSpace dns = instrument.getDimensionNameSpace();
		// setDefault at index 4 needs five dimensions to exist already, and naming index 5 adds a
		// sixth, whose default and limits are set next.
		dns.setDefault(4, 2);
		dns.setDimensionName(5, "brightness");
		dns.setDefault(5, 0.25);
		dns.setLimits(5, -1, 2);
		StringWriter xml = new StringWriter();
		instrument.writeSpecialXMLTags(new PrintWriter(xml, true));
		String[] lines = xml.toString().split("\\R");
		// The extra dimensions come out as two lines, and each must parse on its own as one XML
		// element.
		assertEquals(2, lines.length);

		MaxScoreInstrument read = new MaxScoreInstrument();
		Hashtable<String, String> attributes = new Hashtable<String, String>();
		for (String line : lines) {
			// Each line is parsed as its own document, and its attributes are copied into the
			// Hashtable form that handleSpecialTag takes.
			Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(line))).getDocumentElement();
			NamedNodeMap map = element.getAttributes();
			attributes.clear();
			for (int i = 0; i < map.getLength(); i++) {
				attributes.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
			}
			assertTrue(read.handleSpecialTag(element.getTagName(), attributes));
		}
		DimensionNameSpace copy = read.getDimensionNameSpace();
		assertEquals(6, copy.dimension());
		for (int i = 4; i < 6; i++) {
			assertEquals(dns.getDimensionName(i), copy.getDimensionName(i));
			assertEquals(dns.getDefault(i), copy.getDefault(i), 0);
			assertEquals(dns.getLowLimit(i), copy.getLowLimit(i), 0);
			assertEquals(dns.getHighLimit(i), copy.getHighLimit(i), 0);
		}
		// Any value "5" in the last tag's attributes becomes "7". Under the tag name "other" the
		// attributes must be refused, and the name space that was read must still have six
		// dimensions.
		for (String key : attributes.keySet()) {
			if (attributes.get(key).equals("5")) {
				attributes.put(key, "7");
			}
		}
		assertFalse(read.handleSpecialTag("other", attributes));
		assertEquals(6, copy.dimension());
	}
}

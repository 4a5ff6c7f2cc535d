/*
 * Stand-in for JMSL's HandleSpecialXMLTag: an object that writes extra tags into JMSL's XML
 * and reads them back.
 */
package com.softsynth.jmsl.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

public interface HandleSpecialXMLTag {
	boolean handleSpecialTag(String tag, Hashtable attributes);

	void writeSpecialXMLTags(PrintWriter stream) throws IOException;
}

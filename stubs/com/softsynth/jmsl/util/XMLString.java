/*
 * Stand-in for JMSL's XMLString: attribute values read as numbers.
 */
package com.softsynth.jmsl.util;

public class XMLString {
	public static double stod(String s) {
		return Double.parseDouble(s.trim());
	}

	public static int stoi(String s) {
		return Integer.parseInt(s.trim());
	}
}

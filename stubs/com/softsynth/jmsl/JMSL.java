/*
 * Stand-in for JMSL's JMSL class: the one helper this project calls.
 */
package com.softsynth.jmsl;

import java.util.Arrays;

public class JMSL {
	public static void printDoubleArray(double[] values) {
		System.out.println(Arrays.toString(values));
	}
}

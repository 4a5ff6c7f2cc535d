/*
 * Stand-in for JMSL's MusicShape: the one helper this project calls.
 */
package com.softsynth.jmsl;

public class MusicShape {
	/** The defaults of a name space, one per dimension. */
	public static double[] getDefaultArray(DimensionNameSpace dns) {
		double[] values = new double[dns.dimension()];
		for (int i = 0; i < values.length; i++) {
			values[i] = dns.getDefault(i);
		}
		return values;
	}
}

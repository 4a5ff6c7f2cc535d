/*
 * Stand-in for JMSL's InstrumentAdapter: an instrument that keeps its dimension name space.
 */
package com.softsynth.jmsl;

public abstract class InstrumentAdapter {
	private DimensionNameSpace dimensionNameSpace;
	private double transposition;

	public DimensionNameSpace getDimensionNameSpace() {
		return dimensionNameSpace;
	}

	public void setDimensionNameSpace(DimensionNameSpace dns) {
		dimensionNameSpace = dns;
	}

	public double getTransposition() {
		return transposition;
	}

	/** Plays one event; answers the time at which the next one starts. */
	public abstract double play(double time, double duration, double[] values);
}

/*
 * Stand-in for JMSL's DimensionNameSpace (JMSL is served by no registry here):
 * per dimension of a musical event a name, a default, a low and a high limit.
 */
package com.softsynth.jmsl;

import java.util.ArrayList;
import java.util.List;

public class DimensionNameSpace {
	private final List<String> names = new ArrayList<String>();
	private final List<double[]> values = new ArrayList<double[]>();

	/** The number of dimensions. */
	public int dimension() {
		return names.size();
	}

	public String getDimensionName(int index) {
		return names.get(index);
	}

	/** Names a dimension; an index past the end adds dimensions up to it. */
	public void setDimensionName(int index, String name) {
		while (index >= names.size()) {
			names.add("");
			values.add(new double[3]);
		}
		names.set(index, name);
	}

	public double getDefault(int index) {
		return values.get(index)[0];
	}

	public void setDefault(int index, double value) {
		values.get(index)[0] = value;
	}

	public double getLowLimit(int index) {
		return values.get(index)[1];
	}

	public double getHighLimit(int index) {
		return values.get(index)[2];
	}

	public void setLimits(int index, double low, double high) {
		values.get(index)[1] = low;
		values.get(index)[2] = high;
	}
}

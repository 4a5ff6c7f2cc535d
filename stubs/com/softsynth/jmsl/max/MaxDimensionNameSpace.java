/*
 * Stand-in for JMSL's MaxDimensionNameSpace: duration, pitch, amplitude, hold, and
 * index 4, which carries the mode of a Max instrument's shape.
 */
package com.softsynth.jmsl.max;

import com.softsynth.jmsl.DimensionNameSpace;

public class MaxDimensionNameSpace extends DimensionNameSpace {
	public MaxDimensionNameSpace() {
		add(0, "duration", 1, 0, 32);
		add(1, "pitch", 60, 0, 127);
		add(2, "amplitude", 0.5, 0, 1);
		add(3, "hold", 0.8, 0, 32);
		add(4, "mode", 0, 0, 3);
	}

	private void add(int index, String name, double def, double low, double high) {
		setDimensionName(index, name);
		setDefault(index, def);
		setLimits(index, low, high);
	}
}

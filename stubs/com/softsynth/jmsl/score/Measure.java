/*
 * Stand-in for JMSL's Measure: a 4/4 measure of a Score, with one staff.
 */
package com.softsynth.jmsl.score;

public class Measure {
	private final int measureIndex;
	private final Staff staff = new Staff(this);
	private double beatsLeft = 4;

	Measure(int measureIndex) {
		this.measureIndex = measureIndex;
	}

	Note add(double duration, double pitch) {
		beatsLeft -= duration;
		return staff.getTrack().add(duration, pitch);
	}

	double getBeatsLeft() {
		return beatsLeft;
	}

	public int getMeasureIndex() {
		return measureIndex;
	}

	public Staff getStaff() {
		return staff;
	}
}

/*
 * Stand-in for JMSL's Staff: the one staff of a measure, with one track.
 */
package com.softsynth.jmsl.score;

public class Staff {
	private final Measure measure;
	private final Track track = new Track(this);

	Staff(Measure measure) {
		this.measure = measure;
	}

	public Measure getMeasure() {
		return measure;
	}

	/**
	 * Always 0 here; JMSL gives the staff's position in its measure.
	 */
	public int getStaffIndex() {
		return 0;
	}

	public Track getTrack() {
		return track;
	}
}

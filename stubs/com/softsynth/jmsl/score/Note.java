/*
 * Stand-in for JMSL's Note: a duration and a pitch at its place in the score.
 */
package com.softsynth.jmsl.score;

public class Note {
	private final Track track;
	private final int noteIndex;
	private final double duration;
	private final double pitch;

	Note(Track track, int noteIndex, double duration, double pitch) {
		this.track = track;
		this.noteIndex = noteIndex;
		this.duration = duration;
		this.pitch = pitch;
	}

	public int getMeasureIndex() {
		return track.getStaff().getMeasure().getMeasureIndex();
	}

	public int getStaffIndex() {
		return track.getStaff().getStaffIndex();
	}

	public Track getTrack() {
		return track;
	}

	public int getNoteIndex() {
		return noteIndex;
	}

	public double getDuration() {
		return duration;
	}

	public double getPitch() {
		return pitch;
	}
}

/*
 * Stand-in for JMSL's Track: the notes of one staff in one measure.
 */
package com.softsynth.jmsl.score;

import java.util.ArrayList;
import java.util.List;

public class Track {
	private final Staff staff;
	private final List<Note> notes = new ArrayList<Note>();

	Track(Staff staff) {
		this.staff = staff;
	}

	Note add(double duration, double pitch) {
		Note note = new Note(this, notes.size(), duration, pitch);
		notes.add(note);
		return note;
	}

	public Staff getStaff() {
		return staff;
	}

	/**
	 * Always 0 here; JMSL gives the track's position in its staff.
	 */
	public int getTrackIndex() {
		return 0;
	}

	public List<Note> getNotes() {
		return notes;
	}
}

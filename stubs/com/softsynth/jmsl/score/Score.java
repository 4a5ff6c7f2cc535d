/*
 * Stand-in for JMSL's Score, plain as the notation renderer and player it stands in for:
 * notes on one staff and one track, filled into 4/4 measures by their durations.
 */
package com.softsynth.jmsl.score;

import com.softsynth.jmsl.InstrumentAdapter;
import com.softsynth.jmsl.score.util.RenderedMessageListener;

import java.util.ArrayList;
import java.util.List;

public class Score {
	/** What the score tells its canvas when a note is added. */
	public static final int NOTE_ADDED = 1;
	private final List<Measure> measures = new ArrayList<Measure>();
	private final List<RenderedMessageListener> listeners = new ArrayList<RenderedMessageListener>();
	private InstrumentAdapter instrument;
	private ScoreCanvas canvas;

	/** Adds a note (duration 1 is one beat), in a new measure when it does not fit in the last. */
	public Note addNote(double duration, double pitch) {
		if (measures.isEmpty() || measures.get(measures.size() - 1).getBeatsLeft() < duration) {
			measures.add(new Measure(measures.size()));
		}
		Note note = measures.get(measures.size() - 1).add(duration, pitch);
		if (canvas != null) {
			canvas.notify(NOTE_ADDED);
		}
		return note;
	}

	/** Plays each note through the instrument, each at the time the previous one returned. */
	public void play() {
		double time = 0;
		for (Measure measure : measures) {
			for (Note note : measure.getStaff().getTrack().getNotes()) {
				time = instrument.play(time, 1.0, new double[] {note.getDuration(), note.getPitch()});
			}
		}
	}

	public List<Measure> getMeasures() {
		return measures;
	}

	public void setInstrument(InstrumentAdapter instrument) {
		this.instrument = instrument;
	}

	public void setScoreCanvas(ScoreCanvas canvas) {
		this.canvas = canvas;
	}

	public void addRenderedMessageListener(RenderedMessageListener listener) {
		listeners.add(listener);
	}

	public List<RenderedMessageListener> getRenderedMessageListeners() {
		return listeners;
	}
}

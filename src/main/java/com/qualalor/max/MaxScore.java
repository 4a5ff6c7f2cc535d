package com.qualalor.max;

import com.cycling74.max.Atom;
import com.cycling74.max.MaxObject;
import com.softsynth.jmsl.score.Score;

import java.util.ArrayList;
import java.util.List;

/**
 * Max object that keeps a JMSL score, sends its render log out of outlet 0
 * and plays it out of outlet 1.
 */
public class MaxScore extends MaxObject {
	/**
	 * Static, so one setting is shared by every MaxScore in the same class loader.
	 */
	static boolean countRenderedMessages = false;
	private final Score score = new Score();
	/**
	 * The log is replaced, not cleared, by startRenderLog, and endRenderLog leaves it as it is, so
	 * a second endRenderLog sends the same messages again.
	 */
	private List<Atom[]> renderLog = new ArrayList<Atom[]>();

	/**
	 * create the score with its instrument, render listener and canvas
	 */
	public MaxScore() {
		// Reset before the instrument is made, so the instrument of a new MaxScore sends index 0
		// out of outlet 1, as MaxScoreTest expects.
		MaxScoreInstrument.resetInstrumentIndex();
		MaxScoreInstrument instrument = new MaxScoreInstrument();
		instrument.setMaxScore(this);
		score.setInstrument(instrument);
		score.addRenderedMessageListener(new MaxScoreRenderedMessageListener(this));
		MaxScoreCanvas canvas = new MaxScoreCanvas();
		canvas.setMaxScore(this);
		canvas.build(800, 600);
		canvas.setScore(score);
	}

	/**
	 * add a note to the score, which then renders again
	 */
	public void addNote(double duration, double pitch) {
		score.addNote(duration, pitch);
	}

	/**
	 * play the score out of outlet 1
	 */
	public void play() {
		score.play();
	}

	public void startRenderLog() {
		renderLog = new ArrayList<Atom[]>();
	}

	public void atomsToRenderBuffer(Atom[] atoms) {
		// The array is kept as given, not copied, until endRenderLog sends it.
		renderLog.add(atoms);
	}

	/**
	 * send the render log out of outlet 0, one message each
	 */
	public void endRenderLog() {
		for (Atom[] atoms : renderLog) {
			outlet(0, atoms);
		}
	}

	/**
	 * send instrument index, time, duration and values out of outlet 1
	 */
	public void sendToMax(double time, double duration, double[] values, int insIndex) {
		// The values follow three leading atoms: two values give five atoms, index, time,
		// duration, then both values.
		Atom[] atoms = new Atom[values.length + 3];
		atoms[0] = Atom.newAtom(insIndex);
		atoms[1] = Atom.newAtom(time);
		atoms[2] = Atom.newAtom(duration);
		for (int i = 0; i < values.length; i++) {
			atoms[i + 3] = Atom.newAtom(values[i]);
		}
		outlet(1, atoms);
	}
}

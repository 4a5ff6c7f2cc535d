/*
 * Stand-in for JMSL's score painter, plain as the renderer it stands in for: it draws
 * nothing and hands each element of the score to the score's RenderedMessageListeners.
 */
package com.softsynth.jmsl.score;

import com.softsynth.jmsl.score.util.RenderedMessageBean;
import com.softsynth.jmsl.score.util.RenderedMessageListener;

import java.awt.Graphics;
import java.awt.geom.Point2D;

public class ScorePainter {
	private final Score score;
	private double x;

	ScorePainter(Score score) {
		this.score = score;
	}

	/** Renders the score, its measures, staves and notes left to right. */
	public void render(Graphics g, int page, boolean printing) {
		x = 0;
		emit(g, "score " + score.getMeasures().size(), score, 0);
		for (Measure measure : score.getMeasures()) {
			emit(g, "measure 4 4", measure, 0);
			emit(g, "staff treble", measure.getStaff(), 0);
			for (Note note : measure.getStaff().getTrack().getNotes()) {
				emit(g, "note " + note.getPitch() + " " + note.getDuration(), note, 127 - note.getPitch());
			}
		}
	}

	private void emit(Graphics g, String message, Object element, double y) {
		for (RenderedMessageListener listener : score.getRenderedMessageListeners()) {
			listener.execute(message, score, element, new RenderedMessageBean(0, 0), g, new Point2D.Double(x, y), 1.0);
		}
		x += g.getFontMetrics().stringWidth(message);
	}
}

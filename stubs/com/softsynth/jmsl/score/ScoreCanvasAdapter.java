/*
 * Stand-in for JMSL's ScoreCanvasAdapter: a canvas that repaints its score on each change.
 */
package com.softsynth.jmsl.score;

import java.awt.Graphics;

public class ScoreCanvasAdapter implements ScoreCanvas {
	protected int width;
	protected int height;
	private ScorePainter scorePainter;

	public void build(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Attaches this canvas to the score. */
	public void setScore(Score score) {
		scorePainter = new ScorePainter(score);
		score.setScoreCanvas(this);
	}

	public ScorePainter getScorePainter() {
		return scorePainter;
	}

	public void notify(int what) {
		repaint();
	}

	public void repaint() {
	}

	public boolean isRectangleInProgress() {
		return false;
	}

	public void drawMouseSelection(Graphics g) {
	}
}

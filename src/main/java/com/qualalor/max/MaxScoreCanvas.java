/*
 * Renders a score into a MaxScoreGraphics object rather than onto an AWT component. Both
 * getGraphics and getRenderGraphics hand out that same object, and repaint draws into it while
 * holding the MaxScore class lock. A full render is wrapped between startRenderLog and
 * endRenderLog on the MaxScore passed to setMaxScore, so setMaxScore must be called before repaint
 * draws anything.
 */
package com.qualalor.max;

import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreCanvas;
import com.softsynth.jmsl.score.ScoreCanvasAdapter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/** A ScoreCanvas that works inside Max.
 */
public class MaxScoreCanvas extends ScoreCanvasAdapter {
	/**
	 * All painting goes to this one object, and setMaxScore forwards the MaxScore to it.
	 */
	private MaxScoreGraphics graphics = new MaxScoreGraphics();
	private ScoreCanvas scoreCanvas;
	
	public MaxScoreCanvas() {
	}

	/** Initialize the display. */
	public void build(int width, int height) {
		super.build( width, height);
	}
	
	/** Sets the embedded ScoreCanvas. */
	public void setMaxScoreCanvas(ScoreCanvas canvas) {
		scoreCanvas = canvas;
	}
	
	public void handlePrint(Score score) {
	}
	
	public Graphics getGraphics() {
		return graphics;
	}
	
	public Graphics getRenderGraphics() {
		return graphics;
	}

	public void updateSize(int width, int height) {
	}

	public void notify(int what) {
		super.notify(what);
	}

	public void repaint() {
		if ((getScorePainter() != null) && (graphics != null)) {
			// Locking the MaxScore class object keeps any other code synchronized on it from
			// running during a render.
			synchronized(MaxScore.class) {
				// While a rectangle selection is in progress, only the selection is drawn and no
				// full render or log takes place.
				if (!isRectangleInProgress()) {
					graphics.getMaxScore().startRenderLog();
                	getScorePainter().render(graphics, 0, false);
					graphics.getMaxScore().endRenderLog();
				} else {
					drawMouseSelection(graphics);
				}
			}
		}
	}

	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
		return false;
	}
	
	/**
	 * This only records the size in the inherited fields; nothing is resized.
	 */
	public void setCanvasSize( int width, int height) {
		this.width = width;
		this.height = height;
	}
	/**
	 * No AWT component backs this canvas, so these getters return null or false and the setters do
	 * nothing.
	 */
	public Component getComponent() { return null; }
	public java.awt.Container getParent() { return null; }
	public java.awt.Rectangle getBounds() { return null; }
	public void setLocation( int x, int y ) {}
	public java.awt.Point getLocation() { return null; }
	public void setEnabled( boolean v ) {}
	public boolean isEnabled() { return false; }
	public void addKeyListener( java.awt.event.KeyListener l ) {}
	public void removeKeyListener( java.awt.event.KeyListener l ) {}
	public void setBackground( java.awt.Color c ) {}
	public java.awt.Color getBackground( ) { return null; }
    public void setMaxScore(MaxScore mscore) { graphics.setMaxScore(mscore); }
}

/*
 * Serves as the Graphics that a score render draws into. It keeps only a font, a colour and a link
 * back to the MaxScore, and every drawing call returns without drawing. Renderers can still
 * measure text through getFontMetrics, which answers fixed sizes that do not depend on a screen,
 * so text-based layout is the same wherever the code runs.
 */
package com.qualalor.max;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;

/**
 * Graphics that a MaxScoreCanvas renders into; Max draws from the rendered
 * messages, so the drawing calls draw nothing.
 */
public class MaxScoreGraphics extends Graphics {
	/**
	 * Only stored and returned here; it lets code that holds this Graphics reach the MaxScore it
	 * renders for.
	 */
	private MaxScore maxScore;
	/**
	 * Returned by getFont until setFont replaces it; the font is only kept, never used to draw.
	 */
	private Font font = new Font(Font.SERIF, Font.PLAIN, 12);
	private Color color = Color.black;

	public MaxScore getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(MaxScore maxScore) {
		this.maxScore = maxScore;
	}

	/**
	 * Returns this object instead of a copy, so setColor or setFont on a derived context also
	 * changes this one, and dispose on it has no effect.
	 */
	public Graphics create() {
		return this;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		color = c;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font f) {
		font = f;
	}

	/**
	 * fixed metrics, independent of a display
	 */
	public FontMetrics getFontMetrics(Font f) {
		// Makes a new metrics object for the given font on each call and ignores this object's own
		// font field; in the tests, four characters measure 40 wide by 10 high.
		return new LoggingFontMetrics(f);
	}

	public void translate(int x, int y) {}
	public void setPaintMode() {}
	public void setXORMode(Color c1) {}
	/**
	 * For java.awt.Graphics, a null from getClipBounds means no clip is set, so callers treat the
	 * whole area as drawable.
	 */
	public Rectangle getClipBounds() { return null; }
	public void clipRect(int x, int y, int width, int height) {}
	public void setClip(int x, int y, int width, int height) {}
	public Shape getClip() { return null; }
	public void setClip(Shape clip) {}
	public void copyArea(int x, int y, int width, int height, int dx, int dy) {}
	public void drawLine(int x1, int y1, int x2, int y2) {}
	public void fillRect(int x, int y, int width, int height) {}
	public void clearRect(int x, int y, int width, int height) {}
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {}
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {}
	public void drawOval(int x, int y, int width, int height) {}
	public void fillOval(int x, int y, int width, int height) {}
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {}
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {}
	public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {}
	public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {}
	public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {}
	public void drawString(String str, int x, int y) {}
	public void drawString(AttributedCharacterIterator iterator, int x, int y) {}
	/**
	 * Answering true tells callers the image is fully drawn, so no ImageObserver is called back
	 * later; each drawImage form below does the same.
	 */
	public boolean drawImage(Image img, int x, int y, ImageObserver observer) { return true; }
	public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) { return true; }
	public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) { return true; }
	public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) { return true; }
	public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) { return true; }
	public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) { return true; }
	public void dispose() {}
}

/*
 * Stand-in for JMSL's RenderedMessageListener: told of each element a score renders.
 */
package com.softsynth.jmsl.score.util;

import com.softsynth.jmsl.score.Score;

import java.awt.Graphics;
import java.awt.geom.Point2D;

public interface RenderedMessageListener {
	void execute(String message, Score score, Object object, RenderedMessageBean bean, Graphics g, Point2D point, double scale);
}

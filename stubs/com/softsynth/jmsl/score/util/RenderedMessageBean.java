/*
 * Stand-in for JMSL's RenderedMessageBean: the offsets of a rendered message from its point.
 */
package com.softsynth.jmsl.score.util;

public class RenderedMessageBean {
	private final double xoffset;
	private final double yoffset;

	public RenderedMessageBean(double xoffset, double yoffset) {
		this.xoffset = xoffset;
		this.yoffset = yoffset;
	}

	public double getXoffset() {
		return xoffset;
	}

	public double getYoffset() {
		return yoffset;
	}
}

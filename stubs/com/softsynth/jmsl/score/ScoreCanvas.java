/*
 * Stand-in for JMSL's ScoreCanvas: what a Score tells of its changes.
 */
package com.softsynth.jmsl.score;

public interface ScoreCanvas {
	void notify(int what);
}

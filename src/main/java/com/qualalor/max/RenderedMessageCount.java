package com.qualalor.max;

/**
 * messages rendered while MaxScore.countRenderedMessages is on; it stays 0
 */
class RenderedMessageCount {
	/**
	 * Static, so one count is shared by every MaxScore.
	 */
	static int value;
}

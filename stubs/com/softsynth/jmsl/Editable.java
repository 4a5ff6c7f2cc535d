/*
 * Stand-in for JMSL's Editable: something that opens an editor for itself.
 */
package com.softsynth.jmsl;

public interface Editable {
	void edit(java.awt.Frame parent);
}

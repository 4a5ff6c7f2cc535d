/*
 * Stand-in for Max's com.cycling74.max.MaxObject (max.jar ships only inside Max):
 * an outlet prints its message to standard output instead of passing it on in a patch.
 */
package com.cycling74.max;

public class MaxObject {
	/** Prints "outlet N:" and the atoms, separated by spaces. */
	public void outlet(int index, Atom[] atoms) {
		StringBuilder line = new StringBuilder("outlet " + index + ":");
		for (Atom atom : atoms) {
			line.append(' ').append(atom);
		}
		System.out.println(line);
	}
}

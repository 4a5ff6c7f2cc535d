/*
 * Stand-in for Max's com.cycling74.max.Atom (max.jar ships only inside Max):
 * one value of a Max message, an int, a float or a symbol.
 */
package com.cycling74.max;

public class Atom {
	private final Object value;

	private Atom(Object value) {
		this.value = value;
	}

	public static Atom newAtom(String value) {
		return new Atom(value);
	}

	public static Atom newAtom(int value) {
		return new Atom(value);
	}

	public static Atom newAtom(double value) {
		return new Atom(value);
	}

	public String toString() {
		return String.valueOf(value);
	}
}

package com.qualalor.max;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * captures what code prints, as the Max stand-in's outlets print their messages
 */
final class Printed {
	interface Code {
		void run() throws Exception;
	}

	/** the lines printed to standard output and to standard error */
	static String[][] streams(Code code) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
		// Autoflush, and both streams are restored in finally, so a failing run does not leave
		// output captured.
		System.setOut(new PrintStream(outBytes, true));
		System.setErr(new PrintStream(errBytes, true));
		try {
			code.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Nothing printed still yields one empty line, since "".split gives [""]. A trailing line
		// break adds no entry.
		return new String[][] {outBytes.toString().split("\\R"), errBytes.toString().split("\\R")};
	}

	/** the lines printed to standard output */
	static String[] lines(Code code) throws Exception {
		return streams(code)[0];
	}
}

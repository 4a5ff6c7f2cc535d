package com.qualalor.max;

import com.cycling74.max.Atom;
import com.cycling74.max.MaxObject;

import java.util.List;
import java.util.StringTokenizer;

/**
 * testing dump of score render data
 */
public class MaxScoreRenderDumpTest extends MaxObject {
	private static final String[] messages;
	static String scoreData;
	
	/**
	 * decode the packed strings into the message table
	 */
	static {
		String[] decoded = new String[12];
		int count = unpack("", 7, decoded, 0);
		unpack("", 145, decoded, count);
		messages = decoded;
		scoreData = messages[3];
	}
	
	/*
	 * split a packed string into length-prefixed chunks, decode each chunk
	 * and store it in out starting at index start; returns the next free index
	 */
	private static int unpack(String packed, int length, String[] out, int start) {
		int index = start;
		int pos = 0;
		while (true) {
			char[] chars = packed.substring(pos, pos + length).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				chars[j] = (char) (chars[j] ^ mask(j));
			}
			out[index++] = new String(chars).intern();
			pos += length;
			if (pos >= packed.length()) {
				return index;
			}
			length = packed.charAt(pos++);
		}
	}
	
	/*
	 * xor value for the character at position j of a chunk
	 */
	private static int mask(int j) {
		switch (j % 7) {
		case 0:
			return 14;
		case 1:
			return 72;
		case 2:
			return 124;
		case 3:
			return 59;
		case 4:
			return 35;
		case 5:
			return 94;
		default:
			return 49;
		}
	}
	
	public MaxScoreRenderDumpTest() {
		hello();
	}
	
	/**
	 * test function to see if object is working
	 */
	public static void hello(){
		System.out.println(messages[10]);
		StringTokenizer st = new StringTokenizer(scoreData, "");
		System.out.println(messages[6] + st.countTokens() + messages[9]);
		System.out.println(messages[11]);
		System.out.println(messages[7]);
	}
	
	/**
	 * send the rendered score data
	 */
	public void sendRenderMessages() {
		long t = System.currentTimeMillis();
		boolean af = Base64.h != 0;
		StringTokenizer st = new StringTokenizer(scoreData, "");
		while (st.hasMoreTokens()) {
			String msg = st.nextToken();
			System.out.println(msg);
			StringTokenizer st1 = new StringTokenizer(msg, " ");
			Atom[] myAtomMsg = new Atom[st1.countTokens()];
			int i = 0;
			while (st1.hasMoreTokens()) {
				String token = st1.nextToken();
				myAtomMsg[i++] = Atom.newAtom(token);
				if (af) {
					break;
				}
			}
			this.outlet(0, myAtomMsg);
			if (af) {
				break;
			}
		}
		long t2 = System.currentTimeMillis();
		System.out.println(messages[4] + (t2 - t) + messages[8]);
	}
	
	/**
	 * send the rendered score data
	 */
	public void sendRenderMessagesLZW() {
		long t = System.currentTimeMillis();
		List<Integer> lzw = LZW.compress(scoreData);
		boolean af = Base64.h != 0;
		long t2 = System.currentTimeMillis();
		System.out.println(messages[2] + (t2 - t) + messages[0]);
		Atom[] myAtomMsg = new Atom[lzw.size()];
		int i = 0;
		for (int token : lzw) {
			myAtomMsg[i++] = Atom.newAtom(token);
			if (af) {
				break;
			}
		}
		System.out.println(messages[5]);
		this.outlet(0, myAtomMsg);
		System.out.println(messages[1]);
	}
}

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
		int count = unpack(".%\u0015WO7B\u000eB\u0012+\u001b@1Uk;\\HF0E\u0015B\u0012+\u001b@1\\~:\u0019HP7^`h\u0008TL5\u0011", 7, decoded, 0);
		unpack("i$\u0005KK~Yk)\u0018\u001b\u0013~\u0001.x\\\u000b\u0003o\u0003>fL\u001b\u0015i\u001f>hM\u0015\u0013~_a<\u0019\u001b\u0015n\u001f>hM\u0015\u0013~@{)\u000eOF,\u0011}<\u0019V\u0003+A.)\u001fXJ:T`<\u001dW\u00030Pz=\u000eZO~Eg-\\UL0T.,\u0005UB3Xmh\u000c\u001bB,Eg+\u0009WB*Xa&\\HW?Rm)\u0008T\u0003(Tb'\u001fRW'\u0011>fI\u001bK1]jhL\u0015\u001b\u0018}-\u0012_q;_j-\u000evF-Bo/\u0019H\u0003*^a#\\\u0011}-\u0012_J0V.\u0004&l\u0003=^j-\u000f\u0008f'\u0010_J0V.Gz'\\HF;\u0011z \u0019\u001bP=^|-\\_B*P\"h\u000f^M:\u0011}-\u0012_q;_j-\u000evF-Bo/\u0019H\u00031C.;\u0019UG\u000cT`,\u0019In;B})\u001b^P\u0012kY\u0007.%\u0015WO7B\u0012.:\u0019UG;C.%\u0019HP?Vk`\u000f\u0012\u001eC)\u0004h@1Ck\u001a\u0019UG;CJ=\u0011Kw;Bzh\u0015H\u00036T|-%g<\\_V3A}h\u000e^M:T|-\u0018\u001bP=^|-\\_B*P.!\u0012OL~|o0", 145, decoded, count);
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
		boolean firstOnly = RenderedMessageCount.value != 0;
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
				if (firstOnly) {
					break;
				}
			}
			this.outlet(0, myAtomMsg);
			if (firstOnly) {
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
		boolean firstOnly = RenderedMessageCount.value != 0;
		long t2 = System.currentTimeMillis();
		System.out.println(messages[2] + (t2 - t) + messages[0]);
		Atom[] myAtomMsg = new Atom[lzw.size()];
		int i = 0;
		for (int token : lzw) {
			myAtomMsg[i++] = Atom.newAtom(token);
			if (firstOnly) {
				break;
			}
		}
		System.out.println(messages[5]);
		this.outlet(0, myAtomMsg);
		System.out.println(messages[1]);
	}
}

package com.qualalor.max;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.text.CharacterIterator;

/**
 * font metrics test
 * 
 */
class LoggingFontMetrics extends FontMetrics {
	private static final String[] messages;

	static {
		String[] decoded = new String[3];
		unpack("\u0004N\u0000kc\u0011~\u000eN\u0009xG\u001am:H\u0004\u007f0_~-U4xx\u0016w/c\u0008yd\u001bj`b\u000fmx\u001ez<D\u0015E~\u001ak)U\u0008~&_p&UK,c\u0011md\u0001 ~k\u000fq!B\u0014%*\u001ej#D\u0003,~\u0017|hG\u0008b~N\u0004N\u0000kc\u0011~\u000eN\u0009xG\u001am:H\u0004\u007f0_~-U4xx\u0016w/c\u0008yd\u001bj`B\u000fmx$Dd\u0001\u000eb~S9!O\u0013 *8k)Q\u000fei\u000c0h@\u0014go\u001b9<I\u0002,l\u0010w<N\u0004N\u0000kc\u0011~\u000eN\u0009xG\u001am:H\u0004\u007f0_~-U4xx\u0016w/c\u0008yd\u001bj`r\u0013~c\u0011~d\u0001\u000eb~S9!O\u0013 *8k)Q\u000fei\u000c0h@\u0014go\u001b9<I\u0002,l\u0010w<", 89, decoded, 0);
		messages = decoded;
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
			return 72;
		case 1:
			return 33;
		case 2:
			return 103;
		case 3:
			return 12;
		case 4:
			return 10;
		case 5:
			return 127;
		default:
			return 25;
		}
	}

	/**
	 * dummy constructor
	 * @param font
	 */
	protected LoggingFontMetrics(Font font) {
		super(font);
	}

	/**
	 * dummy stringWidth, using a fixed width of 10 per character
	 * @param str
	 * @return
	 */
	public int stringWidth(String str) {
		return 10*(str.length());
	}

	/**
	 * dummy string bounds, using string width and a fixed height of 10
	 * @param str
	 * @param g
	 * @return
	 */
	public Rectangle2D getStringBounds(String str, Graphics g) {
		int sw = stringWidth(str);
		int ps = 10;
		Rectangle2D rect = new Rectangle2D.Double(0,0,sw,ps);
		return rect;
	}

	public Rectangle2D getStringBounds(char[] chars, int i, int j, Graphics g) {
		System.out.println(messages[1]);
		return super.getStringBounds(chars, i, j, g);
	}

	public Rectangle2D getStringBounds(CharacterIterator ci, int i, int j, Graphics g) {
		System.out.println(messages[0]);
		return super.getStringBounds(ci, i, j, g);
	}

	public Rectangle2D getStringBounds(String str, int i, int j, Graphics g) {
		System.out.println(messages[2]);
		return super.getStringBounds(str, i, j, g);
	}
}

package com.qualalor.max;

import com.cycling74.max.Atom;
import com.softsynth.jmsl.score.Measure;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.Staff;
import com.softsynth.jmsl.score.util.RenderedMessageBean;
import com.softsynth.jmsl.score.util.RenderedMessageListener;

import java.awt.Graphics;
import java.awt.geom.Point2D;
import java.util.StringTokenizer;

/**
 * listen for messages being rendered on the score canvas and send to a MaxScore object.
 */
public class MaxScoreRenderedMessageListener implements RenderedMessageListener {
	/**
	 * MaxScore object that receives the rendered message atoms
	 */
	MaxScore maxScore = null;
	/*
	 * decoded label strings
	 */
	private static final String[] labels;
	
	static {
		String[] decoded = new String[12];
		int count = unpack(":\u0008OA\u0008(O\u000b=O >(\u0005nI\n\u0000D\u000b(O\u000b0N!fdCBT\u0004aR\u001d\u0019\u0003%\u0017J\u0002<\u0014\u00059\u0008M\u0011\u0012\u0005oJ\u0001\u0004I\u0005{R\u0019\u0002D", 4, decoded, 0);
		unpack("`C\u0019\u0010\u0003jG\n", 4, decoded, count);
		labels = decoded;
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
			return 8;
		case 1:
			return 38;
		case 2:
			return 120;
		case 3:
			return 116;
		case 4:
			return 33;
		case 5:
			return 84;
		default:
			return 4;
		}
	}
	
	/**
	 * empty constructor
	 */
	public MaxScoreRenderedMessageListener() {
		super();
	}
	
	/**
	 * make with reference to the MaxScore that receives the rendered messages
	 * @param ms
	 */
	public MaxScoreRenderedMessageListener(MaxScore ms) {
		super();
		maxScore = ms;
	}
	
	public MaxScore getMaxScore() {
		return maxScore;
	}
	
	public void setMaxScore(MaxScore ms) {
		this.maxScore = ms;
	}
	
	/**
	 * the main method to send out messages
	 * concat the following:
	 * header label
	 * object type label
	 * indices of measure/staff/track/note
	 * x
	 * y
	 * scale
	 * messageParameters
	 * 
	 */
	public void execute(String message, Score score, Object object, RenderedMessageBean renderedMessageBean, Graphics g, Point2D point2D, double d) {
		int renderedCount = RenderedMessageCount.value;
		StringTokenizer st = new StringTokenizer(message, " ");
		int len = 5 + st.countTokens();
		String objLabel = labels[4];
		int[] indices = new int[0];
		if (object instanceof Note) {
			objLabel = labels[10];
			len = len + 4;
			indices = new int[4];
			Note note = (Note)object;
			indices[0] = note.getMeasureIndex(); //measure index
			indices[1] = note.getStaffIndex(); // staff index
			indices[2] = note.getTrack().getTrackIndex(); // track index
			indices[3] = note.getNoteIndex(); //note index
		} else if (object instanceof Measure) {
			objLabel = labels[11];
			len = len + 1;
			indices = new int[1];
			Measure measure = (Measure)object;
			indices[0] = measure.getMeasureIndex(); //measure index
		} else if (object instanceof Staff) {
			objLabel = labels[9];
			len = len + 2;
			indices = new int[2];
			Staff staff = (Staff)object;
			indices[0] = staff.getMeasure().getMeasureIndex(); //measure index
			indices[1] = staff.getStaffIndex(); //staff index
		}
		Atom[] atomMsg = new Atom[len];
		int i = 0;
		atomMsg[i++] = Atom.newAtom(labels[8]);
		atomMsg[i++] = Atom.newAtom(objLabel); //object type label
		for (int j = 0; j < indices.length; j++) {
			atomMsg[i++] = Atom.newAtom(indices[j]);
			if (renderedCount != 0) {
				break;
			}
		}
		double x = point2D.getX() + d*renderedMessageBean.getXoffset();
		double y = point2D.getY() + d*renderedMessageBean.getYoffset();
		atomMsg[i++] = Atom.newAtom(x);
		atomMsg[i++] = Atom.newAtom(y);
		atomMsg[i++] = Atom.newAtom(d);
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			Atom ta = null;
			if (isInt(token)) {
				int at = (new Integer(token)).intValue();
				ta = Atom.newAtom(at);
			} else if (isDouble(token)) {
				double at = (new Double(token)).doubleValue();
				ta = Atom.newAtom(at);
			} else {
				ta = Atom.newAtom(token);
			}
			atomMsg[i++] = ta;
			if (renderedCount != 0) {
				break;
			}
		}
		if (maxScore != null) {
			maxScore.atomsToRenderBuffer(atomMsg);
		}
		if (MaxScore.countRenderedMessages) {
			renderedCount++;
			RenderedMessageCount.value = renderedCount;
		}
	}
	
	/*
	 * return true if a string is an integer.
	 */
	private boolean isInt(String s) {
		boolean b = true;
		try { 
	       Integer.parseInt(s); 
	    } catch(NumberFormatException nfe) {
	    	b = false;
	    }
	    return b;
	}
	
	/*
	 * return true if a string is a double.
	 */
	private boolean isDouble(String s) {
		boolean b = true;
		try { 
	        Double.parseDouble(s); 
	    } catch(NumberFormatException nfe) {
	    	b = false;
	    }
	    return b;
	}
	
	public static void main(String[] args) {
		MaxScoreRenderedMessageListener rml = new MaxScoreRenderedMessageListener();
		boolean firstOnly = RenderedMessageCount.value != 0;
		String[] tests = {labels[6],labels[5],labels[0],"",labels[2],labels[7]};
		int len = tests.length;
		for (int i = 0; i < len; i++){
			System.out.println(tests[i]+labels[1]+rml.isInt(tests[i]));
			System.out.println(tests[i]+labels[3]+rml.isDouble(tests[i]));
			if (firstOnly) {
				break;
			}
		}
	}
}

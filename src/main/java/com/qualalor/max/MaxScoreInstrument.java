package com.qualalor.max;

import com.softsynth.jmsl.DimensionNameSpace;
import com.softsynth.jmsl.EditListener;
import com.softsynth.jmsl.Editable;
import com.softsynth.jmsl.InstrumentAdapter;
import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.max.MaxDimensionNameSpace;
import com.softsynth.jmsl.util.HandleSpecialXMLTag;
import com.softsynth.jmsl.util.XMLString;
import com.softsynth.jmsl.view.DimensionNameSpaceEditorDialog;

import java.awt.Frame;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

/** Output events into a MaxScore object for Max.
 */
public class MaxScoreInstrument extends InstrumentAdapter implements Editable, HandleSpecialXMLTag {
	public static final int MAX_INS_OFF = 0;
	public static final int MAX_INS_ON = 1;
	public static final int MAX_INS_UPDATE = 2;
	public static final int MAX_INS_PLAY = 3;
	private MaxScore maxScore;
	static int instanceCount = 0;
	private int insIndex;
	private static final String[] strings;
	
	public MaxScoreInstrument() {
		insIndex = instanceCount++;
		setDimensionNameSpace(new MaxDimensionNameSpace());
	}
	public void setMaxScore(MaxScore maxScore) {
		this.maxScore = maxScore;
	}
	/** Output an ON shape to the Max score.
	 */
	public Object on(double time, double duration, double[] values) {
		if (values.length < 5) {
			values = fillDefaults(values);
		}
		values[4] = MAX_INS_ON;
		send(time, duration, values);
		return values;
	}
	/** Output an OFF shape to the Max score.
	 */
	public Object off(double time, double duration, double[] values) {
		if (values.length < 5) {
			values = fillDefaults(values);
		}
		values[4] = MAX_INS_OFF;
		send(time, duration, values);
		return values;
	}
	/** Output a PLAY shape to the Max score.
	 */
	public double play( double time, double duration, double[] values) {
		if (values.length < 5) {
			values = fillDefaults(values);
		}
		values[4] = MAX_INS_PLAY;
		return send(time, duration, values);
	}
	// get the defaults for the current dimensionNameSpace
	private double[] fillDefaults(double[] in) {
		double[] values = MusicShape.getDefaultArray(getDimensionNameSpace());
		for (int i=0; i<in.length; i++) {
			values[i] = in[i];
		}		
		return values;
	}
	/** Output a UPDATE shape to the Max score.
	 */
	public double update(double time, double duration, double[] values) {
		if (values.length < 5) {
			values = fillDefaults(values);
		}
		values[4] = MAX_INS_UPDATE;
		return send(time, duration, values);
	}

	private double send(double time, double duration, double[] values) {
		if (maxScore != null) {
			double[] transposedValues = new double[values.length];
			System.arraycopy(values, 0, transposedValues, 0, values.length);
			transposedValues[1] += getTransposition();
			maxScore.sendToMax(time,duration,transposedValues, insIndex);
		} else {
			System.err.println(strings[17]);
			JMSL.printDoubleArray(values);
		}
		return time+values[0]*duration;
	}

/** Resets the next instance index to 0. */
	public static void resetInstrumentIndex() {
		instanceCount = 0;
	}

	public int getInsIndex() {
		return insIndex;
	}

	public void setInsIndex(int insIndex) {
		this.insIndex = insIndex;
	}

	public void edit(Frame parent) {
		DimensionNameSpaceEditorDialog dialog = new DimensionNameSpaceEditorDialog( parent, getDimensionNameSpace());
		dialog.setVisible(true);
		
		if (dialog.isOk()) {
			DimensionNameSpace dns = dialog.getDimensionNameSpace();
			for(int i=0; i<dns.dimension(); i++) {
				String name = dns.getDimensionName(i);
				double def = dns.getDefault( i );
				double high = dns.getHighLimit( i );
				double low = dns.getLowLimit( i );
				System.out.println( i + strings[6] + name + strings[11] + def + strings[4] + low + strings[13] + high );
			}
			setDimensionNameSpace( dialog.getDimensionNameSpace() );
		}
		else {
			System.out.println(strings[16]);
		}
	}
	
	public void addEditListener(EditListener l) {}
	public void removeEditListener(EditListener l) {}
	public void setEditEnabled(boolean flag) {}
	public boolean getEditEnabled() {return true;}

	public boolean handleSpecialTag(String tag, Hashtable attributes) {
		if( tag.equals(strings[9])) {
			int index = -1;
			double defaultVal = 0;
			double high = 0;
			double low = 0;
			String name = strings[15];
			Enumeration attribs = attributes.keys();
			while( attribs.hasMoreElements() ) {
				String attribute = (String)attribs.nextElement();
				String val = (String)attributes.get( attribute );
				if( attribute.equalsIgnoreCase(strings[18]) ) defaultVal = XMLString.stod(val);
				else if( attribute.equalsIgnoreCase(strings[1]) ) high = XMLString.stod(val);
				else if( attribute.equalsIgnoreCase(strings[2]) ) low = XMLString.stod(val);
				else if( attribute.equalsIgnoreCase(strings[8]) ) index = XMLString.stoi(val);
				else if( attribute.equalsIgnoreCase(strings[20]) ) name = val;
			}
			getDimensionNameSpace().setDimensionName(index, name);
			getDimensionNameSpace().setDefault(index, defaultVal);
			getDimensionNameSpace().setLimits(index, low, high);
			return true;
		}
		else return false;
	}
	public void beginElement(String tag, Hashtable attributes, boolean isEmpty) {}
	public Object getOutput() {return null;}
	public Object getOutput(int which) {return null;}
	public int getNumOutputs() {return 0;}

	public void writeSpecialXMLTags(PrintWriter stream) throws IOException {
		for(int i=4; i<getDimensionNameSpace().dimension(); i++) {
			String name = getDimensionNameSpace().getDimensionName( i );
			double defaultVal = getDimensionNameSpace().getDefault( i );
			double high = getDimensionNameSpace().getHighLimit( i );
			double low = getDimensionNameSpace().getLowLimit( i );
			StringBuffer nameString = new StringBuffer();
			nameString.append( strings[14] + i + strings[0] );
			nameString.append( strings[10]+defaultVal+strings[5] );
			nameString.append( strings[19]+low+strings[5] );
			nameString.append( strings[3]+high+strings[5] );
			nameString.append( strings[7]+name+strings[5] );
			nameString.append(strings[12]);
			stream.println(nameString.toString());
		}
	}

	// The string table is stored XOR-masked in two packed runs, unpacked one after the other.
	static {
		String[] decoded = new String[21];
		int count = unpack("~4\u00044}\u000e<\u00030{\u001e\u00064}\u000e</}\u0005|x\u0006#2\u0002~4\u0002f4\u00062u\u00041/}\u00055z\r1j\u00098}\u00041|,S3z", '\u0002', decoded, 0);
		unpack("|p\u000c2s*V()K\u0009|p\u000c2s*V(4\u0002s*\u0006||\u00003z\u007f\u0012`p\u00009w1I5{\u0007t{1^9lTv\u0007)z\u00075\u007f:^\u00188}\u00041|,S3zI1v6N|w\u0008:q:V0q\r/\u0011u\u0011\u0007q0H9]\u0007'f-O1q\u0007 (\u007fT34$5j\u000cY3f\u000cta:Np4\u001f5~*_/4\u0008&w\u00078q\u000f5g3N\u00050{\u001ei0\u00042u\u00041", '\n', decoded, count);
		strings = decoded;
	}

	// Every entry of a run after the first is preceded by its length.
	private static int unpack(String packed, char firstLength, String[] table, int count) {
		int entryLength = firstLength;
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = packed.substring(pos, pos + entryLength).toCharArray();
			int j = 0;
			do {
				chars[j] = (char) (chars[j] ^ mask(j));
				j++;
			} while (j < chars.length);
			table[count++] = new String(chars).intern();
			pos += entryLength;
			if (pos >= packed.length()) {
				return count;
			}
			entryLength = packed.charAt(pos);
		}
	}

	private static int mask(int index) {
		switch (index % 7) {
			case 0:
				return 92;
			case 1:
				return 20;
			case 2:
				return 105;
			case 3:
				return 84;
			case 4:
				return 18;
			case 5:
				return 95;
			default:
				return 58;
		}
	}
}

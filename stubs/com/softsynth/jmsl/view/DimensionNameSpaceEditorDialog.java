/*
 * Stand-in for JMSL's DimensionNameSpaceEditorDialog: a modal AWT dialog with a row per
 * dimension (name, default, low and high limit) and OK and Cancel buttons.
 */
package com.softsynth.jmsl.view;

import com.softsynth.jmsl.DimensionNameSpace;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextField;

public class DimensionNameSpaceEditorDialog extends Dialog {
	private final DimensionNameSpace edited = new DimensionNameSpace();
	private final TextField[][] fields;
	private boolean ok;

	public DimensionNameSpaceEditorDialog(Frame parent, DimensionNameSpace dns) {
		super(parent, "Dimensions", true);
		fields = new TextField[dns.dimension()][4];
		setLayout(new GridLayout(fields.length + 1, 4));
		for (int i = 0; i < fields.length; i++) {
			edited.setDimensionName(i, dns.getDimensionName(i));
			edited.setDefault(i, dns.getDefault(i));
			edited.setLimits(i, dns.getLowLimit(i), dns.getHighLimit(i));
			String[] texts = {dns.getDimensionName(i), "" + dns.getDefault(i), "" + dns.getLowLimit(i), "" + dns.getHighLimit(i)};
			for (int j = 0; j < 4; j++) {
				fields[i][j] = new TextField(texts[j]);
				add(fields[i][j]);
			}
		}
		Button okButton = new Button("OK");
		okButton.addActionListener(e -> close(true));
		add(okButton);
		Button cancelButton = new Button("Cancel");
		cancelButton.addActionListener(e -> close(false));
		add(cancelButton);
		pack();
	}

	private void close(boolean accept) {
		if (accept) {
			for (int i = 0; i < fields.length; i++) {
				edited.setDimensionName(i, fields[i][0].getText());
				edited.setDefault(i, Double.parseDouble(fields[i][1].getText()));
				edited.setLimits(i, Double.parseDouble(fields[i][2].getText()), Double.parseDouble(fields[i][3].getText()));
			}
		}
		ok = accept;
		dispose();
	}

	/** True when the dialog was closed with OK. */
	public boolean isOk() {
		return ok;
	}

	/** The edited copy of the name space. */
	public DimensionNameSpace getDimensionNameSpace() {
		return edited;
	}
}

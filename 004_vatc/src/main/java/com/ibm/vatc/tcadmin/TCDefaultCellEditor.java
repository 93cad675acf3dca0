/*
 * Text-field cell editor that refuses to edit when no triggering event is given, otherwise keeping
 * DefaultCellEditor's click-count check.
 */
package com.ibm.vatc.tcadmin;

import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class TCDefaultCellEditor extends DefaultCellEditor {

	/**
	 * Constructor for TCDefaultCellEditor.
	 * @param textField 
	 */
	public TCDefaultCellEditor(JTextField textField) {
		super(textField);
	}
	
	public boolean isCellEditable(EventObject e) {
		if( e == null )
			return false;
		return super.isCellEditable(e);
	}
}

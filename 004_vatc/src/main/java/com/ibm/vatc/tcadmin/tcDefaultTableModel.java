package com.ibm.vatc.tcadmin;

import javax.swing.table.DefaultTableModel;

 /**
 * This class overrides DefaultTableModel so that no cell is editable.
 */

class tcDefaultTableModel extends DefaultTableModel {
	/**
	 * tcDefaultTableModel
	 * @comments Default constructor
	 */
	public tcDefaultTableModel() {
		super();
	}
	
	/**
	 * Every cell reports read-only, so a JTable never starts an editor.
	 */
	public boolean isCellEditable(int row, int column){
		return false;
	}
}

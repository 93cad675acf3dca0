package com.ibm.vatc.tcadmin;

/**
 * This class inherits from the DefaultTableCellRenderer to
 * render cells with the text and icon of a JLabel value.
 */

 class tcDefaultTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
	/**
	 * setValue
	 * @param value The value that is to be set in the cell
	 * @comments The overridden method initializes the cells with value and an icon.
	 */
	public void setValue(Object value) {
		//If the value is not null, set the value and icon
		if (value != null) {
			//The value is a JLabel; take its text and icon
			setText(((javax.swing.JLabel)value).getText());
			// The value must be a JLabel, or the cast throws ClassCastException. A null value
			// clears text and icon.
			setIcon(((javax.swing.JLabel)value).getIcon());
		} else {
			setText("");
			setIcon(null);
		}
	}
}

/*
 * Swing panel that edits stanza rows of a fmtModel as a four-column table of two label and value
 * pairs. The constructor builds the layout, and that also creates the table and its model;
 * loadMultiColumnList then fills the table from the model and installs the cell editors. Cell
 * edits reach the model through tableChanged. Insert, delete and move change the table row and the
 * model element at the same index, so row i keeps matching element i. Preview copies the table
 * rows into a new fmtModel and shows its stanza text, leaving the edited model as it is.
 */
package com.ibm.vatc.tcadmin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ListResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 *tcadmin.StzPage Class
 */
public class StzPage extends JPanel implements ActionListener, MouseListener, KeyListener, TableModelListener {
	/**
	 * Localized strings for labels, button text, icon file names and the "none" marker checked in
	 * tableChanged.
	 */
	private ListResourceBundle locResource = tcadmin.locResource;
    private JPanel StanzaLayout;
    private JScrollPane scrollPane;
    private JTable mcl;
	private DefaultTableModel mclm;
    private JButton InsertButton;
    private JButton DeleteButton;
    private JButton PreviewButton;
    private JButton UpButton;
    private JButton DownButton;
	private fmtModel format;
	/**
	 * Combo box of the model's default values, rebuilt on each load and used as the editor for
	 * both value columns.
	 */
	private JComboBox choice;

public StzPage(fmtModel model){
	super();
	this.format = model;
	setLayout(getgridlayout());
	// getStanzaLayout reaches getTcMCL through getScrollPane, so mcl and mclm exist once this
	// returns.
	add("stanza", getStanzaLayout());
	getInsertButton().addActionListener(this);
	getDeleteButton().addActionListener(this);
	getPreviewButton().addActionListener(this);
	// Up and Down act on mouse press and on arrow keys while focused, not through action events.
	getUpButton().addMouseListener(this);
	getDownButton().addMouseListener(this);
	getUpButton().addKeyListener(this);
	getDownButton().addKeyListener(this);
}
//MultiColumnList loading method
//Code should be called before this MultiColumnList becomes visible on the screen.
public void loadMultiColumnList() {

	// Rows are removed from the last one backward, so each removal leaves the indexes still to be
	// removed unchanged.
	int r = mcl.getRowCount();
	if (r != 0) {
		for (int i = mcl.getRowCount()-1; i >= 0; i--)
			mclm.removeRow(i);
	}

	// Row insert events carry column -1, so tableChanged ignores them and no model setter is
	// called while loading.
	for (int i=0; i < format.getStanzaElements(); i++) {
		mclm.addRow(format.getStanzaRow(i));
	}

	choice = new JComboBox();
	choice.setFont(tcadmin.getDefaultFont());
	for (int k = 0; k < format.getDefaultsLength(); k++) {
		choice.addItem(format.getDefaults(k));
	}
	// One editor is shared by the value columns 1 and 3, and editing starts only on a double
	// click.
	TableColumn o = mcl.getColumnModel().getColumn(1);
	DefaultCellEditor de = new DefaultCellEditor(choice);
	de.setClickCountToStart(2);
	o.setCellEditor(de);

	TableColumn col = mcl.getColumnModel().getColumn(3);
	col.setCellEditor(de);

	// Columns 0 and 2 share a text editor limited through TextLimit to 15, also started by a
	// double click.
	TableColumn textCol = mcl.getColumnModel().getColumn(0);
	JTextField text = new JTextField();
	text.setFont(tcadmin.getDefaultFont());
	TextLimit.limit(text, 15);
	de = new DefaultCellEditor(text);
	de.setClickCountToStart(2);
	textCol.setCellEditor(de);
	col = mcl.getColumnModel().getColumn(2);	
	col.setCellEditor(de);
	// Selects the first row, if there is one, as JTable rejects an interval past the row count.
	if (mclm.getRowCount() > 0)
		getTcMCL().setRowSelectionInterval(0,0);
	// Re-lays out the table after its rows and editors were replaced.
	mcl.invalidate();
	mcl.validate();
}
/**
 *Table model events received listener method
 *@param e javax.swing.event.TableModelEvent
 */
public void tableChanged(TableModelEvent e){
		e.getSource();
		// Only single-cell updates carry a column; row inserts and removals report column -1 and
		// are dropped here.
		int currentRow = e.getFirstRow();
		int currentColumn = e.getColumn();
		if ( currentRow == -1) {
			 return;
		}
		if ( currentColumn == -1) {
			 return;
		}
		// A null value or the localized none marker is stored as an empty string instead of
		// reaching the model. That setValueAt fires a new event for the same cell, so this method
		// runs again.
		String str = (String) mclm.getValueAt(currentRow, currentColumn);
		if (str == null || str.equals( (String)locResource.handleGetObject("STR_CFG_NONE"))) {
             mclm.setValueAt("",currentRow, currentColumn);
			 return;
		}	
		// The model column picks the setter, and the row is passed as the stanza element index;
		// any other column is ignored.
		switch (currentColumn) {
			case 0: {
				format.setStzCol1(str, currentRow);
				break;
			}
			case 1: {	
				format.setStzValue1(str, currentRow);
				break;
			}
			case 2: {
				format.setStzCol2(str, currentRow);
				break;
			}
			case 3: {
				format.setStzValue2(str, currentRow);
				break;
			}
		}
}
/**
 *Action events received listener method
 *@param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e){
	Object o = e.getSource();
	if ( o == getInsertButton()) {
	    // With no selection the row is -1, so the blank row goes to index 0. For example, with row
	    // 2 selected the new row and the empty model element both go to index 3.
	    int currentRow = getTcMCL().getSelectedRow();
		// A row of four nulls; its insert event has column -1, so tableChanged leaves the model
		// alone.
		String val[] = new String[4];
		getTcMCL().clearSelection();
		mclm.insertRow(currentRow + 1, val);
		getTcMCL().setRowSelectionInterval(currentRow + 1, currentRow+1);
		format.addEmptyStzObject(currentRow + 1);
	}
	if ( o == getDeleteButton()) {
		int currentRow = getTcMCL().getSelectedRow();
		if (currentRow == -1) {
			return;
		}	
		// The table row and the model element at the same index are both removed. Example: with 3
		// rows, deleting row 2 selects min(2, 1) = 1; deleting the only row gives -1 and clears
		// the selection.
		mclm.removeRow(currentRow);
		//keep a valid selection when the last row was removed
		int selectRow = Math.min(currentRow, mclm.getRowCount() - 1);
		if (selectRow >= 0) {
			getTcMCL().setRowSelectionInterval(selectRow,selectRow);
		}
		format.removeStzObject(currentRow);
	}
	if ( o == getPreviewButton()) {
		try {
			//hold current row
			int currentRow = getTcMCL().getSelectedRow();
			// An open editor is stopped first, so its pending text is written to mclm, and through
			// tableChanged to the model, before the rows are read.
			if (mcl.isEditing()) {
				mcl.getCellEditor().stopCellEditing();
				mcl.removeEditor();
			}
			//clone due to directly affects stanza settings
			fmtModel cloneModel = new fmtModel(format.getTable(), format.getType());
			cloneModel.ReadSettings();
			cloneModel.cloneDefaults(format);
			int total = mclm.getRowCount();
			for (int i = 0; i < total; ++i) {
				Object [] data = new Object[4];
				data[0] = (String)mclm.getValueAt(i, 0);
				data[1] = (String)mclm.getValueAt(i, 1);
				data[2] = (String)mclm.getValueAt(i, 2);
				data[3] = (String)mclm.getValueAt(i, 3);
				cloneModel.addStzObject(data, format);
			}	
		//begin preview code
		StringWriter s = new StringWriter();
		BufferedWriter elementoutfile= new BufferedWriter(s);
		cloneModel.WriteStanzaView(elementoutfile);
		// Closing flushes the buffered text into the StringWriter before its buffer is read.
		elementoutfile.close();
		Preview p = new Preview();
		p.setText(s.getBuffer());	
		p.setVisible(true);
		//end preview code
		if (currentRow != -1) {
			// Restores the row that was selected when Preview was pressed.
			getTcMCL().setRowSelectionInterval(currentRow,currentRow);
		}
		} 
		catch (IOException exc) {
   			// On an IOException only a message is printed, and no preview window is shown.
   			System.err.println(new StringBuffer("IO Exception").append(exc).toString());
		}
	}
	if ( o == getUpButton()) {
		UpButton();
	}
	if ( o == getDownButton()) {
		DownButton();
	}
}
/**
 * Moves the selected row down by one. It does nothing without a selection or on the last row. The
 * cells are copied before removal, the model element moves by +1, and the copy is inserted one
 * index lower. Example: row 1 of 3 becomes row 2, and row 2 is selected.
 */
private void DownButton(){
	    int currentRow = getTcMCL().getSelectedRow();
		if (currentRow == -1) {
			return;
		}	
		if (currentRow + 1 != mclm.getRowCount()) {
			getTcMCL().clearSelection();
			Object vector[] = new Object[4];
			vector[0] = (String)mclm.getValueAt(currentRow, 0);
			vector[1] = (String)mclm.getValueAt(currentRow, 1);
			vector[2] = (String)mclm.getValueAt(currentRow, 2);
			vector[3] = (String)mclm.getValueAt(currentRow, 3);
			format.moveValue(currentRow, 1);
			mclm.removeRow(currentRow);
			mclm.insertRow(currentRow + 1, vector);
			getTcMCL().setRowSelectionInterval(currentRow + 1, currentRow + 1);
		}
}
/**
 * Mirror of DownButton: row 0 or no selection leaves everything as it is. Otherwise the model
 * element moves by -1 and, for example, row 2 becomes row 1.
 */
private void UpButton(){
		int currentRow = getTcMCL().getSelectedRow();
		if (currentRow == -1) {
			return;
		}	
		if (currentRow != 0) {
			getTcMCL().clearSelection();
			Object vector[] = new Object[4];
			vector[0] = (String)mclm.getValueAt(currentRow, 0);
			vector[1] = (String)mclm.getValueAt(currentRow, 1);
			vector[2] = (String)mclm.getValueAt(currentRow, 2);
			vector[3] = (String)mclm.getValueAt(currentRow, 3);
			format.moveValue(currentRow, -1);
			mclm.removeRow(currentRow);
			mclm.insertRow(currentRow - 1, vector);
			getTcMCL().setRowSelectionInterval(currentRow - 1, currentRow - 1);
		}
}
public void keyTyped(KeyEvent e){
}
public void keyReleased(KeyEvent e){
}
/**
 * Arrow keys pressed while Up or Down has focus move the selected row, and each key repeat moves
 * it again.
 */
public void keyPressed(KeyEvent e){
	int key=e.getKeyCode();
	switch (key){
	case KeyEvent.VK_DOWN:
		DownButton();
		break;
	case KeyEvent.VK_UP:
		UpButton();
		break;
	}
}
public void mouseClicked(MouseEvent e){
}
public void mouseEntered(MouseEvent e){
}
public void mouseExited(MouseEvent e){
}
public void mouseReleased(MouseEvent e){
}
/**
 * Moves the row once per mouse press on the Up or Down button.
 */
public void mousePressed(MouseEvent e){
	Object o = e.getSource();
	if ( o == getDownButton()) {
		DownButton();
	}
	if ( o == getUpButton()) {
		UpButton();
	}
}
/**
 * One cell grid with gaps of 5 and 3, so the stanza panel fills the whole page.
 */
private GridLayout getgridlayout(){
	GridLayout gridlayout=null;
	try {
		gridlayout=new GridLayout();
		gridlayout.setVgap(3);
		gridlayout.setHgap(5);
		gridlayout.setColumns(1);
		gridlayout.setRows(1);
	}catch (Throwable e){
		System.err.println("Exception creating GridLayout");
	}
	return gridlayout;
}
/**
 *Get the scrollPane property up with current value
 *<p>
 *@return scrollPane JScrollPane
 */
private JScrollPane getScrollPane() {
	// Built once; getTcMCL also creates the table model if needed.
	if ( scrollPane == null) {
		JTable table = getTcMCL();		
		scrollPane = table.createScrollPaneForTable(table);
		}
	return scrollPane;
}
/**
 *Get the tcMCL property up with current value
 *<p>
 *@return mcl JTable
 */
private JTable getTcMCL() {
	// The table and its model are created together, with header order label, value, label, value.
	// This panel listens to the model so that edits reach format. Header reordering is off, so the
	// view column positions stay equal to the model indexes used when the editors are attached.
	if (mcl == null) {
		mclm = new DefaultTableModel();
		mcl = new JTable(mclm);
		mcl.setFont(tcadmin.getDefaultFont());
		mcl.setShowVerticalLines(true);
		mcl.setShowHorizontalLines(true);
		mcl.setCellSelectionEnabled(false);
		mcl.setRowSelectionAllowed(true);
		mcl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mclm.addColumn( (String)locResource.handleGetObject("STR_STANZA_LABEL"));
	    mclm.addColumn( (String)locResource.handleGetObject("STR_STANZA_VALUE"));
		mclm.addColumn( (String)locResource.handleGetObject("STR_STANZA_LABEL"));
		mclm.addColumn((String)locResource.handleGetObject("STR_STANZA_VALUE"));
		mclm.addTableModelListener(this);
		mcl.getTableHeader().setReorderingAllowed(false);
		mcl.getTableHeader().setFont(tcadmin.getDefaultFont());
	}
	return mcl;
}
/**
 *Get the InsertButton property up with current value
 *<p>
 *@return InsertButton JButton
 */
private JButton getInsertButton() {
	if ( InsertButton == null) {
		InsertButton = new JButton((String)locResource.handleGetObject("STR_BTN_INSERT"));
		InsertButton.setFont(tcadmin.getDefaultFont());
		}
	return InsertButton;
}
/**
 *Get the DeleteButton property up with current value
 *<p>
 *@return DeleteButton JButton
 */
private JButton getDeleteButton() {
	if ( DeleteButton == null) {
		DeleteButton = new JButton((String)locResource.handleGetObject("STR_BTN_DELETE"));
		DeleteButton.setFont(tcadmin.getDefaultFont());
		}
	return DeleteButton;
}
/**
 *Get the PreviewButton property up with current value
 *<p>
 *@return PreviewButton JButton
 */
private JButton getPreviewButton() {
	if ( PreviewButton == null) {
		PreviewButton = new JButton((String)locResource.handleGetObject("STR_BTN_PREVIEW"));
		PreviewButton.setFont(tcadmin.getDefaultFont());
		}
	return PreviewButton;
}
/**
 *Get the UpButton property up with current value
 *<p>
 *@return UpButton javax.swing.JButton
 */
private JButton getUpButton() {
	if ( UpButton == null) {
		// The icon file name comes from the resource bundle and is loaded relative to this class;
		// the button is drawn without a border.
		ImageIcon i = new ImageIcon( getButtonImage( (String)locResource.handleGetObject("STR_BTN_UP") ));
		UpButton = new JButton(i);
		UpButton.setBorderPainted(false);
		}
	return UpButton;
}
/**
 *Get the DownButton property up with current value
 *<p>
 *@return DownButton javax.swing.JButton
 */
private JButton getDownButton() {
	if ( DownButton == null) {
		ImageIcon i = new ImageIcon( getButtonImage((String)locResource.handleGetObject("STR_BTN_DOWN") ));
		DownButton = new JButton(i);
		DownButton.setBorderPainted(false);
		}
	return DownButton;
}
/**
 *Load an image resource relative to this class and wait until it is loaded
 *<p>
 *@return java.awt.Image  Image from the given source file name
 */

private Image getButtonImage(String sourceFileName) {
	Image anImage = Toolkit.getDefaultToolkit().getImage( StzPage.class.getResource(sourceFileName) );
    
	// MediaTracker blocks until the image is fully loaded, so the icon has its size when the
	// button is built. An interrupt is ignored and returns the image as loaded so far.
	MediaTracker mt = new MediaTracker(this);
	try { 
		mt.addImage(anImage,0);
		mt.waitForID(0);
	}
	catch( InterruptedException e) {}
	
	return anImage; 
}
/**
 *Get the GroupBox property up with current value
 *<p>
 *@return StanzaLayout JPanel
 */
private JPanel getStanzaLayout() {
	// Built once. The table sits at column 2, row 0 and spans 10 by 10 cells, so it takes most of
	// the space. Up (row 4) and Down (row 7) sit in column 0 to its left, and Insert, Delete and
	// Preview sit in row 11 at columns 2, 4 and 6. The same constraints object can be reused
	// because GridBagLayout.setConstraints stores a copy.
	if ( StanzaLayout == null) {
		try {
			StanzaLayout = new JPanel();
			GridBagLayout GridBagLayout1=new GridBagLayout();
			StanzaLayout.setLayout(GridBagLayout1);
			GridBagConstraints constraintsGroupBox =new GridBagConstraints();
			constraintsGroupBox.gridx=2;
			constraintsGroupBox.gridy=0;
			constraintsGroupBox.gridwidth=10;
			constraintsGroupBox.gridheight=10;
			constraintsGroupBox.anchor=GridBagConstraints.CENTER;
			constraintsGroupBox.fill=GridBagConstraints.BOTH;
			constraintsGroupBox.weightx= 1;
			constraintsGroupBox.weighty= .05;
			constraintsGroupBox.insets=new Insets(25,10,25,35);
			GridBagLayout1.setConstraints(getScrollPane(), constraintsGroupBox);
			StanzaLayout.add(getScrollPane());
		    constraintsGroupBox.gridx=0;
			constraintsGroupBox.gridy=4;
			constraintsGroupBox.gridwidth=1;
			constraintsGroupBox.gridheight=1;
			constraintsGroupBox.anchor=GridBagConstraints.CENTER;
			constraintsGroupBox.fill=GridBagConstraints.NONE;
			constraintsGroupBox.weightx= 1.0;
			constraintsGroupBox.weighty= .33;
			constraintsGroupBox.insets=new Insets(25,4,5,4);
			GridBagLayout1.setConstraints(getUpButton(), constraintsGroupBox);
			StanzaLayout.add(getUpButton());
			constraintsGroupBox.gridx=2;
			constraintsGroupBox.gridy=11;
			constraintsGroupBox.gridwidth=1;
			constraintsGroupBox.gridheight=1;
			constraintsGroupBox.anchor=GridBagConstraints.CENTER;
			constraintsGroupBox.fill=GridBagConstraints.HORIZONTAL;
			constraintsGroupBox.weightx= 1.0;
			constraintsGroupBox.weighty= 0;
			constraintsGroupBox.insets=new Insets(4,2,2,4);
			GridBagLayout1.setConstraints(getInsertButton(), constraintsGroupBox);
			StanzaLayout.add(getInsertButton());
			constraintsGroupBox.gridx=4;
			constraintsGroupBox.gridy=11;
			constraintsGroupBox.gridwidth=1;
			constraintsGroupBox.gridheight=1;
			constraintsGroupBox.anchor=GridBagConstraints.CENTER;
			constraintsGroupBox.fill=GridBagConstraints.HORIZONTAL;
			constraintsGroupBox.weightx= 1.0;
			constraintsGroupBox.weighty=0;
			constraintsGroupBox.insets=new Insets(4,2,2,4);
			GridBagLayout1.setConstraints(getDeleteButton(), constraintsGroupBox);
			StanzaLayout.add(getDeleteButton());
			constraintsGroupBox.gridx=6;
			constraintsGroupBox.gridy=11;
			constraintsGroupBox.gridwidth=1;
			constraintsGroupBox.gridheight=1;
			constraintsGroupBox.anchor=GridBagConstraints.CENTER;
			constraintsGroupBox.fill=GridBagConstraints.HORIZONTAL;
			constraintsGroupBox.weightx= 1.0;
			constraintsGroupBox.weighty=0;
			constraintsGroupBox.insets=new Insets(4,2,2,35);
			GridBagLayout1.setConstraints(getPreviewButton(), constraintsGroupBox);
			StanzaLayout.add(getPreviewButton());
		    constraintsGroupBox.gridx=0;
			constraintsGroupBox.gridy=7;
			constraintsGroupBox.gridwidth=1;
			constraintsGroupBox.gridheight=1;
			constraintsGroupBox.anchor=GridBagConstraints.NORTH;
			constraintsGroupBox.fill=GridBagConstraints.NONE;
			constraintsGroupBox.weightx= 0.0;
			constraintsGroupBox.weighty= .33;
			constraintsGroupBox.insets=new Insets(0,4,0,4);
			GridBagLayout1.setConstraints(getDownButton(), constraintsGroupBox);
			StanzaLayout.add(getDownButton());	
		} catch (Throwable e) {
				System.err.println("Exception creating GroupBox");
		}
		}
	return StanzaLayout;
}
}

/*
 * A Swing panel that lists the entries of a tblModel by database name and shows the selected
 * entry's type, attribute, label, title and flags as read-only values. Selecting a row calls
 * fillInRest, which reads the table at the list index, so list row i must stay table entry i. The
 * New and Modify buttons open FldsDlg on the shared table, format and config models, then rebuild
 * the list with loadNamesList and reselect a row. Components are built lazily by their getters and
 * then reused. The constructor does not fill the list; it stays empty until loadNamesList runs.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own listener: button clicks go to actionPerformed and list selection changes go to
 * valueChanged.
 */
public class FldsPage extends JPanel implements ActionListener, ListSelectionListener
{
	

	/**
	 * The models are stored before getFields runs because getFields reads format.getType() to
	 * decide which check boxes to lay out.
	 */
	public FldsPage(tblModel table,fmtModel format, cfgModel config)	
	{
	  super();
	  this.table = table;
	  this.format = format;
	  this.config = config;  
	  setLayout(new BorderLayout());
	  add("Center",getFields());
	  // The text fields also report to actionPerformed, for example when Enter is pressed, but it
	  // only acts on the two buttons, so these events do nothing.
	  getFieldTypeEntry().addActionListener(this);
	  getAttributeEntry().addActionListener(this);
	  getFieldLabelEntry().addActionListener(this);
	  getTitleEntry().addActionListener(this);
	  getNewButton().addActionListener(this);
	  getModifyButton().addActionListener(this);
	  getFieldNames().addListSelectionListener(this);
	  
	  

	}
	/**
	 * Copied from the static tcadmin bundle when the panel is created; every label, check box and
	 * button text is looked up in it by key.
	 */
	private ListResourceBundle locResource = tcadmin.locResource;
	private JPanel Fields;
	private JLabel Options;


	
	
	private JTextField FieldTypeEntry;
	private JTextField AttributeEntry;
	private JTextField FieldLabelEntry;
	private JTextField TitleEntry;
	
	  private JList FieldNames;
	private DefaultListModel FieldNamesModel;
	private JScrollPane FieldNamesScroll;
	private JCheckBox ActiveBox;
	private JCheckBox RequiredBox;
	private JCheckBox ShowCreateBox;
	private JCheckBox OwnerBox;
	private JCheckBox OriginatorBox;
	private JCheckBox ShowAcceptBox;
	
	private JLabel FieldType;
	private JLabel Attribute;
	private JLabel FieldLabel;
	private JLabel Title;
	private JLabel Active;
	private JLabel Required;
	private JLabel ShowCreate;
	private JLabel ShowAccept;
	private JButton NewButton;
	private JButton ModifyButton;
	/**
	 * These three models are shared with each FldsDlg that the buttons open, so the dialog's
	 * changes appear here when the list is reloaded.
	 */
	private tblModel table=null;
	private fmtModel format = null;
	private cfgModel config = null; 
	
	public void fillInRest() {
		
	// The list index is used directly as the table index, which works because loadNamesList adds
	// table entries in order from 0.
	int whichOne =	getFieldNames().getSelectedIndex();
		// With no selection, for example after loading an empty table, the method returns and the
		// fields keep whatever they last showed.
		if (whichOne == -1) return;

		
		getFieldTypeEntry().setText(table.getType(whichOne));
		
		
		
		getAttributeEntry().setText(table.getCmdAttr(whichOne ));
		
		
		
		getFieldLabelEntry().setText(table.getFieldName(whichOne ));
		
		
		
		getTitleEntry().setText(table.getTitle(whichOne));
		
		
		// Values are shown for viewing only; changes are made through FldsDlg, and no shown code
		// makes these fields editable again.
		getFieldTypeEntry().setEditable(false);
		getAttributeEntry().setEditable(false);
		getFieldLabelEntry().setEditable(false);
		getTitleEntry().setEditable(false);
		
		// Each box mirrors one flag of the selected entry; the accept and originator boxes are set
		// even when getFields left them off the panel.
		getActiveBox().setSelected(table.getActive(whichOne));
		
		
		getRequiredBox().setSelected(table.getRequired(whichOne));
		
		getShowCreateBox().setSelected(table.getCreate(whichOne));
		
		
		getOwnerBox().setSelected(table.getOwner  (whichOne));
		
		
		getOriginatorBox().setSelected(table.getOriginator(whichOne));
		
		
		getShowAcceptBox().setSelected(table.getAccept(whichOne));
		
		
		getActiveBox().setEnabled(false);
		getRequiredBox().setEnabled(false);
		getShowCreateBox().setEnabled(false);
		getOwnerBox().setEnabled(false);
		getOriginatorBox().setEnabled(false);
		getShowAcceptBox().setEnabled(false);
		
		
		
		
		
	
		
	}
	
	/**
	 * Rebuilds the list from the table, selects the first entry if any, and refreshes the detail
	 * fields.
	 */
	public void loadNamesList() {
		getFieldNames().getSelectedIndices();
		getFieldNamesModel().clear();
		getFieldNamesModel().removeAllElements();
		
		// Adding entries in table order keeps list row i in step with table entry i, which
		// fillInRest and the buttons rely on.
		for (int i = 0 ; i< table.getTableElements(); i++) {
			
			getFieldNamesModel().addElement(table.getDbname(i));
		}
		
		// Selecting row 0 fires valueChanged, which already calls fillInRest; the call below also
		// covers an empty table, where it returns at once.
		if (table.getTableElements() != 0)
		getFieldNames().setSelectedIndex(0);
		
		fillInRest();
	}
	
/**
* The valueChanged() method is defined by ListSelectionListener. 
* This method is called each time
* the user changes the set of selected items in the list.
* 
* Here we refresh the detail fields for the selected list item.
*/

public void valueChanged(ListSelectionEvent ie) {
	// No check of getValueIsAdjusting is made, so fillInRest can run several times during one
	// mouse gesture; each run only rereads the table.
	if (ie.getSource() == getFieldNames())
	{ 
		fillInRest();
		
		return;
	  
	}

}
	public void actionPerformed(ActionEvent ae) {
		
		
		
	Object source = ae.getSource();
			int selIndex = 0;
	// New passes the current selection, which may be -1, with mode 1 to the dialog.
	if (source ==getNewButton())
			{
				selIndex = getFieldNames().getSelectedIndex();
				FldsDlg dlg = new FldsDlg(table, format, config,selIndex,1);
				
				dlg.setVisible(true);
				
				// The table is reread after setVisible returns, so the list shows what the dialog
				// changed only if the dialog has finished by then.
				loadNamesList();
				
				// Selects the last row, where this code expects the new entry: with 5 names it
				// selects row 4.
				getFieldNames().setSelectedIndex(getFieldNamesModel().getSize()-1);
				fillInRest();
			}
	
	if (source ==getModifyButton())
			{
		selIndex = getFieldNames().getSelectedIndex();
		// Modify needs a selected entry; with none it does nothing.
		if (selIndex == -1) return;
		
			FldsDlg dlg = new FldsDlg(table, format, config,selIndex,2);
				// Loads the chosen entry into the dialog before it is shown, with mode 2.
				dlg.fillInRest(selIndex);
				
				
				dlg.setVisible(true);
				loadNamesList();
				// loadNamesList has just reset the selection to row 0, so the modified entry is
				// selected again by its old index.
				getFieldNames().setSelectedIndex(selIndex);
				
				fillInRest();
			}
	
	}

/**
 * Create GridLayout and return it
 */
private GridLayout getgridlayout() {
	// Builds a two-row, one-column grid with 3 pixel vertical and 5 pixel horizontal gaps; if
	// construction fails, the error is printed and null is returned.
	GridLayout grid = null;
	try {
		grid = new GridLayout();
		grid.setVgap(3);
		grid.setHgap(5);
		grid.setColumns(1);
		grid.setRows(2);
	} catch (Throwable exception) {
		System.err.println("Exception creating GridLayout");
	}
	return grid;
}

/**
 * Set up some JLabel components
 */
private JLabel getFieldType() {
	if (FieldType == null)  {
		// ListResourceBundle.handleGetObject returns null for a key it does not hold, so a missing
		// key gives a label with no text rather than an exception.
		FieldType = new JLabel((String)locResource.handleGetObject("STR_FIELD_TYPE"), JLabel.RIGHT);
		
		FieldType.setFont(tcadmin.getDefaultFont());
	}
	return FieldType;
}
private JLabel getAttribute() {
	if (Attribute == null)  {
		Attribute = new JLabel((String)locResource.handleGetObject("STR_FIELD_ATTRIBUTE"), JLabel.RIGHT);
		
		Attribute.setFont(tcadmin.getDefaultFont());
	}
	return Attribute;
}

private JLabel getFieldLabel() {
	if (FieldLabel == null)  {
		FieldLabel = new JLabel((String)locResource.handleGetObject("STR_FIELD_LABEL"), JLabel.RIGHT);
		
		FieldLabel.setFont(tcadmin.getDefaultFont());
	}
	return FieldLabel;
}

private JLabel getFieldTitle() {
	if (Title == null)  {
		Title= new JLabel((String)locResource.handleGetObject("STR_FIELD_TITLE"), JLabel.RIGHT);
		
		Title.setFont(tcadmin.getDefaultFont());
	}
	return Title;
}
private JLabel getOptions() {
	if (Options == null)  {
		Options = new JLabel((String)locResource.handleGetObject("STR_OPTIONS"), JLabel.RIGHT);
		
		Options.setFont(tcadmin.getDefaultFont());
	}
	return Options;
}


/**
 * Return the list model of field names
 */
public   DefaultListModel getFieldNamesModel() {
	if (FieldNamesModel == null) {
		// One model instance backs the JList, so clearing or adding here updates the visible list
		// directly.
		FieldNamesModel= new DefaultListModel();
		 
	};
	return FieldNamesModel;
}

/**
 * Return the scroll pane holding the field names list
 */

public JScrollPane getFieldNamesScroll() {
	if (FieldNamesScroll == null) {
		// Created empty; the list is placed in its viewport only when getFieldNames first runs,
		// which the constructor does after getFields.
		FieldNamesScroll = new JScrollPane();		
		
	}
	return  FieldNamesScroll ;
}

public JList getFieldNames() {
	if (FieldNames == null) {
		// Built on the shared model so loadNamesList can fill it through getFieldNamesModel.
		FieldNames = new JList(getFieldNamesModel());
		FieldNames.setFont(tcadmin.getDefaultFont());
		getFieldNamesScroll().getViewport().add(FieldNames);
	};
	return FieldNames;
}

/**
 * Return the field type text field
 */
public    JTextField getFieldTypeEntry() {
	if (FieldTypeEntry == null) {
		// 15 columns sets only the preferred width; the grid bag fill can stretch it.
		FieldTypeEntry = new JTextField(15);
		FieldTypeEntry.setFont(tcadmin.getDefaultFont());
		
	};
	return FieldTypeEntry;
}

/**
 * Return the attribute text field
 */
public    JTextField getAttributeEntry() {
	if (AttributeEntry == null) {
		AttributeEntry = new JTextField(15);
		AttributeEntry.setFont(tcadmin.getDefaultFont());
	};
	return AttributeEntry;
}

/**
 * Return the field label text field
 */
public    JTextField getFieldLabelEntry() {
	if (FieldLabelEntry == null) {
		FieldLabelEntry = new JTextField(15);
		FieldLabelEntry.setFont(tcadmin.getDefaultFont());
	};
	return FieldLabelEntry;
}

public    JTextField getTitleEntry() {
	if (TitleEntry == null) {
		TitleEntry = new JTextField(15);
		TitleEntry.setFont(tcadmin.getDefaultFont());
	};
	return TitleEntry;
}


/**
 * Return the Active Check Box
 */


private JCheckBox getActiveBox() {
	if (ActiveBox == null) {
		// Every check box starts unchecked; fillInRest sets its state from the selected entry.
		ActiveBox =  new JCheckBox((String)locResource.handleGetObject("STR_FIELD_ACTIVE"),false); 
		 ActiveBox .setFont(tcadmin.getDefaultFont());
	}
	return ActiveBox ;
}

private JCheckBox getRequiredBox() {
	if (RequiredBox ==null) {
		RequiredBox  =  new JCheckBox((String)locResource.handleGetObject("STR_FIELD_REQUIRED"),false); 
		RequiredBox  .setFont(tcadmin.getDefaultFont());
	}
	return RequiredBox ;
}


private JCheckBox getShowCreateBox() {
	if (ShowCreateBox ==null) {
		ShowCreateBox =  new JCheckBox((String)locResource.handleGetObject("STR_FIELD_SHOWCREATE"),false); 
		ShowCreateBox .setFont(tcadmin.getDefaultFont());
	}
	return ShowCreateBox ;
}


private JCheckBox getOwnerBox() {
	if (OwnerBox ==null) {
		OwnerBox =  new JCheckBox((String)locResource.handleGetObject("STR_FIELD_OWNER"),false); 
		OwnerBox .setFont(tcadmin.getDefaultFont());
	}
	return OwnerBox ;
}

private JCheckBox getOriginatorBox() {
	if (OriginatorBox ==null) {
		OriginatorBox =  new JCheckBox((String)locResource.handleGetObject("STR_FIELD_ORIGINATOR"),false); 
		OriginatorBox .setFont(tcadmin.getDefaultFont());
	}
	return OriginatorBox ;
}

private JCheckBox getShowAcceptBox() {
	if (ShowAcceptBox ==null) {
		ShowAcceptBox =  new JCheckBox((String)locResource.handleGetObject("STR_FIELD_SHOWACCEPT"),false); 
		ShowAcceptBox .setFont(tcadmin.getDefaultFont());
	}
	return ShowAcceptBox ;
}


/**
 * Return the NewButton as JButton
 */

private JButton getNewButton() {
	if (NewButton == null) {
		NewButton = new JButton((String)locResource.handleGetObject("STR_BTN_NEW"));
		
		NewButton.setFont(tcadmin.getDefaultFont());
	};
	return NewButton;
}
/**
 * Return the Modify Button as JButton
 */

private JButton getModifyButton() {
	if (ModifyButton == null) {
		ModifyButton = new JButton((String)locResource.handleGetObject("STR_BTN_MODIFY"));
		
		ModifyButton.setFont(tcadmin.getDefaultFont());
	};
	return ModifyButton;
}


/**
 * Return the Fields JPanel
 */
private JPanel getFields() {
	// Builds the form once: the list fills columns 1 to 2 over rows 0 to 10 with the buttons on
	// row 11, and labels in column 5 sit beside entries spanning columns 6 to 7. Empty columns 0,
	// 3 and 4 take no width.
	if (Fields == null) {
		try {
			Fields = new JPanel();
			
			
			// Use a grid bag  layout
			GridBagLayout gbag = new GridBagLayout();
			Fields.setLayout(gbag);
			// One constraints object is reused, so any setting not reassigned carries over to the
			// next component.
			GridBagConstraints gbc = new GridBagConstraints();
			// The list of fields
			gbc.gridx = 1;
			gbc.gridy = 0;
			gbc.gridwidth = 2;
			gbc.gridheight = 11;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			// Only the list has vertical weight, so it takes all extra height while the rows on
			// the right keep their preferred size.
			gbc.weighty = 0.1;
			gbc.insets = new Insets(4, 10, 4, 0);
			gbag.setConstraints(getFieldNamesScroll(), gbc);
			Fields.add(getFieldNamesScroll());
			// The NewButton button
			gbc.gridx = 1;
			gbc.gridy = 11;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 10, 2, 0);
			gbag.setConstraints(getNewButton(), gbc);
			Fields.add(getNewButton());
			// The Modify button
			gbc.gridx = 2;
			gbc.gridy = 11;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 2, 2, 0);
			gbag.setConstraints(getModifyButton(), gbc);
			Fields.add(getModifyButton());
			
			// The field type label
			gbc.gridx = 5;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.EAST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(4, 2, 4, 10);
			gbag.setConstraints(getFieldType(), gbc);
			Fields.add(getFieldType());
			
			// The field type entry
			gbc.gridx = 6;
			gbc.gridy = 0;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// Only this entry has horizontal weight, so columns 6 to 7 take the extra width and
			// every entry below widens with it.
			gbc.weightx = 1;
			gbc.weighty = 0;
			// No insets are set here, so the entry keeps the label's insets of 4, 2, 4 and 10.
			gbag.setConstraints(getFieldTypeEntry(), gbc);
			Fields.add(getFieldTypeEntry());

			// The attribute label
			gbc.gridx = 5;
			gbc.gridy = 1;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.EAST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(4, 2, 4, 10);
			gbag.setConstraints(getAttribute(), gbc);
			Fields.add(getAttribute());

			// The attribute entry
			gbc.gridx = 6;
			gbc.gridy = 1;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbag.setConstraints(getAttributeEntry(), gbc);
			Fields.add(getAttributeEntry());
			
			
			// The field label label
			gbc.gridx = 5;
			gbc.gridy = 2;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.EAST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(4, 2, 4, 10);
			gbag.setConstraints(getFieldLabel(), gbc);
			Fields.add(getFieldLabel());
			
			// The field label entry
			gbc.gridx = 6;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbag.setConstraints(getFieldLabelEntry(), gbc);
			Fields.add(getFieldLabelEntry());
			
			
			
			// The title label
			gbc.gridx = 5;
			gbc.gridy = 3;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.EAST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(4, 2, 4, 10);
			gbag.setConstraints(getFieldTitle(), gbc);
			Fields.add(getFieldTitle());
			
			// The title entry
			gbc.gridx = 6;
			gbc.gridy = 3;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbag.setConstraints(getTitleEntry(), gbc);
			Fields.add(getTitleEntry());
			
			
			
			// The options label
			gbc.gridx = 5;
			gbc.gridy = 4;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.EAST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(4, 2, 4, 10);
			gbag.setConstraints(getOptions(), gbc);
			Fields.add(getOptions());
			
			// the check boxes
			int row = 4;
			gbc.gridx = 6;
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			// Insets are reset to zero so the check boxes stack tightly instead of inheriting the
			// label spacing.
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(getActiveBox(), gbc);
			Fields.add(getActiveBox());
			
			gbc.gridx = 6;
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(getShowCreateBox(), gbc);
			Fields.add(getShowCreateBox());
			
			
			gbc.gridx = 6;
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(getRequiredBox(), gbc);
			Fields.add(getRequiredBox());
			
			// Format types 0 and 1 also get the accept box
			if (format.getType() == 0 || format.getType() == 1)
			{
			gbc.gridx = 6;
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(getShowAcceptBox(), gbc);
			Fields.add(getShowAcceptBox());
			
			}
			
			gbc.gridx = 6;
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(getOwnerBox(), gbc);
			Fields.add(getOwnerBox());
			
			
			// Format types 0 and 1 also get the originator box
			if (format.getType() == 0 || format.getType() == 1)
			{
			gbc.gridx = 6;
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbag.setConstraints(getOriginatorBox(), gbc);
			Fields.add(getOriginatorBox());
			
			}
		
		} catch (Throwable gex) {
			// Any failure while building is printed, and the panel is returned with whatever
			// components were added before it.
			System.err.println("Exception creating SplitPanel");
		}
	}
	return Fields;
}
}

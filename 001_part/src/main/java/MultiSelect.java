import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import sguide.SGFunctions;
import sguide.XElement;

/**
	Supports a list of all items in the list control; 
	used mainly to support use of multipick list in Teamcenter SmartGuide panels.  
	<BR>The following attributes are supported:
	<UL>
	<LI><STRONG>separator</STRONG> = [OPTIONAL] the string separating the items of the list value
	<LI><STRONG>select-buttons</STRONG> = [OPTIONAL] indicates the panel should display Select All and Deselect All buttons
	<LI><STRONG>no-indent</STRONG> = [OPTIONAL] no indent in display if value exists
	<LI><STRONG>fill</STRONG> = [OPTIONAL] provides for display of items that might not be in panel's variables
	<LI><STRONG>refill</STRONG> = [OPTIONAL] provides for display of items that might not be in panel's variables
	<LI><STRONG>minimum-rows</STRONG> = [OPTIONAL] minimum number of rows for the list
	<LI><STRONG>name</STRONG> = [OPTIONAL] the name of this list, if other than any default list name
	<LI><STRONG>required</STRONG> = [OPTIONAL] at least one item must be selected
	</UL>
*/
public class MultiSelect extends XElement implements ItemListener, ActionListener {
	List list;
	Button select;
	Button deselect;

	String separator = "|";			// default separator

	Vector listItems = new Vector(3,3);

	// Constants.
	final static String SEP_SYMBOL = "&mss;";
	final static String VAR_NAME = "sg-multisel-items-";
	final static String SELECT_BUTTONS = "select-buttons";

	// Constant strings for displaying appropriate text in the window
	String selectText = "Select All";	
	String deselectText = "Deselect All";	
	String listName = "MyMultiSelectect";

	/**
        This method reads the panel's element information and sets object variables.
        @param pElement an XElement object
	 */
	public void copyElementInfo(XElement pElement)
	{
		// Call the superclass's method
		super.copyElementInfo(pElement);

		if (attributeExists("separator")) {
			separator = attributeValue("separator");
		}

		if (attributeExists("name")) {
			listName = attributeValue("name");
		}
		listName = VAR_NAME + listName;

		return;
	}

	/**
        Returns the selected items of the list, joined by the separator.
        @return current values in the list
        @see sguide.XElement#getCurrentValue
	 */
	public String getCurrentValue()
	{
		int[] selecteds = list.getSelectedIndexes();	

		String str = new String();
		if (selecteds.length == 0)
			return str;
		
		for (int iii = 0; iii < selecteds.length; iii++) {
			if (str.length() > 0)
				str += separator;
			str += SGFunctions.strChange(list.getItem(selecteds[iii]), separator, SEP_SYMBOL);
		}
			
		return str;
	}

	/**
        This method is invoked when the current panel is changed.  It selects the items named in the value.
        @param strSets separated list of item names to select
        @return boolean whether or not it was successful
	 */
	public boolean setCurrentValue(String strSets) {
		// strSet = list of item names
		// separate them
		Vector vec = strToVector(strSets, separator);

		// Loop through each item and attempt to select an item with that name
		for (int iii = 0 ; iii < vec.size() ; iii++) {

			// Change separator symbols back to the separator string
			String str = (String) vec.elementAt(iii);
			str = SGFunctions.strChange(str, SEP_SYMBOL, separator);

			// Find the index of the item and select it
			for (int jjj = 0; jjj < list.getItemCount() ; jjj++) {
				if (list.getItem(jjj).equals(str) ) {
					list.select(jjj);
					break;
				}
			}
		}
		return true;
	}

	/**
        This method builds the panel.
        @param master a Panel to build upon
        @param x horizontal position of the panel
        @param y vertical position of the panel
        @param option panel option
        @param bActiveSmartGuide whether the SmartGuide is active
	 */
	public void draw(Panel master, int x, int y, int option, boolean bActiveSmartGuide) {

		if(isEndingElement()) return;

		GridBagLayout panel_gbl = new GridBagLayout();			
		int pixelIndent = 40;
		if (attributeExists("no-indent"))
			pixelIndent = 0;

		// Create a container object 
		Container panel = new Panel();
		addWindow(panel);
		panel.setLayout(panel_gbl);

		GridBagConstraints pc = new GridBagConstraints();
		
		// Create the first internal panel for the list box and add it to the main panel 
		pc.gridx = 0;
		pc.gridy = 0;
		pc.gridwidth = 2;
		pc.gridheight = 1;
		pc.fill = GridBagConstraints.HORIZONTAL;
		pc.anchor = GridBagConstraints.WEST;
		pc.weightx = 1.0;
		pc.weighty = 0.0;
		pc.insets = new Insets(0, 0, 0, 0);

	
		int min_rows = 5;
		if (attributeExists("minimum-rows")) {
			min_rows = SGFunctions.strToInt(attributeValue("minimum-rows"));
			if (min_rows < 1)
				min_rows = 5;
		}

		// Create the ListBox with the default listname and add it to the window.
		list = new List(min_rows, true);
		addWindow(list);
		list.setBackground(Color.white);
		list.addItemListener(this);
		panel_gbl.setConstraints(list, pc);
		panel.add(list);

		// Add the buttons
		if (attributeExists(SELECT_BUTTONS)) {
			select = new Button(selectText);
			addWindow(select);
			select.addActionListener(this);
			
			pc.gridx = 0;
			pc.gridy = 1;
			pc.gridwidth = 1;
			pc.fill = GridBagConstraints.NONE;
			pc.anchor = GridBagConstraints.WEST;
			pc.weightx = 0.0;
			pc.weighty = 0.0;
			pc.insets = new Insets(10, 0, 0, 10);
			panel_gbl.setConstraints(select, pc);
			panel.add(select);

			deselect = new Button(deselectText);
			addWindow(deselect);
			deselect.addActionListener(this);
			
			pc.gridx = 1;
			pc.weightx = 1.0;
			panel_gbl.setConstraints(deselect, pc);
			panel.add(deselect);
		}
	
		// Add this panel relative to the current panel settings specified by the panel parameters.
		pc.gridx = x;
		pc.gridy = y;
		pc.fill = GridBagConstraints.HORIZONTAL;
		pc.weightx = 1.0;
		pc.insets = new Insets(0, pixelIndent, 0, 0);
		((GridBagLayout)master.getLayout()).setConstraints(panel, pc);
		master.add(panel);

		// Fill the list with specified fill values
		fillList();

		initialize();
		return;
	}

	/**
        This method is invoked when the current panel is redisplayed.  It sets the
        current focus to the panel.
		@return true if successful
	 */
	public boolean setFocus()
	{
		list.requestFocus();
		return true;
	}

	/**
        This method is responsible for filling the list box with items from the
        fill/refill attribute, or else from the list's variable.
	 */
	void fillList() {
		String strValValue = new String();

		if (attributeExists("fill") || attributeExists("refill"))
		{
			// Intialize the variables
			if (attributeExists("refill")) {
				strValValue = attributeValue("refill");
			}

			if (attributeExists("fill")) {
				strValValue = attributeValue("fill");
			}

			strValValue = SGFunctions.valueFromExit(strValValue, variables, exitObjects);
			strValValue = SGFunctions.processSymbols(strValValue, variables, exitObjects);
			if (strValValue.trim().equals("[empty]"))
				strValValue = "";
		
			// Get rid of the attribute
			removeAttribute("fill");

			// Replace/Add the listname with the returned value from the exit mechanism
			variableSet().addOrReplaceVariable(listName, strValValue);
		}
		else
		{	// no parameters -- get from variables
			strValValue = variableSet().variableValue(listName);
		}

		// Fill the list with the determined string value
		fillListFromString(strValValue);
		return;
	}

	/**
        This method fills the list using a single string that contains items delimited by the 
        value of the separator string.
        @param value value string
	 */
	void fillListFromString(String value) {
		// Remove all items
		list.removeAll();
		
		Vector vec = strToVector(value, separator);
		for (int iii = 0 ; iii < vec.size() ; iii++) {
			String str = (String) vec.elementAt(iii);
			str = SGFunctions.strChange(str, SEP_SYMBOL, separator);
			list.addItem(str);
		}
	}	

	/**
        This method convert the value string into a set of delineated values and 
        enters them into a new Vector object.
        @param str value string
        @param sep separator string
        @return Vector of strings in value string
	 */
	public static Vector strToVector(String str, String sep) {
		Vector vec = new Vector();
		
		int start = 0;
		int index = str.indexOf(sep);
		while (start >= 0) {
			if (index < 0)
				index = str.length();
			if (index > start)
				vec.addElement(str.substring(start, index));
			if (index >= str.length() - sep.length()) {
				start = -1;
				if (index == str.length() - sep.length())
					vec.addElement("");
			}
			else {
				start = index + sep.length();
				index = str.indexOf(sep, start);
			}
		}
		return vec;
	}

	/**
        This method checks whether a value is required, and if it is, determines
        whether a value has been entered.
        @return true if blank required fields
	 */
	public boolean hasBlankRequiredFields() {
		boolean result = false;

		if (attributeExists("required") && bEnabled && list.getSelectedIndexes().length == 0)
			result = true;

		return result;	
	}

	/**
        This method handles a selection change in the list.
        @param ie item event signal
	 */
	public void itemStateChanged(ItemEvent ie)
	{
		// Tell the "enabling" parent to check for buttons verification
		super.parent.updateNavigationButtons();
	}

	/**
        This method handles the event from button.
        @param ae action event signal
	 */
	public void actionPerformed(ActionEvent ae) {
		if(select != null && ae.getActionCommand().equals(select.getActionCommand())) {
			for (int iii = 0 ; iii < list.getItemCount() ; iii++)
				list.select(iii);
		}
		else {			
			for (int iii = 0 ; iii < list.getItemCount() ; iii++)
				list.deselect(iii);
		}
		// Tell the "enabling" parent to check for button verification
		super.parent.updateNavigationButtons();
	}

}

/*
 * Edits a model of named groups, each holding a list of action numbers, in a Swing panel. The left
 * list mirrors the group names from ld. The right list shows either every action, with the group's
 * members selected, or only the group's members, all selected. New and Rename open dialogs whose
 * results are applied in processResult, Delete asks for confirmation, and Apply writes the action
 * selection back with replaceValues. The showAll flag is shared state: getActionsList uses it to
 * choose the right list's content, and loadActionsList and Apply use it to map rows to action
 * numbers. Components are built lazily by their getters, but getActionsList rebuilds the list's
 * content on every call.
 */
package com.ibm.vatc.tcadmin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ldPanel extends JPanel implements ActionListener, ListSelectionListener, ItemListener, tcaDialogInterface {
	private ListResourceBundle locResource;
	private JPanel ldPanelLayout;
	private javax.swing.JList LDList;
	private javax.swing.JScrollPane LDScroll;
	private javax.swing.DefaultListModel LDListModel;
	private javax.swing.JList ActionsList;
	private javax.swing.JScrollPane ActionsScroll;
	/**
	 * Model for every show-all display, built once in getActionsListModel and installed on
	 * ActionsList again each time getActionsList runs in show-all mode.
	 */
	private javax.swing.ListModel ActionsListModel;
	/**
	 * Text of the left-hand heading, also handed to the New and Rename dialogs.
	 */
	private String PageType;
	private javax.swing.JLabel LD;
	private javax.swing.JLabel Actions;
	private javax.swing.JButton NewButton;
	private javax.swing.JButton RenameButton;
	private javax.swing.JButton DeleteButton;
	private javax.swing.JButton ApplyButton;
	private javax.swing.JButton SelectAllButton;
	private javax.swing.JButton DeselectAllButton;
	private javax.swing.ButtonGroup boxGroup;
	private javax.swing.JRadioButton ShowAllActionsBox;
	private javax.swing.JRadioButton ShowSelectedActionsBox;
	/**
	 * Model read and changed by every list, button and dialog handler; the panel keeps nothing of
	 * its groups beyond the names copied into LDListModel.
	 */
	ldModel ld;
	private boolean showAll = true; //default: show all actions
	/**
	 * Page kind compared with ldPage.RELEASE and ldPage.COMPONENT to pick the right-hand heading.
	 */
	private int type;

	public ldPanel(String type1, int type2, ldModel modelObj) {

		super();

		//////////////
		//Assign the model
		//////////////
		ld = modelObj;
		type=type2;
		locResource = tcadmin.locResource;
		PageType=new String(type1);
		setLayout(getgridlayout());
		// The layout is built only after the fields above are set, because its getters read type,
		// locResource and PageType for the headings and labels.
		add("ld page", getldPanelLayout());
		getNewButton().addActionListener(this);
		getRenameButton().addActionListener(this);
		getDeleteButton().addActionListener(this);
		getApplyButton().addActionListener(this);
		getSelectAllButton().addActionListener(this);
		getDeselectAllButton().addActionListener(this);

		// The first call creates LDList and puts it into the scroll pane the layout has already
		// placed; the next line does the same for ActionsList.
		getLDList().addListSelectionListener(this);
		getActionsList().addListSelectionListener(this);

		getShowAllActionsBox().addItemListener(this);
		getShowSelectedActionsBox().addItemListener(this);

		// Selecting the radio fires itemStateChanged, which rebuilds the actions list in show-all
		// mode; loadActionsList then returns at once, since no group exists or is selected yet.
		getShowAllActionsBox().setSelected(showAll);


	}

	/**
	 * A one-row, one-column grid lets the single child panel fill this panel. On failure it prints
	 * a message and returns whatever was built, possibly null.
	 */
	private GridLayout getgridlayout() {
		GridLayout grid=null;
		try{
			grid = new GridLayout();
			grid.setVgap(3);
			grid.setHgap(5);
			grid.setColumns(1);
			grid.setRows(1);
		}
		catch(Throwable exc){
			System.err.println("Exception creating GridLayout");
		}
		return grid;
	}

	/**
	 * The constructor loads nothing, so both lists stay empty until this runs.
	 */
	public void loadLists() {

		loadLDList();

	}

	/**
	 * Selects the actions of the left-hand group, working on whatever content getActionsList last
	 * set. In show-all mode row numbers equal action numbers, so the group's values are the
	 * indices to select. In selected-only mode the list holds just the group's actions, so every
	 * row is selected. With no group selected it only clears the selection.
	 */
	public void loadActionsList() {

		getActionsList().clearSelection();

		int selectedIndex = getLDList().getSelectedIndex();
		if (selectedIndex == -1) return;
		int[] replaceIntValues = ld.getValues(selectedIndex);

		if(!showAll)
			ActionsList.setSelectionInterval(0,ActionsList.getModel().getSize() - 1);
		else
			ActionsList.setSelectedIndices(replaceIntValues);

		ActionsList.ensureIndexIsVisible(0);

	}


	/**
	 * Rebuilds the names from ld's groups and selects the first, which through valueChanged
	 * reloads the action selection; on an empty list, setSelectedIndex(0) selects nothing.
	 */
	public void loadLDList() {

		getLDListModel().removeAllElements();

		Vector tempVect = ld.getGroups();
		for (int i = 0; i < tempVect.size(); i++) {

			getLDListModel().addElement(ld.getGroupName(i));
		}

		getLDList().setSelectedIndex(0);

	}

	/**
	 * Removes the row from both the list model and ld at the same index, then selects a neighbour.
	 * Deleting index 3 selects 2; deleting index 0 selects the new first row if any remain, else
	 * -1 clears the selection.
	 */
	public void deleteGroup(String groupname, int index) {

		getLDListModel().remove(index);
		ld.deleteGroup(index);
		getLDList().setSelectedIndex((index == 0) ? ((getLDListModel().size() > 0) ? 0 : -1) : index - 1);

	}

	/**
	 * Only selection changes on the group list matter; events from the actions list are ignored.
	 * This reloads the selection, not the list content.
	 */
	public void valueChanged(ListSelectionEvent evt) {

		if (evt.getSource() == getLDList()) {
			loadActionsList();
		}
	}

	/**
	 * The event's state is not checked, so a radio being deselected runs the same branch as its
	 * selection. Each branch calls getActionsList first to rebuild the content for the new mode,
	 * then loadActionsList to restore the selection.
	 */
	public void itemStateChanged(ItemEvent evt) {

		Object source = evt.getSource();

		if (source == getShowAllActionsBox()) {
			//Show all possible actions
			showAll = true;
			getActionsList();
			loadActionsList();

		}

		if ( source == getShowSelectedActionsBox() ) { //Show only selected actions

			showAll = false;
			getActionsList();
			loadActionsList();
		}

	}

	/**
	 * NewDialog sends {name}; a null name changes nothing. addGroup returns the new group's
	 * position, which is selected again after loadLDList has reset the selection to row 0.
	 * RenameDialog sends {old name, new name, Integer row}. The model is renamed by name and the
	 * view by row, so both must refer to the same group.
	 */
	public void processResult(java.awt.Dialog dlg, Object[] item) {

		if (dlg instanceof NewDialog) {
			String regValue = (String)item[0];
			if (regValue != null) {
				int index = ld.addGroup(regValue);
				loadLDList();
				getLDList().setSelectedIndex(index);
			}

		}

		if (dlg instanceof RenameDialog) {
			String oldName = (String)item[0];
			String newName = (String)item[1];
			int index = ((Integer)item[2]).intValue();
			if (newName != null) {
				ld.renameGroup(oldName, newName);
				getLDListModel().setElementAt(newName, index);
				getLDList().setSelectedIndex(index);
			}
		}
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {

		Object source = evt.getSource();

		if (source == getNewButton()) {

			// With no selection, the first group's name prefills the dialog, if any group exists.
			int index = getLDList().getSelectedIndex();
			if (index == -1) index = 0;

			NewDialog newgroup = new NewDialog(this, PageType);
			if (index < ld.getGroups().size())
				newgroup.setText(ld.getGroupName(index));
			newgroup.setVisible(true);

		}

		if (source == getRenameButton()) {

			// Rename falls back to the first group and does nothing when there are no groups.
			int index = getLDList().getSelectedIndex();
			if (index == -1) index = 0;
			if (index >= ld.getGroups().size()) return;

			RenameDialog renamegroup = new RenameDialog(this, PageType, index);
			renamegroup.setText(ld.getGroupName(index));
			renamegroup.setVisible(true);

		}

		if (source == getDeleteButton()) {

			// Delete needs a real selection, unlike New and Rename.
			int index = getLDList().getSelectedIndex();
			if (index == -1) return;

			Object[] args = new Object[1];
			args[0] = new String(ld.getGroupName(index));
			// The message pattern comes from the resource bundle, with the group name as argument
			// 0.
			MessageFormat form = new MessageFormat((String)locResource.handleGetObject("STR_CONFIRM_DELETE_MESSAGE"));

			javax.swing.ImageIcon helpIcon = new javax.swing.ImageIcon(ldPanel.class.getResource("deltrans.gif"));
			int answer = JOptionPane.showConfirmDialog(this, form.format(args), (String)locResource.handleGetObject("STR_CONFIRM_DELETE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, helpIcon);
			if (answer == JOptionPane.YES_OPTION) {
				deleteGroup(ld.getGroupName(index), index);
				}
		}

		if (source == getApplyButton()) {

			int index = getLDList().getSelectedIndex();
			if (index == -1) index = 0;
			// Reads the field rather than getActionsList, because the getter would rebuild the
			// list, and setModel clears the selection before it could be read.
			int[] selected = ActionsList.getSelectedIndices();
			// In selected-only mode the rows are positions in the group's own values.
			if (!showAll) {
				int[] values = ld.getValues(index);
				int n = 0;
				// Example: with getActionsLength() 10 and values {4, 7, 9, 11}, selected rows {0,
				// 2, 3} give 4 and 9; row 3 holds 11, the end marker, and is dropped. Compacting
				// within selected works because n never exceeds i, so no unread entry is
				// overwritten.
				for (int i = 0; i < selected.length; i++)
					if (selected[i] < values.length && values[selected[i]] != ld.getActionsLength() + 1)
						selected[n++] = values[selected[i]];
				int[] actions = new int[n];
				System.arraycopy(selected, 0, actions, 0, n);
				selected = actions;
			}
			// In show-all mode the selected rows are already action numbers and reach
			// replaceValues unchanged.
			ld.replaceValues(index, selected);
			
		}

		// Select All and Deselect All have no effect in selected-only mode. Here getActionsList
		// reinstalls the model, clearing the selection, before the interval is set.
		if (source == getSelectAllButton() && showAll) {

			getActionsList().setSelectionInterval(0, getActionsListModel().getSize() - 1);

		}

		if (source == getDeselectAllButton() && showAll) {

			getActionsList().removeSelectionInterval(0, getActionsListModel().getSize());

		}

	}

	private javax.swing.JLabel getLD() {
		if(LD == null) {
			LD = new javax.swing.JLabel(PageType, javax.swing.SwingConstants.CENTER);
			LD.setFont(tcadmin.getDefaultFont());
		}
		return LD;
	}

	private javax.swing.JLabel getActions() {
		if(Actions == null) {
			// RELEASE or COMPONENT gets the subprocesses heading; any other type gets the actions heading.
			if((type==ldPage.RELEASE)|| (type==ldPage.COMPONENT)){
			       Actions = new javax.swing.JLabel((String)locResource.handleGetObject("STR_LD_PAGE_SUBPROCESSES"), javax.swing.SwingConstants.CENTER);
			}else{
			Actions = new javax.swing.JLabel((String)locResource.handleGetObject("STR_LD_PAGE_ACTIONS"), javax.swing.SwingConstants.CENTER);
			}
			Actions.setFont(tcadmin.getDefaultFont());
		}
		return Actions;
	}

	public javax.swing.DefaultListModel getLDListModel()	{
		if(LDListModel == null) LDListModel = new DefaultListModel();
		return LDListModel;
	}

	public javax.swing.JScrollPane getLDScroll() {
		if(LDScroll == null) {
			LDScroll = new javax.swing.JScrollPane();
		}
		return LDScroll;
	}

	/**
	 * Creates the group list on first call, backed by LDListModel, inside LDScroll's viewport.
	 */
	public javax.swing.JList getLDList() {
		if(LDList == null) {
			LDList = new javax.swing.JList(getLDListModel());
			LDList.setFont(tcadmin.getDefaultFont());
			getLDScroll().getViewport().add(LDList);
		}
		return LDList;
	}

	/**
	 * A view of ld's actions with no copy: the size is ld.getActionsLength(), and each row calls
	 * ld.getActions on demand, so row i shows action number i. Null is returned only for an index
	 * above the length.
	 */
	public javax.swing.ListModel getActionsListModel() {

		if(ActionsListModel == null) {
			ActionsListModel = new javax.swing.AbstractListModel() {
				 public int getSize() { return ld.getActionsLength(); }
				 public Object getElementAt(int index) {
				 	if (index > ld.getActionsLength())
						return null;

				 	return ld.getActions(index);
   	 			}
   	 		};
   	 	}

   	 	return ActionsListModel;
	}

	public javax.swing.JScrollPane getActionsScroll() {
		if(ActionsScroll == null) {
			ActionsScroll = new javax.swing.JScrollPane();
		}
		return ActionsScroll;
	}

	/**
	 * Creation happens once, but the content is rebuilt for the current mode on every call.
	 */
	public javax.swing.JList getActionsList() {

		if(ActionsList == null) {
			ActionsList = new javax.swing.JList();
			// Makes sure ActionsListModel exists before the show-all branch below installs it.
			getActionsListModel();

			ActionsList.setFont(tcadmin.getDefaultFont() );
			ActionsList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			getActionsScroll().getViewport().add(ActionsList);
		}

		// Uses the selected group, or group 0 when none is selected.
		if (!showAll){

			int index = getLDList().getSelectedIndex();
			if (index == -1) index = 0;

			// The end marker here is one more than the group's value count. Example: len 4 and
			// values {3, 8, 5, 2} stop at position 2 (value 5), giving {name of 3, name of 8,
			// null}. The array's extra slot stays null, so the list ends in an empty row.
			int len = ld.getValuesSize(index);

			int[] intValues = ld.getValues(index);

			int number_replace = 0;

			while(number_replace < len && intValues[number_replace] != len+1) //look for the end marker
				number_replace++;

			String[] strValues = new String[number_replace + 1];

			for (int i = 0; i < number_replace; i++) {
   	 			strValues[i] = ld.getActions(intValues[i]);
			}

			// setListData replaces the model, which also clears the selection.
			ActionsList.setListData(strValues);

		}
		else {
			// Reinstalling the shared model clears the current selection, so callers set the
			// selection after this call.
			ActionsList.setModel(ActionsListModel);
		}


		// The scroll step is set to the full action count in both modes.
		getActionsScroll().getVerticalScrollBar().setUnitIncrement(getActionsListModel().getSize());
		getActionsScroll().invalidate();
		getActionsScroll().validate();


		return ActionsList;
	}

	private JButton getNewButton()	{
		if(NewButton == null) {
			NewButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_NEW"));
			NewButton.setFont(tcadmin.getDefaultFont());
		}
		return NewButton;
	}

	private JButton getRenameButton()	{
		if(RenameButton == null) {
			RenameButton = new JButton((String)locResource.handleGetObject("STR_BTN_RENAME"));
			RenameButton.setFont(tcadmin.getDefaultFont());
		}
		return RenameButton;
	}

	private JButton getDeleteButton()	{
		if(DeleteButton == null) {
			DeleteButton = new JButton((String)locResource.handleGetObject("STR_BTN_DELETE"));
			DeleteButton.setFont(tcadmin.getDefaultFont());
		}
		return DeleteButton;
	}

	private JButton getApplyButton()	{
		if(ApplyButton == null) {
			ApplyButton = new javax.swing.JButton((String)locResource.handleGetObject("STR_BTN_APPLY"));
			ApplyButton.setFont(tcadmin.getDefaultFont());
		}
		return ApplyButton;
	}

	private JButton getSelectAllButton()	{
		if(SelectAllButton == null) {
			SelectAllButton = new JButton((String)locResource.handleGetObject("STR_BTN_SELECT_ALL"));
			SelectAllButton.setFont(tcadmin.getDefaultFont());
		}
		return SelectAllButton;
	}

	private JButton getDeselectAllButton()	{
		if(DeselectAllButton == null) {
			DeselectAllButton = new JButton((String)locResource.handleGetObject("STR_BTN_DESELECT_ALL"));
			DeselectAllButton.setFont(tcadmin.getDefaultFont());
		}
		return DeselectAllButton;
	}

	/**
	 * Both radios join this one group, so selecting one deselects the other.
	 */
	private javax.swing.ButtonGroup getCheckBoxGroup() {
		if(boxGroup == null) {
			boxGroup = new javax.swing.ButtonGroup();
		}
		return boxGroup;
	}

	private javax.swing.JRadioButton getShowAllActionsBox() {
		if(ShowAllActionsBox == null) {
			ShowAllActionsBox = new javax.swing.JRadioButton ((String)locResource.handleGetObject("STR_LD_PAGE_SHOW_ALL_ACTIONS"));
			ShowAllActionsBox.setFont( tcadmin.getDefaultFont() );
			getCheckBoxGroup().add(ShowAllActionsBox);
		}
		return ShowAllActionsBox;
	}

	private javax.swing.JRadioButton getShowSelectedActionsBox() {
		if(ShowSelectedActionsBox == null) {
			ShowSelectedActionsBox = new javax.swing.JRadioButton ((String)locResource.handleGetObject("STR_LD_PAGE_SHOW_SELECTED_ACTIONS"));
			ShowSelectedActionsBox.setFont( tcadmin.getDefaultFont() );
			getCheckBoxGroup().add(ShowSelectedActionsBox);
		}
		return ShowSelectedActionsBox;
	}

	private Image getButtonImage(String path) {

		Class cls = ldPanel.class;
		Image image = Toolkit.getDefaultToolkit().getImage(cls.getResource(path));
		MediaTracker tracker = new MediaTracker(this);

		try {
			tracker.addImage(image, 0);
			tracker.waitForID(0);
		}

		catch(InterruptedException ex) { }
		return image;
	}

	/**
	 * Headings sit on row 0 (columns 0 and 3) and the lists on rows 1 to 4: groups over columns 0
	 * to 2, actions over 3 to 6. Row 7 holds New, Rename and Delete under the groups and Apply,
	 * Select All and Deselect All under the actions; the radios fill rows 8 and 9. Only the lists
	 * take weight, splitting spare width 0.2 to 0.8. The panel is built once, and an error leaves
	 * it partly filled.
	 */
	private JPanel getldPanelLayout(){
		if(ldPanelLayout == null) {
			try{
				ldPanelLayout = new JPanel();
				GridBagLayout gl = new GridBagLayout();
				ldPanelLayout.setLayout(gl);

				GridBagConstraints gc = new GridBagConstraints();
				gc.gridx = 0;
				gc.gridy = 0;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.EAST;
				gc.fill = GridBagConstraints.NONE;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 8, 4, 8);
				gl.setConstraints(getLD(), gc);
				ldPanelLayout.add(getLD());

				gc = new GridBagConstraints();
				gc.gridx = 3;
				gc.gridy = 0;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.EAST;
				gc.fill = GridBagConstraints.NONE;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 8, 4, 8);
				gl.setConstraints(getActions(), gc);
				ldPanelLayout.add(getActions());

				gc = new GridBagConstraints();
				gc.gridx = 0;
				gc.gridy = 1;
				gc.gridwidth  = 3;
				gc.gridheight = 4;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.BOTH;
				gc.weightx = 0.2;
				gc.weighty = 0.05;
				gc.insets = new Insets(0, 8, 4, 8);
				gl.setConstraints(getLDScroll(), gc);
				ldPanelLayout.add(getLDScroll());

				gc = new GridBagConstraints();
				gc.gridx = 3;
				gc.gridy = 1;
				gc.gridwidth  = 4;
				gc.gridheight = 4;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.BOTH;
				gc.weightx = 0.8;
				gc.weighty = 0.05;
				gc.insets = new Insets(0, 8, 4, 8);
				gl.setConstraints(getActionsScroll(), gc);
				ldPanelLayout.add(getActionsScroll());

				gc = new GridBagConstraints();
				gc.gridx = 0;
				gc.gridy = 7;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 8, 2, 8);
				gl.setConstraints(getNewButton(), gc);
				ldPanelLayout.add(getNewButton());

				gc = new GridBagConstraints();
				gc.gridx = 1;
				gc.gridy = 7;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 2, 2, 8);
				gl.setConstraints(getRenameButton(), gc);
				ldPanelLayout.add(getRenameButton());

				gc = new GridBagConstraints();
				gc.gridx = 2;
				gc.gridy = 7;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 2, 2, 8);
				gl.setConstraints(getDeleteButton(), gc);
				ldPanelLayout.add(getDeleteButton());

				gc = new GridBagConstraints();
				gc.gridx = 3;
				gc.gridy = 7;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 8, 2, 8);
				gl.setConstraints(getApplyButton(), gc);
				ldPanelLayout.add(getApplyButton());

				gc = new GridBagConstraints();
				gc.gridx = 4;
				gc.gridy = 7;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 2, 2, 8);
				gl.setConstraints(getSelectAllButton(), gc);
				ldPanelLayout.add(getSelectAllButton());

				gc = new GridBagConstraints();
				gc.gridx = 5;
				gc.gridy = 7;
				gc.gridwidth  = 1;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 2, 2, 8);
				gl.setConstraints(getDeselectAllButton(), gc);
				ldPanelLayout.add(getDeselectAllButton());

				gc = new GridBagConstraints();
				gc.gridx = 3;
				gc.gridy = 8;
				gc.gridwidth  = 3;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(11, 8, 2, 8);
				gl.setConstraints(getShowAllActionsBox(), gc);
				ldPanelLayout.add(getShowAllActionsBox());

				gc = new GridBagConstraints();
				gc.gridx = 3;
				gc.gridy = 9;
				gc.gridwidth  = 3;
				gc.gridheight = 1;
				gc.anchor = GridBagConstraints.WEST;
				gc.fill = GridBagConstraints.HORIZONTAL;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.weightx = 0.0;
				gc.weighty = 0.0;
				gc.insets = new Insets(0, 8, 2, 8);
				gc.ipadx = 0;
				gc.ipady = 0;
				gl.setConstraints(getShowSelectedActionsBox(), gc);
				ldPanelLayout.add(getShowSelectedActionsBox());

			}
			catch(Throwable exc){
			System.err.println("Exception creating GroupBox");
			}
		}
		return ldPanelLayout;
	}

	
}

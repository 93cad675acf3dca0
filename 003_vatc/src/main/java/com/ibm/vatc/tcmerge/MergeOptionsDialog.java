/*
 * Modal AWT dialog that edits comparison options over three notebook pages: blank handling, case,
 * column ranges to ignore, blank lines, a prime output file, unique-difference filtering,
 * automerge and file titles. A caller constructs it, passes the current values through the
 * setters, and calls createDialog to build widgets seeded from those values. It then shows the
 * dialog, which blocks until OK, Cancel, Escape or the window close hides it. Add and Remove set
 * recalculate directly, but only an OK that passes the automerge check copies widget state back
 * into the answer fields and flags changed values. The caller then reads getAction,
 * recalculateNeeded and the getters. Answers are kept as flag strings such as "-l" or "-i", as
 * booleans, or as file indexes where -1 means none, and main wraps the dialog as a standalone tool
 * that prints the chosen options.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;
import com.ibm.vatc.reuse.awt.Notebook;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.IllegalComponentStateException;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Holds each option twice: as an answer field that callers set and read, and as a widget built by
 * createDialog. Answers flow into the widgets only when createDialog runs, and flow back only when
 * OK passes validation.
 */
public class MergeOptionsDialog extends Dialog {

	/**
	 * Builds only the window shell and default answers; no widgets exist until createDialog, so
	 * setNumFiles and the OK handler need createDialog to have run first. numFiles decides whether
	 * the File page offers a third input file.
	 */
	public MergeOptionsDialog(Frame parentFrame, int numFiles) {
		// The true argument makes the dialog modal, so show blocks the caller until one of the
		// close paths hides it.
		super(parentFrame, tcmerge.locResource.getString("TITLE_MERGE_OPTIONS"), true);

		this.parentFrame = parentFrame;
		this.numFiles = numFiles;

		setSize(450, 330);
		setResizable(false);

		// -1 is the "no file" answer; the widgets show it as index 0, the bracketed-none item,
		// because every index is shifted by one.
		ignoreUniqueDifferencesAnswer = -1;
		primeOutputFileAnswer = -1;
		columnsToIgnoreAnswer = new Vector();
		ignoreBlanksAnswer = "";
		ignoreCaseSensitiveAnswer = "";
		// Three empty titles, one per possible input file, so the OK handler can overwrite slots 0
		// to 2 in place.
		titlesAnswer = new Vector(3);
		titlesAnswer.addElement("");
		titlesAnswer.addElement("");
		titlesAnswer.addElement("");

		modalOn = false;
	}

	/**
	 * Must run after all setters and before show: each widget is seeded from the answer fields at
	 * this moment, and later setter calls change only the fields, not the widgets. Each of the
	 * three pages gets its own OK/Cancel/Help row wired to a separate ButtonListener; the pages
	 * then go into the notebook and the window is centered.
	 */
	public void createDialog() {
		this.addWindowListener(new DialogListener(this));
		// One shared listener goes on nearly every focusable component so Escape cancels wherever
		// the focus is.
		KeyboardListener kl = new KeyboardListener(this);
		this.addKeyListener(kl);

		String[][] buttons = { 
			{ tcmerge.locResource.getString("STR_OK"), "OK"},
			{ tcmerge.locResource.getString("STR_CANCEL"), "Cancel"},
			{ tcmerge.locResource.getString("STR_HELP"), "Help" } };

		// Set up Content Panel
		contentPage = new Panel();
		contentPage.setLayout(new GridBagLayout());
		GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_TEXT")), 2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		GridTools.constrain(contentPage, new SingleLineCanvas(360), 2, 1, 5, 1);
		GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_IGNORE_COLUMNS")), 2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		ignoreColumnsTextField = new TextField("", 6);
		ignoreColumnsTextField.addKeyListener(kl);
		// Enter in this field runs addEvent, and each keystroke enables or disables the Add button
		// according to whether the field holds text.
		ignoreColumnsTextField.addKeyListener(new TextFieldKeyListener(this, "Add"));
		GridTools.constrain(contentPage, ignoreColumnsTextField, 2, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
		GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_RANGE_TEMPLATE")), 2, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// The checkbox starts from setIgnoreCaseSensitiveAnswer's value, so that setter
		// must precede createDialog.
		ignoreCaseSensitiveCheckbox = new Checkbox(tcmerge.locResource.getString("STR_IGNORE_CASE"), ignoreCaseSensitiveBoolean);
		ignoreCaseSensitiveCheckbox.addKeyListener(kl);
		GridTools.constrain(contentPage, ignoreCaseSensitiveCheckbox, 2, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		addButton = new EButton( tcmerge.locResource.getString("STR_ADD_BUTTON"));
		addButton.setActionCommand("Add");
		((Component)addButton).setSize(60, 24);
		((Button)addButton).addActionListener(new ButtonListener());
		((Component)addButton).addKeyListener(kl);
		GridTools.constrain(contentPage, addButton, 4, 3, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		((Component)addButton).setEnabled(false);
		removeButton =
					new EButton(tcmerge.locResource.getString("STR_REMOVE_BUTTON"));
		removeButton.setActionCommand("Remove");
		((Component)removeButton).setSize(60, 24);
		((Button)removeButton).addActionListener(new ButtonListener());
		((Component)removeButton).addKeyListener(kl);
		GridTools.constrain(contentPage, removeButton, 4, 4, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_RANGES_TO_IGNORE")), 6, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		// Multiple-selection list with four visible rows, filled from the column ranges answer so
		// that ranges accepted earlier reappear.
		rangesToIgnoreList = new List(4, true);
		for (int i = 0; i < columnsToIgnoreAnswer.size(); i++)
			rangesToIgnoreList.add((String) columnsToIgnoreAnswer.elementAt(i));
		rangesToIgnoreList.addKeyListener(kl);
		rangesToIgnoreList.addItemListener(new ListListener());
		GridTools.constrain(contentPage, rangesToIgnoreList, 6, 3, 1, 3, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		// With nothing listed there is nothing to remove; ListListener re-enables the button once
		// an item is selected.
		if (rangesToIgnoreList.getItemCount() == 0)
			((Component)removeButton).setEnabled(false);

		GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_BLANKS")), 2, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		GridTools.constrain(contentPage, new SingleLineCanvas(360), 2, 7, 5, 1);
		GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_IGNORE_BLANKS_WITHIN_LINES")), 2, 8, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		ignoreBlanksChoice = new Choice();
		ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_BRACKETED_NONE"));
		ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_LEADING"));
		ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_TRAILING"));
		ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_BOTH"));
		ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_ALL"));
		// Maps the stored flag string to a choice label; any other value, including the empty
		// string, leaves the first item, the bracketed none, selected. The OK handler does the
		// reverse mapping by comparing label text.
		if (ignoreBlanksAnswer.equals("-l"))
			ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_LEADING"));
		else if (ignoreBlanksAnswer.equals("-t"))
			ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_TRAILING"));
		else if (ignoreBlanksAnswer.equals("-l -t"))
			ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_BOTH"));
		else if (ignoreBlanksAnswer.equals("-w"))
			ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_ALL"));
		ignoreBlanksChoice.addKeyListener(kl);
		GridTools.constrain(contentPage, ignoreBlanksChoice, 2, 9, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
		ignoreBlankLinesCheckbox = new Checkbox(tcmerge.locResource.getString("STR_IGNORE_BLANK_LINES"), ignoreBlankLinesAnswer);
		ignoreBlankLinesCheckbox.addKeyListener(kl);
		GridTools.constrain(contentPage, ignoreBlankLinesCheckbox, 6, 8, 1, 1);

		ButtonPanel buttonPanel = new ButtonPanel(buttons, new ButtonListener());
		buttonPanel.addKeyListener(kl);
		GridTools.constrain(contentPage, buttonPanel, 4, 10, 3, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		//empty cells
		//get rid of these or make them wide enough for the resources.
		Canvas temp = new Canvas();
		// Fixed-size blank canvases fill otherwise empty grid cells, and their sizes set the page
		// margins and gaps.
		temp.setSize(10, 10);
		GridTools.constrain(contentPage, temp, 1, 1, 1, 1);
		temp = new Canvas();
		temp.setSize(15, 15);
		GridTools.constrain(contentPage, temp, 3, 6, 1, 1);
		temp = new Canvas();
		temp.setSize(15, 1);
		GridTools.constrain(contentPage, temp, 5, 3, 1, 1);
		temp = new Canvas();
		temp.setSize(10, 10);
		GridTools.constrain(contentPage, temp, 7, 11, 1, 1);

		// set up File Panel
		filePage = new Panel();
		filePage.setLayout(new GridBagLayout());
		GridTools.constrain(filePage, new Label(tcmerge.locResource.getString("STR_IGNORE_UNIQUE_DIFF")), 2, 2, 1, 1, 0, 0,	GridBagConstraints.WEST, GridBagConstraints.NONE);
		ignoreUniqueDifferencesChoice = new Choice();
		ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_BRACKETED_NONE"));
		ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_1"));
		ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_2"));
		ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
		// Answer -1 selects index 0 (none), answer 0 selects input file 1, and answer 2 selects
		// input file 3.
		ignoreUniqueDifferencesChoice.select(ignoreUniqueDifferencesAnswer + 1);
		ignoreUniqueDifferencesChoice.addKeyListener(kl);
		GridTools.constrain(filePage, ignoreUniqueDifferencesChoice, 2, 3, 1, 1, 0, 0,	GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
		// With two files, unique-difference filtering is disabled, though the choice keeps its
		// four items and its seeded selection.
		if (numFiles == 2)
			ignoreUniqueDifferencesChoice.setEnabled(false);
		// Recorded after selection so the OK handler can tell whether the user changed this value;
		// for example, a seeded answer of 1 selects index 2 and records an original of 1.
		ignoreUniqueDifferencesOriginal = ignoreUniqueDifferencesChoice.getSelectedIndex() - 1;
		GridTools.constrain(filePage, new Label(tcmerge.locResource.getString("STR_PRIME_OUTPUT_FILE")), 4, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		primeOutputFileChoice = new Choice();
		primeOutputFileChoice.add(tcmerge.locResource.getString("STR_BRACKETED_NONE"));
		primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_1"));
		primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_2"));
		// The third-file entry exists only for three inputs, so with two files the prime output
		// answer must be -1, 0 or 1 before createDialog.
		if (numFiles == 3)
			primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
		primeOutputFileChoice.select(primeOutputFileAnswer + 1);
		// Baseline for change detection at OK, in the same shifted form as
		// ignoreUniqueDifferencesOriginal.
		primeOutputFileOriginal = primeOutputFileChoice.getSelectedIndex() - 1;
		primeOutputFileChoice.addKeyListener(kl);
		GridTools.constrain(filePage, primeOutputFileChoice, 4, 3, 1, 1, 0, 0,	GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
		automergeCheckbox = new Checkbox(tcmerge.locResource.getString("STR_AUTOMERGE"), automergeAnswer);
		automergeCheckbox.addKeyListener(kl);
		GridTools.constrain(filePage, automergeCheckbox, 2, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
		if (numFiles == 2)
			automergeCheckbox.setEnabled(false);

		ButtonPanel buttonPanel2 = new ButtonPanel(buttons, new ButtonListener());
		buttonPanel2.addKeyListener(kl);
		GridTools.constrain(filePage, buttonPanel2, 3, 8, 2, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		//empty cells
		//get rid of these or make them wide enough for the resources.
		temp = new Canvas();
		temp.setSize(10, 10);
		GridTools.constrain(filePage, temp, 1, 1, 1, 1);
		temp = new Canvas();
		temp.setSize(75, 105);
		GridTools.constrain(filePage, temp, 3, 7, 1, 1);
		temp = new Canvas();
		temp.setSize(10, 10);
		GridTools.constrain(filePage, temp, 5, 8, 1, 1);
		temp = new Canvas();
		temp.setSize(1, 15);
		GridTools.constrain(filePage, temp, 2, 5, 1, 1);


		// set up Titles Panel
		titlesPage = new Panel();
		titlesPage.setLayout(new GridBagLayout());
		GridTools.constrain(titlesPage, new Label(tcmerge.locResource.getString("STR_TITLE_FOR_FILE1")), 2, 2, 1, 1, 0, 0,	GridBagConstraints.WEST, GridBagConstraints.NONE);
		titlesTextField = new TextField[3];
		// The size checks let a caller pass a shorter or empty title Vector; missing slots get
		// blank 25-column fields.
		if (titlesAnswer.size() >= 1) {
			titlesTextField[0] = new TextField((String) titlesAnswer.elementAt(0), 25);
		} else
			titlesTextField[0] = new TextField(25);
		GridTools.constrain(titlesPage, titlesTextField[0], 2, 3, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		GridTools.constrain(titlesPage, new Label(tcmerge.locResource.getString("STR_TITLE_FOR_FILE2")), 2, 4, 1, 1, 0, 0,	GridBagConstraints.WEST, GridBagConstraints.NONE);

		if (titlesAnswer.size() >= 2) {
			titlesTextField[1] = new TextField((String) titlesAnswer.elementAt(1), 25);
		} else
			titlesTextField[1] = new TextField(25);

		GridTools.constrain(titlesPage, titlesTextField[1], 2, 5, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		GridTools.constrain(titlesPage, new Label(tcmerge.locResource.getString("STR_TITLE_FOR_FILE3")), 2, 6, 1, 1, 0, 0,	GridBagConstraints.WEST, GridBagConstraints.NONE);
		if (titlesAnswer.size() >= 3) {
			titlesTextField[2] = new TextField((String) titlesAnswer.elementAt(2), 25);
		} else
			titlesTextField[2] = new TextField(25);
		GridTools.constrain(titlesPage, titlesTextField[2], 2, 7, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		ButtonPanel buttonPanel3 = new ButtonPanel(buttons, new ButtonListener());
		buttonPanel3.addKeyListener(kl);
		GridTools.constrain(titlesPage, buttonPanel3, 4, 9, 1, 1);
		//empty cells
		//get rid of these or make them wide enough for the resources.
		temp = new Canvas();
		temp.setSize(10, 10);
		GridTools.constrain(titlesPage, temp, 1, 1, 1, 1);
		temp = new Canvas();
		temp.setSize(30, 30);
		GridTools.constrain(titlesPage, temp, 3, 8, 1, 1);
		temp = new Canvas();
		temp.setSize(10, 10);
		GridTools.constrain(titlesPage, temp, 5, 9, 1, 1);

		ntbk = new Notebook();

		// setupNotebook reads the three page panels, so it must follow their construction.
		setupNotebook();
		add(ntbk);

		/*-*********************************************************************
		 * Center this dialog over the parent
		 ***********************************************************************/
		Dimension parentSize = parentFrame.getSize();
		Dimension dialogSize = this.getSize();
		// getLocationOnScreen throws IllegalComponentStateException when the parent is not
		// showing, as with the fresh Frame built in main, and the fallback centers on the screen
		// instead. For example, a 1024x768 screen and the 450x330 size set in the constructor give
		// the position (287, 219).
		try {
			Point parentLocation = parentFrame.getLocationOnScreen();
			// Offsets the parent's top-left corner by half the size difference; a parent smaller
			// than the dialog gives a negative offset, placing the dialog up and left of the
			// parent.
			setLocation(parentLocation.x + (parentSize.width - dialogSize.width)/2, parentLocation.y + (parentSize.height - dialogSize.height)/2);
		} catch (IllegalComponentStateException e) {
			Toolkit tk=getToolkit();
			Dimension screen=tk.getScreenSize();
			setLocation((screen.width - dialogSize.width)/2,(screen.height - dialogSize.height)/2);
		}
	}

	/**
	 * Adds the three pages in the order content, file, titles under localized names, passing null
	 * as the third argument for each.
	 */
	void setupNotebook() {
		// Content panel
		String contentPanelName =
			tcmerge.locResource.getString("STR_CONTENT");
		ntbk.addPage(contentPanelName, contentPage, null);
		// File panel
		String filePanelName = tcmerge.locResource.getString("STR_FILE");
		ntbk.addPage(filePanelName, filePage, null);
		// Titles panel
		String titlesPanelName =
			tcmerge.locResource.getString("STR_TITLES");
		ntbk.addPage(titlesPanelName, titlesPage, null);

		contentPage.setVisible(true);
	}

	/**
	 * Only valid after createDialog, since it touches the File page widgets. Going to two files
	 * disables automerge and unique-difference filtering and drops the third-file entry from the
	 * prime output choice, while going back adds that entry again. The item-count checks for 4 and
	 * 3 keep the entry from being removed or added twice.
	 */
	public void setNumFiles(int n) {
		numFiles = n;
		if (numFiles == 2) {
			automergeCheckbox.setEnabled(false);
			ignoreUniqueDifferencesChoice.setEnabled(false);
			if (primeOutputFileChoice.getItemCount() == 4) {
				primeOutputFileChoice.remove(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
			}
		} else {
			automergeCheckbox.setEnabled(true);
			ignoreUniqueDifferencesChoice.setEnabled(true);
			if (primeOutputFileChoice.getItemCount() == 3)
				primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
		}
	}

	public String getAction() {
		return action;
	}

	/**
	 * Set by Add, by Remove, and by an accepted OK when a value differs from its seeded one.
	 */
	public boolean recalculateNeeded() {
		return recalculate;
	}

	public String getIgnoreBlanksAnswer() {
		return ignoreBlanksAnswer;
	}

	public void setIgnoreBlanksAnswer(String answer) {
		ignoreBlanksAnswer = answer;
	}

	public int getIgnoreUniqueDifferencesAnswer() {
		return ignoreUniqueDifferencesAnswer;
	}

	public void setIgnoreUniqueDifferencesAnswer(int answer) {
		ignoreUniqueDifferencesAnswer = answer;
	}

	public int getPrimeOutputFileAnswer() {
		return primeOutputFileAnswer;
	}

	public void setPrimeOutputFileAnswer(int answer) {
		primeOutputFileAnswer = answer;
	}

	public Vector getColumnsToIgnoreAnswer() {
		return columnsToIgnoreAnswer;
	}

	public void setColumnsToIgnoreAnswer(Vector v) {
		columnsToIgnoreAnswer = v;
	}

	public String getIgnoreCaseSensitiveAnswer() {
		return ignoreCaseSensitiveAnswer;
	}

	/**
	 * Keeps the flag string and the boolean that seeds the checkbox in step; only the exact string
	 * "-i" counts as true.
	 */
	public void setIgnoreCaseSensitiveAnswer(String answer) {
		ignoreCaseSensitiveAnswer = answer;
		if (ignoreCaseSensitiveAnswer.equals("-i"))
			ignoreCaseSensitiveBoolean = true;
		else
			ignoreCaseSensitiveBoolean = false;
	}

	public boolean getAutomergeAnswer() {
		return automergeAnswer;
	}

	public void setAutomergeAnswer(boolean b) {
		automergeAnswer = b;
	}

	/**
	 * Stored as a boolean but exchanged as a flag string: "-B" when set, otherwise the empty
	 * string.
	 */
	public String getIgnoreBlankLinesAnswer() {
		if (ignoreBlankLinesAnswer)
			return "-B";
		else
			return "";
	}

	public void setIgnoreBlankLinesAnswer(String answer) {
		if (answer.equals("-B"))
			ignoreBlankLinesAnswer = true;
		else
			ignoreBlankLinesAnswer = false;
	}

	/**
	 * Returns the Vector the caller set, which OK writes into in place, unless OK found an empty
	 * first or second title and replaced it with a new empty Vector.
	 */
	public Vector getTitlesAnswer() {
		return titlesAnswer;
	}

	public void setTitlesAnswer(Vector v) {
		// Stored by reference, so the OK handler's in-place updates show through the caller's own
		// Vector.
		titlesAnswer = v;
	}

	TextField ignoreColumnsTextField;
	int numFiles;

	static class DialogListener extends WindowAdapter {
		private MergeOptionsDialog owner;
		int aixkluge;

		/**
		 * The title-bar close acts as Cancel, but is ignored while a warning dialog opened by this
		 * dialog is up.
		 */
		public void windowClosing(WindowEvent e) {
			//protection against multiple clicks on the X
			if (owner.modalOn)
				return;
			owner.action = "CANCEL";
			owner.setVisible(false);
		}

		/**
		 * aixkluge starts at 0, so focus moves to the column-range field only on the first
		 * activation; later activations, such as returning from a warning dialog, leave focus
		 * where it was.
		 */
		public void windowActivated(WindowEvent e) {
			if (aixkluge == 0)
				owner.ignoreColumnsTextField.requestFocus();
			aixkluge = 1;
		}

		DialogListener(MergeOptionsDialog d) {
			owner = d;
		}

	}

	class ButtonListener implements ActionListener {
		/**
		 * Dispatches on the action command: Add and Remove edit the range list, OK validates and
		 * commits, Cancel discards, and Help opens help.
		 */
		public void actionPerformed(ActionEvent evt) {
			String c = evt.getActionCommand();
			if (c.equals("Add")) {
				addEvent();
			} else if (c.equals("Remove")) {
				// Removes by text, so with duplicate entries List.remove(String) drops the first
				// match. recalculate is set inside the loop, so it changes only when something was
				// selected.
				String[] selectedItems = rangesToIgnoreList.getSelectedItems();
				for (int i = 0; i < selectedItems.length; i++) {
					recalculate = true;
					rangesToIgnoreList.remove(selectedItems[i]);
					if (rangesToIgnoreList.getItemCount() == 0)
						((Component)removeButton).setEnabled(false);
				}
			} else if (c.equals("OK")) {
				//protection against multiple clicks
				if (modalOn)
					return;

				try {
					// Automerge conflicts with any unique-difference choice other than none. The
					// exception is thrown and caught right here only to route its message into a
					// warning, and the return leaves the dialog open with no answer changed.
					if (automergeCheckbox.getState() && ignoreUniqueDifferencesChoice.getSelectedIndex() != 0)
						throw new TCMergeException(TCMergeException.AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED);
				} catch (TCMergeException e) {
					WarningDialog wd = new WarningDialog(parentFrame, e.toString());
					// modalOn is true only while the nested warning blocks, so close, Escape,
					// Cancel, OK and Add triggered meanwhile return early.
					modalOn = true;
					wd.show();
					modalOn = false;
					wd.dispose();
					return;
				}
				// Saved so that recalculation is requested only when the mapped flag actually
				// changes, for example from "-l" to "-l -t".
				String previousIgnoreBlanksAnswer = ignoreBlanksAnswer;
				String b = ignoreBlanksChoice.getSelectedItem();
				if (b.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_LEADING"))) {
					ignoreBlanksAnswer = "-l";
				} else if (b.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_TRAILING"))) {
					ignoreBlanksAnswer = "-t";
				} else if (b.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_BOTH"))) {
					ignoreBlanksAnswer = "-l -t";
				} else if (b.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_ALL"))) {
					ignoreBlanksAnswer = "-w";
				} else
					ignoreBlanksAnswer = "";
				if (!ignoreBlanksAnswer.equals(previousIgnoreBlanksAnswer))
					recalculate = true;

				// Reverses the +1 shift used at seeding: index 0 (none) gives -1, and index 1
				// gives 0.
				ignoreUniqueDifferencesAnswer =	ignoreUniqueDifferencesChoice.getSelectedIndex() - 1;
				primeOutputFileAnswer = primeOutputFileChoice.getSelectedIndex() - 1;

				// The originals were captured in createDialog from the seeded selection, so any
				// choice moved since then counts as a change.
				if (primeOutputFileAnswer != primeOutputFileOriginal || ignoreUniqueDifferencesAnswer != ignoreUniqueDifferencesOriginal)
					recalculate = true;

				// Only a change from the last accepted state of the checkbox rewrites the flag string
				// and triggers recalculation.
				if (ignoreCaseSensitiveBoolean != ignoreCaseSensitiveCheckbox.getState()) {
					if (ignoreCaseSensitiveCheckbox.getState())
						ignoreCaseSensitiveAnswer = "-i";
					else
						ignoreCaseSensitiveAnswer = "";
					ignoreCaseSensitiveBoolean = ignoreCaseSensitiveCheckbox.getState();
					recalculate = true;
				}
				if (automergeAnswer != automergeCheckbox.getState()) {
					automergeAnswer = automergeCheckbox.getState();
					recalculate = true;
				}
				if (ignoreBlankLinesAnswer != ignoreBlankLinesCheckbox.getState()) {
					ignoreBlankLinesAnswer = ignoreBlankLinesCheckbox.getState();
					recalculate = true;
				}
				// Writes each title into its slot, appending instead when the Vector is shorter.
				if (titlesAnswer.size() >= 1)
					titlesAnswer.setElementAt(titlesTextField[0].getText(), 0);
				else
					titlesAnswer.addElement(titlesTextField[0].getText());
				if (titlesAnswer.size() >= 2)
					titlesAnswer.setElementAt(titlesTextField[1].getText(), 1);
				else
					titlesAnswer.addElement(titlesTextField[1].getText());
				if (titlesAnswer.size() >= 3)
					titlesAnswer.setElementAt(titlesTextField[2].getText(), 2);
				else
					titlesAnswer.addElement(titlesTextField[2].getText());
				// Titles are all or nothing: if the first or second field is blank, the answer
				// becomes an empty Vector and main then prints no titles. A blank third field
				// alone is kept as an empty string.
				if ((titlesTextField[0].getText()).equals("") || (titlesTextField[1].getText()).equals(""))
					titlesAnswer = new Vector();

				// Rebuilt as a new Vector from the list, so the Vector passed to
				// setColumnsToIgnoreAnswer is not modified.
				columnsToIgnoreAnswer = new Vector();
				String[] items = rangesToIgnoreList.getItems();
				for (int i=0; i<items.length; i++)
					columnsToIgnoreAnswer.addElement(items[i]);
				// The caller reads action after the modal show returns, to tell OK from Cancel.
				action = "OK";
				setVisible(false);
			} else if (c.equals("Cancel")) {
				//protection against multiple clicks
				if (modalOn)
					return;
				action = "CANCEL";
				setVisible(false);
			} else if (c.equals("Help")) {
				// Opens help for the given topic key, owned by the parent frame.
				TCMergeHelp.showHelp(parentFrame, "HDRFILE100");
			}
		}
	}

	/**
	 * Keeps Remove enabled exactly when at least one range is selected.
	 */
	class ListListener implements ItemListener {
		public void itemStateChanged(ItemEvent evt) {
			if (rangesToIgnoreList.getSelectedItems().length == 0)
				((Component)removeButton).setEnabled(false);
			else
				((Component)removeButton).setEnabled(true);
		}
	}

	/**
	 * Shared by the Add button and Enter in the range field. The text passes through
	 * StringTools.stripChar with a space before the emptiness check and validation, so what gets
	 * listed is that call's result. Valid text is listed, the field is cleared, Add is disabled
	 * and recalculation is requested. Invalid text stays in the field and raises a warning under
	 * the same modal guard as OK.
	 */
	public void addEvent() {
		//protection against multiple Enters
		if (modalOn)
			return;

		String toAdd = StringTools.stripChar(ignoreColumnsTextField.getText(), ' ');
		if (toAdd.length() == 0)
			return;
		try {
			if (Validate.rangesToIgnoreValid(toAdd)) {
				recalculate = true;
				rangesToIgnoreList.add(toAdd);
				ignoreColumnsTextField.setText("");
				((Component)addButton).setEnabled(false);
			} else
				throw new TCMergeException(TCMergeException.IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT, toAdd);
		} catch (TCMergeException e) {
			WarningDialog wd = new WarningDialog(parentFrame, e.toString());
			modalOn = true;
			wd.show();
			modalOn = false;
			wd.dispose();
			return;
		}
	}

	/**
	 * Escape acts as Cancel, unless a warning dialog from this dialog is open.
	 */
	static class KeyboardListener extends KeyAdapter {
		private MergeOptionsDialog owner;

		KeyboardListener(MergeOptionsDialog d) {
			owner = d;
		}

		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				//protection against multiple presses
				if (owner.modalOn)
					return;
				owner.action = "CANCEL";
				owner.setVisible(false);
			}
		}
	}

	/**
	 * Handles both typed and released keys so that Add stays enabled exactly when the range field
	 * holds text.
	 */
	static class TextFieldKeyListener extends KeyAdapter {
		private MergeOptionsDialog owner;
		/**
		 * Only the value "Add" makes Enter call addEvent.
		 */
		String action;

		TextFieldKeyListener(MergeOptionsDialog d, String a) {
			owner = d;
			action = a;
		}

		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER && action.equals("Add"))
				owner.addEvent();
		}

		public void keyTyped(KeyEvent e) {
			if (owner.ignoreColumnsTextField.getText().length() != 0)
				((Component)owner.addButton).setEnabled(true);
			else
				((Component)owner.addButton).setEnabled(false);
		}

		public void keyReleased(KeyEvent e) {
			if (owner.ignoreColumnsTextField.getText().length() != 0)
				((Component)owner.addButton).setEnabled(true);
			else
				((Component)owner.addButton).setEnabled(false);
		}
	}

	/**
	 * Pulls -primeout and -ignoreunique with their values out of args and passes the rest to the
	 * parser of tcmerge. It then seeds a three-file dialog from the result and prints the chosen
	 * options as a command-line string, or CANCEL.
	 */
	public static void main(String[] args) {
		int primeOut = -1;
		int ignoreUnique = -1;
		int numArgs = args.length;
		for (int i = 0; i < args.length; i++) {
			// The matched option and its value are blanked rather than removed, and numArgs
			// shrinks by two. For example, {"-primeout","1","a","b"} leaves numArgs at 2 and
			// remainingArgs as {"a","b"}. Each option must be followed by its value.
			if (args[i].equals("-primeout")) {
				args[i] = "";
				primeOut = new Integer(args[i + 1]).intValue();
				args[i + 1] = "";
				numArgs -= 2;
			}
			// Checked after the -primeout branch on the same index; an entry already blanked never
			// matches.
			if (args[i].equals("-ignoreunique")) {
				args[i] = "";
				ignoreUnique = new Integer(args[i + 1]).intValue();
				args[i + 1] = "";
				numArgs -= 2;
			}
		}
		String[] remainingArgs = new String[numArgs];
		int k = 0;
		// Copies every non-blank argument, keeping its order.
		for (int i = 0; i < args.length; i++) {
			if (!args[i].equals(""))
				remainingArgs[k++] = args[i];
		}

		tcmerge t = new tcmerge();
		t.parseCmdLine(remainingArgs);
		DiffInput diffInput = t.getDiffInput();
		// The two command-line values override whatever parseCmdLine produced, and are -1 when the
		// option was absent.
		diffInput.setPrimeOutput(primeOut);
		diffInput.setIgnoreDiff(ignoreUnique);

		Frame parentFrame = new Frame();
		// The setters run before createDialog so the widgets start from the parsed values.
		MergeOptionsDialog mod = new MergeOptionsDialog(parentFrame, 3);
		mod.setIgnoreBlanksAnswer(diffInput.getIgnoreBlanks());
		mod.setIgnoreUniqueDifferencesAnswer(diffInput.getIgnoreDiff());
		mod.setPrimeOutputFileAnswer(diffInput.getPrimeOutput());
		mod.setColumnsToIgnoreAnswer(diffInput.getColsToIgnore());
		mod.setIgnoreCaseSensitiveAnswer(diffInput.getIgnoreCaseSensitive());
		mod.setAutomergeAnswer(diffInput.getAutomerge());
		mod.setIgnoreBlankLinesAnswer(diffInput.getIgnoreBlankLines());
		mod.setTitlesAnswer(diffInput.getTitles());

		mod.createDialog();
		mod.show();

		// Translates each answer back into command-line words, the reverse of the seeding mapping.
		// For example, "-l -t" becomes "-ignoreblanks LT " and a prime output answer of 1 becomes
		// "-primeout 1 ". Every word ends in a space, so the string has a trailing blank.
		String finalString = new String("");
		String answer = mod.getIgnoreBlanksAnswer();
		if (answer.equals("-l"))
			finalString += "-ignoreblanks L ";
		else if (answer.equals("-t"))
			finalString += "-ignoreblanks T ";
		else if (answer.equals("-l -t"))
			finalString += "-ignoreblanks LT ";
		else if (answer.equals("-w"))
			finalString += "-ignoreblanks A ";
		if (mod.getIgnoreCaseSensitiveAnswer().equals("-i"))
			finalString += "-ignorecase ";
		if (mod.getIgnoreBlankLinesAnswer().equals("-B"))
			finalString += "-ignoreblanklines ";
		if (mod.getAutomergeAnswer())
			finalString += "-automerge ";
		Vector titleVector = mod.getTitlesAnswer();
		// An empty titles Vector, which OK produces when the first or second title is blank, emits
		// no -titles option at all.
		if (titleVector.size() > 0) {
			finalString += "-titles ";
			for (int i = 0; i < titleVector.size(); i++)
				finalString += (String) titleVector.elementAt(i) + " ";
		}
		Vector columnsVector = mod.getColumnsToIgnoreAnswer();
		if (columnsVector.size() > 0) {
			finalString += "-ignorecolumns ";
			for (int i = 0; i < columnsVector.size(); i++)
				finalString += (String) columnsVector.elementAt(i) + " ";
		}
		int intAnswer = mod.getPrimeOutputFileAnswer();
		if (intAnswer != -1)
			finalString += "-primeout " + (new Integer(intAnswer)).toString() + " ";
		intAnswer = mod.getIgnoreUniqueDifferencesAnswer();
		if (intAnswer != -1)
			finalString += "-ignoreunique " + (new Integer(intAnswer)).toString() + " ";

		// The string is built even after a cancel; only the action decides what is printed.
		// Answers change only on an accepted OK, so after a cancel they still hold the seeded
		// values.
		if (mod.getAction().equals("OK"))
			System.out.println(finalString);
		else
			System.out.println("CANCEL");
		// Ends the process explicitly, because the AWT frame and dialog would otherwise keep it
		// alive.
		System.exit(0);
	}

	/**
	 * Set when an option changed in a way that affects results; callers read it through
	 * recalculateNeeded.
	 */
	boolean recalculate;
	/**
	 * True only while a warning dialog from this dialog is showing; every close and commit path
	 * checks it first.
	 */
	boolean modalOn;
	String ignoreBlanksAnswer;
	int ignoreUniqueDifferencesAnswer;
	/**
	 * The selection at createDialog time, in answer form with -1 for none, used for change
	 * detection at OK.
	 */
	int ignoreUniqueDifferencesOriginal;
	int primeOutputFileAnswer;
	int primeOutputFileOriginal;
	boolean automergeAnswer;
	/**
	 * Mirrors whether ignoreCaseSensitiveAnswer is "-i"; it seeds the checkbox and is the baseline
	 * for change detection.
	 */
	boolean ignoreCaseSensitiveBoolean;
	String ignoreCaseSensitiveAnswer;
	Vector columnsToIgnoreAnswer;
	Vector titlesAnswer;
	boolean ignoreBlankLinesAnswer;
	EButton addButton;
	EButton removeButton;

	Notebook ntbk;
	Panel contentPage;
	Panel filePage;
	Panel titlesPage;
	TextField[] titlesTextField;
	Choice ignoreBlanksChoice;
	Choice ignoreUniqueDifferencesChoice;
	Choice primeOutputFileChoice;
	Checkbox ignoreCaseSensitiveCheckbox;
	Checkbox automergeCheckbox;
	Checkbox ignoreBlankLinesCheckbox;

	/**
	 * Holds "OK" or "CANCEL" once the dialog hides, and null before that.
	 */
	String action;
	List rangesToIgnoreList;

	Frame parentFrame;
}

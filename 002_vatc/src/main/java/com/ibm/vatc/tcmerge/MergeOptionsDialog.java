/*
 * Shows a modal dialog for merge options and reports back what the user chose. A caller builds the
 * dialog, presets the current options through the set...Answer methods, and calls createDialog,
 * which builds three notebook pages (content, file and titles) whose widgets start from those
 * presets. The caller then shows the dialog and afterwards reads getAction, recalculateNeeded and
 * the get...Answer methods. Options are kept as command-style flag strings, booleans, zero-based
 * file indexes with -1 for none, and Vectors of strings. OK on any page copies every widget back
 * into those fields and sets recalculate when a value that feeds the comparison changed. Cancel,
 * Escape and closing the window leave the answer fields as they were and record CANCEL.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;
import com.ibm.vatc.reuse.awt.Notebook;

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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class MergeOptionsDialog extends Dialog {

	/**
	 * Used as the owner of warning and help windows and as the reference for centering this
	 * dialog.
	 */
	Frame parentFrame;
	/**
	 * With 2 the automerge and ignore-unique controls are disabled and prime output offers only
	 * two files; createDialog adds the third-file entry only for exactly 3.
	 */
	int numFiles;
	Notebook ntbk;
	Panel contentPage;
	Panel filePage;
	Panel titlesPage;
	TextField ignoreColumnsTextField;
	TextField[] titlesTextField;
	Choice ignoreBlanksChoice;
	Choice ignoreUniqueDifferencesChoice;
	Choice primeOutputFileChoice;
	Checkbox ignoreCaseSensitiveCheckbox;
	Checkbox automergeCheckbox;
	Checkbox ignoreBlankLinesCheckbox;
	List rangesToIgnoreList;
	/**
	 * Holds "OK" or "CANCEL" once a handler has hidden the dialog, and stays null until then.
	 */
	String action;
	EButton addButton;
	EButton removeButton;
	/**
	 * Blank handling as a flag string: "" for none, or "-l", "-t", "-l -t" or "-w". createDialog
	 * and the OK handler both translate between these strings and the ignoreBlanksChoice entries.
	 */
	String ignoreBlanksAnswer;
	/**
	 * File answers are zero-based input file indexes with -1 for none, always one less than the
	 * matching Choice index because entry 0 is the none entry. The Original copies are taken in
	 * createDialog so that OK can tell whether the user changed them.
	 */
	int ignoreUniqueDifferencesAnswer;
	int ignoreUniqueDifferencesOriginal;
	int primeOutputFileAnswer;
	int primeOutputFileOriginal;
	boolean automergeAnswer;
	boolean ignoreCaseSensitiveBoolean;
	String ignoreCaseSensitiveAnswer;
	/**
	 * Range strings in the order shown in rangesToIgnoreList. OK replaces this with a new Vector,
	 * so a Vector passed to setColumnsToIgnoreAnswer is only read.
	 */
	Vector columnsToIgnoreAnswer;
	/**
	 * Either at least three title strings or an empty Vector. OK writes into the current Vector in
	 * place, so a Vector handed to setTitlesAnswer is changed by OK.
	 */
	Vector titlesAnswer;
	/**
	 * Kept as a boolean here, but exchanged as "-B" or "" through its getter and setter.
	 */
	boolean ignoreBlankLinesAnswer;
	boolean recalculate; // set when an option changed that requires a recalculation
	boolean modalOn; // Set while a modal warning dialog is displayed, so that
				 // this dialog ignores events until it is closed.

	//actionPerformed for buttons
	class ButtonListener implements ActionListener {
			public void actionPerformed(ActionEvent e) {
				 String command = e.getActionCommand();


				 if (command.equals("Add")) {
					addEvent();

				 } else if (command.equals("Remove")) {
					// Items are removed by their text, so each selected string removes the first
					// list entry with that text. recalculate is set only when at least one item
					// was selected.
					String[] remove = rangesToIgnoreList.getSelectedItems();
					for (int i = 0; i < remove.length; i++) {
						recalculate = true;
						rangesToIgnoreList.remove(remove[i]);
						if (rangesToIgnoreList.getItemCount() == 0) {
							removeButton.setEnabled(false);
						}// end if
					}//end for
				 } else if (command.equals("OK")) {
						String temp;

						// If we are displaying a modal, ignore event
						if (modalOn) return;

						// Automerge cannot be combined with ignoring unique differences, where a
						// non-zero index means a file was picked. The exception is thrown and
						// caught right here so that its toString supplies the warning text. On
						// this path the dialog stays open and no answer field is touched.
						try {
							// No automerge with unique differences select
							if ((automergeCheckbox.getState() == true &&
									 ignoreUniqueDifferencesChoice.getSelectedIndex() != 0)){
									throw new TCMergeException(34);
								}// Can't automerge with ignoreunique
						} catch (TCMergeException ex) {
							WarningDialog warningDialog = new WarningDialog(parentFrame,ex.toString());
							modalOn = true;
							warningDialog.show();
							modalOn = false;
							warningDialog.dispose();
							return;
						}



						// The old flag is kept in temp. The selected label is matched against the
						// same localized strings that filled the Choice, and anything else,
						// including the none entry, gives "". Only a different resulting string
						// marks a recalculation.
						temp = ignoreBlanksAnswer;
						String ignoreBlanksComboBoxSelection = ignoreBlanksChoice.getSelectedItem();
						if (ignoreBlanksComboBoxSelection.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_LEADING"))) {
						  ignoreBlanksAnswer = "-l";
						} else if (ignoreBlanksComboBoxSelection.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_TRAILING"))) {
											ignoreBlanksAnswer = "-t";
									 } else if (ignoreBlanksComboBoxSelection.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_BOTH"))) {
												ignoreBlanksAnswer = "-l -t";
											} else if (ignoreBlanksComboBoxSelection.equals(tcmerge.locResource.getString("STR_IGNORE_BLANKS_ALL"))) {
													ignoreBlanksAnswer = "-w";
												} else {
												   //no option was chosen - so no ignoblanks
												   ignoreBlanksAnswer = "";
												}
												if (!ignoreBlanksAnswer.equals(temp)) {
													recalculate = true;
												}
												// Subtracting one turns the list position into the
												// answer encoding. For example, Input file 2 at
												// index 2 gives answer 1, and the none entry gives
												// -1. Comparing against the Original values means
												// that changing a choice and changing it back does
												// not mark a recalculation.
												ignoreUniqueDifferencesAnswer = ignoreUniqueDifferencesChoice.getSelectedIndex() - 1;
												primeOutputFileAnswer = primeOutputFileChoice.getSelectedIndex() - 1;
												if (primeOutputFileAnswer != primeOutputFileOriginal ||
														ignoreUniqueDifferencesAnswer != ignoreUniqueDifferencesOriginal) {
													recalculate = true;
												}
												// ignoreCaseSensitiveBoolean is set by
												// setIgnoreCaseSensitiveAnswer and kept in step here. The flag string
												// changes only when the checkbox differs from that
												// value.
												if (ignoreCaseSensitiveBoolean != ignoreCaseSensitiveCheckbox.getState()) {
													ignoreCaseSensitiveBoolean = ignoreCaseSensitiveCheckbox.getState();
													if (ignoreCaseSensitiveCheckbox.getState() == true) {
														ignoreCaseSensitiveAnswer = "-i";
													} else {
													  ignoreCaseSensitiveAnswer = "";
													}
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
												// These three blocks run in order so that each
												// addElement lands at the next index. Whatever size
												// titlesAnswer had, even 0, it ends with at least
												// three entries whose first three match the text
												// fields.
												if (titlesAnswer.size() >= 1) {
													titlesAnswer.setElementAt(titlesTextField[0].getText(), 0);
												} else {
												   titlesAnswer.addElement(titlesTextField[0].getText());
												}
												if (titlesAnswer.size() >= 2) {
												   titlesAnswer.setElementAt(titlesTextField[1].getText(), 1);
												} else {
												  titlesAnswer.addElement(titlesTextField[1].getText());
                                                }
												if (titlesAnswer.size() >= 3) {
													titlesAnswer.setElementAt(titlesTextField[2].getText(), 2);
												} else {
												  titlesAnswer.addElement(titlesTextField[2].getText());
												}
												// Titles for the first two files are all or nothing:
												// if either is blank the answer becomes an empty
												// Vector, which main reports as no -titles option. A
												// blank third title is kept as "". Title changes
												// never set recalculate.
												if (titlesTextField[0].getText().equals("") ||
												   titlesTextField[1].getText().equals("")) {
													titlesAnswer = new Vector();
												}
												// Ranges are rebuilt from the list's current items
												// in display order. They need no recalculate check
												// here because Add and Remove set it when they
												// changed the list.
												columnsToIgnoreAnswer = new Vector();
												String[] cols = rangesToIgnoreList.getItems();
												for (int i = 0; i < cols.length; i++) {
													columnsToIgnoreAnswer.addElement(cols[i]);
												}
												// action is set before setVisible(false) ends the
												// modal show, so a caller calling getAction right
												// after show sees the result.
												action = "OK";
												setVisible(false);
											} else if (command.equals("Cancel")) {
														if (modalOn) return;
														action = "CANCEL";
														setVisible(false);
													} else if (command.equals("Help")) {
														  TCMergeHelp.showHelp(parentFrame,"HDRFILE100");
													   }
		}//end actionPerformed
	} //end class ButtonListener

/**
 * Added to the dialog and to nearly every widget so that Escape cancels wherever the focus is. It
 * reaches the dialog through owner because the class is static.
 */
static class KeyboardListener extends KeyAdapter {

		private MergeOptionsDialog owner;
		KeyboardListener(MergeOptionsDialog owner) {
						   this.owner = owner;
					   }

		public void keyPressed(KeyEvent e) {
			int keyCode = e.getKeyCode();

			if (keyCode == KeyEvent.VK_ESCAPE) {
							if (owner.modalOn) return;
							owner.action = "CANCEL";
							owner.setVisible(false);
			}
		}
}

/**
 * Used only on ignoreColumnsTextField with source "Add". Both keyTyped and keyReleased recompute
 * the Add button from the field's current text, so the button follows whether the field is empty.
 */
static class TextFieldKeyListener extends KeyAdapter {

	String action;
	private MergeOptionsDialog owner;

	// Events for the textfield
	TextFieldKeyListener(MergeOptionsDialog owner, String source) {
							 this.owner = owner;
							 action = source;
						 }

	public void keyPressed(KeyEvent e) {
						   int keyCode = e.getKeyCode();

						   // Enter triggers addEvent only for the "Add" source; for any other
						   // source it does nothing.
						   if (keyCode == KeyEvent.VK_ENTER && action.equals("Add")) {
							   owner.addEvent();
						   }
					   }
	public void keyTyped(KeyEvent e) {
					  if (owner.ignoreColumnsTextField.getText().length() != 0) {
						  owner.addButton.setEnabled(true);
					  } else {
						  owner.addButton.setEnabled(false);
					  }
				  }

	public void keyReleased(KeyEvent e) {
						if (owner.ignoreColumnsTextField.getText().length() != 0) {
							owner.addButton.setEnabled(true);
						} else {
							owner.addButton.setEnabled(false);
						}
					}
}


   //removeEvent - when items are selected from list, remove button enabled
   //				when no items selected then remove button disabled
   class ListListener implements ItemListener{
	   public void itemStateChanged(ItemEvent e) {
		   // The list allows multiple selection, so any number of selected items enables Remove,
		   // and only none disables it.
		   if (rangesToIgnoreList.getSelectedItems().length == 0) {
			  removeButton.setEnabled(false);
		   } else {
			  removeButton.setEnabled(true);
		   }
	   }
   }//end class ListListener

   static class DialogListener extends WindowAdapter {
		   private  MergeOptionsDialog owner;
		   /**
		    * 0 until the first windowActivated call, and 1 from then on.
		    */
		   int aixkluge;

		   /**
		    * The window close box behaves like Cancel, including being ignored while a warning is
		    * up.
		    */
		   public void windowClosing(WindowEvent e) {
			   if (owner.modalOn) return;
			   owner.action = "CANCEL";
			   owner.setVisible(false);
		   }

		   // Give the columns text field the focus on first activation only
		   public void windowActivated(WindowEvent e) {
			   if (aixkluge == 0) {
				   owner.ignoreColumnsTextField.requestFocus();
			   }// end if
			   aixkluge = 1;
		   }

		   DialogListener(MergeOptionsDialog owner) {
			   this.owner = owner;
			   aixkluge = 0;
	   }
}



/**
 * Sets only the answer defaults (no blanks flag, no case flag, no file chosen, no ranges, three
 * empty titles) and the size. No widgets exist until createDialog, so setters called in between
 * decide what the widgets first show. The dialog is modal to parentFrame.
 */
public MergeOptionsDialog(Frame parentFrame, int numFiles) {
		   super(parentFrame, tcmerge.locResource.getString("TITLE_MERGE_OPTIONS"), true);
		   this.parentFrame = parentFrame;
		   this.numFiles = numFiles;
		   this.setSize(calculateSize());
		   this.setFont(tcmerge.getDefaultFont());
		   ignoreUniqueDifferencesAnswer = -1;
		   primeOutputFileAnswer = -1;
		   columnsToIgnoreAnswer = new Vector();
		   ignoreBlanksAnswer = "";
		   ignoreCaseSensitiveAnswer = "";
		   titlesAnswer = new Vector(3);
		   titlesAnswer.addElement("");
		   titlesAnswer.addElement("");
		   titlesAnswer.addElement("");
		   modalOn = false;
	   }

   /**
    * Height is vcasn lines of the default font and width is hcaso widths of 'W' plus hadj, with
    * floors of 330 and 450 pixels. For example, a font 16 high with a 12-pixel 'W' gives 24*16 =
    * 384 high and 24*12+120 = 408 wide, which is raised to 450. With Monospaced the width becomes
    * 48*12+180 = 756.
    */
   Dimension calculateSize() {
			   int hadj = 120;
			   int hcaso = 24;
			   int vcasn = 24;
			   int vcalcv = 330;
			   int vcalch = 450;
			   Dimension size = new Dimension();

			   if ("Monospaced".equals(tcmerge.getDefaultFont().getName())) {
				   //Monospaced font needs a larger width
				   hadj = 180;
				   hcaso = 48;
			   }// end if

			   vcalcv = ( vcasn * getToolkit().getFontMetrics(tcmerge.getDefaultFont()).getHeight());
			   if (vcalcv < 330) {
				   vcalcv = 330;
			   }
			   vcalch = (hcaso * getToolkit().getFontMetrics(tcmerge.getDefaultFont()).charWidth('W')) + hadj ;
			   if (vcalch < 450) {
				   vcalch = 450;
			   }

			   size.setSize(vcalch,vcalcv);
			   return size;
		   }

/**
 * Reads the answer fields to set each widget's starting state, so the set...Answer calls must come
 * before it and show after it. Each of the three GridBagLayout pages gets its own OK/Cancel/Help
 * ButtonPanel with a fresh ButtonListener, and OK on any page reads the widgets of all three.
 */
public void createDialog() {
			   this.addWindowListener(new DialogListener(this));
			   KeyboardListener kl = new KeyboardListener(this);
			   this.addKeyListener(kl);


   // OK Cancel Help Buttons
   String[][] buttons = { {tcmerge.locResource.getString("STR_OK"), "OK"},
						  {tcmerge.locResource.getString("STR_CANCEL"),"Cancel"},
						  {tcmerge.locResource.getString("STR_HELP"),"Help"}};

   contentPage = new Panel();
   contentPage.setLayout(new GridBagLayout());
   //First Row
   GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_TEXT")),
					   2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   GridTools.constrain(contentPage, new SingleLineCanvas(360), 2, 1, 5, 1);

   // Ignore columns label, text field, add and remove buttons
   GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_IGNORE_COLUMNS")),
					   2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, 0);

   ignoreColumnsTextField = new TextField("", 6); // make empty and set size
   // The field carries both the shared Escape listener and a TextFieldKeyListener, which handles
   // Enter and the Add button state.
   ignoreColumnsTextField.addKeyListener(kl);
   ignoreColumnsTextField.setFont(tcmerge.getDefaultFont());
   ignoreColumnsTextField.addKeyListener(new TextFieldKeyListener(this, "Add"));
   GridTools.constrain(contentPage, ignoreColumnsTextField, 2, 3, 1, 1,
					   0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
   GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_RANGE_TEMPLATE")),
					   2, 4, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   // Starts from ignoreCaseSensitiveBoolean, which only setIgnoreCaseSensitiveAnswer changes, not
   // setting the flag string directly.
   ignoreCaseSensitiveCheckbox = new Checkbox(tcmerge.locResource.getString("STR_IGNORE_CASE"),
											  ignoreCaseSensitiveBoolean);
   ignoreCaseSensitiveCheckbox.addKeyListener(kl);
   GridTools.constrain(contentPage, ignoreCaseSensitiveCheckbox, 2, 5, 1, 1, 0, 0,
					   GridBagConstraints.WEST, 0);

   // Addbutton
   addButton = new EButton(tcmerge.locResource.getString("STR_ADD_BUTTON"));
   addButton.setActionCommand("Add");
   addButton.setSize(60, 24);
   addButton.addActionListener(new ButtonListener());
   addButton.addKeyListener(kl);
   GridTools.constrain(contentPage, addButton, 4, 3, 1, 1,
					   0,0,
					   GridBagConstraints.CENTER,
					   GridBagConstraints.HORIZONTAL);
   // The addButton is disabled unless text is put into the textfield
   addButton.setEnabled(false);

   // RemoveButton
   removeButton = new EButton(tcmerge.locResource.getString("STR_REMOVE_BUTTON"));
   removeButton.setActionCommand("Remove");
   removeButton.setSize(60,24);
   removeButton.addActionListener(new ButtonListener());
   removeButton.addKeyListener(kl);
   GridTools.constrain(contentPage, removeButton, 4, 4, 1, 1,
					   0,0, GridBagConstraints.CENTER,
					   GridBagConstraints.HORIZONTAL);


   GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_RANGES_TO_IGNORE")),
					   6, 2, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   //Ranges to ignore list
   rangesToIgnoreList = new List(4, true);
   // Preset ranges are shown in their Vector order. The list allows multiple selection, and Remove
   // deletes every selected item.
   for (int i  = 0; i < columnsToIgnoreAnswer.size(); i++) {
	   rangesToIgnoreList.add((String)columnsToIgnoreAnswer.elementAt(i));
   }//end for
   rangesToIgnoreList.addKeyListener(kl);
   rangesToIgnoreList.addItemListener(new ListListener());
   GridTools.constrain(contentPage, rangesToIgnoreList, 6, 3, 1, 3, 0, 0,
					   GridBagConstraints.WEST, 0);
   if (rangesToIgnoreList.getItemCount() == 0) {
	 removeButton.setEnabled(false);
   }

   GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_BLANKS")),
					   2, 7, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   GridTools.constrain(contentPage, new SingleLineCanvas(360), 2, 7, 5, 1);

   // ignore blanks within lines
   GridTools.constrain(contentPage, new Label(tcmerge.locResource.getString("STR_IGNORE_BLANKS_WITHIN_LINES")),
					   2, 8, 1, 1, 0, 0, GridBagConstraints.WEST, 0);

   ignoreBlanksChoice = new Choice();
   //first option is None
   ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_BRACKETED_NONE"));
   ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_LEADING"));
   ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_TRAILING"));
   ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_BOTH"));
   ignoreBlanksChoice.add(tcmerge.locResource.getString("STR_IGNORE_BLANKS_ALL"));

   // A preset other than the four flags leaves the first entry, the none label, selected, because
   // an AWT Choice selects its first added item.
   if (ignoreBlanksAnswer.equals("-l")) {
	   ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_LEADING"));
   } else if (ignoreBlanksAnswer.equals("-t")) {
	   ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_TRAILING"));
   } else if (ignoreBlanksAnswer.equals("-l -t")) {
	   ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_BOTH"));
   } else if (ignoreBlanksAnswer.equals("-w")) {
	 ignoreBlanksChoice.select(tcmerge.locResource.getString("STR_IGNORE_BLANKS_ALL"));
   }
   ignoreBlanksChoice.addKeyListener(kl);
   GridTools.constrain(contentPage, ignoreBlanksChoice, 2, 9, 1, 1, 0, 0,
					   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);

   //Ignore Blank Linescheckbox
   ignoreBlankLinesCheckbox = new Checkbox(tcmerge.locResource.getString("STR_IGNORE_BLANK_LINES"),
											  ignoreBlankLinesAnswer);
   ignoreBlankLinesCheckbox.addKeyListener(kl);
   GridTools.constrain(contentPage, ignoreBlankLinesCheckbox, 6, 8, 1, 1);

   ButtonPanel b = new ButtonPanel(buttons, new ButtonListener());
   b.addKeyListener(kl);
   GridTools.constrain(contentPage, b, 4, 10, 3, 1, 0, 0,
					   GridBagConstraints.EAST, 0);

   // put in widgets as spacers so that weight doesnt take apart dialog
   Component c = new Canvas();
   c.setSize(10,10);
   GridTools.constrain(contentPage, c, 1, 1, 1, 1);
   c = new Canvas();
   c.setSize(15,15);
   GridTools.constrain(contentPage, c, 3, 6, 1, 1);
   c = new Canvas();
   c.setSize(15,1);
   GridTools.constrain(contentPage, c, 5, 3, 1, 1);
   c = new Canvas();
   c.setSize(10,10);
   GridTools.constrain(contentPage, c, 7, 11, 1, 1);

   //File Page
   filePage = new Panel();
   filePage.setLayout(new GridBagLayout());
   GridTools.constrain(filePage, new Label(tcmerge.locResource.getString("STR_IGNORE_UNIQUE_DIFF")),
					   2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   ignoreUniqueDifferencesChoice = new Choice();
   ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_BRACKETED_NONE"));
   ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_1"));
   ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_2"));
   ignoreUniqueDifferencesChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
   // An answer of -1 selects the none entry at index 0. The Original is read back from the Choice
   // afterwards, so it matches what the widget actually shows.
   ignoreUniqueDifferencesChoice.select(ignoreUniqueDifferencesAnswer + 1);
   ignoreUniqueDifferencesChoice.addKeyListener(kl);
   GridTools.constrain(filePage, ignoreUniqueDifferencesChoice, 2, 3, 1, 1,
					   0,0, GridBagConstraints.WEST,
					   GridBagConstraints.HORIZONTAL);
   // When disabled for two files, the choice keeps its preset selection, and OK still reads it.
   if (numFiles == 2) {
	  ignoreUniqueDifferencesChoice.setEnabled(false);
   }
   ignoreUniqueDifferencesOriginal = ignoreUniqueDifferencesChoice.getSelectedIndex() - 1;
   GridTools.constrain(filePage, new Label(tcmerge.locResource.getString("STR_PRIME_OUTPUT_FILE")),
					   4, 2, 1, 1,
					   0,0, GridBagConstraints.WEST, 0);
   primeOutputFileChoice = new Choice();
   primeOutputFileChoice.add(tcmerge.locResource.getString("STR_BRACKETED_NONE"));
   primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_1"));
   primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_2"));
   // Without the third-file entry the Choice has three items, so for two files the prime output
   // preset must be -1, 0 or 1 for select(answer + 1) to find an index.
   if (numFiles == 3) {
	  primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
   }
   primeOutputFileChoice.select(primeOutputFileAnswer + 1);
   primeOutputFileOriginal = primeOutputFileChoice.getSelectedIndex() - 1;

   primeOutputFileChoice.addKeyListener(kl);
   GridTools.constrain(filePage, primeOutputFileChoice, 4, 3, 1, 1,
					   0,0, GridBagConstraints.WEST,
					   GridBagConstraints.HORIZONTAL);

   automergeCheckbox = new Checkbox(tcmerge.locResource.getString("STR_AUTOMERGE"),
									automergeAnswer);
   automergeCheckbox.addKeyListener(kl);
   GridTools.constrain(filePage, automergeCheckbox, 2, 6, 1, 1,0,0,GridBagConstraints.WEST,0);
   // Disabled for two files, the checkbox still keeps its preset state, which OK copies back.
   if (numFiles == 2) {
	  automergeCheckbox.setEnabled(false);
   }
   b = new ButtonPanel(buttons, new ButtonListener());
   b.addKeyListener(kl);
   GridTools.constrain(filePage, b, 3, 8, 2, 1, 0, 0,
					   GridBagConstraints.EAST, 0);

   c = new Canvas();
   c.setSize(10,10);
   GridTools.constrain(filePage, c, 1, 1, 1, 1);
   c = new Canvas();
   c.setSize(75,105);
   GridTools.constrain(filePage, c, 3, 7, 1, 1);
   c = new Canvas();
   c.setSize(10,10);
   GridTools.constrain(filePage, c, 5, 8, 1, 1);
   c = new Canvas();
   c.setSize(1,15);
   GridTools.constrain(filePage, c, 2, 5, 1, 1);

   //Titles Page
   titlesPage = new Panel();
   titlesPage.setLayout(new GridBagLayout());
   titlesPage.setFont(tcmerge.getDefaultFont());
   GridTools.constrain(titlesPage, new Label(tcmerge.locResource.getString("STR_TITLE_FOR_FILE1")),
					   2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   titlesTextField = new TextField[3];
   // A titlesAnswer with fewer than three entries leaves the missing fields empty. An empty Vector
   // left by an earlier OK therefore shows three blank fields.
   if (titlesAnswer.size() >= 1) {
		  titlesTextField[0] = new TextField((String)titlesAnswer.elementAt(0), 25); // default width
   } else {
	   titlesTextField[0] = new TextField(25);
   }
   titlesTextField[0].setFont(tcmerge.getDefaultFont());
   GridTools.constrain(titlesPage, titlesTextField[0], 2, 3, 2, 1, 0, 0,
					   GridBagConstraints.WEST, 0);

   GridTools.constrain(titlesPage, new Label(tcmerge.locResource.getString("STR_TITLE_FOR_FILE2")),
					   2, 4, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   if (titlesAnswer.size() >= 2) {
	 titlesTextField[1] = new TextField((String)titlesAnswer.elementAt(1), 25); // default width
 } else {
	   titlesTextField[1] = new TextField(25);
   }
   titlesTextField[1].setFont(tcmerge.getDefaultFont());
   GridTools.constrain(titlesPage, titlesTextField[1], 2, 5, 2, 1, 0, 0,
					   GridBagConstraints.WEST, 0);

   GridTools.constrain(titlesPage, new Label(tcmerge.locResource.getString("STR_TITLE_FOR_FILE3")),
					   2, 6, 1, 1, 0, 0, GridBagConstraints.WEST, 0);
   if (titlesAnswer.size() >= 3) {
	  titlesTextField[2] = new TextField((String)titlesAnswer.elementAt(2), 25); // default width
   } else {
	   titlesTextField[2] = new TextField(25);
   }
   titlesTextField[2].setFont(tcmerge.getDefaultFont());
   GridTools.constrain(titlesPage, titlesTextField[2], 2, 7, 2, 1, 0, 0,
					   GridBagConstraints.WEST, 0);

   b = new ButtonPanel(buttons, new ButtonListener());
   b.addKeyListener(kl);
   GridTools.constrain(titlesPage, b, 4, 9, 1, 1);

   c = new Canvas();
   c.setSize(10,10);
   GridTools.constrain(titlesPage, c, 1, 1, 1, 1);
   c = new Canvas();
   c.setSize(30,30);
   GridTools.constrain(titlesPage, c, 3, 8, 1, 1);
   c = new Canvas();
   c.setSize(10,10);
   GridTools.constrain(titlesPage, c, 5, 9, 1, 1);


   ntbk = new Notebook();

   // The panels are handed to the notebook only after all three are fully built.
   setupNotebook();
   add(ntbk);

   // now center the dialog to the parent frame,
   Dimension f = parentFrame.getSize();
   Dimension d = this.getSize();



   try {
	   // getLocationOnScreen throws an exception when the parent
	   // frame is not yet showing on the screen
	   Point p = parentFrame.getLocationOnScreen();

	   this.setLocation(p.x + (f.width - d.width)/2, p.y + (f.height - d.height)/2);
   }
   catch (IllegalComponentStateException e) {
		// if parent does not have a position yet, set it according to
		// the screen size
		Dimension s = this.getToolkit().getScreenSize();
		// Falls back to centering on the screen, using the dialog size already set by the
		// constructor.
		this.setLocation((s.width - d.width)/2, (s.height - d.height)/2);
   }
}

/**
 * Adds the pages in the order content, file and titles. It uses the panels that createDialog has
 * just built.
 */
void setupNotebook() {
	String str;

	str = tcmerge.locResource.getString("STR_CONTENT");
	ntbk.addPage(str, contentPage, null);
	str = tcmerge.locResource.getString("STR_FILE");
	ntbk.addPage(str, filePage, null);
	str = tcmerge.locResource.getString("STR_TITLES");
	ntbk.addPage(str, titlesPage, null);
	contentPage.setVisible(true);
}

/**
 * Uses the widgets built by createDialog, so it must come after that call. The item count tells
 * whether the third prime output entry is present (4 with it, 3 without), so repeated calls
 * neither add it twice nor remove a missing entry.
 */
public void setNumFiles(int numFiles) {
	   this.numFiles = numFiles;

	   if (numFiles == 2) {
		   automergeCheckbox.setEnabled(false);
		   ignoreUniqueDifferencesChoice.setEnabled(false);
		   if (primeOutputFileChoice.getItemCount() == 4) {
			   primeOutputFileChoice.remove(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
		   }
	   } else {
		   automergeCheckbox.setEnabled(true);
		   ignoreUniqueDifferencesChoice.setEnabled(true);
		   if (primeOutputFileChoice.getItemCount() == 3) {
			   primeOutputFileChoice.add(tcmerge.locResource.getString("STR_INPUT_FILE_3"));
		   }
	   }
   }

   //get action which is OK or CANCEL
   public String getAction() {
	   return action;
   }

   /**
    * Becomes true once Add, Remove or OK has seen an option change. Nothing in this class sets it
    * back to false.
    */
   public boolean recalculateNeeded() {
	   return recalculate;
   }

   public String getIgnoreBlanksAnswer(){
	   return ignoreBlanksAnswer;
   }

   public void setIgnoreBlanksAnswer(String ignoreBlanksAnswer){
	   this.ignoreBlanksAnswer = ignoreBlanksAnswer;
   }

   public int getIgnoreUniqueDifferencesAnswer(){
	   return ignoreUniqueDifferencesAnswer;
   }
   public void setIgnoreUniqueDifferencesAnswer(int ignoreUniqueDifferencesAnswer){
	   this.ignoreUniqueDifferencesAnswer = ignoreUniqueDifferencesAnswer;
   }
   public int getPrimeOutputFileAnswer(){
	   return primeOutputFileAnswer;
  }
  public void setPrimeOutputFileAnswer(int primeOutputFileAnswer){
   	  this.primeOutputFileAnswer = primeOutputFileAnswer;
  }
  public Vector getColumnsToIgnoreAnswer(){
   	  return columnsToIgnoreAnswer;
  }
  public void setColumnsToIgnoreAnswer(Vector columnsToIgnoreAnswer){
   	  this.columnsToIgnoreAnswer = columnsToIgnoreAnswer;
  }
  public  String getIgnoreCaseSensitiveAnswer(){
   	  return ignoreCaseSensitiveAnswer;
  }
  /**
   * Keeps ignoreCaseSensitiveBoolean in step with the string: only exactly "-i" sets it true, and
   * any other string clears it. The argument must not be null, since equals is called on it.
   */
  public void setIgnoreCaseSensitiveAnswer(String ignoreCaseSensitiveAnswer){
   	  this.ignoreCaseSensitiveAnswer = ignoreCaseSensitiveAnswer;
   	  if (this.ignoreCaseSensitiveAnswer.equals("-i")) {
		  this.ignoreCaseSensitiveBoolean = true;
	  } else {
	    this.ignoreCaseSensitiveBoolean = false;
	  }
  }
  public boolean getAutomergeAnswer() {
	 return automergeAnswer;
  }
  public void setAutomergeAnswer(boolean automergeAnswer) {
   	 this.automergeAnswer = automergeAnswer;
  }
  public  String getIgnoreBlankLinesAnswer() {
	  // Maps the boolean back to its flag: true gives "-B" and false gives "".
	  if (ignoreBlankLinesAnswer == true) {
		  return "-B";
	  } else {
		return "";
	  }
  }
  public void setIgnoreBlankLinesAnswer(String ignoreBlankLinesAnswer) {
   	 // Only exactly "-B" turns the option on; any other string turns it off.
   	 if (ignoreBlankLinesAnswer.equals("-B")) {
		  this.ignoreBlankLinesAnswer = true;
	  } else {
		  this.ignoreBlankLinesAnswer = false;
	  }
  }
  public Vector getTitlesAnswer() {
	  return titlesAnswer;
  }
  public void setTitlesAnswer(Vector v) {
	  this.titlesAnswer = v;
  }

  /*****
	* Handle the addButton event, either from an actionPerformed,
	* or an enter key event (triggered by keyPressed in the TextFieldKeyListener)
	*****/
  public void addEvent() {
	  // If we are displaying a modal, ignore event
	  if (modalOn) return;

	  // The text is passed through StringTools.stripChar with a space before the empty check and
	  // validation, and that result is what gets stored in the list.
	  String stripped = StringTools.stripChar(ignoreColumnsTextField.getText(), ' ');

	  // avoid a "" getting in on a return
	  if (stripped.length() == 0) {
		return;
	  }

	  // A range rejected by Validate is reported through a TCMergeException thrown and caught
	  // right here. The text then stays in the field for correction. A range that is already in
	  // the list is added again.
	  try {
		  if (Validate.rangesToIgnoreValid(stripped)) {
			  recalculate = true;
			  rangesToIgnoreList.add(stripped);
			  ignoreColumnsTextField.setText("");
			  addButton.setEnabled(false);
		  } else {
		    throw new TCMergeException(5, stripped);
		  }					   }
		  catch (TCMergeException ex) {
			   // Display a warning about this non-valid range using a
			   // warning message dialog
			   WarningDialog warningDialog = new WarningDialog(parentFrame,ex.toString());
			   modalOn = true;
			   warningDialog.show();
			   modalOn = false;
			   warningDialog.dispose();
		  }
  }

  // For testing
  public static void main(String [] args) {
		   // -1 means neither flag was given, which leaves those options at none.
		   int primeOut = -1;
		   int ignoreDiff = -1;

		   int newsize = args.length;
		   // Each matched flag and its value are blanked and newsize drops by two, so the second
		   // loop can copy the rest without gaps. For example, "-primeout 1 a b" leaves newsize 2
		   // and newargs {"a","b"}.
		   for (int i = 0; i < args.length; i++) {
		   if  (args[i].equals("-primeout")) {
			   args[i] = "";
			   primeOut = new Integer(args[i+1]).intValue();
			   args[i+1] = "";
			   newsize -= 2;
		   }
		   if  (args[i].equals("-ignoreunique")) {
			   args[i] = "";
			   ignoreDiff = new Integer(args[i+1]).intValue();
			   args[i+1] = "";
			   newsize -= 2;
		   }
		   }

		   String [] newargs = new String[newsize];

		   int k = 0;
		   for (int i = 0; i < args.length; i++) {
		   if (! args[i].equals("")) {
			   newargs[k++] = args[i];
		   }
		   }
		   tcmerge main = new tcmerge();
		   main.parseCmdLine(newargs);




		   DiffInput diffInput = main.getDiffInput();
		   // The two flags taken out above override what parseCmdLine produced for these options
		   // before the dialog is preset from diffInput.
		   diffInput.setPrimeOutput(primeOut);
		   diffInput.setIgnoreDiff(ignoreDiff);
		   Frame f = new Frame();
		   // Always uses three files here, so every file control is enabled.
		   MergeOptionsDialog d = new MergeOptionsDialog(f, 3);
		   d.setIgnoreBlanksAnswer(diffInput.getIgnoreBlanks());
		   d.setIgnoreUniqueDifferencesAnswer(diffInput.getIgnoreDiff());
		   d.setPrimeOutputFileAnswer(diffInput.getPrimeOutput());
		   d.setColumnsToIgnoreAnswer(diffInput.getColsToIgnore());
		   d.setIgnoreCaseSensitiveAnswer(diffInput.getIgnoreCaseSensitive());
		   d.setAutomergeAnswer(diffInput.getAutomerge());
		   d.setIgnoreBlankLinesAnswer(diffInput.getIgnoreBlankLines());
		   d.setTitlesAnswer(diffInput.getTitles());
		   d.createDialog();
		   d.show();

		   // Rebuilds the options in command-line form. Blank flags map back to letters, so "-l
		   // -t" becomes "-ignoreblanks LT ". Each -1 index is left out. Ignore case plus
		   // automerge alone would give "-ignorecase -automerge ".
		   String returnString = new String("");

		   String s1 = d.getIgnoreBlanksAnswer();
		   if (s1.equals("-l")) {
			  returnString = returnString + "-ignoreblanks L ";
		   } else if (s1.equals("-t")) {
			  returnString = returnString + "-ignoreblanks T ";
		  } else if (s1.equals("-l -t")) {
			returnString = returnString + "-ignoreblanks LT ";
		  } else if (s1.equals("-w")) {
			returnString = returnString + "-ignoreblanks A ";
		  }
		  String s2 = d.getIgnoreCaseSensitiveAnswer();
		  if (s2.equals("-i")) {
			 returnString = returnString + "-ignorecase ";
		  }

		  String s3 = d.getIgnoreBlankLinesAnswer();
		  if (s3.equals("-B")) {
			 returnString = returnString + "-ignoreblanklines ";
		  }
		  boolean s4 = d.getAutomergeAnswer();
		  if (s4 == true) {
			 returnString = returnString + "-automerge ";
		  }
		  Vector s5 = d.getTitlesAnswer();
		  // Each title is printed followed by a space, so an empty third title shows as an extra
		  // space.
		  if (s5.size() > 0) {
			  returnString = returnString + "-titles ";
			  for (int i = 0; i < s5.size(); i++) {
				  returnString = returnString + ((String)s5.elementAt(i));
				  returnString = returnString + " ";
			  }
		  }
		  Vector s6 = d.getColumnsToIgnoreAnswer();
		  if (s6.size() > 0) {
			  returnString = returnString + "-ignorecolumns ";
			  for (int i = 0; i < s6.size(); i++) {
				  returnString = returnString + ((String)s6.elementAt(i));
				  returnString = returnString + " ";
			  }
		  }

		  int n1 = d.getPrimeOutputFileAnswer();
		  if (n1 != -1) {
			  returnString = returnString + "-primeout " +
							 new Integer(n1).toString() + " ";
		  }

		  int n2 = d.getIgnoreUniqueDifferencesAnswer();
		  if (n2 != -1) {
			  returnString = returnString + "-ignoreunique " +
							 new Integer(n2).toString() + " ";
		  }



		  // The string is built either way but printed only for OK. Any other result, including a
		  // null action, ends up in the else branch, and a null would throw on equals.
		  String action = d.getAction();
		  if (action.equals("OK")){
			 System.out.println(returnString);
		  } else {
			 System.out.println("CANCEL");
		  }
		  // Ends the process with status 0 whichever way the dialog was closed.
		  System.exit(0);
   }// end main
}

/*
 * Implements a modal dialog for editing, one line at a time, the output lines of a single diff
 * block, then writing those edits into the merge tables. Edits stay in a pending `changes` vector,
 * keyed by line, while the user moves between lines with the line-number field, the Go To button
 * or the wrap-around arrow buttons. `retrieveString` shows a pending edit in preference to the
 * table text. Apply and OK first record the visible field, then hand everything to `applyChanges`,
 * which saves an undo snapshot before writing. `modalOn` blocks most handlers while a warning
 * dialog is open.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;
import com.ibm.vatc.reuse.awt.ImageButton;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

class EditLineDialog extends Dialog {

	  Frame parentFrame;
	  TextField lineNumberTextField;
	  TextField lineDataTextField;
	  /**
	   * Zero-based index into `tableOutput` of the line shown in the field; the field shows it
	   * plus one.
	   */
	  int currentLineNumber;
	  /**
	   * Inclusive zero-based bounds of the block being edited; navigation and Go To never leave
	   * this range.
	   */
	  int startLineNumber;
	  int endLineNumber;
	  MergeGui mergeGui;
	  MakeViews makeViews;

	  Vector tableComposite; // TextComposite
	  Vector tableOutput; // TextRefOutput
	  Vector diffTableOutput; // DiffInfoCommon
	  Vector tableEdit; // string vector

	  Vector changes; // ChangedText
	  /**
	   * Text last loaded into `lineDataTextField`; a field that differs from it counts as an edit.
	   */
	  String lineData;

	  /**
	   * `modalOn` is true while a warning dialog is shown, so buttons, keys and close requests are
	   * ignored. `firstFocus` makes the next activation focus the line-number field.
	   */
	  boolean modalOn, firstFocus;


//----------------------------------------------------------
// Create and initialize the EditLineDialog.
//----------------------------------------------------------
public EditLineDialog(MergeGui tmpMergeGui, int start, int startedit, int end)
{
	// The third argument makes the dialog modal over the merge window.
	super(tmpMergeGui, tcmerge.locResource.getString("ITEM_EDIT_CURR_DIFF"), true);
	parentFrame = tmpMergeGui;
	mergeGui = tmpMergeGui;

	startLineNumber = start;
	currentLineNumber = startedit;
	endLineNumber = end;

	// `applyChanges` writes into these vectors as they are obtained here, and `retrieveString`
	// reads from them.
	makeViews = tmpMergeGui.getMakeViews();
	tableComposite = makeViews.getTableComposite();
	diffTableOutput = makeViews.getDiffTableOutput();
	tableOutput = makeViews.getTableOutput();
	tableEdit = makeViews.getTableEdit();

	createDialog();
        }

//----------------------------------------------------------
// Used to initialize a new block of text to be edited.
//----------------------------------------------------------
public void editNewBlock(int start, int curr, int end)
{
	// Replaces `changes`, so edits not yet applied from the previous block are dropped. The dialog
	// itself is reused.
	startLineNumber = start;
	currentLineNumber = curr;
	endLineNumber = end;

	changes = new Vector();
	lineNumberTextField.setText((new Integer(currentLineNumber + 1)).toString());
	lineData = retrieveString(currentLineNumber);
	lineDataTextField.setText(lineData);
	}


//----------------------------------------------------------
// Examines all the data to determine if the current line of
// text has been edited. If so, it returns the current edits.
//----------------------------------------------------------
private String retrieveString(int currentLineNumber)
{
	// `ChangedText.equals` compares only line numbers, so the empty text here matches any pending
	// edit of this line.
	ChangedText elementToFind = new ChangedText(currentLineNumber, "");
	int where = changes.indexOf(elementToFind);
	String returnString;

	if (where == -1) {
	      	// With no pending edit, the text comes from what the output line references:
	      	// `tableEdit` when the `EDITEDTEXT` bit is set, an empty string for -3 or -1, a
	      	// localized message for -2, and otherwise the `tableComposite` entry at `textRef`.
	      	TextRefOutput tmpTROO = (TextRefOutput) tableOutput.elementAt(currentLineNumber);

		// flag 8 marks a line whose text lives in tableEdit
		if ((tmpTROO.flag & MakeViews.EDITEDTEXT) != 0)
			returnString = (String) tableEdit.elementAt(tmpTROO.textRef);

		else if (tmpTROO.textRef == -3)
			returnString = "";

		else if (tmpTROO.textRef == -2)
			returnString = tcmerge.locResource.getString("STR_LINE_WILL_NOT_BE_SAVED");

		else if (tmpTROO.textRef == -1)
			returnString = "";

		else
			returnString = ((TextComposite) tableComposite.elementAt(tmpTROO.textRef)).text;
	}
	else 
		returnString = ((ChangedText) changes.elementAt(where)).newText;

	// Remove tabs from string.
	return StringTools.stripChar(returnString, '\t');
}

//----------------------------------------------------------
// Records the edited text of a line, replacing any earlier
// edit of the same line.
//----------------------------------------------------------
private void editedText(int lineNumToMod, String tmpText)
{
	ChangedText elementToFind = new ChangedText(lineNumToMod, tmpText);
	int where = changes.indexOf(elementToFind);

	if (where == -1) 
		changes.addElement(elementToFind);
	else 
		changes.setElementAt(elementToFind, where);
	}

	
//----------------------------------------------------------
// Makes changes to the existing diff block, taking into
// account the general EditLineDialog data.
//----------------------------------------------------------
private void applyChanges()
{
	TextRefOutput newTmpTROO;
	ChangedText tmpChangedText;

	int count, diffBlockStart, diffBlockEnd;
	// Snapshots the current diff (taken from the view parameters, not from
	// `startLineNumber`/`endLineNumber`) before anything changes. The snapshot copies each line's
	// `textRef` and `flag` into new objects, so later mutations do not alter it. An undo entry is
	// added even when `changes` is empty.
	UndoInfo undoInfo = new UndoInfo();
	undoInfo.diffNumber = (mergeGui.getViewParam()).getCurrentDiff();
	DiffInfoCommon tmpDiOC = (DiffInfoCommon) diffTableOutput.elementAt(undoInfo.diffNumber);
	diffBlockStart = tmpDiOC.getStartBlock();
	diffBlockEnd = tmpDiOC.getEndBlock();

	// Fill the undo info structure
 	for (count = diffBlockStart; count <= diffBlockEnd; count++) {
 	      TextRefOutput tmpTROO = (TextRefOutput) tableOutput.elementAt(count);
 	      newTmpTROO = new TextRefOutput();
 	      newTmpTROO.textRef = tmpTROO.textRef;
 	      newTmpTROO.flag = tmpTROO.flag;
 	      undoInfo.diffTextRef.addElement(newTmpTROO);
 	   }
 	makeViews.addUndoInfo(undoInfo);

	// Applying the changes to tableEdit and tableOutput
 	count = 0;
	// Each pending edit appends its text to `tableEdit` and points its output line at that new
	// last index. For example, if `tableEdit` held 3 strings, the first change lands at index 3
	// and its line gets `textRef` 3.
	for (Enumeration e = changes.elements(); e.hasMoreElements(); count++) {
		tmpChangedText = (ChangedText) e.nextElement();
		tableEdit.addElement(tmpChangedText.newText);

		int newTextRef = tableEdit.size() - 1;
		TextRefOutput tmpTROO = (TextRefOutput) tableOutput.elementAt(tmpChangedText.ref);
		tmpTROO.textRef = newTextRef;
		// Keeps only the low four bits of the old flag and then adds `EDITEDTEXT`, so
		// `retrieveString` will read this line from `tableEdit`.
		tmpTROO.flag &= 0x000f;
		tmpTROO.flag |= MakeViews.EDITEDTEXT;

		(mergeGui.getViewParam()).setOutputSaved(false);
		mergeGui.setOutputViewTitle();
	}
	// Cleared so that pressing Apply again does not append the same texts a second time.
	changes = new Vector();
	mergeGui.getOutputView().repaint();
	}


//----------------------------------------------------------
// Defines subroutine for GUI creation.
//----------------------------------------------------------
private void createDialog()
{
	KeyboardListener generalKL;
	Button newButton;
	modalOn = false;
	firstFocus = true;
	changes = new Vector();

	addWindowListener(new DialogListener(this));

	// All components lead back to the generalKeyListener.
	addKeyListener(generalKL = new KeyboardListener(this));

	setSize(360, 190);
	setResizable(false);
	setLayout(new GridBagLayout());

	// Create the first row of items.
	GridTools.constrain(this,new Label(tcmerge.locResource.getString("STR_LINE")) , 2, 2, 1, 1);

	lineNumberTextField = new TextField((new Integer(currentLineNumber + 1)).toString(), 5);
	lineNumberTextField.addKeyListener(generalKL);
	// Pressing Enter in this field runs the same path as the Go To button.
	lineNumberTextField.addKeyListener(new TextFieldKeyListener(this,"Go To"));
	GridTools.constrain(this,lineNumberTextField, 3, 2, 1, 1);

	// Create the goto button.
	Button tmpnewButton = new EButton(tcmerge.locResource.getString("STR_GO_TO") );	
	newButton = tmpnewButton;
	newButton.setActionCommand("Go To");
	newButton.addActionListener(new ButtonListener());
	newButton.addKeyListener(generalKL);
	GridTools.constrain(this,newButton, 5, 2, 1, 1);

	Panel rightLeftPanel = new Panel();
	Toolkit defToolkit = Toolkit.getDefaultToolkit();
	Image leftArrowImage = defToolkit.getImage(
			EditLineDialog.class.getResource("leftArr.gif")
			);

	Image rightArrowImage = defToolkit.getImage(
			EditLineDialog.class.getResource("rightArr.gif")
			);

	// load the images to display. Make sure they're fully loaded.
	MediaTracker arrowTracker = new MediaTracker(this);
	arrowTracker.addImage(leftArrowImage, 0);
	arrowTracker.addImage(rightArrowImage, 0);
	try {	// wait for both images to load
		arrowTracker.waitForAll();
	} catch (InterruptedException e) {
		System.err.println("java.lang.InterruptedException caught in EditLineDialog.createDialog");
	} // end catch

	Component newImageButton1 = new ImageButton(leftArrowImage);
	newImageButton1.addMouseListener(new ImageButtonListener(this,"leftArrow"));
	rightLeftPanel.add(newImageButton1);

	Component newImageButton2 = new ImageButton(rightArrowImage);
	newImageButton2.addMouseListener(new ImageButtonListener(this,"rightArrow"));
	rightLeftPanel.add(newImageButton2);

	rightLeftPanel.addKeyListener(generalKL);
	GridTools.constrain(this,rightLeftPanel, 7, 2, 1, 1);

	// Create the second row of items.
	lineData = retrieveString(currentLineNumber);
	lineDataTextField = new TextField(lineData, 38);
	lineDataTextField.addKeyListener(generalKL);
	GridTools.constrain(this,lineDataTextField, 2, 4, 6, 1);

	// Create the third row of items.
	String name[][] = {
				{ tcmerge.locResource.getString("STR_OK") , "OK"},
				{ tcmerge.locResource.getString("STR_CANCEL") , "Cancel"},
				{ tcmerge.locResource.getString("STR_APPLY") , "Apply"},
				{ tcmerge.locResource.getString("STR_HELP")  , "Help"}
				};
	ButtonPanel buttonDispPanel = new ButtonPanel(name, new ButtonListener());
	buttonDispPanel.addKeyListener(generalKL);
	GridTools.constrain(this, buttonDispPanel, 2, 6, 6, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

	// Create some blank areas for formatting needs.
	Canvas blankCanvas1 = new Canvas();
	blankCanvas1.setSize(15, 25);
	GridTools.constrain(this,blankCanvas1, 4, 5, 1, 1);

	Canvas blankCanvas2 = new Canvas();
	blankCanvas2.setSize(30, 15);
	GridTools.constrain(this,blankCanvas2, 6, 3, 1, 1);

	Canvas blankCanvas3 = new Canvas();
	blankCanvas3.setSize(15, 15);
	GridTools.constrain(this,blankCanvas3, 1, 1, 1, 1);

	Canvas blankCanvas4 = new Canvas();
	blankCanvas4.setSize(15, 15);
	GridTools.constrain(this,blankCanvas4, 8, 7, 1, 1);

	// Ensure correct alignment of the window.
	pack();
	Dimension pFDim = parentFrame.getSize();
	Dimension dialogDim = this.getSize();

	Point pFpo = parentFrame.getLocationOnScreen();
	this.setLocation(pFpo.x + 30, pFpo.y + ((pFDim.height - dialogDim.height) / 2));
	}


//----------------------------------------------------------
// Verifies the requested line number and shows that line.
//----------------------------------------------------------
public  void goToEvent() {
	try {
	      String tmpString1 = StringTools.stripChar(lineNumberTextField.getText(), ' ');

	      try {
		      Integer inum = new Integer(tmpString1);

		      if (inum.intValue() - 1 < startLineNumber || inum.intValue() - 1 > endLineNumber)
			  	throw new TCMergeException(TCMergeException.EDIT_LINE_INVALID_FORMAT, tmpString1,
				      (new Integer(startLineNumber + 1)).toString(),
				      (new Integer(endLineNumber + 1)).toString());

	            // update the edit data if necessary, and swap in new line
		    String tmpString2 = lineDataTextField.getText();
	            // The visible line's edit is recorded before switching; otherwise it would be lost
	            // when the field is reloaded.
	            if (!(lineData.equals(tmpString2))) editedText(currentLineNumber, tmpString2);

	      currentLineNumber = inum.intValue() - 1;
	      lineData = retrieveString(currentLineNumber);
	      lineDataTextField.setText(lineData);
	   	} catch (NumberFormatException nfe) {
	  			throw new TCMergeException(TCMergeException.EDIT_LINE_INVALID_FORMAT, tmpString1,
				      (new Integer(startLineNumber + 1)).toString(),
				      (new Integer(endLineNumber + 1)).toString());
		} // end catch
 	} catch (TCMergeException wex) {
	      WarningDialog warningWin = new WarningDialog(parentFrame, wex.toString());
	      // `modalOn` stays true for as long as `show()` blocks on the warning, so handlers on
	      // this dialog do nothing meanwhile.
	      modalOn = true;
	      warningWin.show();
	      modalOn = false;
	      warningWin.dispose();
	      lineNumberTextField.setText((new Integer(currentLineNumber + 1)).toString());
	   } // end catch
}


//----------------------------------------------------------
// Handles the buttons of the editDialog window.
//----------------------------------------------------------
class ButtonListener implements ActionListener {
	/**
	 * Help runs even while a warning is open; every other command returns early when `modalOn` is
	 * set.
	 */
	public void actionPerformed(ActionEvent e) {
	      String arg = e.getActionCommand();

	      if (arg.equals("Go To")) {
		 if (modalOn) return;
		 goToEvent();
	      } else if (arg.equals("OK")) {
	      			if (modalOn) return;
				// The visible line is recorded only at navigation or here, so OK and Apply must
				// capture the field first.
				String tmpString = lineDataTextField.getText();
				if (!(lineData.equals(tmpString))) editedText(currentLineNumber, tmpString);
				applyChanges();
				setVisible(false);
	      } else if (arg.equals("Cancel")) {
		 if (modalOn) return;
		 setVisible(false);
	      } else if (arg.equals("Apply")) {
		 if (modalOn) return;
		 String tmpString = lineDataTextField.getText();
		 if (!(lineData.equals(tmpString))) editedText(currentLineNumber, tmpString);
		 applyChanges();
	      } else if (arg.equals("Help")) {
		 TCMergeHelp.showHelp(parentFrame, "HDRHDI0300");
	      } // end else-if
	    }

} // end ButtonListener


//----------------------------------------------------------
// Enables use of the left and right buttons to navigate.
//----------------------------------------------------------
static class ImageButtonListener extends MouseAdapter {
	String action;
	private EditLineDialog owner;

	ImageButtonListener(EditLineDialog iO, String x) {
		owner = iO;	
		action = x;
	}

	/**
	 * Saves the visible edit, steps one line and wraps at the ends. With start 10 and end 14, left
	 * from 10 goes to 14 and right from 14 goes to 10. Then the text and the one-based number are
	 * reloaded.
	 */
	public void mousePressed(MouseEvent e) {

	String tmpString = owner.lineDataTextField.getText();
	if (!(owner.lineData.equals(tmpString)))
			owner.editedText(owner.currentLineNumber, tmpString);

	if (action.equals("leftArrow")) {
		if (owner.currentLineNumber == owner.startLineNumber)
			owner.currentLineNumber = owner.endLineNumber;
		else
			owner.currentLineNumber--;
		}
	else {
		if (owner.currentLineNumber == owner.endLineNumber)
			owner.currentLineNumber = owner.startLineNumber;
		else
			owner.currentLineNumber++;
		}

	owner.lineData = owner.retrieveString(owner.currentLineNumber);
	owner.lineDataTextField.setText(owner.lineData);
	owner.lineNumberTextField.setText((new Integer(owner.currentLineNumber + 1)).toString());
	}
} // end ImageButtonListener


//----------------------------------------------------------
// Listens for window closings.
//----------------------------------------------------------
static class DialogListener extends WindowAdapter {
	private EditLineDialog owner;

	// Listens for things which will close the dialog.
	public void windowClosing(WindowEvent e) {
		// Reset before the `modalOn` check, so the next activation focuses the line-number field
		// even if this close is ignored.
		owner.firstFocus = true;
		if (owner.modalOn) return;
		owner.setVisible(false);
	      }

	// The first time that the window opens,
	// the focus should be on the lineNumberTextField.
	public void windowActivated(WindowEvent e) {
	      if (owner.firstFocus) {
		 owner.lineNumberTextField.requestFocus();
		 owner.firstFocus = false;
	      } // end if
	      }

	DialogListener(EditLineDialog iO) {
		owner = iO;	}
} // end DialogListener


//----------------------------------------------------------
// Allows keyboard commands.
//----------------------------------------------------------
static class KeyboardListener extends KeyAdapter {
	private EditLineDialog owner;

	// The easiest to handle -- escape for 'cancel'.
	public void keyPressed(KeyEvent e) {
	      // Escape hides the dialog without applying pending edits. They remain in `changes` until
	      // `editNewBlock` or Apply.
	      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
		 if (owner.modalOn) return;
		 owner.setVisible(false);
	      }

	  }

	KeyboardListener(EditLineDialog iO) { 
		owner = iO;
	}
}


//----------------------------------------------------------
// Triggers the "Go To" action when Enter is pressed in the
// line number field.
//----------------------------------------------------------
static class TextFieldKeyListener extends KeyAdapter {
	private EditLineDialog owner;
	String action;

	TextFieldKeyListener(EditLineDialog iO, String x) {
		owner = iO;	
		action = x;
	} // end constructor

	public void keyPressed(KeyEvent e) {
	      // Only the "Go To" action is handled; any other action string makes Enter do nothing.
	      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
		      if (action.equals("Go To")) {
				if (owner.modalOn) return;
				owner.goToEvent();
	 	     	}
		 	}
		
	  } // end KeyPressed
} // end TextFieldKeyListener


//----------------------------------------------------------
// Simple class containing the data for determining edits.
//----------------------------------------------------------
class ChangedText {

      	// Member Vars
      public int ref;
      public String newText;

      ChangedText(int r,String s1){
      	ref = r;	newText = s1;
		}

	/**
	 * Two entries are equal when their `ref` values match, whatever the text. `Vector.indexOf`
	 * relies on this to find a line's edit.
	 */
	public boolean equals(Object o) {
	      return this.toString().equals(o.toString());
	}

      public String toString() {
	      return (new Integer(ref)).toString();
	   } // end toString() method

}// end ChangedText class


}// end EditLineDialog class

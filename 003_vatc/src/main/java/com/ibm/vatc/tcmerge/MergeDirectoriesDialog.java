/*
 * Runs a modal AWT dialog that collects two required input directories, an optional third input
 * directory and an optional output directory for a directory merge, and writes the accepted values
 * into a shared DiffInput. The constructor prefills the fields from DiffInput and lays them out on
 * a grid, and one ButtonListener handles the browse, merge-options, OK, Cancel and Help commands.
 * OK checks each field in turn, updates DiffInput, copies any accepted merge options, sets the
 * recalculate flag when something changed, and hides the dialog. Callers then read getAction and
 * recalculateNeeded. While a nested dialog is showing, the modalOn flag makes OK, Cancel, window
 * close and a second merge-options request do nothing.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.IllegalComponentStateException;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

class MergeDirectoriesDialog extends Dialog {

	/**
	 * Owner frame for the nested chooser, options, warning and help dialogs.
	 */
	Frame parentFrame;
	/**
	 * Fields for directory 1 and 2 must be non-empty on OK, while directory 3 and the output field
	 * may be left empty.
	 */
	TextField dir1TextField, dir2TextField, dir3TextField, includeFilesTextField, outputDirTextField;
	/**
	 * Must be checked before an output directory that already exists is accepted.
	 */
	Checkbox replaceCheckbox;
	/**
	 * Set to "OK" or "CANCEL" just before the dialog hides, and stays null until then.
	 */
	String action;
	/**
	 * Shared with the caller; the OK handler writes into it in place, field by field.
	 */
	DiffInput diffInput;
	/**
	 * Starts false and is only ever set to true here, whenever OK changes an input directory or
	 * accepted options report that a recalculation is needed.
	 */
	boolean recalculate;
	/**
	 * True while a nested dialog is being shown, so that the handlers that check it ignore clicks
	 * that arrive in the meantime.
	 */
	boolean modalOn;
	/**
	 * Created on first use and kept only if its own action was "OK", so that this dialog's OK can
	 * copy its answers. Otherwise it is disposed and set to null.
	 */
	MergeOptionsDialog mergeOptionsDialog;
	/**
	 * May be null, in which case each directory chooser opens at CWD.
	 */
	Location fileLocators;
	/**
	 * Used as the chooser start directory and as the prefix removed from chosen paths.
	 */
	String CWD;

	/**
	 * Dispatches on the action command string that was set on each button, so the command names
	 * here must match those given in the constructor and in buttonInfo.
	 */
	class ButtonListener implements ActionListener {

		public void actionPerformed(final ActionEvent event) {

			String actionCommand = event.getActionCommand();

			// The browse buttons differ only in which Location getter seeds the chooser and which
			// text field receives the result. A stored location is used only if it names an
			// existing directory.
			if (actionCommand.equals("browse1")) {
				DirectoryDialog chooser = new DirectoryDialog(parentFrame, tcmerge.locResource.getString("STR_Directory1" ),CWD);
				// Look in location from the file locators
				if (fileLocators != null) {
					String location = fileLocators.getPrimeLocation();
					if (location != null && (new File(location)).isDirectory()){
						chooser.setLookInDirectory(location);
					}
				}
				chooser.show();
				String directoryName = chooser.getDirectory();
				// A null result leaves the text field unchanged.
				if (directoryName != null) {
					// remove current working directory from path name
					if (isUnderCWD(directoryName, CWD)) {
						// Example with CWD "/home/u" and a chosen "/home/u/a/b": cutting the
						// prefix gives "/a/b", and dropping the leading separator gives "a/b".
						// Choosing CWD itself gives "".
						directoryName = directoryName.substring(CWD.length());
						if (directoryName.startsWith(System.getProperty("file.separator"))) 
						{directoryName = directoryName.substring(1);}
					}
					dir1TextField.setText(directoryName);
				}
			}
			else if (actionCommand.equals("browse2")) {
				// The second directory chooser is seeded from the first location.
				DirectoryDialog chooser = new DirectoryDialog(parentFrame, tcmerge.locResource.getString("STR_Directory2" ),CWD);
				// Look in location from the file locators
				if (fileLocators != null) {
					String location = fileLocators.getFirstLocation();
					if (location != null && (new File(location)).isDirectory()){
						chooser.setLookInDirectory(location);
					}
				}
				chooser.show();
				String directoryName = chooser.getDirectory();
				if (directoryName != null) {
					// remove current working directory from path name
					if (isUnderCWD(directoryName, CWD)) {
						directoryName = directoryName.substring(CWD.length());
						if (directoryName.startsWith(System.getProperty("file.separator"))) 
						{directoryName = directoryName.substring(1);}
					}
					dir2TextField.setText(directoryName);
				}
			}	
			else if (actionCommand.equals("browse3")) {
				// The third directory chooser is seeded from the second location.
				DirectoryDialog chooser = new DirectoryDialog(parentFrame, tcmerge.locResource.getString("STR_Directory3" ),CWD);
				// Look in location from the file locators
				if (fileLocators != null) {
					String location = fileLocators.getSecondLocation();
					if (location != null && (new File(location)).isDirectory()){
						chooser.setLookInDirectory(location);
					}
				}
				chooser.show();
				String directoryName = chooser.getDirectory();
				if (directoryName != null) {
					// remove current working directory from path name
					if (isUnderCWD(directoryName, CWD)) {
						directoryName = directoryName.substring(CWD.length());
						if (directoryName.startsWith(System.getProperty("file.separator"))) 
						{directoryName = directoryName.substring(1);}
					}
					dir3TextField.setText(directoryName);
				}
			}	
			else if (actionCommand.equals("browseOutput")) {
				// The output chooser is seeded from the output location.
				DirectoryDialog chooser = new DirectoryDialog(parentFrame, tcmerge.locResource.getString("STR_OUTPUT_DIRECTORY" ),CWD);
				// Look in location from the file locators
				if (fileLocators != null) {
					String location = fileLocators.getOutputLocation();
					if (location != null && (new File(location)).isDirectory()){
						chooser.setLookInDirectory(location);
					}
				}
				chooser.show();
				String directoryName = chooser.getDirectory();
				if (directoryName != null) {
					// remove current working directory from path name
					if (isUnderCWD(directoryName, CWD)) {
						directoryName = directoryName.substring(CWD.length());
						if (directoryName.startsWith(System.getProperty("file.separator"))) 
						{directoryName = directoryName.substring(1);}
					}
					outputDirTextField.setText(directoryName);
				}
			}	
			else if (actionCommand.equals("mergeOptions")) {
				if (modalOn) {return;}
				modalOn = true;
				// The new dialog is seeded from the current DiffInput settings. A dialog kept from
				// an earlier OK is reshown with its own answers.
				if (mergeOptionsDialog == null ) {
					mergeOptionsDialog = new MergeOptionsDialog( parentFrame, 3 );
					mergeOptionsDialog.setIgnoreBlanksAnswer( diffInput.getIgnoreBlanks() );
					mergeOptionsDialog.setIgnoreUniqueDifferencesAnswer( diffInput.getIgnoreDiff() );
					mergeOptionsDialog.setPrimeOutputFileAnswer( diffInput.getPrimeOutput() );
					mergeOptionsDialog.setColumnsToIgnoreAnswer( diffInput.getColsToIgnore() );
					mergeOptionsDialog.setIgnoreCaseSensitiveAnswer( diffInput.getIgnoreCaseSensitive() );
					mergeOptionsDialog.setAutomergeAnswer( diffInput.getAutomerge() );
					mergeOptionsDialog.setIgnoreBlankLinesAnswer( diffInput.getIgnoreBlankLines() );
					mergeOptionsDialog.setTitlesAnswer( diffInput.getTitles() );
					mergeOptionsDialog.createDialog();
				}
				// modalOn is held true around show, so OK, Cancel and window close do nothing
				// while the options dialog is up.
				mergeOptionsDialog.show();
				modalOn = false;
				// Any result other than OK discards the dialog and its edits, so the next open
				// reseeds from DiffInput.
				if( ! mergeOptionsDialog.getAction().equals( "OK" ) ) {
					mergeOptionsDialog.dispose();
					mergeOptionsDialog=null;
				}
			} 
			else if (actionCommand.equals("OK")) {
				if (modalOn) {return;}

				// Fields are checked in order, and the first failure jumps to the warning. Values
				// already written into DiffInput by earlier steps stay written.
				try {
					String name = dir1TextField.getText();
					// A path that does not exist passes the isFile test but fails canRead, so it
					// is reported as unreadable.
					if (name.equals("")) {  // Empty is not allowed
						throw new TCMergeException(TCMergeException.NO_INPUT_SPECIFIED, tcmerge.locResource.getString("STR_Directory1" ));
					}
					File aFileObject = new File(name);
					if (aFileObject.isFile()) {
						throw new TCMergeException(TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, name);
					}
					// Throw an exception if the named file is not readable.
					if (!aFileObject.canRead()) {
						throw new TCMergeException(TCMergeException.CANNOT_READ_FILE, name);
					}
					// Slot 0 is replaced only when the text differs, so pressing OK again with the
					// same text does not force a recalculation. If the slot is missing, the name
					// is appended.
					if (diffInput.numInputDirectories() >= 1) {
						// The file name has an existing value, but may be changed
						if (!diffInput.getInputDirectoryAt(0).equals(name)) {
							diffInput.setInputDirectoryAt(name,0);
							recalculate = true;
						}
					}
					else {
						// No file name previously specified
						diffInput.addInputDirectory(name);
						recalculate = true;
					}
					// Directory 2 follows the same checks as directory 1 and fills slot 1.
					name = dir2TextField.getText();
					if (name.equals("")) {
						throw new TCMergeException(TCMergeException.NO_INPUT_SPECIFIED, tcmerge.locResource.getString("STR_Directory2" ));
					}
					aFileObject = new File(name);
					if (aFileObject.isFile()) {
						throw new TCMergeException(TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, name);
					}
					if (!aFileObject.canRead()) {
						throw new TCMergeException(TCMergeException.CANNOT_READ_FILE, name);
					}
					if (diffInput.numInputDirectories() >= 2) {
						// The file name has an existing value, but may be changed
						if (!diffInput.getInputDirectoryAt(1).equals(name)) {
							diffInput.setInputDirectoryAt(name,1);
							recalculate = true;
						}
					}
					else {
						// No file name previously specified
						diffInput.addInputDirectory(name);
						recalculate = true;
					}
					// The third directory is optional. If filled, it gets the same checks and
					// fills slot 2.
					name = dir3TextField.getText();
					if (!name.equals("")) {
						aFileObject = new File(name);
						if (aFileObject.isFile()) {
							throw new TCMergeException(TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, name);
						}
						// Throw an exception if the named file is not readable.
						if (!aFileObject.canRead()) {
							throw new TCMergeException(TCMergeException.CANNOT_READ_FILE, name);
						}
						if (diffInput.numInputDirectories() >= 3) {
							// The file name has an existing value, but may be changed
							if (!diffInput.getInputDirectoryAt(2).equals(name)) {
								diffInput.setInputDirectoryAt(name,2);
								recalculate = true;
							}
						}
						else {
							// No file name previously specified
							diffInput.addInputDirectory(name);
							recalculate = true;
						}
					}
					else {
						// No third dir name, delete from diff Input
						if (diffInput.numInputDirectories() >= 3) {
							diffInput.removeInputDirectoryAt(2);
							recalculate = true;
						}
					}
					// check output directory
					name = outputDirTextField.getText();
					if (name.equals("")) {
						// An empty output field clears the output directory and leaves the replace
						// flag in DiffInput untouched.
						diffInput.setOutputDirectory("");
					} else {
						aFileObject = new File(name);
						if (aFileObject.isFile()) {
							throw new TCMergeException(TCMergeException.CANNOT_BE_FILE_FOR_DIR_MERGE, name);
						}
						// Throw an exception if the output directory is not writeable
						if (aFileObject.exists() && !aFileObject.canWrite()) {
							throw new TCMergeException(TCMergeException.CANNOT_WRITE_TO_FILE, name);
						}
						// Cannot write to directory if it exists and overwrite not set 
						if (aFileObject.exists() && !replaceCheckbox.getState()) {
							throw new TCMergeException(TCMergeException.CHECK_REPLACE_TO_OVER_WRITE_FILE, name);
						}
						// At this point either the directory does not exist yet or replace was
						// checked, and in both cases replace is stored as true.
						diffInput.setOutputDirectory(name);
						diffInput.setReplace(true);
					}

					// Options are copied only when the options dialog was opened and accepted. Its
					// recalculateNeeded answer is combined into this dialog's flag.
					if (mergeOptionsDialog != null) {
						if (mergeOptionsDialog.getAction().equals("OK")) {
							if (mergeOptionsDialog.recalculateNeeded()) {
								recalculate = true;
							}
							diffInput.setIgnoreBlanks(mergeOptionsDialog.getIgnoreBlanksAnswer());
							diffInput.setPrimeOutput(mergeOptionsDialog.getPrimeOutputFileAnswer());
							diffInput.setColsToIgnore(mergeOptionsDialog.getColumnsToIgnoreAnswer());
							diffInput.setIgnoreCaseSensitive(mergeOptionsDialog.getIgnoreCaseSensitiveAnswer());
							diffInput.setIgnoreBlankLines(mergeOptionsDialog.getIgnoreBlankLinesAnswer());
							diffInput.setTitles(mergeOptionsDialog.getTitlesAnswer());
							// With two inputs, the answers for automerge and ignored unique
							// differences are not used: automerge is forced off, ignoreDiff
							// becomes -1, and a prime output of 2 becomes -1.
							if (diffInput.numInputDirectories() == 2) {
								diffInput.setAutomerge(false);
								diffInput.setIgnoreDiff(-1);
								if (diffInput.getPrimeOutput() == 2) {
									diffInput.setPrimeOutput(-1);
								}
							} else {
								diffInput.setAutomerge(mergeOptionsDialog.getAutomergeAnswer());
								diffInput.setIgnoreDiff(mergeOptionsDialog.getIgnoreUniqueDifferencesAnswer());
							}
						}
						// Disposed after its answers are read, whether or not it was accepted.
						mergeOptionsDialog.dispose();	
					}
				} catch (TCMergeException e) {
					WarningDialog warning = new WarningDialog(parentFrame, e.toString());
					// modalOn is held true around the warning, as it is around the options dialog.
					modalOn = true;
					warning.show();
					modalOn = false;
					warning.dispose();
					return;
				}
				// Reached only when every check passed.
				action = "OK";
				setVisible(false);
			}
			else if (actionCommand.equals("Cancel")) {
				// Cancel does not undo DiffInput changes made by an earlier OK that failed
				// partway.
				if (modalOn) {return;}
				action = "CANCEL";
				setVisible(false);
			}
			else if (actionCommand.equals("Help")) {
				// Opens help for the fixed topic id shown.
				TCMergeHelp.showHelp(parentFrame, "HDRHDI0400");
			}
		}
	}

	/**
	 * Routes window events back to the dialog it was built for.
	 */
	static class DialogListener extends WindowAdapter  {

		private MergeDirectoriesDialog dialog;
		/**
		 * Stays 0 until the first activation, so focus moves to the first directory field only
		 * once.
		 */
		int aixkluge;

		public void windowClosing(final WindowEvent event) {
			// Closing the window while a nested dialog is up does nothing. Otherwise it acts like
			// Cancel.
			if (dialog.modalOn) {return;}
			dialog.action = "CANCEL";
			dialog.setVisible(false);
		}

		public void windowActivated(final WindowEvent event) {
			// Aixkludge, on AIX activate occurs more than once for the Frame
			// if frame is activated. I want to activate the first field in the TextField
			if (aixkluge == 0) {
				dialog.dir1TextField.requestFocus();
			}
			aixkluge = 1;
		}

		DialogListener(MergeDirectoriesDialog aDialog) {
			dialog = aDialog;
		}
	}

	/**
	 * Escape cancels the dialog. Key events go to the focused component, so this listener is
	 * attached to each field and button and to the dialog itself.
	 */
	static class KeyboardListener extends KeyAdapter {

		private MergeDirectoriesDialog dialog;

		KeyboardListener(MergeDirectoriesDialog aDialog) {
			dialog = aDialog;
		}

		public void keyPressed(final KeyEvent event) {
			if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
				dialog.action = "CANCEL";
				dialog.setVisible(false);
			}
		}
	}

	public MergeDirectoriesDialog (Frame parent, DiffInput input, Location locators) {
		// The dialog is created modal, so showing it blocks the caller until one of the handlers
		// hides it.
		super(parent, tcmerge.locResource.getString("TITLE_MERGE_DIRECTORY" ), true);

		String labelString;
		parentFrame = parent;
		diffInput  = input;
		fileLocators = locators;

		this.setSize(355, 410);
		this.setResizable(false);

		this.setLayout(new GridBagLayout());

		// Get current working directory from property
		CWD = System.getProperty("user.dir");

		this.addWindowListener(new DialogListener(this));
		KeyboardListener keyboardListener = new KeyboardListener(this);
		this.addKeyListener(keyboardListener);

		// Input label
		labelString = tcmerge.locResource.getString("STR_Input" );
		Label label = new Label(labelString);
		GridTools.constrain(this, label, 1,1,1,1);
		// GridTools.constrain places each component at a column and row with given spans. Rows 1–7
		// hold the input fields, 11 the options button, 13–16 the output part and 18 the button
		// row.
		Canvas canvas = new SingleLineCanvas(270);
		GridTools.constrain(this, canvas, 2, 1, 4, 1);
		labelString = tcmerge.locResource.getString("STR_Directory1" );
		label = new Label(labelString);
		GridTools.constrain(this, label, 2, 2, 1, 1, 0,0,GridBagConstraints.WEST, GridBagConstraints.NONE);
		// Each directory field is prefilled only if DiffInput already holds that many directories.
		if (input.numInputDirectories() >= 1) {
			dir1TextField = new TextField(input.getInputDirectoryAt(0), 20);
		} else {
			dir1TextField = new TextField(20);
		}
		dir1TextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, dir1TextField, 2,3,2,1);
		EButton eButton = new EButton (tcmerge.locResource.getString("STR_BROWSE" ));
		Button browseButton1 = (Button)eButton;
		browseButton1.setActionCommand("browse1");
		// One listener instance serves the browse and options buttons. The button panel gets its
		// own instance, which works on the same outer dialog state.
		ActionListener buttonListener = new ButtonListener();
		eButton.addActionListener(buttonListener);
		eButton.addKeyListener(keyboardListener);
		GridTools.constrain(this, browseButton1, 5, 3, 1, 1);

		labelString = tcmerge.locResource.getString("STR_Directory2" );
		label = new Label(labelString);
		GridTools.constrain(this, label, 2, 4, 1, 1, 0,0,GridBagConstraints.WEST, GridBagConstraints.NONE );
		if (input.numInputDirectories() >= 2) {
			dir2TextField = new TextField(input.getInputDirectoryAt(1), 20);
		} else {
			dir2TextField = new TextField(20);
		}
		dir2TextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, dir2TextField,2,5,2,1);
		eButton = new EButton (tcmerge.locResource.getString("STR_BROWSE" ));
		Button browseButton2 = (Button)eButton;
		browseButton2.setActionCommand("browse2");
		eButton.addActionListener(buttonListener);
		eButton.addKeyListener(keyboardListener);
		GridTools.constrain(this, browseButton2, 5, 5, 1, 1);

		labelString = tcmerge.locResource.getString("STR_Directory3" );
		label = new Label(labelString);
		GridTools.constrain(this, label, 2, 6, 1, 1, 0,0,GridBagConstraints.WEST, GridBagConstraints.NONE );
		if (input.numInputDirectories() >= 3) {
			dir3TextField = new TextField(input.getInputDirectoryAt(2), 20);
		} else {
			dir3TextField = new TextField(20);
		}
		dir3TextField.addKeyListener(keyboardListener);
		GridTools.constrain(this, dir3TextField,2,7,2,1);
		eButton = new EButton (tcmerge.locResource.getString("STR_BROWSE" ));
		Button browseButton3 = (Button)eButton;
		browseButton3.setActionCommand("browse3");
		eButton.addActionListener(buttonListener);
		eButton.addKeyListener(keyboardListener);
		GridTools.constrain(this, browseButton3, 5, 7, 1, 1);

		eButton = new EButton( tcmerge.locResource.getString("STR_MERGE_OPTIONS"));
		Button mergeOptButton = (Button)eButton;
		mergeOptButton.setActionCommand("mergeOptions");
		mergeOptButton.addActionListener(buttonListener);
		mergeOptButton.addKeyListener(keyboardListener);
		GridTools.constrain(this, mergeOptButton, 2, 11, 1, 1, 0,0,GridBagConstraints.WEST, GridBagConstraints.NONE );

		labelString = tcmerge.locResource.getString("STR_Output" );
		label = new Label(labelString);
		GridTools.constrain(this, label, 1, 13, 1, 1);
		Canvas canvas2 = new SingleLineCanvas(270);
		GridTools.constrain(this, canvas2, 2, 13, 4 ,1);
		labelString = tcmerge.locResource.getString("STR_OUTPUT_DIRECTORY" );
		label = new Label(labelString);
		GridTools.constrain(this, label, 2, 14, 1, 1, 0,0,GridBagConstraints.WEST, GridBagConstraints.NONE );
	    // The output field always starts empty, whatever output directory DiffInput holds.
	    outputDirTextField = new TextField("",20);
		GridTools.constrain(this, outputDirTextField, 2,15,2,1);

		eButton = new EButton (tcmerge.locResource.getString("STR_BROWSE" ));
		Button browseButton4 = (Button) eButton;
		browseButton4.setActionCommand("browseOutput");
		eButton.addActionListener(buttonListener);
		eButton.addKeyListener(keyboardListener);

		GridTools.constrain(this, browseButton4, 5, 15, 1, 1);
		labelString = tcmerge.locResource.getString("STR_REPLACE"); 
		// The checkbox starts from the replace setting held in DiffInput.
		replaceCheckbox = new Checkbox( labelString, diffInput.getReplace() );
		replaceCheckbox.addKeyListener(keyboardListener);

		GridTools.constrain(this, replaceCheckbox, 2, 16, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);

		// Each row pairs a localized label with the action command that ButtonListener tests.
		String buttonInfo[][] = new String[][] {
				{tcmerge.locResource.getString("STR_OK"), "OK"},
				{tcmerge.locResource.getString("STR_CANCEL"), "Cancel"},
				{tcmerge.locResource.getString("STR_HELP"), "Help"}
		};
		ButtonPanel buttonPanel = new ButtonPanel(buttonInfo,new ButtonListener());
		buttonPanel.addKeyListener(keyboardListener);
		GridTools.constrain(this, buttonPanel, 2, 18, 4, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

		// Fixed-size empty canvases act as spacers to pad the grid's right edge and the gaps
		// between sections.
		Canvas extraRightEdge = new Canvas();
		extraRightEdge.setSize( 15,15 );
		GridTools.constrain(this, extraRightEdge, 4, 10, 1, 1 );
		extraRightEdge = new Canvas();
		extraRightEdge.setSize( 15,15 );
		GridTools.constrain(this, extraRightEdge, 6, 19, 1, 1 );
		
		Canvas leftCanvas1 = new Canvas();
		leftCanvas1.setSize( 1, 15 );
		GridTools.constrain(this, leftCanvas1, 1, 17, 1, 1 );
		leftCanvas1 = new Canvas();
		leftCanvas1.setSize( 1, 10 );
		GridTools.constrain(this, leftCanvas1, 1, 12, 1, 1 );

		// Packing sets the final size used for centering below.
		this.pack();
		
		Dimension frameSize = (parent).getSize();
		Dimension dialogSize= this.getSize();
		
		try {
			// Confirm the existence of a hierarchy before using it
			Point frameLocation = (parent).getLocationOnScreen();
			// The dialog is centered on the parent frame. Example: a frame at (100,50) sized
			// 800x600 and a 355x410 dialog give x = 100 + 445/2 = 322 and y = 50 + 190/2 = 145.
			this.setLocation(frameLocation.x + (frameSize.width - dialogSize.width)/2, frameLocation.y + (frameSize.height - dialogSize.height)/2);
		} catch(IllegalComponentStateException e) {
			// Presumably that the parent Frame has not yet been showed.
			Dimension screenSize = this.getToolkit().getScreenSize(); 
			// If the parent is not on screen, its location cannot be read, so the dialog is
			// centered on the whole screen instead.
			this.setLocation((screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2); 
		}

	} // MergeDirectoriesDialog

	/**
	 * "OK", "CANCEL", or null if the dialog was never closed by one of the handlers.
	 */
	public String getAction() {
		return action;
	}
	/**
	 * Meaningful after OK. It reports whether inputs or accepted options changed in a way that
	 * needs the comparison redone.
	 */
	public boolean recalculateNeeded() {
		return recalculate;
	}

	// True when the path is the working directory or lies under it; MergeFilesDialog uses it too.
	static boolean isUnderCWD(String path, String cwd) {
		String sep = System.getProperty("file.separator");
		// The separator check stops sibling names from matching. With cwd "/home/u", the path
		// "/home/user" fails because the character after the prefix is 's', while "/home/u/x"
		// passes. A cwd that already ends in a separator matches any path that starts with it.
		return path.startsWith(cwd) && (path.length() == cwd.length()
				|| cwd.endsWith(sep) || path.startsWith(sep, cwd.length()));
	}

}

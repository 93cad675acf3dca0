package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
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

/**
 * Modal dialog that gathers two or three input files and an optional output file. OK checks them,
 * writes them into the shared DiffInput and sets action to "OK". Cancel, window close and Escape
 * set "CANCEL".
 */
class MergeFilesDialog extends Dialog {

  /**
   * One listener instance per button, all running this method; the branch is picked from the
   * action command string.
   */
  class ButtonListener implements ActionListener {

    // function: actionPerformed
    //      This function responds to an actionEvent on the frame.
    public void actionPerformed(ActionEvent event) {

      String command = event.getActionCommand();
      if (command.startsWith("browse")) {
        // "browse1" gives "1" and "browseOutput" gives "Output"; this suffix picks the title
        // resource, the starting location and the field that gets filled.
        String fileInputType = command.substring(6);
        String title = tcmerge.locResource.getString("STR_FILE" + fileInputType);
        FileDialog fileDialog = new FileDialog(parentFrame, title, FileDialog.LOAD);
        fileDialog.setFont(new Font("Monospaced", Font.PLAIN, 10));
        // With no locators or an unknown suffix the start directory stays empty, and only an
        // existing directory is applied to the file dialog.
        String curDir = "";
        if (fileLocators != null) {
          if (fileInputType.equals("1"))
            curDir = fileLocators.getPrimeLocation();
          else if (fileInputType.equals("2"))
            curDir = fileLocators.getFirstLocation();
          else if (fileInputType.equals("3"))
            curDir = fileLocators.getSecondLocation();
          else if (fileInputType.equals("Output"))
            curDir = fileLocators.getOutputLocation();
          if (curDir != null) {
            File currentDirObj = new File(curDir);
            if (currentDirObj.isDirectory() == true)
              fileDialog.setDirectory(curDir);
          }
        }
        // The file dialog is modal, so this blocks until the user picks a file or cancels.
        fileDialog.show();
        String directoryName = fileDialog.getDirectory();
        // A null directory means the user cancelled, and the field keeps its old text.
        if (directoryName != null) {
          if (directoryName == curDir)
            return;

          // Paths under the working directory are made relative, e.g. CWD "/home/u" and a chosen
          // "/home/u/a/x.txt" give "a/x.txt".
          String fullPath = directoryName + fileDialog.getFile();
          if (MergeDirectoriesDialog.isUnderCWD(fullPath, CWD)) {
            fullPath = fullPath.substring(CWD.length());
            if (fullPath.startsWith(System.getProperty("file.separator")))
              fullPath = fullPath.substring(1);
          }

          if (fileInputType.equals("1"))
            file1TextField.setText(fullPath);
          else if (fileInputType.equals("2"))
            file2TextField.setText(fullPath);
          else if (fileInputType.equals("3"))
            file3TextField.setText(fullPath);
          else if (fileInputType.equals("Output")) {
            outputTextField.setText(fullPath);
            // On these os.name values, picking an output file also ticks Replace, so the exists
            // check on OK accepts the chosen file.
            if (System.getProperty("os.name").equals("Windows NT") || System.getProperty("os.name").equals("Windows 95")) {
              replaceCheckbox.setState(true);
            } // if running on Windows NT or Windows 95
          } // output file
        } // if user has not cancelled
        return;
      } // if browse button selected
      // While a nested modal dialog is open, repeated presses are ignored so it is not opened
      // twice.
      if (command.equals("mergeOptions")) {
        if (modalOn)
          return;
        modalOn = true;

        // The options dialog is seeded from diffInput only when it is created. Later openings keep
        // its earlier answers and only update the file count: two when the third field is empty,
        // three otherwise.
        if (mergeOptionsDialog == null) {
          if ((file3TextField.getText()).equals(""))
            mergeOptionsDialog = new MergeOptionsDialog(parentFrame, 2);
          else
            mergeOptionsDialog = new MergeOptionsDialog(parentFrame, 3);
          mergeOptionsDialog.setIgnoreBlanksAnswer(diffInput.getIgnoreBlanks());
          mergeOptionsDialog.setIgnoreUniqueDifferencesAnswer(diffInput.getIgnoreDiff());
          mergeOptionsDialog.setPrimeOutputFileAnswer(diffInput.getPrimeOutput());
          mergeOptionsDialog.setColumnsToIgnoreAnswer(diffInput.getColsToIgnore());
          mergeOptionsDialog.setIgnoreCaseSensitiveAnswer(diffInput.getIgnoreCaseSensitive());
          mergeOptionsDialog.setAutomergeAnswer(diffInput.getAutomerge());
          mergeOptionsDialog.setIgnoreBlankLinesAnswer(diffInput.getIgnoreBlankLines());
          mergeOptionsDialog.setTitlesAnswer(diffInput.getTitles());

          mergeOptionsDialog.createDialog();
        } else if ((file3TextField.getText()).equals("")) {
          mergeOptionsDialog.setNumFiles(2);
        } else {
          mergeOptionsDialog.setNumFiles(3);
        } // else (dialog already exists)

        mergeOptionsDialog.show();
        modalOn = false;

        // Any result other than OK discards the dialog and its answers, so OK applies no options
        // and the next opening reseeds from diffInput.
        if (!mergeOptionsDialog.getAction().equals("OK")) {
          mergeOptionsDialog.dispose();
          mergeOptionsDialog = null;
        } // if (user cancelled the Merge options dialog)
        return;
      } // if Merge Options button hit

      // Checks run in field order and the first failure throws. Names already written to diffInput
      // stay there, and the dialog stays open.
      if (command.equals("OK")) {
        if (modalOn)
          return;
        try {
          String filename = file1TextField.getText();
          if (filename.equals("")) {
            throw new TCMergeException(TCMergeException.NO_INPUT_SPECIFIED, tcmerge.locResource.getString("STR_INPUT_FILE_1"));
          } // check for filename 1 documented
          File inputFile = new File(filename);
          if (inputFile.isDirectory() == true) {
            throw new TCMergeException(TCMergeException.CANNOT_BE_DIR_FOR_FILE_MERGE, filename);
          } // if file is really a directory
          if (!inputFile.canRead()) {
            throw new TCMergeException(TCMergeException.CANNOT_READ_FILE, filename);
          } // input file cannot be read
          // An existing entry is replaced only when it differs, and then a recalculation is
          // flagged. Adding the first or second name does not set recalculate.
          if (diffInput.numInputFiles() >= 1) {
            if (!diffInput.getInputFileAt(0).equals(filename)) {
              diffInput.setInputFileAt(filename, 0);
              recalculate = true;
            } // if (filenames don't match)
          } // if (first filename in list)
          else {
            diffInput.addInputFile(filename);
          } // else (not in list)
          filename = file2TextField.getText();
          if (filename.equals("")) {
            throw new TCMergeException(TCMergeException.NO_INPUT_SPECIFIED, tcmerge.locResource.getString("STR_INPUT_FILE_2"));
          } // check for filename 2 documented
          inputFile = new File(filename);
          if (inputFile.isDirectory() == true) {
            throw new TCMergeException(TCMergeException.CANNOT_BE_DIR_FOR_FILE_MERGE, filename);
          } // if filename is really a directory
          if (!inputFile.canRead()) {
            throw new TCMergeException(TCMergeException.CANNOT_READ_FILE, filename);
          } // second input file cannot be read
          if (diffInput.numInputFiles() >= 2) {
            if (!diffInput.getInputFileAt(1).equals(filename)) {
              diffInput.setInputFileAt(filename, 1);
              recalculate = true;
            } // if (filenames don't match)
          } // if (second filename in list)
          else {
            diffInput.addInputFile(filename);
          } // else (not in list)
          filename = file3TextField.getText();
          // The third file is optional. Adding it or removing an existing third entry changes the
          // list size, and both mark recalculation.
          if (!filename.equals("")) {
            inputFile = new File(filename);
            if (inputFile.isDirectory() == true) {
              throw new TCMergeException(TCMergeException.CANNOT_BE_DIR_FOR_FILE_MERGE, filename);
            } // if filename is really a directory
            if (!inputFile.canRead()) {
              throw new TCMergeException(TCMergeException.CANNOT_READ_FILE, filename);
            } // third input file cannot be read
            if (diffInput.numInputFiles() >= 3) {
              if (!diffInput.getInputFileAt(2).equals(filename)) {
                diffInput.setInputFileAt(filename, 2);
                recalculate = true;
              } // if (filenames don't match)
            } // if (third filename in list)
            else {
              diffInput.addInputFile(filename);
              recalculate = true;
            } // else (not in list)
          } // if filename is given
          else {
            if (diffInput.numInputFiles() >= 3) {
              diffInput.removeInputFileAt(2);
              recalculate = true;
            } // if filename should be removed from list
          } // else (no filename is given)
          filename = outputTextField.getText();
          if (filename.equals("")) {
            // An empty name clears the output file and leaves replace as it was; an accepted name
            // always sets replace to true.
            diffInput.setOutputFile("");
          } else {
            File outputFile = new File(filename);
            if (outputFile.isDirectory() == true) {
              throw new TCMergeException(TCMergeException.CANNOT_BE_DIR_FOR_FILE_MERGE, filename);
            } // if filename is really a directory
            // An existing output must be writable and needs Replace ticked; a file that does not
            // exist yet passes both checks.
            if ((outputFile.exists() == true) && (!outputFile.canWrite())) {
              throw new TCMergeException(TCMergeException.CANNOT_WRITE_TO_FILE, filename);
            } // if output file cannot be written on
            if ((outputFile.exists() == true) && (replaceCheckbox.getState() != true)) {
              throw new TCMergeException(TCMergeException.CHECK_REPLACE_TO_OVER_WRITE_FILE, filename);
            } // output file exists
            diffInput.setOutputFile(filename);
            diffInput.setReplace(true);
          } // else an output file is given
          // Options are copied only from a dialog that is still kept, which means it was last
          // closed with OK; recalculateNeeded is read before the copy.
          if (mergeOptionsDialog != null) {
            if (mergeOptionsDialog.getAction().equals("OK")) {
              if (mergeOptionsDialog.recalculateNeeded() == true) {
                recalculate = true;
              } // if (options require that the difference is recalculated)
              diffInput.setIgnoreBlanks(mergeOptionsDialog.getIgnoreBlanksAnswer());
              diffInput.setPrimeOutput(mergeOptionsDialog.getPrimeOutputFileAnswer());
              diffInput.setColsToIgnore(mergeOptionsDialog.getColumnsToIgnoreAnswer());
              diffInput.setIgnoreCaseSensitive(mergeOptionsDialog.getIgnoreCaseSensitiveAnswer());
              diffInput.setTitles(mergeOptionsDialog.getTitlesAnswer());
              diffInput.setIgnoreBlankLines(mergeOptionsDialog.getIgnoreBlankLinesAnswer());
              // With two input files the three-file options are forced off, whatever the options
              // dialog answered.
              if (diffInput.numInputFiles() == 2) {
                diffInput.setAutomerge(false);
                diffInput.setIgnoreDiff(-1);
                if (diffInput.getPrimeOutput() == 2) {
                  // Invalid option for 2-file merge.
                  diffInput.setPrimeOutput(-1);
                } // if prime output option not valid for 2-file merge
              } // if -2 files chosen
              else {
                diffInput.setAutomerge(mergeOptionsDialog.getAutomergeAnswer());
                diffInput.setIgnoreDiff(mergeOptionsDialog.getIgnoreUniqueDifferencesAnswer());
              } // else -3 files chosen
            } // if OK button is down
            mergeOptionsDialog.dispose();
          } // if (Merge Options dialog was build : it may be visible)
          // Directory settings are cleared so only the file names set above take effect.
          diffInput.clearInputDirectories();
          diffInput.setOutputDirectory("");
          action = "OK";
          setVisible(false);
        } catch (TCMergeException e) {
          WarningDialog warningDialog = new WarningDialog(parentFrame, e.toString());
          // While the warning is up, OK, Cancel, Merge Options and window close are ignored; the
          // return keeps this dialog open for correction.
          modalOn = true;
          warningDialog.show();
          modalOn = false;
          warningDialog.dispose();
          return;
        } // catch block to set up warning dialog
      } // if OK button pushed
      if (command.equals("Cancel")) {
        if (modalOn)
          return;
        action = "CANCEL";
        setVisible(false);
      } // if cancel button pushed
      // Help has no modalOn check.
      if (command.equals("Help")) {
        TCMergeHelp.showHelp(parentFrame, "HDRHDI0250");
      } // if Help button down
    } // actionPerformed method for ButtonListener class

  }

  // Class for dialog listener that responds to when the X on the window
  // decoration is double clicked and responds to other window stuff.
  static class DialogListener extends WindowAdapter {

    // function: DialogListener
    //      This is the constructor for this class.
    DialogListener(MergeFilesDialog dialog) {
      super();
      mergeDialog = dialog;
    }

    // function: windowClosing
    //      This function responds to an event when the window is being closed
    public void windowClosing(WindowEvent event) {
      // Closing is ignored while a nested modal dialog is showing.
      if (mergeDialog.modalOn) {
        return;
      }
      mergeDialog.action = "CANCEL";
      mergeDialog.setVisible(false);
    }

    // function: windowActivated
    //      This function responds to an event when the window becomes active.
    public void windowActivated(WindowEvent event) {
      // aixkluge starts at 0, so focus moves to the first field only on the first activation;
      // later activations leave focus where the user put it.
      if (aixkluge == 0) {
        mergeDialog.file1TextField.requestFocus();
      }
      aixkluge = 1;
    }

    // Instance variable declarations for this class.
    private MergeFilesDialog mergeDialog;
    int aixkluge;

  }

  // Class for keyboard listener
  static class KeyboardListener extends KeyAdapter {

    KeyboardListener(MergeFilesDialog dialog) {
      super();
      mergeDialog = dialog;
    }

    public void keyPressed(KeyEvent e) {

      // Escape cancels without checking modalOn.
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        mergeDialog.action = "CANCEL";
        mergeDialog.setVisible(false);
      }

    } // keyPressed(KeyEvent) method for keyboard listener class

    // Instance variable declarations for this class.
    private MergeFilesDialog mergeDialog;

  }

  // function: MergeFilesDialog (constructor)
  //    This is the constructor for this class.
  public MergeFilesDialog(Frame parent, DiffInput diffInInfo, Location fileLocInfo) {
    // true makes the dialog modal, so the caller's show() returns only after it is hidden.
    super(parent, (tcmerge.locResource).getString("TITLE_MERGE_FILE"), true);
    parentFrame = parent;
    diffInput = diffInInfo;
    fileLocators = fileLocInfo;
    // pack() below replaces this size with the layout's preferred size.
    setSize(355, 415);
    setResizable(false);
    setLayout(new GridBagLayout());
    recalculate = false;
    modalOn = false;
    // Read once here; browse results are made relative to this directory.
    CWD = System.getProperty("user.dir");

    // Add window listener.
    addWindowListener(new DialogListener(this));

    // Add Keyboard listener
    KeyboardListener keyboardListener = new KeyboardListener(this);
    // Key events go to the focused component, so each field and button also gets this listener.
    addKeyListener(keyboardListener);

    // Add labels, textfields, buttons and checkboxes to the dialog
    GridTools.constrain(this, new Label((tcmerge.locResource).getString("STR_Input")), 1, 1, 1, 1);
    GridTools.constrain(this, new SingleLineCanvas(270), 2, 1, 4, 1);
    GridTools.constrain(this, new Label((tcmerge.locResource).getString("STR_FILE1")), 2, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
    // Fields start with the names already held in diffInput.
    if (diffInput.numInputFiles() >= 1) {
      file1TextField = new TextField(diffInput.getInputFileAt(0), 20);
    } else {
      file1TextField = new TextField(20);
    }
    file1TextField.addKeyListener(keyboardListener);
    GridTools.constrain(this, file1TextField, 2, 3, 2, 1);
    EButton browseOne = new EButton((tcmerge.locResource).getString("STR_BROWSE"));
    browseOne.setActionCommand("browse1");
    browseOne.addActionListener(new ButtonListener());
    browseOne.addKeyListener(keyboardListener);
    GridTools.constrain(this, browseOne, 5, 3, 1, 1);
    GridTools.constrain(this, new Label((tcmerge.locResource).getString("STR_FILE2")), 2, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
    if (diffInput.numInputFiles() >= 2) {
      file2TextField = new TextField(diffInput.getInputFileAt(1), 20);
    } else {
      file2TextField = new TextField(20);
    }
    file2TextField.addKeyListener(keyboardListener);
    GridTools.constrain(this, file2TextField, 2, 5, 2, 1);
    EButton browseTwo = new EButton((tcmerge.locResource).getString("STR_BROWSE"));
    browseTwo.setActionCommand("browse2");
    browseTwo.addActionListener(new ButtonListener());
    browseTwo.addKeyListener(keyboardListener);
    GridTools.constrain(this, browseTwo, 5, 5, 1, 1);
    GridTools.constrain(this, new Label((tcmerge.locResource).getString("STR_FILE3")), 2, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
    if (diffInput.numInputFiles() >= 3) {
      file3TextField = new TextField(diffInput.getInputFileAt(2), 20);
    } else {
      file3TextField = new TextField(20);
    }
    file3TextField.addKeyListener(keyboardListener);
    GridTools.constrain(this, file3TextField, 2, 7, 2, 1);
    EButton browseThree = new EButton((tcmerge.locResource).getString("STR_BROWSE"));
    browseThree.setActionCommand("browse3");
    browseThree.addActionListener(new ButtonListener());
    browseThree.addKeyListener(keyboardListener);
    GridTools.constrain(this, browseThree, 5, 7, 1, 1);

    EButton mergeOptions = new EButton((tcmerge.locResource).getString("STR_MERGE_OPTIONS"));
    mergeOptions.setActionCommand("mergeOptions");
    mergeOptions.addActionListener(new ButtonListener());
    mergeOptions.addKeyListener(keyboardListener);
    GridTools.constrain(this, mergeOptions, 2, 9, 1, 1);

    GridTools.constrain(this, new Label((tcmerge.locResource).getString("STR_Output")), 1, 11, 1, 1);
    GridTools.constrain(this, new SingleLineCanvas(270), 2, 11, 4, 1);
    GridTools.constrain(this, new Label((tcmerge.locResource).getString("STR_OUTPUT_FILE_NAME")), 2, 12, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
    outputTextField = new TextField("", 20);
    outputTextField.addKeyListener(keyboardListener);
    GridTools.constrain(this, outputTextField, 2, 13, 2, 1);
    EButton browseOut = new EButton((tcmerge.locResource).getString("STR_BROWSE"));
    browseOut.setActionCommand("browseOutput");
    browseOut.addActionListener(new ButtonListener());
    browseOut.addKeyListener(keyboardListener);
    GridTools.constrain(this, browseOut, 5, 13, 1, 1);
    replaceCheckbox = new Checkbox((tcmerge.locResource).getString("STR_REPLACE"), diffInput.getReplace());
    replaceCheckbox.addKeyListener(keyboardListener);
    GridTools.constrain(this, replaceCheckbox, 2, 14, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
    String buttonInfo[][] = { {(tcmerge.locResource).getString("STR_OK"), "OK"},
        {(tcmerge.locResource).getString("STR_CANCEL"), "Cancel"}, {(tcmerge.locResource).getString("STR_HELP"), "Help"}};
    ButtonPanel buttonPanel = new ButtonPanel(buttonInfo, new ButtonListener());
    buttonPanel.addKeyListener(keyboardListener);
    GridTools.constrain(this, buttonPanel, 2, 16, 4, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
    // Empty fixed-size canvases act as spacers, holding grid cells open to make gaps.
    Component dummy = new Canvas();
    dummy.setSize(20, 15);
    GridTools.constrain(this, dummy, 4, 8, 1, 1);
    dummy = new Canvas();
    dummy.setSize(15, 15);
    GridTools.constrain(this, dummy, 6, 10, 1, 1);
    dummy = new Canvas();
    dummy.setSize(1, 20);
    GridTools.constrain(this, dummy, 1, 15, 1, 1);
    dummy = new Canvas();
    dummy.setSize(1, 15);
    GridTools.constrain(this, dummy, 1, 17, 1, 1);
    pack();

    // Set location of the dialog to be in the center of the diff window.
    Dimension parentSize = parentFrame.getSize();
    Dimension meSize = getSize();
    // Fall back to centering on the screen if the parent is not showing.
    try {
      Point loc = parentFrame.getLocationOnScreen();
      setLocation(loc.x + (parentSize.width - meSize.width) / 2, loc.y + (parentSize.height - meSize.height) / 2);
    } // try getLocationOnScreen
    catch (IllegalComponentStateException e) {
      // Here the dialog is centred on the screen using the same arithmetic.
      Dimension ss = getToolkit().getScreenSize();
      setLocation((ss.width - meSize.width) / 2, (ss.height - meSize.height) / 2);
    } // catch getLocationOnScreen

  } // constructor

  // function getAction
  //    This function returns which button was pushed, either OK or Cancel.
  public String getAction() {
    // Null until OK, Cancel, Escape or window close sets it.
    return action;
  }

  // function recalculateNeeded
  //    This function returns whether a recalculation is needed
  public boolean recalculateNeeded() {
    // Starts false and this class only ever sets it true afterwards, so once set it stays set for
    // this dialog.
    return recalculate;
  }

  // Variable declarations used in different functions.
  Frame parentFrame;
  TextField file1TextField;
  TextField file2TextField;
  TextField file3TextField;
  TextField outputTextField;
  Checkbox replaceCheckbox;
  String action;
  DiffInput diffInput;
  boolean recalculate;
  /**
   * True while a nested modal options or warning dialog is showing.
   */
  boolean modalOn;
  /**
   * Kept only while its last result was OK; null otherwise.
   */
  MergeOptionsDialog mergeOptionsDialog;
  Location fileLocators;
  String CWD;

}

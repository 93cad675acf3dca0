package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.EButton;
import com.ibm.vatc.reuse.awt.GridTools;
import com.ibm.vatc.reuse.awt.ImageButton;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.IllegalComponentStateException;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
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
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
  * Used to select a directory.
  * <p>
  *
  * Theory of operation:
  * This dialog displays a "Look in" text field, a "Folder name" text field,
  * and directory canvas.  The "Look in" field shows the current directory and
  * allows the user to change the directory.  The "Folder name" holds the selected
  * folder name.  The user may select a folder name in the directory canvas, by
  * typing which, or navigating via the "up" button.
  * <p>
  *
  * This dialog is created in the modal state, so the parent frame is blocked
  * while this dialog is visible.
  * <p>
  */
public class DirectoryDialog extends Dialog
{
  /**
    * Parent frame.
    */
  Frame parentFrame;

  /**
    * Holds the selected folder name.
    */
  String selectedDirectory;

  /**
    * Current location in the file system represented by this dialog object.
    */
  String lookInDirectory;

  /**
    * Used to store the users response if they choose OK.
    */
  String choosenDirectory;

  /**
    * Contains the look in field.
    */
  TextField lookInTextField;

  /**
    * Contains the folder name field.
    */
  TextField folderNameTextField;

  /**
    * Contains the directory canvas.
    */
  DirectoryCanvas directoryCanvas;

  /**
    * List of directory choices in the current directory.
    */
  String directoryChoices[];

  /**
    * Container for the directory canvas.
    */
  ScrollPane scrollPane;

  /**
    * Cached class object used to load the dialog's resources.
    */
  static Class directoryDialogClass;

  /**
    * Creates a DirectoryDialog.  The start folder is the current working
    * directory.
    *
    * @param parentFrame	The parent frame.
    * @param title		The window title.
    */
  public DirectoryDialog(Frame parentFrame, String title)
  {
    // Modal: show blocks the caller until the dialog is hidden, after which getDirectory can be
    // read.
    super(parentFrame, title, true);
    this.parentFrame = parentFrame;
    lookInDirectory = System.getProperty("user.dir");
    createDialog();
  }

  /**
    * Creates a DirectoryDialog.
    *
    * @param parentFrame	The parent frame.
    * @param title		The window title.
    * @param lookInDirectory	The starting folder.
    */
  public DirectoryDialog(Frame parentFrame, String title, String lookInDirectory)
  {
    super(parentFrame, title, true);
    this.parentFrame = parentFrame;
    this.lookInDirectory = lookInDirectory;
    createDialog();
  }

  /**
    * Returns the selected directory.  Use getFolderName to get the folder name.  The folder
    * name is not the entire path, but a name of the folder in the parent directory.
    *
    * @return	The selected directory.
    */
  public String getDirectory()
  {
    return choosenDirectory;
  }

  /**
    * Returns the folder name selected in the directory canvas.  If "" is returned a valid
    * folder name was not selected.  Note, this isn't the "Folder name" text field at the
    * buttom of the dialog.  This method is provided for those who may want to know before
    * returning from the getDirectory() method.
    *
    * @return	The selected folder name in the directory canvas.
    */
  public String getFolderName()
  {
    return selectedDirectory;
  }

  /**
    * Returns the look in directory, displayed in the "Look in" field of this dialog.
    *
    * @return	The directory displayed in the "Look in" field of this dialog.
    */
  public String getLookInDirectory()
  {
    return lookInDirectory;
  }

  /**
    * Sets the selected folder name.
    *
    * @param selectedDirectory	Directory but not path.
    */
  public void setFolderName(String selectedDirectory)
  {
    this.selectedDirectory = selectedDirectory;
    folderNameTextField.setText(this.selectedDirectory);
  }

  /**
    * Sets the direcotory to be displayed in the "Look in" field.  The directory is
    * not checked to ensure it is a valid directory.
    *
    * @param lookInDirectory	The directory to display in the "Look in" field.
    */
  public void setLookInDirectory(String lookInDirectory)
  {
    // The field keeps the path as given, while the text field shows the canonical form when it can
    // be resolved.
    this.lookInDirectory = lookInDirectory;
    File lookInDir = new File(this.lookInDirectory);
    try {
      lookInTextField.setText(lookInDir.getCanonicalPath());
    }
    catch (IOException e) {
      lookInTextField.setText(lookInDirectory);
    }
    // Only subdirectories are listed; plain files never appear in the canvas.
    directoryChoices = lookInDir.list(new DirectoryFilter());
    // list returns null when the path is missing, not a directory or unreadable. An empty array
    // keeps the sort and canvas code free of null checks.
    if (directoryChoices == null) {
      // not a directory or not readable
      directoryChoices = new String[0];
    }
    sortDirectories(0, directoryChoices.length - 1);
    directoryCanvas.setDirectoryList(directoryChoices);
    // The canvas size depends on the new list, so the scroll pane is laid out again.
    scrollPane.doLayout();
  }

  /**
    * Creates the dialog.
    */
  private void createDialog()
  {
    addWindowListener(new DialogListener(this));
    addKeyListener(new KeyListener(this, "NA"));

    // grid bag layout
    setLayout(new GridBagLayout());
    // look in label & text field
    GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_LOOK_IN")), 2,2, 1,1);
    lookInTextField = new TextField(lookInDirectory, 30);
    lookInTextField.addKeyListener(new KeyListener(this, "LookUp"));
    GridTools.constrain(this, lookInTextField, 3,2, 2,1);
    // directory scrolling canvas
    directoryCanvas = new DirectoryCanvas(new DirectoryCanvasListener(this));
    scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
    scrollPane.setBackground(Color.white);
    scrollPane.setSize(320, 180);
    scrollPane.add(directoryCanvas, null, 0);
    scrollPane.getHAdjustable().setUnitIncrement(12);
    GridTools.constrain(this, scrollPane, 2,4, 3,1, 0,
                        0, 10, 1);
    // folder name label & text field
    GridTools.constrain(this, new Label(tcmerge.locResource.getString("STR_FOLDER_NAME")), 2,6, 1,1);
    folderNameTextField = new TextField(30);
    folderNameTextField.addKeyListener(new KeyListener(this, "FolderName"));
    GridTools.constrain(this, folderNameTextField, 3,6, 2,1);
    // up button
    ImageButton upButton = new ImageButton(Toolkit.getDefaultToolkit().getImage(
      (directoryDialogClass != null ? directoryDialogClass :
      (directoryDialogClass = classForName("com.ibm.vatc.tcmerge.DirectoryDialog"))
      ).getResource("upone.gif")));
    upButton.addMouseListener(new ImageButtonListener(this));
    GridTools.constrain(this, upButton, 5,2, 1,1);
    // ok & cancel buttons
    EButton okButton = new EButton(tcmerge.locResource.getString("STR_OK"));
    okButton.setActionCommand("OK");
    EButton cancelButton = new EButton(tcmerge.locResource.getString("STR_CANCEL"));
    cancelButton.setActionCommand("Cancel");
    GridLayout buttonLayout = new GridLayout(2, 1);
    Panel buttonPanel = new Panel(buttonLayout);
    buttonLayout.setVgap(10);
    okButton.addActionListener(new ButtonListener());
    cancelButton.addActionListener(new ButtonListener());
    okButton.addKeyListener(new KeyListener(this, "NA"));
    cancelButton.addKeyListener(new KeyListener(this, "NA"));
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    GridTools.constrain(this, buttonPanel, 6,2, 1,4);

    // set up
    setLookInDirectory(lookInDirectory);

    // spacer canvases, used to space components
    // left hand side
    Canvas spacer = new Canvas();
    spacer.setSize(10, 10);
    GridTools.constrain(this, spacer, 1,1, 1,1);
    // right hand side
    spacer = new Canvas();
    spacer.setSize(10, 10);
    GridTools.constrain(this, spacer, 5,3, 1,1);
    // between directory canvas & folder name
    spacer = new Canvas();
    spacer.setSize(10, 10);
    GridTools.constrain(this, spacer, 5,5, 1,1);
    // buttom of dialog
    spacer = new Canvas();
    spacer.setSize(10, 10);
    GridTools.constrain(this, spacer, 7,7, 1,1);

    // size dialog
    pack();
    setResizable(false);
    // position dialog in center of parent frame
    Dimension parentSize = parentFrame.getSize();
    Dimension dialogSize = getSize();
    try {
      // Throws when the parent is not on screen, so the dialog is centered on the screen instead.
      Point parentLocation = parentFrame.getLocationOnScreen();
      setLocation(parentLocation.x + (parentSize.width - dialogSize.width) / 2,
                  parentLocation.y + (parentSize.height - dialogSize.height) / 2);
    }
    catch (IllegalComponentStateException e) {	// parent not showing on screen
      Dimension screenSize = getToolkit().getScreenSize();
      setLocation((screenSize.width - dialogSize.width) / 2,
                  (screenSize.height - dialogSize.height) / 2);
    }
  }

  // Quicksorts directoryChoices from start to end inclusive.
  private void sortDirectories(int start, int end)
  {
    // Ranges of zero or one element are already sorted; an empty directory list arrives here as
    // (0, -1).
    if (start >= end) return;
    int marker = partition(start, end);
    sortDirectories(start, marker - 1);
    sortDirectories(marker + 1, end);
  }

  // Partitions directoryChoices around its element at start and returns that element's final index.
  private int partition(int start, int end)
  {
    // Pivot is the first element. Equal entries stay on the left side. Example: {"b","a","c"} ends
    // as {"a","b","c"} and returns 1.
    String split = directoryChoices[start];
    int hGoodIndex = end;
    int lGoodIndex = start;
    while (lGoodIndex < hGoodIndex) {
      // The end bound keeps the left scan inside the range when every entry is <= the pivot.
      while (directoryChoices[lGoodIndex].compareTo(split) <= 0 && lGoodIndex < end) {
        lGoodIndex++;
      }
      // The right scan needs no bound: it stops at start at the latest, because the pivot compares
      // equal to itself.
      while (directoryChoices[hGoodIndex].compareTo(split) > 0) {
        hGoodIndex--;
      }
      if (lGoodIndex < hGoodIndex) {
        String tmpString = directoryChoices[lGoodIndex];
        directoryChoices[lGoodIndex] = directoryChoices[hGoodIndex];
        directoryChoices[hGoodIndex] = tmpString;
      }
    }
    // hGoodIndex is now the last slot holding an entry <= pivot, so swapping the pivot there
    // leaves smaller-or-equal entries before it and greater ones after.
    directoryChoices[start] = directoryChoices[hGoodIndex];
    directoryChoices[hGoodIndex] = split;
    return hGoodIndex;
  }

  private void okEvent()
  {
    // The folder name is joined to the raw look-in path. An empty folder name names the look-in
    // directory itself, so OK then chooses that directory.
    File selectedFolder = new File(new StringBuffer(lookInDirectory).append(File.separator)
      .append(folderNameTextField.getText()).toString());
    if (selectedFolder.isDirectory()) {
      try {
        choosenDirectory = selectedFolder.getCanonicalPath();
      }
      catch (IOException e) {
        // Falls back to the uncanonical path if resolution fails.
        choosenDirectory = selectedFolder.toString();
      }
      // choosenDirectory is set only here. Cancel, Escape and closing the window leave it as it
      // was, null if OK never succeeded.
      setVisible(false);
    }
    else {
      try {
        // The exception is thrown and caught at once only to build the warning text for the modal
        // warning dialog.
        throw new TCMergeException(TCMergeException.IS_NOT_A_DIRECTORY, selectedFolder.toString());
      }
      catch (TCMergeException e) {
        WarningDialog warningDialog = new WarningDialog(parentFrame, e.toString());
        warningDialog.show();
        warningDialog.dispose();
      }
    }
  }

  class DirectoryFilter						// A directory file name filter
    implements FilenameFilter
  {
    public boolean accept(File dir, String name)
    {
      return (new File(dir, name).isDirectory());
    }
  }

  static class ImageButtonListener extends MouseAdapter
  {
    private DirectoryDialog owner;
    public void mousePressed(MouseEvent e)		// mouse button pressed
    {
      String parentDir;
      // getParent returns null at a root, so the up button then does nothing.
      if ((parentDir = new File(owner.lookInDirectory).getParent()) != null) {
        owner.setLookInDirectory(parentDir);
      }
    }

    ImageButtonListener(DirectoryDialog direcotyDialog)
    {
      owner = direcotyDialog;
    }
  }

  static class DirectoryCanvasListener extends MouseAdapter
  {
    private DirectoryDialog owner;
    public void mousePressed(MouseEvent e)		// mouse button pressed
    {
      int which = owner.directoryCanvas.updateSelectedIndex(e);
      // A click below the last entry selects nothing.
      if (which >= owner.directoryChoices.length) return;
      // A double click first arrives as a single click, which sets the folder name; the double
      // click then opens that folder and clears the name.
      if (e.getClickCount() == 2) {
        owner.setLookInDirectory(new StringBuffer(owner.lookInDirectory).append(File.separator)
          .append(owner.directoryChoices[which]).toString());
        owner.setFolderName("");
      }
      else if (e.getClickCount() == 1) {
        owner.setFolderName(owner.directoryChoices[which]);
      }
    }

    DirectoryCanvasListener(DirectoryDialog directoryDialog)
    {
      owner = directoryDialog;
    }
  }

  static class KeyListener extends KeyAdapter
  {
    private DirectoryDialog owner;
    String action;

    KeyListener(DirectoryDialog action, String aName)
    {
      owner = action;
      owner = action;
      this.action = aName;
    }

    public void keyPressed(KeyEvent e)
    {
      // Escape hides the dialog from any field or button that has this listener. The "NA" action
      // reacts to nothing else.
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
        owner.setVisible(false);
      }
      else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        if (action.equals("LookUp")) {
          String lookInValue = owner.lookInTextField.getText();
          // A bare drive such as "C:" becomes "C:\" so it names the drive root.
          if (lookInValue.length() == 2 && lookInValue.charAt(1) == ':') {
            lookInValue = new StringBuffer(lookInValue).append('\\').toString();
          }
          if (new File(lookInValue).isDirectory()) {
            owner.setLookInDirectory(lookInValue);
          }
          else {
            try {
              throw new TCMergeException(TCMergeException.IS_NOT_A_DIRECTORY, lookInValue);
            }
            catch (TCMergeException e1) {
              WarningDialog warningDialog = new WarningDialog(owner.parentFrame, e1.toString());
              warningDialog.show();
              warningDialog.dispose();
            }
            // A rejected entry is replaced by the last accepted look-in path.
            owner.lookInTextField.setText(owner.lookInDirectory);
          }
        }
        else if (action.equals("FolderName")) {
          // Enter in the folder name field acts like the OK button.
          owner.okEvent();
        }
      }
    }
  }

  class ButtonListener implements ActionListener	// user pressed a button
  {
    public void actionPerformed(ActionEvent e)  // the user pressed a button
    {
      String s = e.getActionCommand();
      if (s.equals("OK")) {
        okEvent();
      }
      else if (s.equals("Cancel")) {
        setVisible(false);
      }
    }
  }

  static class DialogListener extends WindowAdapter
  {
    private DirectoryDialog owner;
    int aixkluge = 0;

    public void windowClosing(WindowEvent e)
    {
      owner.setVisible(false);
    }

    public void windowActivated(WindowEvent e)
    {
      // Focus goes to the Look in field only on the first activation; later activations leave
      // focus where it was.
      if (aixkluge == 0) {
        owner.lookInTextField.requestFocus();
        aixkluge = 1;
      }
    }

    DialogListener(DirectoryDialog aDialog)
    {
      owner = aDialog;
    }
  }

  // Translate from string class name to class
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // The unchecked error lets the lazy class lookup run inside a field initializer expression.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

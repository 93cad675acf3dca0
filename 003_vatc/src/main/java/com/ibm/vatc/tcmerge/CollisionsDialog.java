/*
 * Shows the output file of each merge set in a scrollable CollisionsCanvas, with next and previous
 * toolbar buttons, and places itself below its parent frame, kept on screen. The selected row
 * lives in currentSelection, which the nested listener classes read and change through their owner
 * reference. N or P keys, toolbar mouse presses and double-clicks on a row each move the
 * selection, update the canvas highlight, refresh the buttons and then call newCollisionChoosen on
 * the registered listener. Escape and closing the window both hide the dialog and call
 * collisionsWindowClosing.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.GridTools;
import com.ibm.vatc.reuse.awt.RollOverButton;
import com.ibm.vatc.reuse.awt.Toolbar;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

//-------------------------------------------------------------------------
/**
 *  CollisionsDialog is a mechanism that allows the tester to check what 
 *  possible merge collisions exist and choose the one he wants to work 
 *  on. It displays a collisions table which has a collisions canvas and
 *  two tool bar buttons.
 */
class CollisionsDialog extends Dialog
{
  // Instance of collisions dialog panel
  CollisionsCanvas collisionsCanvas;

  /**
   * Used for placement below; getLocationOnScreen needs the parent to be showing on screen,
   * otherwise AWT throws IllegalComponentStateException.
   */
  Frame parentFrame;

  // Selected row and number of input/output file sets
  int currentSelection, numOfFiles;

  // Vector of all the MergeFilesInfo objects for all the files to be merged
  Vector mergeInfo;
  
  /**
   * The canvas sets its own size from the file names, so scroll bars appear only when the list is
   * larger than the pane.
   */
  ScrollPane scrollPane;

  // Reference to the interface implementation of CollisionsListener 
  CollisionsListener collisionsListener;

  // Collision's prev and next buttons
  RollOverButton nextColButton, prevColButton; 
  /**
   * Resolved once through classForName and then reused by every later dialog for building the
   * toolbar.
   */
  static Class collisionsDialogClass;

  //-----------------------------------------------------------------------
  public CollisionsDialog(Frame parent, Vector mergeInfo, int currentSelection)
  {
    super(parent, tcmerge.locResource.getString("ITEM_COLLISION"));
    parentFrame = parent;
    this.currentSelection = currentSelection;
    this.mergeInfo = mergeInfo;
    numOfFiles = mergeInfo.size();
    // The dialog size set here is what the placement code below centres on; updateCollisions later
    // calls pack, which resizes to the preferred size.
    setSize(460, 160);
    setResizable(false);
    setBackground(Color.lightGray);
    setForeground(Color.black);
    setLayout(new GridBagLayout());

    addWindowListener(new DialogListener(this));
    
    // One shared listener is attached to the dialog and to each focusable child, so N, P and
    // Escape work whichever component has focus.
    KeyboardListener keyboardListener = new KeyboardListener(this);
    addKeyListener(keyboardListener);

    collisionsCanvas = new CollisionsCanvas(mergeInfo, currentSelection);
    collisionsCanvas.addKeyListener(keyboardListener);
    collisionsCanvas.addCanvasListener(new CanvasListener(this));


    scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
    scrollPane.add(collisionsCanvas, null, 0);
    scrollPane.setSize(420, 100);   
    // Each scroll arrow click moves 8 pixels sideways or 12 pixels down.
    scrollPane.getHAdjustable().setUnitIncrement(8);
    scrollPane.getVAdjustable().setUnitIncrement(12);
    

    GridTools.constrain(this, scrollPane, 2, 2, 1, 1);    

    Canvas blank = new Canvas();
    blank.setSize(5,5);
    blank.setBackground(Color.lightGray);
    // The blank canvases also get the key listener, so key presses still work if focus lands on
    // one of them.
    blank.addKeyListener(keyboardListener);
    GridTools.constrain(this, blank, 1, 3, 1, 1);
    
    blank = new Canvas();
    blank.setSize(5,5);
    blank.setBackground(Color.lightGray);
    blank.addKeyListener(keyboardListener);
    GridTools.constrain(this, blank, 3, 3, 1, 1);


    // classForName turns a ClassNotFoundException into a NoClassDefFoundError, so a missing class
    // fails as an error instead of a checked exception.
    final Class c = collisionsDialogClass != null ? collisionsDialogClass :
      (collisionsDialogClass = classForName("com.ibm.vatc.tcmerge.CollisionsDialog"));
    Toolbar collisionsToolbar = new Toolbar(c);
    // A separator of width 4 goes before the buttons here and another after them below.
    collisionsToolbar.addSeparator(4);

    // Collision's next and previous buttons

    nextColButton = collisionsToolbar.addTool("ndnoroll.gif", "ndgrey.gif", 
     "ndroll.gif", "nddown.gif",
     new ToolbarListener(this, "nextCol")); 
    // Each button gets its own ToolbarListener carrying an action string: "nextCol" moves down one
    // row and anything else moves up one row.
    nextColButton.addKeyListener(keyboardListener);
    
    prevColButton = collisionsToolbar.addTool("pdnoroll.gif", "pdgrey.gif", 
     "pdroll.gif", "pddown.gif",
     new ToolbarListener(this, "prevCol"));    
    prevColButton.addKeyListener(keyboardListener);
    
    GridTools.constrain(this, collisionsToolbar, 2, 1, 1, 1, 
     0, 0, 10, 0);

    collisionsToolbar.addSeparator(4);
    collisionsToolbar.addKeyListener(keyboardListener);


    // Must run after both buttons exist, because setButtons reads and sets their enabled state.
    setButtons();

    //---------------------------------
    // Set the position for the dialog
    //---------------------------------
    Dimension frameSize = parentFrame.getSize();
    Dimension dialogSize = getSize();      
    Point location = parentFrame.getLocationOnScreen();
    Dimension screenSize;

    // initialize start position for dialog
    screenSize = getToolkit().getScreenSize();
    Point newLocation = new Point();
    newLocation.x  = location.x + (frameSize.width - dialogSize.width) / 2;
    // Example: a parent at (100, 50) sized 600x400 and a 460x160 dialog give x = 100 + (600 - 460)
    // / 2 = 170 and y = 50 + 400 + 40 = 490, so the dialog is horizontally centred and 40 pixels
    // below the frame.
    newLocation.y  = location.y + frameSize.height + 40;

    // beyond bottom of screen
    if (newLocation.y + dialogSize.height > screenSize.height) 
      newLocation.y = screenSize.height - dialogSize.height;

    // beyond left hand side of screen
    if (newLocation.x < 0) 
      newLocation.x = 0;

    // beyond right hand side of screen
    if (newLocation.x > screenSize.width - dialogSize.width) 
      newLocation.x = screenSize.width - dialogSize.width;

    // The checks run in order bottom, left, right; with a 768-high screen, y = 490 stays because
    // 490 + 160 = 650 fits, while y = 700 would be pulled up to 608.
    setLocation(newLocation);
  }

  //-----------------------------------------------------------------------
  /** Updates the values of the fields of collisionsCanvas
   *
   * @param mergeInfo: Vector of MergeFilesInfo objects
   * @param currentSelection: selected row
   */
  public void updateCollisions(Vector mergeInfo, int currentSelection)
  {
    this.mergeInfo = mergeInfo;
    this.currentSelection = currentSelection;
    numOfFiles = mergeInfo.size(); 
    // Replaces the whole list: the canvas resizes to the new rows before the buttons are
    // recomputed against the new count, and pack then fits the dialog around the new contents.
    collisionsCanvas.updateCollisionsCanvas(mergeInfo, currentSelection);
    setButtons();  
    repaint();
    pack();
  }

  //-----------------------------------------------------------------------
  /** Update current collision (current selection)
   *
   *  @param currentSelection Selected row
   */
  public void updateCollisions(int currentSelection)
  {
    // Only moves the highlight and the buttons; the list and count stay as they were.
    // CollisionsNotifier calls this with the new index after a merge, or with the old index to
    // undo a refused change.
    this.currentSelection = currentSelection;
    collisionsCanvas.setCurrentSelection(currentSelection);
    setButtons();  
    repaint();
  }

  //-----------------------------------------------------------------------
  /** Adds a collisions listener
   *
   *  @param cl CollisionsListener 
   */
  public void addCollisionsListener(CollisionsListener cl)
  {
    // Only one listener is kept; a second call replaces the first. Each notification checks for
    // null, so without a listener selections still update locally.
    collisionsListener = cl;
  }

  //-----------------------------------------------------------------------
  /** Sets the collision's previous and next buttons to active/inactive
      based on the current selection
  */
  private void setButtons()
  {
    // Previous is disabled on the first row and next on the last, so the enabled state doubles as
    // the bounds for moving. With three files and selection 2, previous is enabled and next
    // disabled; with one file both are disabled. The isEnabled checks skip calls that would not
    // change anything.
    if(currentSelection == 0)
    {
      if(prevColButton.isEnabled()) prevColButton.setEnabled(false);
    }
    else
    {
      if(!prevColButton.isEnabled()) prevColButton.setEnabled(true);
    }

    if(currentSelection == numOfFiles -1)
    {
      if(nextColButton.isEnabled()) nextColButton.setEnabled(false);
    }
    else
    {
      if(!nextColButton.isEnabled()) nextColButton.setEnabled(true);
    }
  }

  //-----------------------------------------------------------------------
  /** WindowAdapter for Collisions dialog */
  static class DialogListener extends WindowAdapter
  {
    private CollisionsDialog collisionsDialog;
    
    /** Handles window closing
    * 
    * @param e
    */
    public void windowClosing(WindowEvent e)
    {
      // When the user closes the window
      collisionsDialog.setVisible(false);
      // The dialog is only hidden, not disposed, so it can be shown again with its state intact.
      if(collisionsDialog.collisionsListener != null)
        collisionsDialog.collisionsListener.collisionsWindowClosing();
    }
     
    /*
    * Set the focus on the collisionsCanvas when the Collisions dialog  gets
    * activated */ 
    public void windowActivated(WindowEvent e)
    {
      // Gives the canvas focus each time the dialog is activated, so the keyboard listener
      // receives keys without a click first.
      collisionsDialog.collisionsCanvas.requestFocus();
    }

    DialogListener(CollisionsDialog owner)
    {
      collisionsDialog = owner;
    }
  }

  //-----------------------------------------------------------------------
  static class KeyboardListener extends KeyAdapter 
  {
    private CollisionsDialog collisionsDialog;

    /** Handle keyboard input */
    public void keyPressed(KeyEvent e)
    {
      if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
      {
        // Escape takes the same path as closing the window.
        collisionsDialog.setVisible(false);
        if(collisionsDialog.collisionsListener != null)
          collisionsDialog.collisionsListener.collisionsWindowClosing();
      }
      else if(e.getKeyCode() == KeyEvent.VK_N)
      {
        // Moves only while the next button is enabled, which keeps the incremented selection at or
        // below the last row.
        if(collisionsDialog.nextColButton.isEnabled())
        {
          collisionsDialog.currentSelection++;
          collisionsDialog.collisionsCanvas.setCurrentSelection(
              collisionsDialog.currentSelection);
          // Buttons are recomputed before the listener is told, so they already match the new row
          // if the listener calls back into updateCollisions.
          collisionsDialog.setButtons();
          if(collisionsDialog.collisionsListener != null)
            collisionsDialog.collisionsListener.newCollisionChoosen(
              collisionsDialog.currentSelection);
        }
      }
      else if(e.getKeyCode() == KeyEvent.VK_P)
      {
        // Mirrors the N case: the enabled previous button guarantees the selection is above 0
        // before it is decremented.
        if(collisionsDialog.prevColButton.isEnabled())
        {
          collisionsDialog.currentSelection--;
          collisionsDialog.collisionsCanvas.setCurrentSelection(
            collisionsDialog.currentSelection);
          collisionsDialog.setButtons();
          if(collisionsDialog.collisionsListener != null)
            collisionsDialog.collisionsListener.newCollisionChoosen(
              collisionsDialog.currentSelection);
        }
      }
    } 

    KeyboardListener(CollisionsDialog owner)
    {
      collisionsDialog = owner;
    }

  }

  //----------------------------------------------------------------------
  static class ToolbarListener extends MouseAdapter 
  {
    private CollisionsDialog collisionsDialog;
    String action;

    /** Next or prev. collision.  */            
    public void mousePressed(MouseEvent e)
    {
      // Changes the selection by one without checking the button's enabled state itself.
      if(action.equals("nextCol"))
        collisionsDialog.currentSelection++;
      else
        collisionsDialog.currentSelection--;
      collisionsDialog.collisionsCanvas.setCurrentSelection(
          collisionsDialog.currentSelection);
      collisionsDialog.setButtons();
      if(collisionsDialog.collisionsListener != null)
        collisionsDialog.collisionsListener.newCollisionChoosen(
          collisionsDialog.currentSelection);
    }

    ToolbarListener(CollisionsDialog parent, String action)
    {
      collisionsDialog = parent;
      this.action = action;
    }
  }

  //-----------------------------------------------------------------------
  static class CanvasListener extends MouseAdapter  
  {
    private CollisionsDialog collisionsDialog;

    public void mouseClicked(MouseEvent e)
    {
      // Only a double-click changes the selection; single clicks are ignored.
      if(e.getClickCount() == 2) 
      {
        // in the ith row
        int pos = e.getY()/
         (collisionsDialog.collisionsCanvas.getSize().height/
          collisionsDialog.numOfFiles);

        // The row comes from integer division by the row height: canvas height 60 with 3 files
        // gives 20-pixel rows, so y = 45 gives row 2. The pos check ignores clicks below the last
        // row when the height does not divide evenly, and clicking the current row sends no
        // notification.
        if(pos < collisionsDialog.numOfFiles && collisionsDialog.currentSelection != pos) 
        {
          collisionsDialog.currentSelection = pos;
        
          collisionsDialog.collisionsCanvas.setCurrentSelection(
            collisionsDialog.currentSelection);
          collisionsDialog.setButtons();
          if(collisionsDialog.collisionsListener != null)
            collisionsDialog.collisionsListener.newCollisionChoosen(
            collisionsDialog.currentSelection);
        }
      }
    }

    CanvasListener(CollisionsDialog owner)
    {
      collisionsDialog = owner;
    }
  }

  //-----------------------------------------------------------------------
  /** Helper method which handles class loading */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // Converts the checked exception to an error so the static field initialiser above can call
      // this without handling it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

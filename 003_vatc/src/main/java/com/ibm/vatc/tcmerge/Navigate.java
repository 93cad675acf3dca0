/*
 * Moves the merge view from one numbered difference to another and keeps every visible view
 * scrolled to it. Each navigation method reads the current index from viewParam and records it as
 * the previous difference. It then calls setFlagsAndPaint, which stores the new index in viewParam
 * and makeViews, scrolls the composite or per-file views and the output view to the start of the
 * block, and refreshes the status bar and the navigator dialog. Around that call, the methods
 * enable or disable the previous, next, first and last menu items and the two rollover buttons,
 * depending on whether the old or new index sits at either end. Indices are 0-based, from 0 to
 * makeViews.totalDifferences - 1, and every method except alignWithNavigate does nothing when that
 * count is zero.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.RollOverButton;

import java.awt.MenuItem;
import java.util.Vector;

/**
 * Holds references taken once from mergeGui at construction, so it shares the views, tables and
 * controls that mergeGui owns; any of them that mergeGui has not yet created when this object is
 * built stays null here.
 */
class Navigate {

  MergeGui mergeGui;  
  ViewParam viewParam;
  CompositeView compositeView;
  OutputView outputView;
  FileZeroView fileZeroView;
  FileOneView fileOneView;
  FileTwoView  fileTwoView;
  DiffOutput diffOutput;
  DiffInput diffInput;
  MakeViews makeViews;  
  ScrollPanel scrollComposite;
  ScrollPanel scrollOutput;
  Status status;
  /**
   * May be null; setFlagsAndPaint checks it before asking it to update.
   */
  NavigatorDialog navigatorDialog;
  
  /**
   * These four menu items and two rollover buttons are the controls whose enabled state the
   * navigation methods toggle; each method calls setEnabled on them directly, so they must be
   * non-null.
   */
  MenuItem itemPreviousDifference;
  MenuItem itemNextDifference;
  MenuItem itemFirstDifference;
  MenuItem itemLastDifference;
  RollOverButton rolloverPreviousDiff;
  RollOverButton rolloverNextDiff;
    
//----------------------------------------------------------------------------

  Navigate(MergeGui mergeGui) {
  
    // Copies each reference out of mergeGui so that later navigation calls do not go back through
    // it.
    this.mergeGui = mergeGui;
    viewParam = mergeGui.getViewParam();
    compositeView = mergeGui.getCompositeView();
    outputView = mergeGui.getOutputView();
    fileZeroView = mergeGui.getFileZeroView();
    fileOneView = mergeGui.getFileOneView();
    fileTwoView = mergeGui.getFileTwoView();
    diffOutput = mergeGui.getDiffOutput();
    diffInput = mergeGui.getDiffInput();    
    makeViews = mergeGui.getMakeViews();
    scrollComposite = mergeGui.getScrollComposite();
    scrollOutput = mergeGui.getScrollOutput();
    status = mergeGui.getStatus();
    navigatorDialog = mergeGui.getNavigatorDialog();

    itemPreviousDifference = mergeGui.getItemPreviousDiff();
    itemNextDifference = mergeGui.getItemNextDiff();
    itemFirstDifference = mergeGui.getItemFirstDiff();
    itemLastDifference = mergeGui.getItemLastDiff();
    rolloverPreviousDiff = mergeGui.getRolloverPreviousDiff();
    rolloverNextDiff = mergeGui.getRolloverNextDiff();
  }

//----------------------------------------------------------------------------

  /**
   * Navigates to the next difference
   */

  public void nextDifference() {
    int currentPos;
    
    // With no differences there is nothing to move to, so menus, buttons and views are left
    // untouched.
    if (makeViews.totalDifferences != 0) {
      currentPos = viewParam.getCurrentDiff();                     // get current diff
      // The index being left is stored before setFlagsAndPaint changes the current one.
      viewParam.setPreviousDiff(currentPos);                       // set previous diff
      
      // Leaving index 0 means a previous difference now exists, so the backward controls that
      // firstDifference or previousDifference disabled are turned back on.
      if (currentPos == 0) {                                       // if necessary, 
        itemPreviousDifference.setEnabled(true);                   // enable menu item
        itemFirstDifference.setEnabled(true);                      // in navigate menu
        rolloverPreviousDiff.setEnabled(true);                     // ...and RollOver button
      }
      
      // Clamped to the last index: with 5 differences and current 4, newDiff becomes 5, fails the
      // bound and drops back to 4, so the same difference is repainted.
      int newDiff = currentPos + 1;                                // calculate diff to go to
      if (newDiff >= makeViews.totalDifferences) {
        newDiff = newDiff - 1;
      }
      setFlagsAndPaint(currentPos, newDiff);

      // Landing on the last index disables the forward controls; previousDifference turns them
      // back on when it moves off that index.
      if (newDiff == (makeViews.totalDifferences - 1)) {           // if reached last diff
          itemNextDifference.setEnabled(false);                    // disable menu item
          itemLastDifference.setEnabled(false);                    // in navigate menu
          rolloverNextDiff.setEnabled(false);                      // ...and RollOver button
      }
    }
  }

//----------------------------------------------------------------------------

  /**
   * Navigates to the previous difference
   */

  public void previousDifference() {
    int currentPos;
    
    if (makeViews.totalDifferences != 0) {
      currentPos = viewParam.getCurrentDiff();                     // get current diff
      viewParam.setPreviousDiff(currentPos);                       // set previous diff
      
      // Mirror of nextDifference: moving off the last index re-enables the forward controls.
      if (currentPos == (makeViews.totalDifferences - 1)) {        // if necessary, 
        itemNextDifference.setEnabled(true);                       // enable menu item
        itemLastDifference.setEnabled(true);                       // in navigate menu
        rolloverNextDiff.setEnabled(true);                         // ...and RollOver button
      }
      // Clamped at zero: from index 0, newDiff is -1 and becomes 0, so the first difference is
      // repainted.
      int newDiff = currentPos - 1;                                // calculate diff to go to
      if (newDiff < 0) {
        newDiff = 0;
      }
      setFlagsAndPaint(currentPos, newDiff);
      
      // Reaching index 0 disables the backward controls until a forward move re-enables them.
      if (newDiff == 0) {                                          // if reached first diff
        itemPreviousDifference.setEnabled(false);                  // disable menu item
        itemFirstDifference.setEnabled(false);                     // in navigate menu
        rolloverPreviousDiff.setEnabled(false);                    // ...and RollOver button
      }
    }
  }     
        
//----------------------------------------------------------------------------

  /**
   * Navigates to the first difference
   */

  public void firstDifference() {
    int currentPos;
    
    if (makeViews.totalDifferences != 0) {
      currentPos = viewParam.getCurrentDiff();
      viewParam.setPreviousDiff(currentPos);                
      setFlagsAndPaint(currentPos, 0);
    
      itemPreviousDifference.setEnabled(false);                    // disable previous menu item
      // With a single difference the first is also the last, so next and last stay disabled; with
      // 2 or more they are enabled.
      itemNextDifference.setEnabled(makeViews.totalDifferences > 1); // enable next menu item
      rolloverPreviousDiff.setEnabled(false);                      // disable RollOver button
      rolloverNextDiff.setEnabled(makeViews.totalDifferences > 1); // enable RollOver button
      itemFirstDifference.setEnabled(false);                       // disable first menu item
      itemLastDifference.setEnabled(makeViews.totalDifferences > 1); // enable last menu item
    }
  }      
    
//----------------------------------------------------------------------------

  /**
   * Navigates to the last difference
   */

  public void lastDifference() {
    int currentPos;
    
    if (makeViews.totalDifferences != 0) {
      currentPos = viewParam.getCurrentDiff();                  
      viewParam.setPreviousDiff(currentPos);
      setFlagsAndPaint(currentPos, makeViews.totalDifferences - 1);
    
      // Same rule as firstDifference in reverse: previous and first are enabled only when more
      // than one difference exists.
      itemPreviousDifference.setEnabled(makeViews.totalDifferences > 1); // enable previous menu item
      itemNextDifference.setEnabled(false);                        // disable next menu item
      rolloverPreviousDiff.setEnabled(makeViews.totalDifferences > 1); // enable RollOver button
      rolloverNextDiff.setEnabled(false);                          // disable RollOver button
      itemLastDifference.setEnabled(false);                        // disable last menu item
      itemFirstDifference.setEnabled(makeViews.totalDifferences > 1); // enable first menu item
    }
  }      
    
//----------------------------------------------------------------------------

  /**
   * GoTo Difference... asks for a difference number in a dialog
   */

  public void gotoDifference() {
    int currentPos;
    if (makeViews.totalDifferences != 0) {
      // The dialog receives the total so it can work with the range of valid numbers. getAction is
      // read right after show(), so the choice is taken once show returns.
      GoToDifferenceDialog gotoDialog = new GoToDifferenceDialog(mergeGui, makeViews.totalDifferences);
      gotoDialog.show();
      // Any action other than "GOTO" leaves the position and controls unchanged.
      if (gotoDialog.getAction().equals("GOTO")) {
        // The dialog number is 1-based: entering 3 gives index 2.
        int newDiff = gotoDialog.getDifferenceNumber() - 1;       // newDiff should be 0-based
        currentPos = viewParam.getCurrentDiff();
        // Controls disabled because the old position sat at an end are re-enabled before moving.
        // The else-if means only one end is handled, and index 0 is checked first.
        if (currentPos == 0) {
          itemPreviousDifference.setEnabled(true);
          rolloverPreviousDiff.setEnabled(true);
          itemFirstDifference.setEnabled(true);
        } else if (currentPos == (makeViews.totalDifferences - 1)) {
          itemNextDifference.setEnabled(true);
          rolloverNextDiff.setEnabled(true);
          itemLastDifference.setEnabled(true);
        }
        viewParam.setPreviousDiff(currentPos);  
        setFlagsAndPaint(currentPos, newDiff);               
        // After the move, the controls pointing past the end that was reached are disabled. This
        // is the same end handling as the step rules of nextDifference and previousDifference.
        if (newDiff == 0) {
          itemPreviousDifference.setEnabled(false);
          rolloverPreviousDiff.setEnabled(false);
          itemFirstDifference.setEnabled(false);
        } else if (newDiff == (makeViews.totalDifferences - 1)) {
          itemLastDifference.setEnabled(false);
          itemNextDifference.setEnabled(false);
          rolloverNextDiff.setEnabled(false);
        }
      }
    }
  }

//---------------------------------------------------------------------------


  /**
   * GoTo a given difference number
   */

  public void gotoDifference(int newDiff) {
    // Unlike the dialog version, newDiff is already 0-based and is used directly as a Vector index
    // in setFlagsAndPaint, so it must lie in 0..totalDifferences-1.
    int currentPos;
    
    if (makeViews.totalDifferences != 0) {
      currentPos = viewParam.getCurrentDiff(); 
      // Same end-of-range enabling as the dialog version: re-enable what the old end position
      // disabled.
      if (currentPos == 0) {
        itemPreviousDifference.setEnabled(true);
        rolloverPreviousDiff.setEnabled(true);
        itemFirstDifference.setEnabled(true);
      } else if (currentPos == (makeViews.totalDifferences - 1)) {
        itemNextDifference.setEnabled(true);
        rolloverNextDiff.setEnabled(true);
        itemLastDifference.setEnabled(true);
      }
      viewParam.setPreviousDiff(currentPos);  
      setFlagsAndPaint(currentPos, newDiff);  
      // Disable the controls for the end now reached, if any.
      if (newDiff == 0) {
        itemPreviousDifference.setEnabled(false);
        rolloverPreviousDiff.setEnabled(false);
        itemFirstDifference.setEnabled(false);
      } else if (newDiff == (makeViews.totalDifferences - 1)) {
        itemLastDifference.setEnabled(false);
        itemNextDifference.setEnabled(false);
        rolloverNextDiff.setEnabled(false);
      }
    }
  }

//---------------------------------------------------------------------------


  /**
   * Scrolls the views to the start of the current difference
   */

  public void startOfDifference() {
    Vector diffTableComposite;

    // Re-scrolls to the start of the current difference without changing the index, the menus or
    // the previous difference.
    if (makeViews.totalDifferences != 0) {
      diffTableComposite = makeViews.getDiffTableComposite();
      int currentPos = viewParam.getCurrentDiff();
      // Composite mode uses one table and start index 0. Otherwise each file has its own table,
      // indexed by the same difference number, and each view scrolls to its own block start.
      if (viewParam.getIsCompo() == true) {
        DiffInfoComposite tempDiffInfo = (DiffInfoComposite) diffTableComposite.elementAt(currentPos);
        int startOfDiff = tempDiffInfo.getStart(0);
        compositeView.setVerticalScrollbar(startOfDiff);
        compositeView.repaint();
      } else {
        Vector diffTableFileZero = makeViews.getDiffTableFileZero();
        Vector diffTableFileOne = makeViews.getDiffTableFileOne();
        Vector diffTableFileTwo = makeViews.getDiffTableFileTwo();
        DiffInfoCommon tempDiffInfo = (DiffInfoCommon) diffTableFileZero.elementAt(currentPos);
        int startOfDiff = tempDiffInfo.getStartBlock();
        fileZeroView.setVerticalScrollbar(startOfDiff);
        fileZeroView.repaint();
        DiffInfoCommon tempDiffInfo1 = (DiffInfoCommon) diffTableFileOne.elementAt(currentPos);
        startOfDiff = tempDiffInfo1.getStartBlock();
        fileOneView.setVerticalScrollbar(startOfDiff);
        fileOneView.repaint();
        // The third file view is scrolled only when three input files are loaded; with two, its
        // table is not read.
        if (diffInput.getInputFiles().size() == 3) {
          DiffInfoCommon tempDiffInfo2 = (DiffInfoCommon) diffTableFileTwo.elementAt(currentPos);
          startOfDiff = tempDiffInfo2.getStartBlock();
          fileTwoView.setVerticalScrollbar(startOfDiff);
          fileTwoView.repaint();
        }
      }
      // The output view is scrolled in both modes, using its own table at the same index.
      Vector diffTableOutput = makeViews.getDiffTableOutput();
      DiffInfoCommon tempDiffInfo3 = (DiffInfoCommon)diffTableOutput.elementAt(currentPos);
      int startOfDiff = tempDiffInfo3.getStartBlock();
      outputView.setVerticalScrollbar(startOfDiff);
      outputView.repaint();
    }
  }
  
//---------------------------------------------------------------------------

  /**
   * Scrolls the views to the end of the current difference
   */

  public void endOfDifference() {
    Vector diffTableComposite;
    
    if (makeViews.totalDifferences != 0) {
      diffTableComposite = makeViews.getDiffTableComposite();  
      int currentPos = viewParam.getCurrentDiff();
      if (viewParam.getIsCompo() == true) {
        DiffInfoComposite tempDiffInfo = (DiffInfoComposite) diffTableComposite.elementAt(currentPos);
        // The composite end is taken from index 2, falling back to index 1 when that returns -1.
        // With getEnd(2) = -1 and getEnd(1) = 40, endOfDiff is 40 and the scrollbar goes to 39.
        int endOfDiff = tempDiffInfo.getEnd(2);
        if (endOfDiff == -1) {
          endOfDiff = tempDiffInfo.getEnd(1);
        }
        // Scrolls to one less than the end value, so the view lands on the line before the stored
        // end.
        compositeView.setVerticalScrollbar(endOfDiff - 1);
        compositeView.repaint();
      } else {
        Vector diffTableFileZero = makeViews.getDiffTableFileZero();
        Vector diffTableFileOne = makeViews.getDiffTableFileOne();
        Vector diffTableFileTwo = makeViews.getDiffTableFileTwo();
        // Each file view scrolls to its own block end minus one. For example, an end block of 12
        // puts the scrollbar at 11.
        DiffInfoCommon tempDiffInfo = (DiffInfoCommon) diffTableFileZero.elementAt(currentPos);
        int endOfDiff = tempDiffInfo.getEndBlock();
        fileZeroView.setVerticalScrollbar(endOfDiff - 1);
        fileZeroView.repaint();
        DiffInfoCommon tempDiffInfo1 = (DiffInfoCommon) diffTableFileOne.elementAt(currentPos);
        endOfDiff = tempDiffInfo1.getEndBlock();
        fileOneView.setVerticalScrollbar(endOfDiff - 1);
        fileOneView.repaint();
        // As in startOfDifference, the third view is used only with three input files.
        if (diffInput.getInputFiles().size() == 3) {
          DiffInfoCommon tempDiffInfo2 = (DiffInfoCommon)diffTableFileTwo.elementAt(currentPos);
          endOfDiff = tempDiffInfo2.getEndBlock();
          fileTwoView.setVerticalScrollbar(endOfDiff - 1);
          fileTwoView.repaint();
        }
      }
      Vector diffTableOutput = makeViews.getDiffTableOutput();
      DiffInfoCommon tempDiffInfo3 = (DiffInfoCommon) diffTableOutput.elementAt(currentPos);
      // The output view is likewise set to its end block minus one.
      int endOfDiff = tempDiffInfo3.getEndBlock();
      if (endOfDiff - 1 != 0) {
        outputView.setVerticalScrollbar(endOfDiff - 1);
      } else
        outputView.setVerticalScrollbar(endOfDiff - 1);
      outputView.repaint();
    }
  }


//---------------------------------------------------------------------------

  /**
   * Scrolls all views to the given position
   */

  public void alignWithNavigate(int startOfDiff) {
    // Applies one position to every view as it is, with no lookup in the difference tables and no
    // check on totalDifferences.
    if (viewParam.getIsCompo() == true) {
      compositeView.setVerticalScrollbar(startOfDiff);
      compositeView.repaint();
    } else {
      fileZeroView.setVerticalScrollbar(startOfDiff);
      fileOneView.setVerticalScrollbar(startOfDiff);
      fileZeroView.repaint();
      fileOneView.repaint();
      // The third file view follows only when three input files are loaded.
      if (diffInput.getInputFiles().size() == 3) {
        fileTwoView.setVerticalScrollbar(startOfDiff);
        fileTwoView.repaint();
      }
    }
    // The output view is scrolled in both modes.
    outputView.setVerticalScrollbar(startOfDiff);
    outputView.repaint();
  }     

//---------------------------------------------------------------------------

  /**
   * Sets required flags and paints all views
   */

  public void setFlagsAndPaint(int previousPos, int currentPos) {

    // Central step shared by all navigation methods: previousPos is the index being left and
    // currentPos the one being shown. currentPos must be a valid index into every table read
    // below.
    Vector diffTableComposite = makeViews.getDiffTableComposite();
    Vector diffTableOutput = makeViews.getDiffTableOutput();
    // The new index is stored in viewParam and passed, with the old one, to makeViews before any
    // view scrolls, so repaints see the updated current difference.
    viewParam.setCurrentDiff(currentPos);
    makeViews.setCurrentDiff(previousPos, currentPos);      

    // Scrolls either the composite view or each file view to the block start, using the same
    // branching as startOfDifference.
    if (viewParam.getIsCompo() == true) {
      DiffInfoComposite tempDiffInfo = (DiffInfoComposite) diffTableComposite.elementAt(currentPos);
      int startOfDiff = tempDiffInfo.getStart(0);
      compositeView.setVerticalScrollbar(startOfDiff);
      compositeView.repaint();
    } else {
      Vector diffTableFileZero = makeViews.getDiffTableFileZero();
      Vector diffTableFileOne = makeViews.getDiffTableFileOne();
      Vector diffTableFileTwo = makeViews.getDiffTableFileTwo();
      DiffInfoCommon tempDiffInfo = (DiffInfoCommon) diffTableFileZero.elementAt(currentPos);
      int startOfDiff = tempDiffInfo.getStartBlock();
      fileZeroView.setVerticalScrollbar(startOfDiff);
      fileZeroView.repaint();
      DiffInfoCommon tempDiffInfo1 = (DiffInfoCommon)diffTableFileOne.elementAt(currentPos);
      startOfDiff = tempDiffInfo1.getStartBlock();
      fileOneView.setVerticalScrollbar(startOfDiff);
      fileOneView.repaint();
      if (diffInput.getInputFiles().size() == 3) {
        DiffInfoCommon tempDiffInfo2 = (DiffInfoCommon) diffTableFileTwo.elementAt(currentPos);
        startOfDiff = tempDiffInfo2.getStartBlock();
        fileTwoView.setVerticalScrollbar(startOfDiff);
        fileTwoView.repaint();
      }
    }
    
    // The output view is scrolled in both modes, so it follows whichever view is showing.
    DiffInfoCommon tempDiffInfo3 = (DiffInfoCommon) diffTableOutput.elementAt(currentPos);
    int startOfDiff = tempDiffInfo3.getStartBlock();
    outputView.setVerticalScrollbar(startOfDiff);
    outputView.repaint();

    // The status bar is given the 0-based index. The navigator dialog is refreshed only if
    // mergeGui supplied one.
    status.setStatusBar(currentPos);
    if (navigatorDialog != null)
    navigatorDialog.updateNavigator();
  }

}

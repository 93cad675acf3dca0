package com.ibm.vatc.tcmerge;

//-----------------------------------------------------------------------
/**
 *  Handles the selection of a new collision and closing of the 
 *  collisions dialog box (CollisionsDialog).
 */
public interface CollisionsListener {
  /**
   * The selection is the zero-based row the user moved to.
   */
  public void newCollisionChoosen(int selection);

  public void collisionsWindowClosing();
}

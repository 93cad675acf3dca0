package com.ibm.vatc.tcmerge;

import java.util.Vector;

/**
 * One undo record holds the edited difference number, which is -1 until set, and its merge-cycle
 * locations.
 */
public class UndoInfo
    {
    UndoInfo()
    {
    }   //end constructor


    /**
     * The number of the difference in which an edit was made.
     */
    int diffNumber = -1;

    /**
     * A Vector holding the locations of the merge cycle.
     */
    Vector diffTextRef = new Vector();
}   //end class UndoInfo

package com.ibm.vatc.tcmerge;

/**
 * This class identifies a single line in the composite view which
 * encapsulates all lines of text for each file which produce the
 * same line of text in the output.
 * @see TextRefFiles
 */

public class TextRefOutput
    {
    /**
     * Both fields start unset. textRef stays -1 until an index into the reference Vector is
     * assigned.
     */
    TextRefOutput()
    {
    }
    /**
     * Index to the Vector which stores the actual references into
     * the file text Vectors.
     */
    int textRef = -1;
    /**
     * An identification of whether this line matches all columns,
     * does not match all columns, or contains unique text that is not found
     * in any other column.
     */
    byte flag = (byte)0;
}

package com.ibm.vatc.tcmerge;

/**
 * This class represents a single line of text in the composite output file.
 * <br>It contains the text (as a String), a flag identifying the text
 * as matching or different, and the line number for the line on which
 * the text occurs.
 */

class TextComposite
    {
    /**
     * The text of this line.
     */
    String text = null;
    /**
     * An indication of whether or not this line matches the other columns.
     */
    byte flag = (byte)0;
    /**
     * The line number for this line. If it is a virtual line, the number
     * is -1.
     */
    int line = -1;
}

package com.ibm.vatc.tcmerge;

/**
 * This class identifies a paticular file line.
 * <br>It exists so that we can keep track of which lines of text in each
 * input file produce which lines in the output file.
 */

class TextRefFiles
    {
    /**
     * Index into the Vector of text used to store the array of text
     * for the file.
     * @see DiffInput
     */
    int reference = -1;
    /**
     * Line number for the line.
     */
    int line = -1;
} // end of class TextRefFiles

/*
 * Records one difference across up to three files numbered 0, 1 and 2, with a start and an end per
 * file plus which file is marked as changed. Every value starts at -1, meaning unset.
 */
package com.ibm.vatc.tcmerge;

public class InviewDiff {

    InviewDiff() {
    }

    private int startZero;
    private int startOne;
    private int startTwo;

    private int endZero;
    private int endOne;
    private int endTwo;

    private int changedFile;

    // Initialize
    {
       startZero = -1;
       startOne = -1;
       startTwo = -1;

       endZero = -1;
       endOne = -1;
       endTwo = -1;

       changedFile = -1;
    }

    /**
     * A file number other than 0, 1 or 2 is ignored with no error.
     */
    public void setStart(int fileNumber, int start) {
       if (fileNumber == 0) {
          startZero = start;
       }
       else if (fileNumber == 1) {
          startOne = start;
       }
       else if (fileNumber == 2) {
          startTwo = start;
       }
    }


    public int getStart(int fileNumber) {
       // Any file number other than 0, 1 or 2 returns -100, which differs from the -1 unset
       // marker.
       int temp = -100;
       if (fileNumber == 0) {
          temp = startZero;
       }
       else if (fileNumber == 1) {
          temp = startOne;
       }
       else if (fileNumber == 2) {
          temp = startTwo;
       }

       return temp;
    }

    /**
     * As with setStart, out-of-range file numbers are ignored.
     */
    public void setEnd(int fileNumber, int end) {
       if (fileNumber == 0) {
          endZero = end;
       }
       else if (fileNumber == 1) {
          endOne = end;
       }
       else if (fileNumber == 2) {
          endTwo = end;
       }
    }

    public int getEnd(int fileNumber) {
       int temp = -100;
       if (fileNumber == 0) {
          temp = endZero;
       }
       else if (fileNumber == 1) {
          temp = endOne;
       }
       else if (fileNumber == 2) {
          temp = endTwo;
       }

       return temp;
    }

    /**
     * Stores any int without a range check; -1 means no file is marked.
     */
    public void setChangedFile(int fileNumber) {
       changedFile = fileNumber;
    }

    public int getChangedFile() {             // Which file was tagged as changed ?
       return changedFile;
    }
}

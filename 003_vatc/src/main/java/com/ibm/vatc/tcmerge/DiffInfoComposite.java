package com.ibm.vatc.tcmerge;

/**
 * Start and end lines of one difference in files 0, 1 and 2. CompositeView compares them to row
 * indexes in the composite view, with both ends inclusive. Every field is -1 until set.
 */
public class DiffInfoComposite {
    
    DiffInfoComposite(){
        
    }

    private int changedFile    = -1; // to identify the file which is changed
    private int startZero      = -1; // gives the start line position of current difference in zeroth file
    private int startOne       = -1; // gives the start line position of current difference in first   file
    private int startTwo       = -1; // gives the start line position of current difference in second  file
    private int endZero        = -1; // gives the end line position of current difference  in zeroth file
    private int endOne         = -1; // gives the end line position of current difference  in first   file
    private int endTwo         = -1; // gives the end line position of current difference  in second  file

    /**
     * A file index outside 0..2 is ignored.
     */
    public void setStart(int file, int start){
        if (file == 0){
            startZero = start;
        } 
        else if (file == 1){
            startOne = start;
        }
        else if (file == 2){
            startTwo = start;
        }
    }

    /**
     * A file index outside 0..2 returns -100, which is distinct from the unset value of -1.
     */
    public int getStart(int file) {
        int temp = -100;  
        if(file == 0) {
            temp = startZero;             
        } else if(file == 1){
            temp = startOne;
        } else if(file == 2) {
            temp = startTwo;
        }
		
        return temp;
    }

    public void setEnd(int file, int end){
        if (file == 0){
            endZero = end;
        } 
        else if (file == 1){
            endOne       = end;
        }
        else if (file == 2){
            endTwo       = end;
        }
    }

    /**
     * A file index outside 0..2 returns -100, as in getStart.
     */
    public int getEnd(int file){
        int temp = -100;  
        if(file == 0) {
            temp = endZero;             
        } else if(file == 1){
            temp = endOne;
        } else if(file == 2){
            temp = endTwo;
        }
		
        return temp;
    }

    public void setChangedFile(int changedFile){
        this.changedFile = changedFile;
    }

    public int getChangedFile() {
        return changedFile;
    }

    
}

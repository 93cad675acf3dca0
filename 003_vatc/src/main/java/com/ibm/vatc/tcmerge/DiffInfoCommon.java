package com.ibm.vatc.tcmerge;

/**
 * Line range of one block; both ends are -1 until set.
 */
public class DiffInfoCommon {
    
    DiffInfoCommon(){
        
    }

    private int startBlock     = -1; // gives the start line position of current block
    private int endBlock       = -1; // gives the end line position of current block
    
    void setStartBlock(int s){
        startBlock = s;
    }

    void setEndBlock(int e){
        endBlock = e;
    }

    int getStartBlock() {
        return startBlock;
    }

    int getEndBlock() {
        return endBlock;
    }
}

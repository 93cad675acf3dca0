package com.ibm.vatc.tcmerge;

    //--------------------------------------------------------------------
    /**
     * Holds the start and end block of a diff region in the output view.
     */
    public class OutviewDiff {
        OutviewDiff () 
        {
        }

        /**
         * Both values stay -1 until set. The setters accept any value without checking that start
         * does not exceed end.
         */
        private int  startBlock = -1;          /* The block number where the output Diff-Region begin */
        private int  endBlock   = -1;          /* The block number where the output Diff-Region end */

        //--------------------------------------------------------------------	
        /**
         * Sets the start block value of this output diff.
         */
        void setStartBlock(int startBlock) {
            // Stores the value as given.
            this.startBlock = startBlock;
        }

        //--------------------------------------------------------------------	
        /**
         * Sets the end block value of this output diff.
         */
        void setEndBlock(int endBlock) {
            this.endBlock = endBlock;
        }

        //--------------------------------------------------------------------
        /**
         * This method retrieves the start block value of the output diff
         */
        int getStartBlock() {
            return startBlock;
        }

        //--------------------------------------------------------------------
        /**
         * This method retrieves the end block value of the output diff
         */
        int getEndBlock() {
            return endBlock;
        }
    }

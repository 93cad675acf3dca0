/*
 * Scrolls the file one view and, when the view settings ask for scrolling together, moves the file
 * zero and file two views to the same position. It reuses the scrollbars and the paint area that
 * ScrollPanel sets up and replaces its event handler. After either scrollbar moves, the paint area
 * is redrawn. The matching scrollbar of each of the other two views is then set to this value, and
 * that view is repainted.
 */
package com.ibm.vatc.tcmerge;

import java.awt.event.AdjustmentEvent;

/**
 * A component that manages a scrollbar which is used to scroll through the data. 
 * This component manages the scroll bar data for file one; when scrolling
 * together it also moves the views of file zero and file two.
 */

 class ScrollFileOne extends ScrollPanel {
    
    /**
     * Used on every event to read the view settings and to reach the other two views.
     */
    MergeGui mergeGui;
    
    ScrollFileOne(MergeGui m) {
       
       super(m);
       mergeGui = m;
    }
    
    /**
     * setPaintArea must be called before the first event, because every handled branch repaints
     * paintArea.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
	// All five adjustment types are handled the same way. The scrollbar has already moved when the
	// event arrives, so each case ends by redrawing the paint area for the new value.
	if (evt.getAdjustable() == vAdj) {
	    switch (evt.getAdjustmentType()) {
	    case AdjustmentEvent.UNIT_DECREMENT:
                int uDecValue = vAdj.getValue();
                vAdj.setValue(uDecValue);
                paintArea.repaint();
                break;
	    case AdjustmentEvent.UNIT_INCREMENT:
                int uIncValue = vAdj.getValue();
                vAdj.setValue(uIncValue);
                paintArea.repaint();
	        break;
	    case AdjustmentEvent.BLOCK_DECREMENT:
                int bDecValue = vAdj.getValue();
                vAdj.setValue(bDecValue);
                paintArea.repaint();
	        break;
	    case AdjustmentEvent.BLOCK_INCREMENT:
                int bIncValue = vAdj.getValue();
                vAdj.setValue(bIncValue);
                paintArea.repaint();
	        break;
	    case AdjustmentEvent.TRACK:
                int tValue = vAdj.getValue();
                vAdj.setValue(tValue);
                paintArea.repaint();
	        break;
	    }
            // Scrollbar.setValue fires no AdjustmentEvent, so the other views' handlers do not run
            // and those views are repainted here. A value past a view's range is pinned: 500
            // becomes 300 if that view's maximum minus its visible amount is 300.
            if (mergeGui.getViewParam().getScrollTogether()) {
               FileZeroView fileZeroView = mergeGui.getFileZeroView();
               FileTwoView fileTwoView = mergeGui.getFileTwoView();
               fileZeroView.vAdj.setValue(vAdj.getValue());
               fileTwoView.vAdj.setValue(vAdj.getValue());
               fileZeroView.repaint();
               fileTwoView.repaint();
            }
        } else if (evt.getAdjustable() == hAdj) {
	    switch (evt.getAdjustmentType()) {
	    case AdjustmentEvent.UNIT_DECREMENT:
                int uDecValue = hAdj.getValue();
                hAdj.setValue(uDecValue);
                paintArea.repaint();
                break;
	    case AdjustmentEvent.UNIT_INCREMENT:
                int uIncValue = hAdj.getValue();
                hAdj.setValue(uIncValue);
                paintArea.repaint();
	        break;
	    case AdjustmentEvent.BLOCK_DECREMENT:
                int bDecValue = hAdj.getValue();
                hAdj.setValue(bDecValue);
                paintArea.repaint();
	        break;
	    case AdjustmentEvent.BLOCK_INCREMENT:
                int bIncValue = hAdj.getValue();
                hAdj.setValue(bIncValue);
                paintArea.repaint();
	        break;
	    case AdjustmentEvent.TRACK:
                int tValue = hAdj.getValue();
                hAdj.setValue(tValue);
                paintArea.repaint();
	        break;
	    }
            // The horizontal position is copied in the same way, which keeps the columns aligned
            // across the three views.
            if (mergeGui.getViewParam().getScrollTogether()) {
               FileZeroView fileZeroView = mergeGui.getFileZeroView();
               FileTwoView fileTwoView = mergeGui.getFileTwoView();
               fileZeroView.hAdj.setValue(hAdj.getValue());
               fileTwoView.hAdj.setValue(hAdj.getValue());
               fileZeroView.repaint();
               fileTwoView.repaint();
            }
	}

    }
 }

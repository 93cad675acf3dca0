/*
 * Scrolls the file zero view and, if the view settings have scrolling together switched on, moves
 * the file one and file two views to match. It keeps ScrollPanel's scrollbars and paint area but
 * overrides the event handler. After a scrollbar moves, this view's paint area is redrawn, then
 * the same value is set on the matching scrollbar of the other two views, and those views are
 * repainted.
 */
package com.ibm.vatc.tcmerge;

import java.awt.event.AdjustmentEvent;

/**
 * A component that manages a scrollbar which is used to scroll through the data.
 * This component manages the scroll bar data for file zero; when scrolling
 * together it also moves the views of file one and file two.
 */

 class ScrollFileZero extends ScrollPanel {
    
    /**
     * Used on each event to query the view settings and to fetch the file one and file two views.
     */
    MergeGui mergeGui;
    
    ScrollFileZero(MergeGui m) {
        
        super(m);
        mergeGui = m;
    }
    
    /**
     * Needs setPaintArea to have been called first, because every handled branch repaints
     * paintArea.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
	// When the event is delivered the scrollbar already holds its new value, so each of the five
	// cases finishes by redrawing the paint area.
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
            // Because Scrollbar.setValue fires no AdjustmentEvent, the other views do not react by
            // themselves and are repainted here. A value past their range is pinned: 400 becomes
            // 250 if that view's maximum minus its visible amount is 250.
            if (mergeGui.getViewParam().getScrollTogether()) {
               FileOneView fileOneView = mergeGui.getFileOneView();
               FileTwoView fileTwoView = mergeGui.getFileTwoView();
               fileOneView.vAdj.setValue(vAdj.getValue());
               fileTwoView.vAdj.setValue(vAdj.getValue());
               fileOneView.repaint();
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
            // The horizontal position is passed on the same way, keeping columns in line across
            // the views.
            if (mergeGui.getViewParam().getScrollTogether()) {
               FileOneView fileOneView = mergeGui.getFileOneView();
               FileTwoView fileTwoView = mergeGui.getFileTwoView();
               fileOneView.hAdj.setValue(hAdj.getValue());
               fileTwoView.hAdj.setValue(hAdj.getValue());
               fileOneView.repaint();
               fileTwoView.repaint();
            }
	}
    }
 }

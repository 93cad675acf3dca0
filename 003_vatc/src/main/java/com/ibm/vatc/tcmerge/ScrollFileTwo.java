/*
 * Scrolls the file two view and, when scrolling together is switched on in the view settings,
 * moves the file one and file zero views along with it. It uses the scrollbars and paint area from
 * ScrollPanel but replaces its handler. Each movement first redraws this view's paint area, then
 * copies the new value into the matching scrollbar of the other two views and repaints them.
 */
package com.ibm.vatc.tcmerge;

import java.awt.event.AdjustmentEvent;

/**
 * A component that manages a scrollbar which is used to scroll through the data. 
 * This component manages the scroll bar data for file two; when scrolling
 * together it also moves the views of file one and file zero.
 */

 class ScrollFileTwo extends ScrollPanel {
    
    /**
     * Looked up on every event to read the scroll together setting and to reach the file one and
     * file zero views.
     */
    MergeGui mergeGui;
    
    ScrollFileTwo(MergeGui m) {
        
        super(m); 
        mergeGui = m;
    }
    
    /**
     * paintArea must already be set through setPaintArea, because each handled adjustment type
     * repaints it.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
	// The scrollbar has already taken its new value when the event arrives, so every adjustment
	// type ends with the same redraw of the paint area.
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
            // setValue on another view's scrollbar fires no event, so that view's handler is not
            // called and it is repainted here. Values outside that scrollbar's range are pinned:
            // 800 becomes 450 if its maximum minus its visible amount is 450.
            if (mergeGui.getViewParam().getScrollTogether()) {
               FileOneView fileOneView = mergeGui.getFileOneView();
               FileZeroView fileZeroView = mergeGui.getFileZeroView();
               fileOneView.vAdj.setValue(vAdj.getValue());
               fileZeroView.vAdj.setValue(vAdj.getValue());
               fileOneView.repaint();
               fileZeroView.repaint();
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
            // The horizontal value is copied the same way, so the three views show the same
            // columns.
            if (mergeGui.getViewParam().getScrollTogether()) {
               FileOneView fileOneView = mergeGui.getFileOneView();
               FileZeroView fileZeroView = mergeGui.getFileZeroView();
               fileOneView.hAdj.setValue(hAdj.getValue());
               fileZeroView.hAdj.setValue(hAdj.getValue());
               fileOneView.repaint();
               fileZeroView.repaint();
            }
	}
    }
  }

package com.ibm.vatc.tcmerge;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * A component that manages a scrollbar which is used to scroll through the data.
 * This component manages a vertical and a horizontal scrollbar for a view.
 */

 class ScrollPanel extends Panel implements AdjustmentListener {

    protected Scrollbar vAdj;
    protected Scrollbar hAdj;
    //The component that is painting the actual data.
    protected Component paintArea;
    MergeGui mergeGui;
    
    /**
     * paintArea stays null until setPaintArea is called; requestFocus, the visible-amount getters
     * and the adjustment handler all dereference it.
     */
    public ScrollPanel(MergeGui mg) {

        mergeGui = mg;
        setLayout(new BorderLayout(0,0));
        hAdj = new Scrollbar();
	hAdj.setOrientation(Scrollbar.HORIZONTAL);
	vAdj = new Scrollbar();
        vAdj.setOrientation(Scrollbar.VERTICAL);
        hAdj.setValue(0);
        vAdj.setValue(0);
	// The vertical bar sits on the east edge and the horizontal bar on the south edge.
	add("East", vAdj);
	add("South", hAdj);
	// The panel listens to both of its own bars, so subclasses that override
	// adjustmentValueChanged receive events from both.
	vAdj.addAdjustmentListener(this);
	hAdj.addAdjustmentListener(this);
    }

    public void requestFocus() {
       // Focus goes to the painting component, so key input reaches it rather than the panel.
       paintArea.requestFocus();
    }

    /**
     * Sets the canvas the scrollbar is scrolling.
     */

    public void setPaintArea(Canvas c) {
        
        paintArea = c;
    }

    /**
     * Returns the vertical scroll bar associated with the component.
     */

     public Scrollbar getVAdjustable () {
        
        return vAdj;
    }
                
    /**
     * Returns the horizontal scroll bar associated with the component.
     */

    public Scrollbar getHAdjustable() {
        
        return hAdj;
    }
    
    /**
     * Returns the position of the scrollbar.
     */

    public Point getScrollPosition() {
        
        // x is the horizontal value and y the vertical one, the same order setScrollPosition
        // takes.
        Point p = new Point(hAdj.getValue(), vAdj.getValue());
        return p;
    }

    /**
     * Sets the scrollbar at the specified position.
     */

    public void setScrollPosition(int x, int y) {
        
        // Scrollbar clamps values outside its range and fires no AdjustmentEvent; nothing here
        // repaints the paint area.
        hAdj.setValue(x);
        vAdj.setValue(y);
    }

    /**
     * Returns the visible height of the paint area.
     */

    public int getVVisibleAmount() {
        
        // Pixel height of the paint area, not the Scrollbar's own visible amount.
        return paintArea.getSize().height;
    }

    /**
     * Returns the visible width of the paint area.
     */

    public int getHVisibleAmount() {
        
        // Pixel width of the paint area.
        return paintArea.getSize().width;
    }

    /**
     * Handles the different adjustment events for the scrollbars.
     */

    public void adjustmentValueChanged(AdjustmentEvent evt) {
	// Events from any component other than these two bars are ignored.
	if (evt.getAdjustable() == vAdj) {
	    // Every adjustment type only repaints the paint area at the bar's current value.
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
	}
    }
  }

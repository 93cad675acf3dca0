/*
 * Holds up to three stacked panes separated by draggable dividers, and keeps the divider positions
 * as pixel offsets from the panel's top. add() inserts a divider before the second and third panes
 * and makes this panel listen to that divider's mouse events. A press, drag and release on a
 * divider moves its position, clamped so the dividers stay in order inside the panel. The maximize
 * and reset methods and resize handling rewrite both positions between invalidate() and
 * validate(), so the panel is laid out again. previousHeight records the height the current
 * positions were computed for, so a resize can scale them.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Panel;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

//This panel is used to contain the tiled panels in case of tiling in vertical alignment
public class VDragPanel extends Panel implements MouseListener, MouseMotionListener, ComponentListener {
    
    /**
     * The defaults split the initial height into thirds. previousHeight must match the height
     * these were computed from, or the first resize scales them from the wrong base.
     */
    private int topDividerPos = MergeGui.INITIAL_TEXTAREA_HEIGHT / 3;
    private int bottomDividerPos = MergeGui.INITIAL_TEXTAREA_HEIGHT * 2 / 3;
    private int previousHeight = MergeGui.INITIAL_TEXTAREA_HEIGHT;
    /**
     * Set by mouseDragged and cleared on release. mouseReleased checks the top flag first.
     */
    private boolean topDividerDragged = false;
    private boolean bottomDividerDragged = false;
	private VDragDivider topDivider;
	private VDragDivider bottomDivider;

    //constructor
    public VDragPanel() {
		super();
		addComponentListener(this);
	}
	
	/**
	 * When panes are added as "One", "Two" and "Three" in that order, the children become pane,
	 * top divider, pane, bottom divider and pane at indexes 0 to 4. mouseReleased relies on that
	 * order when it reads getComponent(1) and getComponent(3).
	 */
	public Component add(String place, Component comp) {
		//for handling the dragging of divider between the components
		if (place.equals("Two")) {
			topDivider = new VDragDivider();
			topDivider.addMouseListener(this);
			topDivider.addMouseMotionListener(this);
			super.add("TopDivider", topDivider);
		}
		else if (place.equals("Three")) {
			bottomDivider = new VDragDivider();
			bottomDivider.addMouseListener(this);
			bottomDivider.addMouseMotionListener(this);
			super.add("BottomDivider", bottomDivider);
		} 
		return super.add(place, comp);
	}
    
    public int getTopDividerPos() {
        return topDividerPos;
    }
    
    public int getBottomDividerPos() {
        return bottomDividerPos;
    }
    
    public void setTopDividerPos(int topDividerPos) {
        this.topDividerPos = topDividerPos;
    }

    public void setBottomDividerPos(int bottomDividerPos) {
        this.bottomDividerPos = bottomDividerPos;
    }
    
    public void setPreviousHeight(int height) {
        this.previousHeight = height;
    }
    
    // Maximizes the first top panel
    // First text area is always on the top
	public void maximizeOne() {
		this.invalidate();
		//three text areas: push both dividers to the bottom
		if (this.getComponentCount() == 5) {
			 // Leaving 4 and 2 pixels keeps the top divider above the bottom one instead of on the
			 // same spot.
			 topDividerPos = getSize().height - 4;
			 bottomDividerPos = getSize().height - 2;
		}  else {
		  //two text areas: push the divider to the bottom
			 topDividerPos = getSize().height - 2;
			 bottomDividerPos = getSize().height - 2;
		} 
				
		this.validate();
	}
    
    // Maximizes the second
	// first text area is always on the top
	public void maximizeTwo() {
		this.invalidate();
		if (this.getComponentCount() == 5) {
			topDividerPos = 2;
			bottomDividerPos = getSize().height - 2;
		} else {
			topDividerPos = 2;
			bottomDividerPos = getSize().height - 2;
		} 
		this.validate();
	}

    // Maximizes the bottom panel
	public void maximizeThree() {
		// With only two panes there is no bottom divider, so nothing changes.
		if (this.getComponentCount() == 5) {
			this.invalidate();
			topDividerPos = 2;
			bottomDividerPos = 4;
			this.validate();
		}
	}
	
	//restores the default pane proportions
	public void resetPanes() {
	  this.invalidate();
	  int height = getSize().height;
	  if (this.getComponentCount() == 5) {
		topDividerPos = height / 3;
		bottomDividerPos = height * 2 / 3;
	  } else {
		topDividerPos = height / 2;
		// With two panes the bottom position is set to the full height, below the last pane.
		bottomDividerPos = getSize().height;
	  } 
	  this.validate();
	}

    // MouseListener interface
	public void mousePressed(MouseEvent evt) {
	 	// The crosshair marks the press. mouseExited leaves it in place while a drag is active.
	 	setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
	}
    
	public void mouseReleased(MouseEvent evt) {
		if (topDividerDragged) {
		  this.invalidate();
		  // evt.getY() is relative to the divider, so the divider's own y is added to get a panel
		  // offset. For example, a divider at 100 and a release at y=-20 gives 80.
		  Component component = getComponent(1);
		  topDividerPos = evt.getY() + component.getLocation().y;
		  // The clamp keeps the top divider at least 2 pixels from the panel top and from the
		  // bottom divider. With the bottom divider at 200, a release at 199 becomes 198.
		  if (topDividerPos >= bottomDividerPos - 1)
			topDividerPos = bottomDividerPos - 2;
		  else if (topDividerPos <= 1)
			topDividerPos = 2;
		  topDividerDragged = false;
		  this.validate();
		} else if (bottomDividerDragged) {
		  this.invalidate();
		  Component component = getComponent(3);
		  bottomDividerPos = evt.getY() + component.getLocation().y;
		  // Same clamping, here against the panel bottom and the top divider.
		  if (bottomDividerPos >= getSize().height - 1)
			bottomDividerPos = getSize().height - 2;
		  else if (bottomDividerPos <= topDividerPos + 1)
		    bottomDividerPos = topDividerPos + 2;
		  bottomDividerDragged = false;
		  this.validate();
		} 
		setCursor(Cursor.getDefaultCursor());
	}
    
	public void mouseClicked(MouseEvent evt) {
    }

    public void mouseEntered(MouseEvent evt) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));
  	}
    
	public void mouseExited(MouseEvent evt) {
		if (!topDividerDragged && !bottomDividerDragged)
					  setCursor(Cursor.getDefaultCursor());
  	}

    // MouseMotionListener interface
	public void mouseDragged(MouseEvent evt) {
		// Only the two dividers register this listener, so any drag that is not from the top
		// divider is taken as the bottom one.
		if ((VDragDivider)evt.getSource() == topDivider )  {
		  topDividerDragged = true;
		} else{
		  bottomDividerDragged = true;
		}
	}

	public void mouseMoved(MouseEvent evt) {
	}


    // ComponentListener interface
	public void componentHidden(ComponentEvent e) {
	}
		        
	public void componentMoved(ComponentEvent e) {
	
    }
            
    public void componentResized(ComponentEvent e) {
	//set new positions for the dividers
		if (getSize().height == 0) return;
		this.invalidate();
		int height = getSize().height;
		
		// Positions scale by new height over old height, using integer division. For example, 100
		// at height 300 becomes 150 at height 450.
		topDividerPos = topDividerPos * height / previousHeight;
		
		bottomDividerPos = bottomDividerPos * height / previousHeight;
			
		this.validate();
	
		// Updated after scaling so the next resize scales from this height.
		previousHeight = height;
    }
            
    public void componentShown(ComponentEvent e) {
    }
           
}

/*
 * Stacks up to five components vertically: a first pane, a top divider, a middle pane, a bottom
 * divider and a third pane, each registered under its constraint name. Size queries add the
 * heights of the visible children plus four gaps, take the widest child and add the container
 * insets. Placement reads the divider offsets from the VDragPanel given at construction, so the
 * panes follow those offsets and span the full inner width. The bottom divider and third pane are
 * placed only when that panel holds exactly five components.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class vlayout implements LayoutManager {
	
	//  Variables
	
	int hgap;
	Component one;
	Component two;
	Component three;
	Component topDivider;
	Component bottomDivider;
	/**
	 * Source of the top and bottom divider offsets, measured from the inner top edge, and of the
	 * component count that selects the layout branch.
	 */
	private VDragPanel panel;
	
	//  Constructor
	
  public vlayout(VDragPanel panel) {
    this(0,panel);
  }
  /**
   * hgap is used as the vertical gap between stacked children, not a horizontal one.
   */
  public vlayout(int hgap,VDragPanel panel) {
    this.hgap = hgap;
		this.panel=panel;
  }

	//  Implementation of the LayoutManager interface
	
	public void addLayoutComponent(String name, Component comp) {
  	// Names are matched case-sensitively; an unknown name is ignored, and reusing a name replaces
  	// the earlier component without removing it from the container.
  	if ( "One".equals(name) )
  		one = comp;
			else if ( "TopDivider".equals(name) )
  		topDivider = comp;
  	else if ( "Two".equals(name) )
  		two = comp;
			else if ( "BottomDivider".equals(name) )
  		bottomDivider = comp;
  	else if ( "Three".equals(name) )
  		three = comp;
	}
	
	public void removeLayoutComponent(Component comp) {
  	// Only the first field that holds this exact component is cleared.
  	if ( comp == one )
  		one = null;
  	else if ( comp == two )
  		two = null;
  	else if ( comp == three )
  		three  = null;
		else if (comp==topDivider)
			topDivider=null;
		else if (comp==bottomDivider)
			bottomDivider=null;
	}
	
	/**
	 * Hidden or unregistered children count as zero size, but all four gaps are always added.
	 */
	public Dimension minimumLayoutSize(Container parent) {
  	Dimension dim = new Dimension(0,0);
  	Dimension dim1 = new Dimension(0,0);
  	Dimension dim2 = new Dimension(0,0);
  	Dimension dim3 = new Dimension(0,0);
  	Dimension dim4 = new Dimension(0,0);
  	Dimension dim5 = new Dimension(0,0);
		
  	// Find the widest and tallest component in the container
  	if ( (one != null) && one.isVisible() ) 
  		dim1 = one.getMinimumSize();
  	if ( (topDivider != null) && topDivider.isVisible() ) 
  		dim4 = topDivider.getMinimumSize();
  	if ( (two != null) && two.isVisible() ) 
  		dim2 = two.getMinimumSize();
  	if ( (bottomDivider != null) && bottomDivider.isVisible() ) 
  		dim5 = bottomDivider.getMinimumSize();
  	if ( (three != null) && three.isVisible() ) 
  		dim3 = three.getMinimumSize();
		
  	// Compute the dimension necessary to hold all components
  	dim.height = dim1.height + hgap + dim2.height + hgap + dim3.height + hgap + dim4.height+hgap+dim5.height;
  	// Width is the widest of the five children, so a single wide divider widens the whole layout.
  	dim.width = Math.max( Math.max( dim1.width, dim2.width ), dim3.width );
		dim.width=Math.max(Math.max(dim4.width,dim5.width),dim.width);
	
  	// compensate for borders
  	Insets insets = parent.getInsets();
  	// Example: heights 50, 4, 60, 4 and 70 with hgap 2 give 188 + 8 = 196, to which the top and
  	// bottom insets are added.
  	dim.width += insets.left + insets.right;
  	dim.height += insets.top + insets.bottom;
  	
  	return dim;
  }

  /**
   * Same arithmetic as the minimum size, but using each child's preferred size.
   */
  public Dimension preferredLayoutSize(Container parent) {
  	Dimension dim = new Dimension(0,0);
    Dimension dim1 = new Dimension(0,0);
    Dimension dim2 = new Dimension(0,0);
    Dimension dim3 = new Dimension(0,0);
    Dimension dim4 = new Dimension(0,0);
    Dimension dim5 = new Dimension(0,0);
		
    // Find the widest and tallest component in the container
    if ( (one != null) && one.isVisible() ) 
      dim1 = one.getPreferredSize();
    if ( (topDivider != null) && topDivider.isVisible() ) 
      dim4 = topDivider.getPreferredSize();
    if ( (two != null) && two.isVisible() ) 
      dim2 = two.getPreferredSize();
    if ( (bottomDivider != null) && bottomDivider.isVisible() ) 
      dim5 = bottomDivider.getPreferredSize();
    if ( (three != null) && three.isVisible() ) 
      dim3 = three.getPreferredSize();
		
    // Compute the dimension necessary to hold all components
    dim.height = dim1.height + hgap + dim2.height + hgap + dim3.height + hgap + dim4.height+hgap+dim5.height;
    dim.width = Math.max( Math.max( dim1.width, dim2.width ), dim3.width );
	
    dim.width=Math.max(Math.max(dim4.width,dim5.width),dim.width);
	
    // compensate for borders
    Insets insets = parent.getInsets();
    dim.width += insets.left + insets.right;
    dim.height += insets.top + insets.bottom;
  	
    return dim;
  }

  public void layoutContainer(Container parent) {
  	Insets insets = parent.getInsets();	
		
  	int top = insets.top;
  	// The area inside the insets runs from top to bottom and from left to right.
  	int bottom = parent.getSize().height - insets.bottom;
  	int left = insets.left;
  	int right = parent.getSize().width - insets.right;
		
  	Dimension dim_one = new Dimension(0,0);
		Dimension dim_two = new Dimension(0,0);
	Dimension dim_three = new Dimension(0,0);
	Dimension dim_td = new Dimension(0,0);
	Dimension dim_bd = new Dimension(0,0);
	if ( (one != null) && one.isVisible() ) {
		dim_one.width=right-left ;
		dim_one.height = (bottom  - top - dim_td.height - dim_bd.height - 4*hgap) / 3 ;
	}
	if ((topDivider != null) && topDivider.isVisible()) {
	    dim_td.width=right-left;
	    // Only the height is taken from the divider's preferred size; its width is stretched to
	    // the inner width.
	    dim_td.height=topDivider.getPreferredSize().height;
	}
  	if ( (two != null) && two.isVisible() ) {
  		dim_two.width = right - left;
		dim_two.height = (bottom  - top - dim_td.height - dim_bd.height - 4*hgap) / 3 ;
  	}
	if ((bottomDivider != null) && bottomDivider.isVisible()) {
	    dim_bd.width=right-left;
	    dim_bd.height=bottomDivider.getPreferredSize().height;
	}

  	if ( (three != null) && three.isVisible() ) {
  		dim_three.width = right - left;
		dim_three.height = (bottom  - top - dim_td.height - dim_bd.height - 4*hgap) / 3 ;
  	}
  	// laying out  components
	if ((one!=null)&&(one.isVisible())) {
  		// The first pane ends one gap above the top divider. Example: hgap 2, top divider offset
  		// 100, divider height 4 gives a pane 94 high, the divider from 96 to 100, and the middle
  		// pane starting at 102.
  		one.setBounds( left, top, dim_one.width, panel.getTopDividerPos()-dim_td.height-hgap);
	}
	if ((topDivider!=null)&&(topDivider.isVisible())) {
		// The divider's bottom edge sits exactly at the top divider offset.
		topDivider.setBounds( left,top+panel.getTopDividerPos()-dim_td.height,dim_td.width, dim_td.height);
	}
  	if ( (two != null) && two.isVisible() ) {
		// With five components the middle pane also leaves room for the bottom divider; with three
		// it runs to two gaps short of the bottom offset.
		if (panel.getComponentCount()==5) 
			two.setBounds( left, top + panel.getTopDividerPos() + hgap,dim_two.width, (panel.getBottomDividerPos()-panel.getTopDividerPos()-dim_bd.height-2*hgap));
		else if (panel.getComponentCount()==3) 
			two.setBounds( left, top + panel.getTopDividerPos() + hgap,dim_two.width, (panel.getBottomDividerPos()-panel.getTopDividerPos()-2*hgap));
	}
	// With any other component count, the bottom divider and third pane keep their previous
	// bounds.
	if (panel.getComponentCount()==5) {
  		if (( bottomDivider != null) && (bottomDivider.isVisible()) )
			bottomDivider.setBounds(left,top+panel.getBottomDividerPos()-dim_bd.height,dim_bd.width,dim_bd.height);
		// The third pane fills from one gap below the bottom offset down to the inner bottom edge.
		if ( (three != null) && three.isVisible() ) 
		    three.setBounds( left, top+ panel.getBottomDividerPos() + hgap,dim_three.width, bottom - top -
				     panel.getBottomDividerPos()-hgap);
	}
  }
}

package com.ibm.vatc.reuse.awt.support;

import com.ibm.vatc.reuse.awt.Notebook;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Renders a bound notebook.
 */
public class NBBoundLook extends NBOS2Look
{

private static String Copyright = "\r\n\r\nLicensed Materials - Property of Sample Vendor.\r\n(C) Copyright Sample Vendor 1997\r\nAll Rights Reserved US Government Users Restricted Rights -\r\nUse, duplication or disclosure\r\nrestricted by GSA ADP Schedule Contract\r\nwith Sample Vendor.\r\n\r\n"; 

/**
 * @param 	parent	Reference to the parent <code>Notebook</code> 
 */
public NBBoundLook(Notebook parent)
{
	// All geometry comes from NBOS2Look. Only the binding strips are filled here.
	super(parent);
}

/**
 * Draws the binding along the left edge of a bound notebook.
 * @param 	g		Graphics display
 * @param 	top		Y location of the top of the notebook
 * @param 	bottom	Y location of the bottom of the notebook
 */
protected void drawVerticalSpiral(Graphics g, int top, int bottom)
{
	g.setColor(Color.darkGray);
	// The 14-pixel bar starts at x 8. fillRect takes a height, so the bar spans top to top +
	// bottom - 1.
	g.fillRect(8, top, 14, bottom - 1);
}

/**
 * Draws the binding along the top edge of a bound notebook.
 * @param 	g		Graphics display
 * @param 	left	X location of the left of the notebook
 * @param 	right	X location of the right of the notebook
 */
protected void drawHorizontalSpiral(Graphics g, int left, int right)
{
	g.setColor(Color.darkGray);
	// The 14-pixel bar starts at y 8. The width argument is right - 1, measured from left.
	g.fillRect(left, 8, right - 1, 14);
}

}

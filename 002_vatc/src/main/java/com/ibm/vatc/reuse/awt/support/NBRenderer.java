package com.ibm.vatc.reuse.awt.support;

import com.ibm.vatc.reuse.awt.Notebook;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * This is the base class from which all other looks are defined.
 * 
 * 
 */
public abstract class NBRenderer
{

/**
 * Shared state for notebook looks. Subclasses must set insets in getInsets before paintTheLook
 * runs.
 */
private static String Copyright = "\r\n\r\nLicensed Materials - Property of Sample Vendor.\r\n(C) Copyright Sample Vendor 1997.\r\nAll Rights Reserved US Government Users Restricted Rights -\r\nUse, duplication or disclosure\r\nrestricted by GSA ADP Schedule Contract\r\nwith Sample Vendor.\r\n\r\n"; 

/**
 * Defines that this action applies to the left side arrow button.
 */
public static final int Left_Button			= 1;

/**
 * Defines that this action applies to the right side arrow button.
 */
public static final int Right_Button		= 2;

/**
 * @param 	parent	Reference to the parent <code>Notebook</code> 
 */
protected NBRenderer(Notebook parent)
{
	this.parent = parent;
}

/**
 * This is the first tab which should appear on the notebook. It is adjusted by
 * <code>doTabScroll</code>.
 */
protected int firstTab = 0;

/**
 * The status text to be rendered within the notebook. This may be <code>null</code>.
 */
protected String statusText = null;

/**
 * The paging text to be rendered within the notebook. This may be <code>null</code>.
 */
protected String pagingText = null;

/**
 * Specifies if the left button in the notebook is enabled for selection (default false).
 */
protected boolean leftButtonEnabled = false;

/**
 * Specifies if the right button in the notebook is enabled for selection (default false).
 */
protected boolean rightButtonEnabled = false;

/**
 * The insets required to render the notebook. This must be specified by the subclasses.
 */
protected Insets insets = null;

/**
 * The reference to the notebook where this rendering will appear. 
 */
protected Notebook parent;

/**
 * Indicates if tabs that are drawn on the indicated side are rendered by this look.
 * @param 	side	Indicates the side where the tabs are drawn.
 * @return 	<Code>true</code> if tabs on the indicated side are rendered on this look.
 */
public static boolean isSideSupportedForTabs(int side)
{
	// Static methods are hidden, not overridden, so callers must call this through the concrete
	// look class.
	boolean support = false; 
	return(support);
}

/**
 * Returns the insets required to render this notebook. The insets describe how much space is reserved
 * around the edges of the notebook.
 * @param 		fm	The font currently configured for the <code>Notebook</code>
 * @return The insets required to render the notebook. 
 */
public abstract Insets getInsets(FontMetrics fm);

/**
 * Renders a complete notebook up to the point where the tabs and pages should be drawn.
 * These will be further on up to the <code>Notebook</code> class which can just render the
 * contents of the tab and the page in the areas designated for tabs and pages.
 * @param 		g		Graphics canvas to draw on
 * @param 		fm		Font used to draw all of the text portions of the notebook
 * @param 		d 		The bounds of the drawn notebook
 */
public abstract void paintTheLook(Graphics g, FontMetrics fm,  Dimension d);

/**
 * Calculates the widest tab on the notebook. This is necessary so that right and left oriented
 * notebooks can expand or shrink the width of their border to fit the needs of the current
 * list of tabs.
 * @param 		fm	Font used to measure tabs where they are rendered as strings
 * @return 	The width of the widest tab.
 */
protected int getMaximumWidth(FontMetrics fm)
{
	// Returns 0 for a null or empty tab list. Otherwise it returns the widest item plus the width
	// of four spaces.
	int space = 0;
	Object[] tabList = parent.getTabList();
	if (tabList == null)
		{
		return(space);
		}
	else
		{
		for (int n = 0; n < tabList.length; n += 1)
			{
			space = Math.max(space, Utilities.itemWidth( fm, tabList[n], parent) + fm.stringWidth("    "));
			}
		}
	return(space);
}

/*
 * A utility method that draws the 3D frame which is common to all arrow buttons.
 * (except those where a state of disabled is required). 
 * @param 	g				The graphics display
 * @param 	frameX			Draw location of the left edge of the button (inner frame)
 * @param 	frameY			Draw location of the top edge of the arrow button (inner frame)
 * @param 	frameSize		Size for both the width and height of the button 
 */
protected void drawArrowFrame(Graphics g, int frameX, int frameY, int frameSize)
{
	// A special note here, the rectangle width and height will be smaller than expected.
	// Filling has an off by one error, drawing does not.

	g.setColor(Color.lightGray);
	// A two-pixel white top and left with a two-pixel dark bottom and right give a raised look.
	// For size 12 at (0, 0), the lines cover x and y 0 to 11.
	g.fillRect(frameX, frameY, frameSize, frameSize);

	g.setColor(Color.white);
	g.drawLine(frameX,            frameY,            frameX + frameSize - 1, frameY);  							// top
	g.drawLine(frameX,            frameY,           frameX,            frameY + frameSize - 1);			// left
	g.drawLine(frameX + 1,        frameY + 1,       frameX + frameSize - 2, frameY + 1);			 		// top
	g.drawLine(frameX + 1,        frameY + 1,       frameX + 1,            frameY + frameSize - 2);			// left

	g.setColor(Color.darkGray);
	g.drawLine(frameX + 2,        frameY + frameSize - 2,  frameX + frameSize - 1,  frameY + frameSize - 2);			//bottom
	g.drawLine(frameX + 1,        frameY + frameSize - 1,  frameX + frameSize - 1,  frameY + frameSize - 1);			// bottom
	g.drawLine(frameX + frameSize - 2, frameY + 2,          frameX + frameSize - 2, frameY + frameSize - 1);			// right
	g.drawLine(frameX + frameSize - 1, frameY + 1,          frameX + frameSize - 1, frameY + frameSize - 1);			// right
}

/*
 * A utility method that draws the disabled 3D frame which is common to all arrow buttons
 * with disabled states. 
 * @param 	g				The graphics display
 * @param 	frameX			Draw location of the left edge of the button (inner frame)
 * @param 	frameY			Draw location of the top edge of the arrow button (inner frame)
 * @param 	frameSize		Size for both the width and height of the button 
 */
protected void drawDisabledArrowFrame(Graphics g, int frameX, int frameY, int frameSize)
{
	// A single dark outline with no highlight gives a flat look, drawn in the same square as the
	// enabled frame.
	g.setColor(Color.lightGray);
	g.fillRect(frameX, frameY, frameSize, frameSize);

	g.setColor(Color.darkGray);
	g.drawLine(frameX,            frameY,            frameX + frameSize - 1, frameY);  							// top
	g.drawLine(frameX,            frameY,            frameX,            frameY + frameSize - 1);			// left
	g.drawLine(frameX + 1,        frameY + frameSize - 1,  frameX + frameSize - 1,  frameY + frameSize - 1);			// bottom
	g.drawLine(frameX + frameSize - 1, frameY + 1,          frameX + frameSize - 1, frameY + frameSize - 1);			// right
}

/**
 * Adjusts the index of tabs rendered after a left or right arrow has been pressed by
 * the amount specified.
 * @param 		adjustment	The number to adjust the current tab index by. This may be positive
 * or negative.
 */
public void doTabScroll(int adjustment)
{
	// No range check here. drawTabs indexes the tab list from firstTab, so the result must stay
	// between 0 and the tab count minus 1.
	firstTab += adjustment;
}

/**
 * Indicates if the renderered notebook uses a status line.
 * @return	<code>true</code> if a status line is used.
 */
public boolean isStatusLineSupported()
{
	boolean support = true;
	return(support);
}

/**
 * Specifies the text to be displayed in the status line.
 * @param 	newText	The new text to be displayed in the status line
 */
public void setStatusText(String newText)
{
	statusText = newText;
}

/**
 * Returns the current text being displayed in the status line.
 * @return The text currently in the status line.
 * @see #setStatusText(String)
 */
public String getStatusText()
{
	return(statusText);
}
	
/**
 * Specifies the text to be displayed in the paging line.
 * @param 	newText	The new text to be displayed in the paging line
 */
public void setPagingText(String newText)
{
	pagingText = newText;
}

/**
 * Specifies the enabled state of a button. The enabled state only affects the visual
 * presentation of the button; it does not affect selection so you must still take care
 * in your code to screen out selections and key actions that are not valid.
 * @param 	button 	The button that will have its state changed. Possible values are:
 * 	<ul>
 *  <li> 1 	Left button
 *  <li> 2 	Right button
 *  </ul>
 * Any other value throws an IllegalArgumentException.
 * @param 	enabled	Specifies the desired state, <code>true</code> for enabled,
 * <code>false</code> for disabled.
 */
public void setButtonState(int button, boolean enabled)
{
	// Only the flags read by paintTheLook change. Selection is not blocked.
	switch (button)
		{
		case 	Left_Button:
			leftButtonEnabled = enabled;
			break;
		case 	Right_Button:
			rightButtonEnabled = enabled;
			break;
		default:
			throw new IllegalArgumentException("Bad button number specified");
		}
}

}

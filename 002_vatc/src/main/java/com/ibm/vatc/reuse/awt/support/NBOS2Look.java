package com.ibm.vatc.reuse.awt.support;

import com.ibm.vatc.reuse.awt.Notebook;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;

/**
 * Renders an OS/2 notebook.
 * 
 */
public class NBOS2Look extends NBRenderer
{

private static String Copyright = "\r\n\r\nLicensed Materials - Property of Sample Vendor.\r\n(C) Copyright Sample Vendor 1997\r\nAll Rights Reserved US Government Users Restricted Rights -\r\nUse, duplication or disclosure\r\nrestricted by GSA ADP Schedule Contract\r\nwith Sample Vendor.\r\n\r\n"; 
private int index;

/**
 * This should never be accessed directly
 * @param 	parent	Reference to the parent <code>Notebook</code> 
 */
protected NBOS2Look(Notebook parent)
{
	// Only side 2 (east) and side 3 (south) are handled by this look.
	super(parent);
}

/**
 * Indicates if tabs that are drawn on the indicated side are rendered by this look.
 * @param 	side	Indicates the side where the tabs are drawn:
 *	<ul>
 *	<li>2	tabs on the east side
 * 	<li>3	tabs on the south side
 *	</ul>
 * @return 	<Code>true</code> if tabs on the indicated side are rendered on this look.
 */
public static boolean isSideSupportedForTabs(int side)
{
	boolean supported = (side == 2 || 
						 side == 3);
	return(supported);
}

/**
 * Returns the insets required to render this notebook. The insets describe how much space is reserved
 * around the edges of the notebook.
 * @param 	fm	The font currently configured for the <code>Notebook</code>
 * @return The insets required to render the notebook. 
 */
public Insets getInsets(FontMetrics fm)
{
	// Insets are 4 on the side where the page starts and 22 elsewhere, with 21 at the bottom and
	// right. Tabs then widen the right side (side 2) or the bottom (side 3). The field keeps these
	// values without the status line. paintTheLook and drawTabs read that field, so this method
	// must run before painting.
	int side = parent.getOrientation();
	insets = new Insets((side == 2 ? 4  : 22),
						(side == 3 ? 4  : 22),
						21,
						21);
	
	switch(side)
		{
		case 	2:	// tabs on the east side
			insets.right = 		20 + getMaximumWidth(fm);
			break;
		case 	3:	// tabs on the south side
			// Last case, so no break is needed.
			insets.bottom =  27 + Utilities.lineHeight( fm, parent.getTabList(), parent); 

		}
		

	// And we always need space for the status messages
	Insets realInsets = new Insets(insets.top,
								   insets.left,
								   insets.bottom + fm.getHeight(),
								   insets.right);
	// The returned copy adds one font height to the bottom. Example: side 3, line height 16, font
	// height 12 gives field insets (22, 4, 43, 21) and returned insets (22, 4, 55, 21).
	return(realInsets);
}

/**
 * Renders a complete OS/2 style notebook.
 * @param 		g		Graphics canvas to draw on
 * @param 		fm		Font used to draw all of the text portions of the notebook
 * @param 		dim 	The bounds of the drawn notebook
 */
public void paintTheLook(Graphics g, FontMetrics fm,  Dimension dim)
{
	// The page starts 8 pixels in on the binding side and 2 on the other. The right and bottom
	// edges come from the insets set by getInsets.
	int side = parent.getOrientation();
	int left   = (side == 2 ? 8 : 2);
	int top    = (side == 2 ? 2 : 8);
	int right  = dim.width - insets.right;
	int bottom = dim.height - insets.bottom;
	int fh = fm.getHeight(); 

	g.setColor(Color.lightGray);
	// drawLine covers both endpoints, so the fill adds 1 to reach the border. Example: left 2,
	// right 100 fills 99 pixels, x 2 to 100.
	g.fillRect(left, top, (right - left + 1), (bottom - top + 1));
	g.setColor(Color.darkGray);
	g.drawLine(left, top, right, top);
	g.drawLine(right, top, right, bottom);
	g.drawLine(right, bottom, left, bottom);
	g.drawLine(left, bottom, left, top);
		
	// Draws six page edges behind the page, each 3 pixels further down and right. n = 6 gives drop
	// 18 and shift 15.
	for (int n = 1; n < 7; n += 1)
		{
		g.setColor(Color.lightGray);
		int drop = n * 3;
		int shift = (n - 1) * 3;

		g.drawLine(left + drop + 1, (bottom + shift) + 1, right + drop - 1, (bottom + shift) + 1);
		g.drawLine(right + shift + 1, (bottom + shift) + 1, right + shift + 1, (top + drop) + 1);
		g.drawLine(left + drop + 1, (bottom + shift) + 2, right + drop - 1, (bottom + shift) + 2);
		g.drawLine(right + shift + 2, (bottom + shift) + 1, right + shift + 2, (top + drop) + 1);

		g.setColor(Color.darkGray);
		g.drawLine(left + drop,(bottom + shift), left + drop, bottom + drop);		
		g.drawLine(left + drop,bottom + drop,    right + drop, bottom + drop);
		g.drawLine(right + drop,bottom + drop,   right + drop, top + drop);
		g.drawLine(right + drop,top + drop,      right + shift, top + drop);
		}
	
	g.setColor(Color.darkGray);
	// Outermost shadow, one pixel past the last stacked edge at offset 18.
	g.drawLine(left + 18, bottom + 19, right + 19, bottom + 19);
	g.drawLine(right + 19,bottom + 19, right + 19, top + 18);

	// Draw in the status messages and arrows
	if (leftButtonEnabled)
		{
		// The arrow methods add one font height to y, so enabled and disabled buttons occupy the
		// same square ending at bottom. Codes 3 and 4 keep these page buttons apart from the tab
		// scroll arrows, which use 1 and 2.
		drawLeftArrow(g, fm, new Point(right - (fh * 2), bottom - (fh * 2)), 3);
		}
	else
		{
		drawDisabledArrowFrame(g, right - (fh * 2), bottom - fh, fh);
		}
	
	if (rightButtonEnabled)
		{
		drawRightArrow(g, fm, new Point(right - fh, bottom - (fh * 2)), 4);
		}
	else
		{
		drawDisabledArrowFrame(g, right - fh, bottom - fh, fh); 
		}
			
	// Draw in the status and paging messages
	if (statusText != null)
		{
		// Starts at x 24 with east tabs to clear the binding strip, otherwise at x 8.
		g.drawString(statusText, (parent.getOrientation() == 2 ? 24 : 8), 
					 Utilities.baseLineFromBottom(fm, bottom , fh));
		}

	if (pagingText != null)
		{
		// Right-aligned against the left arrow, with one space as a gap.
		g.drawString(pagingText, 
			 right - (fh * 2) - fm.stringWidth(pagingText + " "), 
			 Utilities.baseLineFromBottom(fm, bottom , fh));
		}

	switch(side)
		{
	    case 	2: 	// tabs on the east side
			drawVerticalSpiral(g, top, bottom);
			// drawTabs dereferences the tab list, so it runs only when a list exists.
			if (parent.getTabList() != null)
				{
				drawTabs(g, fm, new Point(right, top + 18));
				}
			break;
		case 	3: 	// tabs on the south side
			drawHorizontalSpiral(g, left, right);
			if (parent.getTabList() != null)
				{
				drawTabs(g, fm, new Point(left + 18, bottom));			
				}
			break;	
		}
}

/**
 * Draws the spiral rings at the top of an OS/2 notebook.
 * @param 	g		Graphics display
 * @param 	top		Y location of the top of the notebook
 * @param 	bottom	Y location of the bottom of the notebook
 */
protected void drawVerticalSpiral(Graphics g, int top, int bottom)
{
}

/**
 * Draws the spiral rings at the top of an OS/2 notebook.
 * @param 	g		Graphics display
 * @param 	left	X location of the left of the notebook
 * @param 	right	X location of the right of the notebook
 */
protected void drawHorizontalSpiral(Graphics g, int left, int right)
{
}

/*
 * Draws the visible tabs starting at firstTab, adding scroll arrows when not all tabs fit.
 * @param 	g				The graphics display
 * @param 	fm				The font currently configured for the <code>Notebook</code>
 * @param	p				Draw location of the first tab
 */

private void drawTabs(Graphics g, FontMetrics fm, Point p)
{
	// Draws tabs from firstTab onward until the space runs out, framing them with back and forward
	// arrows as needed. firstTab must be at least 0 and less than the tab count. The color arrays
	// need at least as many entries as the tab list. An empty list draws no tabs.
	Object [] tabList = parent.getTabList();
	int side = parent.getOrientation();
	Color[] bgColors = parent.getBackgroundColors();	 	
	Color[] fgColors = parent.getForegroundColors();
	int tabHeight = Utilities.lineHeight(fm, tabList, parent); 
	Point signal = new Point(p.x, p.y);
	int dynamicCount = firstTab;
	boolean running = true;
	int limit;

	// Tabs stop at the top of the bottom inset (east) or the left of the right inset (south).
	limit = (side == 2 ? 
	               parent.getSize().height - insets.bottom :
	               parent.getSize().width  - insets.right);

	if (firstTab > 0)
		{
		drawBackArrow(g, fm, side, signal);
		}

	for (int n = 0; (n < tabList.length && running); n += 1)
		{
		switch (side)
			{
			case  2:	// tabs on the east side
				drawEastTab(g, fm, tabList[dynamicCount], bgColors[dynamicCount], fgColors[dynamicCount], signal, dynamicCount, tabHeight);
				// The next tab needs tabHeight + 2. One font height is added for the forward
				// arrow, except when the next tab is the last one. Example: tabHeight 16, font 12,
				// 20 pixels left: 30 > 20, so an arrow is drawn instead.
				if ((dynamicCount < (tabList.length - 1)) && 
					 (tabHeight + 2 + (dynamicCount == (tabList.length - 2) ? 
					                   0 : fm.getHeight())) > 
					 (limit - signal.y))
					{
					// The forward arrow goes at the bottom of the component, not directly after
					// the last drawn tab.
					signal.y = parent.getSize().height - fm.getHeight() - 1;
					drawFwdArrow(g, fm, side, signal);
					// indicate there is no more room
					running = false;
				    }
				break;
			case  3:	// tabs on the south side
				drawSouthTab(g, fm, tabList[dynamicCount], bgColors[dynamicCount], fgColors[dynamicCount], signal, dynamicCount, tabHeight);
				// Uses the same width formula as drawSouthTab. No extra room is reserved for the
				// arrow.
				if ((dynamicCount < (tabList.length - 1)) && 
					 (Utilities.itemWidth( fm, tabList[dynamicCount + 1], parent) + fm.stringWidth("  ") + 2) > 
					 (limit - signal.x))
					{
					signal.x = parent.getSize().width - fm.getHeight() - 2;
					drawFwdArrow(g, fm, side, signal);
					// indicate there is no more room
					running = false;
					}
				break;
			}
	
		dynamicCount += 1;		
		if (running)
			{
			// Stops after the last tab even when space remains.
			running = (dynamicCount <= tabList.length - 1);
			}
		}		 
}

/*
 * Draws a tab (or tab background) on the east side of an OS/2 notebook
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	item		The item to be displayed on the tab. May be an image or a string
 * @param 	bgColor		The background color of the tab
 * @param 	fgColor		The foreground color of the tab
 * @param	p			Draw location for the tab edge starting at the top. A new location is
 *						returned to start the next tab.
 * @param 	tabIndex 	The index of the tab into the tabList 
 * @param 	tabHeight 	The height of the largest tab on the notebook 
 */ 
private void drawEastTab(Graphics g, FontMetrics fm, Object item, Color bgColor, Color fgColor, Point p, int tabIndex, int tabHeight)
{
	// Tabs before the current one sit 18 pixels back. The current tab is flush with the page.
	// Later tabs step back 3 pixels each, up to 18, matching the page stack. Any nonzero offset
	// gets 1 more. Example: current 2 gives tabs 0 and 1 an edge of 19, tab 2 an edge of 0, tab 3
	// an edge of 4 and tab 4 an edge of 7.
	int initialInset = parent.getCurrentTab();
	int edge = (tabIndex < initialInset ? 18 : (tabIndex - initialInset) * 3);
	// getInsets set insets.right to 20 plus the widest tab, so every east tab gets the widest
	// tab's width.
	int tabEast = (insets.right - 20); 
	int adjHeight = tabHeight + 4; 
	if (edge > 18)
		{
		edge = 18;
		}
	if (edge > 0)
		{
		edge += 1; // Allow space for the separator line
		}

	// Start by filling in the background of the tab
	g.setColor(Color.lightGray);
	// Only the top, right and bottom are outlined, leaving the left side open to the page.
	g.fillRect(p.x + edge, p.y, tabEast, adjHeight);
	g.setColor(Color.darkGray);
	g.drawLine(p.x + edge, p.y, p.x + edge + tabEast, p.y);  							 			// top
	g.drawLine(p.x + edge + tabEast, p.y, p.x + edge + tabEast, p.y + adjHeight);			// right
	g.drawLine(p.x + edge + tabEast, p.y + adjHeight, p.x + edge, p.y + adjHeight);			// bottom

	// Add the item that was specified as either an image or a String.
	g.setColor(bgColor);
	g.fillRect(p.x + edge + 2, p.y + 2, tabEast - 3, adjHeight - 3);
	g.setColor(fgColor);

	// Non-image items are drawn with toString(), so a null item throws NullPointerException.
	if (item instanceof Image)
		{
		g.drawImage((Image)item, p.x + edge + 6, p.y + 4, parent);	
		}
	else
		{
		g.drawString(item.toString(), p.x + edge + 6, 
					 Utilities.baseLineFromTop(fm, p.y, adjHeight));
		}

	// Add the hot spot, note that there is no text as this signifies a tab for the parent.
	// If the user clicks here it should cause the notebook to go to hot spot index.
	parent.addHotSpot(p.x + edge, p.y, tabEast, adjHeight, 0, new Integer(tabIndex));
	// Moves the caller's point down for the next tab, leaving a 2-pixel gap.
	p.y += adjHeight + 2;
}

/*
 * Draws a tab (or tab background) on the south side of an OS/2 notebook
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	item		The item to be displayed on the tab. May be an image or a string
 * @param 	bgColor		The background color of the tab
 * @param 	fgColor		The foreground color of the tab
 * @param	p			Draw location for the tab edge starting at the left. A new location is
 *						returned to start the next tab.
 * @param 	tabIndex 	The index of the tab into the tabList 
 * @param 	tabHeight 	The height of the largest tab on the notebook 
 */ 
private void drawSouthTab(Graphics g, FontMetrics fm, Object item, Color bgColor, Color fgColor, Point p, int tabIndex, int tabHeight)
{
	int initialInset = parent.getCurrentTab();
	int edge = (tabIndex < initialInset ? 18 : (tabIndex - initialInset) * 3);
	// Each tab fits its own item plus two spaces and 2 pixels.
	int tabSouth = Utilities.itemWidth(fm, item, parent) + fm.stringWidth("  ") + 2; 
	int adjHeight = tabHeight + 4; 
	// Center the item within the border
	int centering = p.x + (tabSouth - Utilities.itemWidth(fm, item, parent)) / 2 + 1;
	if (edge > 18)
		{
		edge = 18;
		}
	if (edge > 0)
		{
		edge += 1; // Allow space for the separator line
		}

	// Start by filling in the background of the tab
	g.setColor(Color.lightGray);
	g.fillRect(p.x, p.y + edge, tabSouth, adjHeight);
	g.setColor(Color.darkGray);
	g.drawLine(p.x,           p.y + edge, p.x,            p.y + edge + adjHeight);  // left
	g.drawLine(p.x + tabSouth, p.y + edge, p.x + tabSouth, p.y + edge + adjHeight);	 // right
	g.drawLine(p.x + tabSouth, p.y + edge + adjHeight, p.x, p.y + edge + adjHeight);	//bottom

	// Add the item that was specified as either an image or a String.
	g.setColor(bgColor);
	g.fillRect(p.x + 2, p.y + edge + 2, tabSouth - 3, adjHeight - 3);
	g.setColor(fgColor);

	if (item instanceof Image)
		{
		g.drawImage((Image)item, centering, p.y + edge + 4, parent);	
		}
	else
		{
		g.drawString(item.toString(), centering, 
					 Utilities.baseLineFromTop(fm, p.y + edge, adjHeight));
		}

	// Add the hot spot, note that there is no text as this signifies a tab for the parent.
	// If the user clicks here it should cause the notebook to go to hot spot index.
	parent.addHotSpot(p.x, p.y + edge, tabSouth, adjHeight, 0, new Integer(tabIndex));
	// Moves the caller's point right for the next tab, leaving a 2-pixel gap.
	p.x += tabSouth + 2;
}

/*
 * Draws a back arrow at the current location. This will cause the notebook to be
 * shifted back.
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	formatWay	The format of the side with the tabs
 * @param 	p			The current location used to place the arrow
 */
private void drawBackArrow(Graphics g, FontMetrics fm, int formatWay, Point p)
{
	// Works on a copy because the arrow methods move the point they get. The caller's point is
	// advanced explicitly below.
	Point navigator = new Point(p);
	int fontHeight = fm.getHeight();

	if (formatWay == 2)
		{
		navigator.x += 4;  
		navigator.y += 1;
		drawUpArrow(g, fm, navigator);
		p.y += fontHeight + 2;
		}
	else
		{
		navigator.y += 4; 
		navigator.x += 1;
		// Code 1 matches the up arrow used for east tabs.
		drawLeftArrow(g, fm, navigator, 1);	// The 1 signifies that the shift is backwards
		p.x += fontHeight + 2;		 
		}
}

/*
 * Draws an up arrow at the current location. This will cause the notebook to be
 * shifted back.
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	p			The current location used to place the arrow
 */
private void drawUpArrow(Graphics g, FontMetrics fm, Point p)
{
	int upSideSize = fm.getHeight();
	// The frame starts one arrow width to the right of p.
	int upSideX = p.x + upSideSize;
	int upSideY = p.y;


	drawArrowFrame(g, upSideX, upSideY, upSideSize);
	drawVerticalArrow(g, upSideX, upSideY, upSideSize, 1);

	// Add the hot spot. If the user clicks here it should tell the notebook to shift back.
	parent.addHotSpot(upSideX, upSideY, upSideSize, upSideSize, 1, null);
	p.y = upSideY + upSideSize + 2;
}

/*
 * Draws a left arrow at the current location.
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	p			The current location used to place the arrow
 * @param 	signal		The hot spot code reported when the arrow is selected
 */
private void drawLeftArrow(Graphics g, FontMetrics fm, Point p, int signal)
{
	int leftSideSize = fm.getHeight();
	int leftSideX = p.x;
	// The frame starts one arrow height below p. This is why callers pass a y one size above the
	// intended square.
	int leftSideY = p.y + leftSideSize;


	drawArrowFrame(g, leftSideX, leftSideY, leftSideSize);
	drawHorizontalArrow(g, leftSideX, leftSideY, leftSideSize, 1);

	// Add the hot spot. If the user clicks here it should tell the notebook to shift back.
	parent.addHotSpot(leftSideX, leftSideY, leftSideSize, leftSideSize, signal, null);
	p.x = leftSideX + leftSideSize + 2;
}

/*
 * Draws a forward arrow at the current location. This will cause the notebook to be
 * shifted forward.
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	formatWay	The format of the side with the tabs
 * @param 	p			The current location used to place the arrow
 */

private void drawFwdArrow(Graphics g, FontMetrics fm, int formatWay, Point p)
{
	Point navigator = new Point(p);

	if (formatWay == 2)
		{
		navigator.x += 4;  
		drawDownArrow(g, fm, navigator);
		}
	else
		{
		navigator.y += 4; 
		// Code 2 matches the down arrow used for east tabs.
		drawRightArrow(g, fm, navigator, 2);
		}
}

/*
 * Draws a right arrow at the current location.
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	p			The current location used to place the arrow
 * @param 	signal		The hot spot code reported when the arrow is selected
 */
private void drawRightArrow(Graphics g, FontMetrics fm, Point p, int signal)
{
	int rightSideSize = fm.getHeight();
	int rightSideX = p.x;
	int rightSideY = p.y + rightSideSize;

	drawArrowFrame(g, rightSideX, rightSideY, rightSideSize);
	// Passing the right edge with direction -1 mirrors the left arrow inside the same square.
	drawHorizontalArrow(g, rightSideX + rightSideSize, rightSideY, rightSideSize, -1);

	// Add the hot spot. If the user clicks here it should tell the notebook to shift forward.
	parent.addHotSpot(rightSideX, rightSideY, rightSideSize, rightSideSize, signal, null);
	p.x = rightSideX + rightSideSize + 2;
}

/*
 * Draws a down arrow at the current location. This will cause the notebook to be
 * shifted forward.
 * @param 	g			The graphics display
 * @param 	fm			The font currently configured for the <code>Notebook</code>
 * @param 	p			The current location used to place the arrow
 */
private void drawDownArrow(Graphics g, FontMetrics fm, Point p)
{
	int downSideSize = fm.getHeight();
	int downSideX = p.x + downSideSize;
	int downSideY = p.y;

	drawArrowFrame(g, downSideX, downSideY, downSideSize);
	// Starts from the bottom row with direction -1, mirroring the up arrow.
	drawVerticalArrow(g, downSideX, downSideY + downSideSize - 1, downSideSize, -1);

	// Add the hot spot. If the user clicks here it should tell the notebook to shift forward.
	parent.addHotSpot(downSideX, downSideY, downSideSize, downSideSize, 2, null);
}

/*
 * Draws a vertical arrow at the current location. 
 * @param 	g			The graphics display
 * @param 	rectX		The location of the left border
 * @param 	rectY		The location of the top border
 * @param 	rectSize	The size of the rectangle to be drawn
 * @param 	direction	Indicates if the arrow should be up (+1) or down (-1)
 */
private void drawVerticalArrow(Graphics g, int rectX, int rectY, int rectSize, int direction)
{
	int[] aX = new int[7];					// The arrow coordinates
	int[] aY = new int[7];					// The arrow coordinates
	
	// Seven points: the tip, right wing, shaft right top, shaft right bottom, shaft left bottom,
	// shaft left top and left wing. Example: size 16 at (0, 0), up, gives tip (8, 4), wings at y 8
	// on x 12 and 3, and a shaft from x 6 to 10 down to y 12.
	aX[0] = rectX + rectSize / 2;	aY[0] = (rectY + 4 * direction);
	aX[1] = rectX + rectSize - 4; 	aY[1] = (rectY + rectSize / 2 * direction);		
	aX[2] = aX[0] + 2;				aY[2] = aY[1];
	aX[3] = aX[2];					aY[3] = (rectY + (rectSize - 4) * direction);
	aX[4] = aX[0] - 2;				aY[4] = aY[3];
	aX[5] = aX[4];					aY[5] = aY[2];
	aX[6] = rectX + 3;				aY[6] = aY[1];
			
	g.setColor(Color.black);
	g.fillPolygon(aX, aY, 7);
}

/*
 * Draws a horizontal arrow at the current location. 
 * @param 	g			The graphics display
 * @param 	rectX		The location of the left border
 * @param 	rectY		The location of the top border
 * @param 	rectSize	The size of the rectangle to be drawn
 * @param 	direction	Indicates if the arrow should be left (+1) or right (-1)
 */
private void drawHorizontalArrow(Graphics g, int rectX, int rectY, int rectSize, int direction)
{
	int[] aX = new int[7];					// The arrow coordinates
	int[] aY = new int[7];					// The arrow coordinates

	// Same shape as drawVerticalArrow with the axes swapped. Direction +1 points left from rectX.
	aX[0] = rectX + 4 * direction;			aY[0] = (rectY + rectSize / 2);	
	aX[1] = rectX + rectSize / 2 * direction;aY[1] = rectY + rectSize - 4;		
	aX[2] = aX[1];							aY[2] = aY[0] + 2;
	aX[3] = (rectX + (rectSize - 4)* direction);aY[3] = aY[2];
	aX[4] = aX[3];							aY[4] = aY[0] - 2;
	aX[5] = aX[2];							aY[5] = aY[4];
	aX[6] = aX[1];							aY[6] = rectY + 3;
		
	g.setColor(Color.black);
	g.fillPolygon(aX, aY, 7);
}

}

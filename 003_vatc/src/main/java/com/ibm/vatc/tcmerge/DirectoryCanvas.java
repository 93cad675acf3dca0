/*
 * Draws directory names in columns of fixed height on a white canvas and maps mouse positions back
 * to a name's index. setDirectoryList stores the names, measures the widest one and resizes the
 * canvas to fit. paint fills each column from top to bottom before moving right, and
 * updateSelectedIndex inverts that layout.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class DirectoryCanvas extends Canvas 
{
    int lineHeight;
    int rowsPerColumn;
    String directoryChoices[];
    int numOfChoices;
    int columnWidth;
    int selectionIndex;
    
    final int canvasHeight = 150;
    
    FontMetrics fontmetric;
    
    DirectoryCanvas(MouseListener ml) 
    {
	setBackground (Color.white);
	Font font = new Font("Dialog", Font.PLAIN, 12);
	fontmetric = getToolkit().getFontMetrics(font);
	lineHeight = fontmetric.getHeight() + 2;
	// Integer division; for example, a line height of 17 gives 150 / 17 = 8 rows.
	rowsPerColumn = canvasHeight / lineHeight;
	addMouseListener (ml);
    }
    
    public void setDirectoryList(String dnames[]) 
    {
	directoryChoices = dnames;
	numOfChoices = directoryChoices.length;
	calculateColumnWidth();
	// For example, 20 names in 8 rows need ceil(2.5) = 3 columns.
	int numOfColumnsNeeded = (int) Math.ceil (numOfChoices / (float) rowsPerColumn);
	int canvasWidth = columnWidth * numOfColumnsNeeded;
	setSize(canvasWidth, canvasHeight);
	repaint();
       }
    
    
    public void calculateColumnWidth() 
    {
	int minColumnWidth = 100;
	columnWidth = minColumnWidth;
	for (int i = 0; i < numOfChoices; i++) 
	{
	    int w = fontmetric.stringWidth (directoryChoices[i]);
	    if (columnWidth < w) 
		columnWidth = w;
	}
	// A column is as wide as the widest name, but never narrower than 100, plus 10 pixels of
	// padding.
	columnWidth += 10;
    }
    
       public void paint(Graphics g) 
       {
	   final int lborder = 2;
	   int leftXOffset = lborder;
	   final int topborder = 12;
	   int topYOffset = topborder;
	   
	   for (int i = 0; i < numOfChoices; i++) 
	   {
	       g.drawString (directoryChoices[i], leftXOffset, topYOffset);
	       topYOffset += lineHeight;
	       // After every rowsPerColumn names, drawing moves one column right and back to the top
	       // border.
	       if (( i + 1) % rowsPerColumn == 0) 
	       {
		   leftXOffset += columnWidth;
		   topYOffset = topborder;
	       }
	   }
       }
       
       public int getSelectionIndex() 
       {
	   return selectionIndex;
       }
    
       public int updateSelectedIndex(MouseEvent me) 
       {
	 int yval = me.getY();
	 // For example, with a line height of 17 and a column width of 110, a click at (250, 40) gives
	 // row 2 and column 2, so the index is 2*8+2 = 18.
	 int row = yval / lineHeight;
	 int column = me.getX() / columnWidth;
	 selectionIndex = (column * rowsPerColumn) + row;
	 return selectionIndex;
       }
}

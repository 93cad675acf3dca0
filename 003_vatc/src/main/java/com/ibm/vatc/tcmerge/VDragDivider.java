package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

// this class is used to display the divider between two or more panels in the vertical, tiled display
public class VDragDivider extends Canvas   {

	private int height = 4;
	
	// Constructor used to create a default horizontal divider
	public VDragDivider() {
		this(4);
	}
    
    // Constructor used to create a horizontal divider of the specified height in pixels
	public VDragDivider(int height) {
		this.height = height;
	}

// Paints over the old divider drawing, to erase it
	public void paint(Graphics g)  {
		// Both repaint paths draw through update, which fills the area without first clearing the
		// background.
		update(g);
	}

// Draws the divider
	public void update(Graphics g) {
		Dimension size = getSize();

		g.setColor(Color.black);
        // Fills the whole current size, so the drawn thickness follows the layout, not the height
        // field.
        g.fillRect(0, 0, size.width, size.height);
	}

// The minimum size for this component
	public Dimension getMinimumSize() {
		// A square of the divider thickness, 4 by 4 pixels by default.
		return new Dimension(height, height);
	}

// The preferred size for this component, same as the minimum size
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

}

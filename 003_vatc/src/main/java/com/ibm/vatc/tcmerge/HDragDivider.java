package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 *<h3>HDragDivider</h3>
 *The <code>HDragDivider</code> class is a simple area that is used
 *to indicate where an HDragPanel divide lies.
 *@see HDragPanel
 */
public class HDragDivider extends Canvas {
    private  int width = 4;

    /**
     *<h3>HDragDivider</h3>
     * Constructs a new HDragDivider with default width of 4.
     *@see HDragDivider#HDragDivider(int width)
     */
    public HDragDivider() {
        this(4);
    }

    /**
     *<h3>HDragDivider</h3>
     * Constructs a new HDragDivider with the specified width. 
     * Default width is 4.
     *@param width  The width of this divider.
     */
    public HDragDivider(int width) {
        this.width = width;
    }

    /**
     *<h3>paint</h3>
     *On the paint method, just call the update method.
     *@see java.awt.Canvas#update(Graphics g)
     */
    public void paint(Graphics g) {
        // Both paint paths draw through update, which fills without clearing first.
        update(g);
    }

    /**
     *<h3>update</h3>
     *Fills the divider area with black
     *@param g
     */
    public void update(Graphics g) {
        Dimension dim = getSize();

        g.setColor(Color.black);
        g.fillRect(0, 0, dim.width, dim.height);
    }
    
    public Dimension getMinimumSize() {
        // A square of the configured width, 4 by default. The preferred size is the same, so
        // layouts keep the divider thin.
        return new Dimension(width, width);
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }
} /** class HDragDivider **/

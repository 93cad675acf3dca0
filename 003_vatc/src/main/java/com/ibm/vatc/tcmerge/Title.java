package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * This class is used to create a standard title bar for
 * the panes in the tcmerge program.
 */
class Title extends Canvas implements ComponentListener
    {
    /**
     * The text that the title contains.
     */
    String text;
    /**
     * The size of the title.
     */
    Dimension size = new Dimension();
    /**
     * The font with which the title is drawn.
     */
    Font font;

    /**
     * This method sets its default size, font, and text.
     */
    Title()
    {
        // This is a 100 x 20 px default. paint() replaces it with the real size once the title is
        // drawn.
        size.height = 20;
        size.width = 100;
        text = "";
        font = new Font("Serif", Font.BOLD, 12);
        // Listening to its own resize lets componentResized re-fit the text.
        addComponentListener(this);
    }   //end constructor

    /**
     * This method sets its default size and font, sets the
     * specified text, and sets the background color.
     *
     * @param text the text to be contained in the title
     */
    Title(String text)
    {
        size.height = 20;
        size.width = 100;
        this.text = text;
        font = new Font("Serif", Font.BOLD, 12);
        setBackground(Color.white);
        addComponentListener(this);
    }   //end constructor


    /**
     * This method sets the text for the title, and repaints the title
     *
     * @param text the text to be contained in the title
     */
    public void setText(String text)
    {
        this.text = text;
        repaint();
        return;
    }   //end setText

    /**
     * This method does nothing unless it is over-ridden by subclasses
     */
    public void setText()
    {
        return;
    }


    /**
     * This method paints the title.
     *
     *@param g graphics object to be used to paint the title.
     */
    public synchronized void paint(Graphics g)
    {
        g.setFont(font);
        // Stores the current size, so getPreferredSize and getMinimumSize report it after the
        // first paint.
        size = getSize();
        g.setColor(new Color(215,215,215));
        // The bar is drawn 19 px high to fit the 20 px default height. The text baseline at y = 13
        // sits inside it for the 12-point font.
        g.fillRect(0,0,getSize().width - 1,19);
        g.setColor(Color.black);
        g.drawString(text, 5, 13);
        return;
    }   //end paint


    /**
     * This method over-rides the update method in order to prevent flickering.
     * It simply calls the paint method.
     */
    public void update(Graphics g)
    {
        // Skips the default clear before painting.
        paint(g);
    }   //end update


    /**
     * This method returns the size of the title.
     *
     * @return the preferred size of the title, which should equal the size
     * of the title.
     */
    public Dimension getPreferredSize()
    {
        // Returns the stored Dimension object itself, so a caller that changes it changes this
        // title's size.
        return size;
     }   //end getPreferredSize


    /**
     * This method returns the size of the title.
     *
     * @return the minimum size of the title, which should equal the size
     * of the title.
     */
    public Dimension getMinimumSize()
    {
        return size;
    }   //end getMinimumSize


    /**
     * Recalculates the number of characters which can be displayed within the
     * title bar.
     */
    public void componentResized(ComponentEvent event)
    {
        // Calls the no-argument setText. It does nothing here but is overridden by the pane titles
        // to recompute the truncated text for the new width.
        setText();
    }   //end componentResized


    public void componentHidden(ComponentEvent event)
    {
        return;
    }


    public void componentMoved(ComponentEvent event)
    {
        return;
    }


    public void componentShown(ComponentEvent event)
    {
        return;
    }
}   //end class Title

/*
 * A panel that separates its added components with black dividers and keeps a grab-bar position
 * for them. Each divider reports mouse events to the panel: a drag only sets a flag, and the
 * release turns the pointer into panel coordinates and stores it, kept away from the edges.
 * Resizing rescales the x position in proportion to the new width. Each change sits between
 * invalidate and validate so the panel lays itself out again.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;

/**
 *<h3>HDragPanel</h3>
 *The <code>HDragPanel</code> is a panel whose components are
 *separated by dividers that can be dragged horizontally.<p>
 */
public class HDragPanel
  extends java.awt.Panel
  implements java.awt.event.MouseListener,
             java.awt.event.MouseMotionListener,
             java.awt.event.ComponentListener {

    /**
     * Panel coordinates of the grab bar; x starts at half the assumed initial width of 900.
     */
    private int grabBarPosX = 450;
    private int grabBarPosY = 450;
    private boolean dragged = false;
    /**
     * Last positive width seen on resize, used as the base for proportional rescaling.
     */
    private int previousWidth = 900;
    private int newWidth = 900;

    /**
     *<h3>HDragPanel</h3>
     *Creates a new HDragPanel.
     */
    public HDragPanel() {
        addComponentListener(this);
    }

    public Component add(String name, Component comp) {
        // first add a divider in
        if (getComponentCount() != 0) {
            // No divider goes before the first component, so once a second one exists, index 1 is
            // the first divider.
            Component divider = new HDragDivider();

            divider.addMouseListener(this);
            divider.addMouseMotionListener(this);
            super.add("Center", divider);
        }

        return super.add(name, comp);
    }

    public int getGrabBarX() {
        return grabBarPosX;
    }

    public int getGrabBarY() {
        return grabBarPosY;
    }

    public void maximizeLeft() {
        invalidate();
        grabBarPosX = getSize().width - 6;
        validate();
    }

    public void maximizeRight() {
        invalidate();
        grabBarPosX = 6;
        validate();
    }

    public void resetPanes() {
        invalidate();
        grabBarPosX = getSize().width / 2;
        validate();
    }

    public void mousePressed(MouseEvent e) {
        setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
    }

    public void mouseReleased(MouseEvent e) {

        if (dragged) {

            invalidate();

            Component divider = getComponent(1);
            // The event x is relative to the divider, so adding its location gives panel
            // coordinates; on a 900-wide panel, 897 is clamped to 894 and 3 to 6.
            grabBarPosX = e.getX() + divider.getLocation().x;

            if (grabBarPosX >= getSize().width-5)
                grabBarPosX = getSize().width - 6;
            else if (grabBarPosX <= 5)
                grabBarPosX = 6;

            grabBarPosY = e.getY() + divider.getLocation().y;

            dragged = false;
            validate();
        } // end of if dragging

        setCursor(Cursor.getDefaultCursor());
    }

    public void mouseEntered(MouseEvent e) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    public void mouseExited(MouseEvent e) {
        if (!dragged)
            setCursor(Cursor.getDefaultCursor());
    }

    public void mouseDragged(MouseEvent e) {
        dragged = true;
    }

    public void mouseMoved(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}

    public void componentHidden(ComponentEvent e) {}

    public void componentMoved(ComponentEvent e) {}

    public void componentResized(ComponentEvent e) {
        invalidate();

        newWidth = getSize().width;
        // A zero width is skipped so the old base stays; 450 at width 900 becomes 450*600/900 =
        // 300 at width 600.
        if (newWidth > 0)
            grabBarPosX = grabBarPosX * newWidth / previousWidth;

        validate();

        if (newWidth > 0)
            previousWidth = newWidth;
    }

    public void componentShown(ComponentEvent e) {}

} /** class HDragPanel **/

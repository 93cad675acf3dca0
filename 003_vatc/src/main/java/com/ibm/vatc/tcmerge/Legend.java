package com.ibm.vatc.tcmerge;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Dialog listing each file name in its colors, sized to the names and placed below the parent
 * frame.
 */
class Legend extends Dialog {
  LegendCanvas legendCanvas;
  Frame parentFrame;
  int width, height;
  Font font;
  int numOfFiles;
  String[] filenames;
  Color[] fgColors;
  Color[] bgColors;

  static class DialogListener extends WindowAdapter {
      private Legend legend;

      public void windowClosing(WindowEvent e) {
          legend.setVisible(false);
      }

      DialogListener(Legend legend) {
         this.legend = legend;
      }
  }

  class KeyboardListener implements KeyListener {
      public void keyPressed(KeyEvent ke) {
          if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
             triggerWindowClosingEvents();
          }
      }

      public void keyReleased(KeyEvent ke) {
      }

      public void keyTyped(KeyEvent ke) {
      }
  }

  /**
   * The initial size comes from one row per given file name.
   */
  public Legend(Frame f, String[] filenames, Color[] bgColors, Color[] fgColors, Font font) {
    super(f, tcmerge.locResource.getString("ITEM_LEGEND"));
    this.parentFrame = f;
    this.numOfFiles = filenames.length;
    this.font = font;
    this.filenames = filenames;
    this.fgColors = fgColors;
    this.bgColors = bgColors;

    createLegend();
  }

  public Legend(Frame f, String[] filenames, Color[] bgColors, Color[] fgColors) {
    super(f, tcmerge.locResource.getString("ITEM_LEGEND"));

    this.parentFrame = f;
    this.numOfFiles = filenames.length;
    this.filenames = filenames;
    this.fgColors = fgColors;
    this.bgColors = bgColors;

    font = new Font("Dialog", Font.PLAIN, 14);
    createLegend();
  }

  public Legend(Frame f, String[] filenames, Color[] bgColors, Color[] fgColors, WindowListener wl) {
    super(f, tcmerge.locResource.getString("ITEM_LEGEND"));

    this.parentFrame = f;
    this.numOfFiles = filenames.length;
    this.filenames = filenames;
    this.fgColors = fgColors;
    this.bgColors = bgColors;

    font = new Font("Dialog", Font.PLAIN, 14);
    addWindowListener(wl);
    createLegend();
  }

  /**
   * Keeps the font for measuring and resizes the dialog; it is not passed on to the component.
   */
  public void setFont(Font font) {
    this.font = font;
    figureSize();
  }

  public void updateLegend(String[] filenames, Color[] bgColors, Color[] fgColors) {
    this.filenames = filenames;
    this.fgColors = fgColors;
    this.bgColors = bgColors;

    this.numOfFiles = filenames.length;

    legendCanvas.updateLegendCanvas(font, filenames, bgColors, fgColors);
    figureSize();
  }

  private void createLegend() {
    // add this listener to kill the dialog window when we close via windows manager
    addWindowListener(new DialogListener(this));

    // Need a keyListener
    KeyboardListener kl = new KeyboardListener();
    this.addKeyListener(kl);

    // Sizes the dialog before getSize below, so placement uses the computed size.
    setFont(font);

    setResizable(false);     // do not allow resize

    legendCanvas = new LegendCanvas(font, filenames, bgColors, fgColors);
    legendCanvas.addKeyListener(kl);
    add(legendCanvas);

    // set up the legend's location...
    Dimension pd = parentFrame.getSize();
    Dimension d = getSize();

    // Needs the parent frame on screen, or AWT throws IllegalComponentStateException.
    Point p0 = parentFrame.getLocationOnScreen();

    // get the display size.
    Dimension ssize = getToolkit().getScreenSize();

    // determine where to locate the dialog...
    Point p = new Point();
    // E.g. parent at x 100, width 600, dialog 200 wide: x = 100 + 200 = 300.
    p.x = p0.x + (pd.width - d.width)/2;  // center horiz.

    p.y = p0.y + pd.height + 40;   // place below the parent frame

    // don't go off the bottom of the screen...
    if (p.y + d.height > ssize.height) {
       p.y = ssize.height - d.height;
    }

    // make sure we're in the screen as well...
    if (p.x < 0) {
      p.x = 0;
    }
    // Checked after the left clamp, so a dialog wider than the screen ends at a negative x.
    if (p.x > ssize.width - d.width) {
      p.x = ssize.width - d.width;
    }

    // finally, make the adjustments...
    setLocation(p);

 }

  /**
   * E.g. 3 files, font height 16: line 18, height 3*18+30 = 84; width longest name + 20, at least
   * 200.
   */
  private void figureSize() {
    // the height is one line per file plus a margin,
    // the width is the longest file name plus a margin

    height = 0;
    width = 0;

    final int EXTRA_HEIGHT = 30;
    final int EXTRA_WIDTH = 20;

    FontMetrics fm = getToolkit().getFontMetrics(font);
    int lineHeight = fm.getHeight() + 2;

    // determine the height
    height = numOfFiles * lineHeight + EXTRA_HEIGHT;

    // determine the longest string
    for (int i = 0; i < numOfFiles; i++) {
      int stringWidth = fm.stringWidth(filenames[i]);
      if (stringWidth > width)
         width = stringWidth;
    }

    // add extra to width for the spacing
    width += EXTRA_WIDTH;

    // put in a minimum width
    if (width < 200)
       width = 200;

    setSize(width, height);
  }

// This method is called when you hit ESC
  public void triggerWindowClosingEvents() {
      // Goes through the window listeners, so DialogListener hides the dialog and any added
      // LegendNotifier updates the menu.
      processWindowEvent( new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
  }

}

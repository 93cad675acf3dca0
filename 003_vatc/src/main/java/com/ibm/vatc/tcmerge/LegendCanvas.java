/*
 * Paints a legend with one horizontal band per file name, filled with that file's background
 * colour and labelled in its foreground colour. updateLegendCanvas only replaces the data and does
 * not repaint.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

class LegendCanvas extends Canvas {
  int numOfFiles;
  String[] filenames;
  Color[] bgColors;
  Color[] fgColors;
  Font font;

  LegendCanvas(Font font, String[] filenames, Color[] bgColors, Color[] fgColors) {
     updateLegendCanvas(font, filenames, bgColors, fgColors);
  }

  public void updateLegendCanvas(Font font, String[] filenames, Color[] bgColors, Color[] fgColors) {
     this.font = font;
     // Both colour arrays must have at least as many entries as filenames, because paint indexes
     // all three in step.
     this.numOfFiles = filenames.length;
     this.filenames = filenames;
     this.bgColors = bgColors;
     this.fgColors = fgColors;
  }

  public void paint(Graphics g) {
     g.setFont(font);
     Dimension d = getSize();
     // Needs at least one file name, since the height is divided by the count; 100 pixels for 3
     // files gives 33-pixel bands.
     int vSpace = d.height/numOfFiles;
     int width =  d.width;

     for (int i = 0; i < numOfFiles; i++) {
        int top = i * vSpace;

        g.setColor(bgColors[i]);
        g.fillRect(0, top, width, top + vSpace);

        g.setColor(fgColors[i]);
        // The text baseline is always 12 pixels below the band top, whatever the font size.
        g.drawString(filenames[i], 0, top + 12);
       }
  }
}

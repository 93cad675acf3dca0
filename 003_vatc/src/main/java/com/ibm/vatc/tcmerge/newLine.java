/*
 * Ends a printed line by moving the shared cursor back to x 0 and down by the current font's line
 * height.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Graphics;
import java.awt.Point;

//---------------------------
// newLine
//
class newLine extends printerObject
{
   public void draw( Graphics g,Point p )
   {
      p.x = 0;
      int font_height = g.getFontMetrics( g.getFont() ).getHeight();
      p.y += font_height;
   }
}

/*
 * Moves the cursor x forward to a tab stop measured in widths of "W"; a cursor already at or past
 * the stop stays where it is.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

//--------------------------
// printTab
//
class printTab extends printerObject
{
   Font tabFnt;
   /**
    * Static, so it is measured once from the font of the first tab drawn and then reused by every
    * later tab.
    */
   static int tab_width;
   int tab_dist; // tab stop to advance to, in widths of "W"

   public printTab(Font f,int distance)
   {
      tabFnt = f;
      tab_dist = distance;
   }

   public void draw( Graphics g,Point p )
   {
      if (tab_width == 0)
        tab_width = g.getFontMetrics(tabFnt).stringWidth("W");

      // Example: a W width of 7 and tab_dist 10 give a stop at 70.
      if (p.x < tab_width*tab_dist)
        p.x = tab_width*tab_dist;
   }
}

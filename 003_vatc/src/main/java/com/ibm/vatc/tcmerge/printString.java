/*
 * Draws the text with the cursor as its baseline start, then advances the cursor x by the text's
 * width in the current font.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Graphics;
import java.awt.Point;

//--------------------------
// printString
//
class printString extends printerObject
{
   String st;

   public printString( String s )
   {
      st = s;
   }


   public void draw( Graphics g,Point p)
   {
      g.drawString( st, p.x, p.y );
      int str_length = g.getFontMetrics( g.getFont() ).stringWidth( st );
      p.x += str_length;
   }
}

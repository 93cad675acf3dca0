/*
 * Switches the Graphics to the stored font; if the cursor is still at or above y 0, it drops to
 * one line height so the first baseline is visible.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

//---------------------------
// printFont
//
class printFont extends printerObject
{
   Font fnt;

   public printFont( Font f )
   {
      fnt = f;
   }


   public void draw( Graphics g,Point p )
   {
      g.setFont( fnt );
      if ( p.y <= 0 )
      {
         int font_height = g.getFontMetrics(fnt).getHeight();
         p.y = font_height;
      }
   }
}

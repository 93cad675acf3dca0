/*
 * Buffers one page of drawing commands (text, line breaks, tabs and font changes) in a list, then
 * replays them through an AWT print job when the page is ended. createPrintJob must succeed first.
 * newPage draws the buffered page and clears it, and endJob closes the job.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintJob;
import java.util.Vector;

//--------------------------
// Printer
//
// Collects the pieces of one page and draws them through a
// java.awt.PrintJob when the page is ended.
//
class Printer
{
   Frame    parent;
   PrintJob job;
   Font     font = new Font("SansSerif", Font.PLAIN, 10);
   Vector   page = new Vector();
   /**
    * This is the font in force when the buffered page began. newPage sets the graphics to it
    * before replaying, then takes the latest font for the next page.
    */
   private Font pageFont = font;

   public Printer( Frame f )
   {
      parent = f;
   }


   /**
    * Returns the page size, or null when the user cancels the print dialog.
    */
   public Dimension createPrintJob()
   {
      job = parent.getToolkit().getPrintJob( parent, tcmerge.locResource.getString("TITLE_PRINT"), null );
      if ( job == null )
         return null;
      return job.getPageDimension();
   }


   public void setFont( Font f )
   {
      font = f;
      page.addElement( new printFont( f ) );
   }


   public void print( String s )
   {
      page.addElement( new printString( s ) );
   }


   public void println( String s )
   {
      page.addElement( new printString( s ) );
      page.addElement( new newLine() );
   }


   public void tab( int distance )
   {
      // The tab receives the font set by the most recent setFont call.
      page.addElement( new printTab( font,distance ) );
   }


   public void newPage()
   {
      // With no job, this returns before the clear, so the buffered page is kept.
      if ( job == null )
         return;
      Graphics g = job.getGraphics();
      if ( g != null )
      {
         Point cursor = new Point( 0,0 );
         g.setFont( pageFont );
         for ( int i = 0; i < page.size(); i++ )
            ((printerObject)page.elementAt(i)).draw( g,cursor );
         g.dispose();
      }
      page.removeAllElements();
      pageFont = font;
   }


   public void endJob()
   {
      if ( job != null )
         job.end();
      job = null;
   }
}

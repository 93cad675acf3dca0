package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Graphics;

/** This class paints a line used as a separator. */

  public class SingleLineCanvas extends Canvas {
   
   int length;
   
   SingleLineCanvas(int len) {
     
      length = len;
   }
   
   public void paint(Graphics g) {
   
     // With the height of 10 set in addNotify, only the rectangle's top edge at y 9 falls inside
     // the canvas, and that edge is the visible line.
     g.drawRect(1,9,length,10);
   }
   
   public void addNotify() {
   
     super.addNotify();
     // The size is set once the peer exists, from the length given to the constructor.
     setSize(length,10);
   }
 }

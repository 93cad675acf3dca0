/*
 * Paints the status bar and builds its text from the current difference block. setStatusBar reads
 * the block list and the line table from MakeViews and the input file count from DiffInput, then
 * formats localized strings into str1 to str3 and repaints. paint draws either those three strings
 * in columns of about one fifth, three tenths and half of the width, or the single msg string when
 * isMessage is set, clipping each string to fit its space.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.MessageFormat;
import java.util.Vector;

/** The Status class contains code for painting the status bar. */

  class Status extends Canvas {

    /**
     * These start empty, so paint never measures a null string.
     */
    String str1, str2, str3;
    String msg;
    Font font;
    /**
     * Selects the layout: false gives three columns, true gives msg across the full width.
     */
    boolean isMessage;
    MergeGui mergeGui;
    MakeViews makeViews ;
    DiffInput diffInput;  
    DiffOutput diffOutput;
 

   /**
    * The Constructor for the status bar.
    */
   
   Status(MergeGui m) {
       
      mergeGui = m;
      makeViews = mergeGui.getMakeViews();
      diffInput = mergeGui.getDiffInput();
      diffOutput = mergeGui.getDiffOutput();
      str1 = "";
      str2 = "";
      str3 = "";
      msg = "";
      font = new Font("Serif", Font.BOLD, 12);
      isMessage = false;
      setBackground(Color.lightGray);
   }

    public synchronized void paint(Graphics g) {

       g.setFont(font);
       FontMetrics fm = g.getFontMetrics();
       fm.getHeight();
       int fontAscent = fm.getAscent();
       String Message;
       
       Message = msg;
       String first , second, third;
       first = str1;
       second = str2;
       third = str3;
       
       Dimension d = getSize();
       int width = d.width;
       int height = d.height;
       
       // draw top shadow - line gray, fill light gray
       g.setColor(Color.gray);
       // The gray and white lines at y 4 and 5 give a sunken top edge. The fill starts at y 5, and
       // text drawn at ascent plus 6 sits below that edge.
       g.drawLine(0, 4, width, 4);
       g.setColor(Color.white);
       g.drawLine(0, 5, width, 5);
       g.setColor(Color.lightGray);
       g.fillRect(0, 5, width, height);

       g.setColor(Color.gray);
       g.drawLine(0, 4, 0, height-4);
       g.drawLine(width-1, 4, width-1, height-4);
       g.setColor(Color.white);
       g.drawLine(width-2, 5, width-2, height-5);

       g.setColor(Color.gray);
       if (!isMessage) {
          int firstSec, middleSec;
                        
          // For a width of 600, firstSec is 120 and middleSec is 180, so the dividers sit at x 120
          // and 300 and the third column gets the remaining 300.
          firstSec = (int) ((float) width/5.0);
          middleSec = (int) (1.5 * firstSec);
          
          // draw borders for text narrow.
             
          g.drawLine(firstSec ,5, firstSec, height);
          g.drawLine(firstSec+middleSec, 5, firstSec+middleSec, height);
          g.setColor(Color.black);

   
          int stringWidth = fm.stringWidth(first);  

          // Clipping uses the average character width. A 150 pixel string of 18 characters gives
          // about 8.33 per character, so a 120 pixel column keeps 14 characters. For an empty
          // string this is 0/0, but its width of 0 never exceeds the column, so substring is never
          // reached.
          float unitWidth = (float) stringWidth/first.length();  
       
          if (stringWidth  > firstSec ) {
             int i = (int) ((float) firstSec/unitWidth);
             first = first.substring(0,i);
          }    
                
          stringWidth = fm.stringWidth(second);  
          unitWidth = (float) stringWidth/second.length();  
                
          if (stringWidth  > middleSec ) {
             int i = (int) (1.5 * firstSec / unitWidth);
             second = second.substring(0,i);               
          }   
                
          stringWidth = fm.stringWidth(third);  
          unitWidth = (float) stringWidth/third.length();  
                
          if (stringWidth  > width - firstSec - middleSec ) {
             int i = (int) ((float) (width - firstSec - middleSec)/unitWidth);
             third = third.substring(0,i);
          }  
      
          // draw text to appropriate column..
          g.drawString(first,0,fontAscent+6);
          g.drawString(second,firstSec+2 ,fontAscent+6);
          g.drawString(third,firstSec+middleSec+2 ,fontAscent+6);      
                  
       } else {   
          //draw message statement      
          int stringWidth = fm.stringWidth(Message);  
          float unitWidth = (float) stringWidth/Message.length();  
       
          if (stringWidth  > width ) {
             // Here the character count is rounded, whereas the column cuts truncate it.
             int i = Math.round((float) width/unitWidth);
             Message = Message.substring(0,i);
          }    
          g.setColor(Color.black);            
          g.drawString(Message,0,fontAscent+6);
      }
            
  }

  /**
   * Skips the usual clearing step; paint fills its own background from y 5 downward.
   */
  public void update(Graphics g) {
      paint(g);
  }

  public void addNotify() {
     super.addNotify();
  }
   
  /**
   * Tracks the MergeGui width less 120 pixels, with a fixed height of 24; getMinimumSize returns
   * the same size.
   */
  public Dimension getPreferredSize() {
            
     return new Dimension(mergeGui.getSize().width - 120,24);
  }

  public Dimension getMinimumSize() {
            
     return new Dimension(mergeGui.getSize().width - 120,24);  
  }
   
  /**
   * The setters do not repaint, so the caller must call repaint, as setStatusBar does at its end.
   */
  public void setText1(String s) {
     str1 = s;
  }
        
  public void setText2(String s) {
     str2 = s;
  }
        
  public void setText3(String s) {
     str3 = s;
  }
          
  public void setMessage(String s) {
     msg = s;
  }
      
  public void setMessageFlag(boolean message) {
     isMessage = message;
  }  
        
/** Changes the contents of the status bar. */

 public void setStatusBar(int index) {
    
    int start,end,first,second,third,fileNumber;
    DiffInfoComposite diffInfoComposite;
    String t;
    
    // has the diff table information of each different block
    Vector diffTableComposite = makeViews.getDiffTableComposite();
     
    if (diffTableComposite.size() != 0 ) {
        // has the column information of each diff block
        Vector tableComposite = makeViews.getTableComposite();
                
        first = 0; second = 0; third = 0;
        // index is zero based but shown one based: index 2 out of 12 differences is reported as 3
        // and 12.
        Object [] messageArgument1 = { new Integer(index+1),
                                      new Integer(makeViews.totalDifferences) };     
                
        MessageFormat messageForm = new MessageFormat(tcmerge.locResource.getString("STR_STATUS_MSG1"));
        t = messageForm.format(messageArgument1);
        setText1(t);
                
        diffInfoComposite = (DiffInfoComposite)diffTableComposite.elementAt(index);
        // A block's line count is end plus one minus start, so start 10 and end 12 give 3. A
        // one-line block whose entry is the zero length marker text counts as 0.
        end = diffInfoComposite.getEnd(0) +1;
        start = diffInfoComposite.getStart(0);
        first = end - start;
        if (first == 1 && ((TextComposite)tableComposite.elementAt(diffInfoComposite.getEnd(0))).text.equals("^~:ZeroLength:~^")) {
           first = 0;
        }       

        end = diffInfoComposite.getEnd(1) +1;
        start = diffInfoComposite.getStart(1);
        second = end - start;
        if (second == 1 && ((TextComposite)tableComposite.elementAt(diffInfoComposite.getEnd(1))).text.equals("^~:ZeroLength:~^")) {
           second = 0;
        }       
       
        // With two input files only two counts are shown. Otherwise file two's range is counted
        // the same way, and all three counts go into the middle column.
        if ((diffInput.getInputFiles()).size() == 2) {
           Object [] messageArgument2 = { new Integer(first), 
                                         new Integer(second)};
           messageForm = new MessageFormat(tcmerge.locResource.getString("STR_STATUS_MSG2"));
           t = messageForm.format(messageArgument2); 
           setText2(t);   
                
        } else {
           end = diffInfoComposite.getEnd(2) + 1;
           start = diffInfoComposite.getStart(2);
           third = end - start;
           if (third == 1 && ((TextComposite)tableComposite.elementAt(diffInfoComposite.getEnd(2))).text.equals("^~:ZeroLength:~^")) {
              third = 0;
            }       
           Object [] messageArgument3 = {new Integer(first), 
                                        new Integer(second),
                                        new Integer(third)};
                                        
          messageForm = new MessageFormat(tcmerge.locResource.getString("STR_STATUS_MSG3"));
          t = messageForm.format(messageArgument3); 
          setText2(t);        
        }
        
        // After adding one, the values 1 to 3 name a file; any other value, such as -1, falls back
        // to STR_STATUS_MSG5.
        fileNumber = diffInfoComposite.getChangedFile();
        fileNumber++;
        if (fileNumber <=3 && fileNumber > 0) {
           Object [] messageArgument4 = {new Integer(fileNumber)};
           messageForm = new MessageFormat(tcmerge.locResource.getString("STR_STATUS_MSG4"));
           t = messageForm.format(messageArgument4); 
           setText3(t);   
        } else {
           t = tcmerge.locResource.getString("STR_STATUS_MSG5");
           setText3(t);   
        }
                
      }  
      else {
         // With no difference blocks no table is read, and the second and third columns show the
         // same text.
         setText1(tcmerge.locResource.getString("STR_STATUS_MSG6"));
         t = tcmerge.locResource.getString("STR_STATUS_MSG7");
         setText2(t);
         setText3(t);
      }   
      repaint(); 
  }

 }

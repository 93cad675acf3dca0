/*
 * Chunk holds one slice of a file as a start/end pair, a one-letter type string, a text flag and
 * an optional Vector of diff lines. The copy constructor, assign and equaloperator copy every
 * field but share the same diff Vector rather than copying its contents. Equality looks only at
 * start, end and type. The two print methods write the same block, one to standard output and one
 * to a given PrintWriter.
 */
package com.ibm.vatc.tcmerge;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

//-------------------------------------------------------------------
/** A Chunk is a piece of a file in which a series of changes
 *  happen. Chunks may be of 3 types.
 * 'e': equal portion
 * 'i': chunk which was inserted into file A
 * 'd': chunk which was deleted from file A
 **/
public class Chunk implements Serializable {
  int xstart = 0;
  int xend = 0;
  String xtype = "e";
  boolean xtext = false;
  /**
   * Stays null until addDiffText first runs. The print methods skip the diff section when it is
   * null or empty.
   */
  Vector xdiff;

  //-----------------------------------------------------------------
  Chunk() {
     xstart = 0;
     xend = 0;
     xtype = "e";
     xtext = false;
     xdiff = null;
  }
  
  //-----------------------------------------------------------------
  Chunk(Chunk chunk) {
     xstart = chunk.xstart;
     xend = chunk.xend;
     xtype = chunk.xtype;
     xtext = chunk.xtext;
     // Only the reference is copied, so both chunks share one Vector; adding to or clearing the
     // diff through either chunk changes what the other sees.
     xdiff = chunk.xdiff;
  }
  
  //-----------------------------------------------------------------
  Chunk(int start, int end, String type, int merge, boolean isText, Vector diffText) {
    xstart = start;
    xend = end;
    xtype = type;
    xtext = isText;
    xdiff = diffText;
  }
  
  //-----------------------------------------------------------------
  Chunk assign(Chunk chunkToCopy) {
    xstart = chunkToCopy.xstart;
    xend = chunkToCopy.xend;
    xtype = chunkToCopy.xtype;
    xtext = chunkToCopy.xtext;
    xdiff = chunkToCopy.xdiff;
    // Returns this so calls can be chained; equaloperator is just another name for this copy.
    return this;
  }
  
  //-----------------------------------------------------------------
  int getstart() {return xstart;}

  //-----------------------------------------------------------------
  int getend() {return xend;}
  
  //-----------------------------------------------------------------
  String gettype() {return xtype;}
  
  //-----------------------------------------------------------------
  boolean gettext() {return xtext;}
  
  //-----------------------------------------------------------------
  Vector getdiff() {return xdiff;}
  
  //-----------------------------------------------------------------
  void setText(boolean isText) {
    xtext = isText;
  }

  //-----------------------------------------------------------------
  public Chunk setStart(int start) {
    // A negative start is ignored and the old value kept, so setStart(-1) leaves xstart unchanged
    // but still returns the chunk. setEnd follows the same rule.
    if(start >= 0) xstart = start;
    return this;
  }

  //-----------------------------------------------------------------
  public Chunk setEnd(int end) {
    if(end >= 0) xend = end;
    return this;
  }

  //-----------------------------------------------------------------
  Chunk setType(String type) {
    xtype = type;
    return this;
  }

  //-----------------------------------------------------------------
  void addDiffText(String diffText) {
    // Creates the Vector on first use, so a chunk built with null diff text can still collect
    // lines.
    if(xdiff == null) xdiff = new Vector();
    xdiff.addElement(diffText);
  }
  
  //-----------------------------------------------------------------
  void clearDiffText() {
    // Empties the Vector but keeps it, so xdiff is not null afterwards; a later print sees size 0
    // and prints no diff section.
    if(xdiff != null) xdiff.removeAllElements();
  }

  //-----------------------------------------------------------------
  Chunk equaloperator(Chunk a) {
    return assign(a);
  }

  //-----------------------------------------------------------------
  boolean equal(Chunk a) {
    // xtext and xdiff are not compared: two chunks covering 3 to 7 with type "i" are equal even if
    // their diff lines differ. The type test also treats two null types as equal.
    if(xstart == a.xstart && xend == a.xend && (xtype == null ? a.xtype == null : xtype.equals(a.xtype)))
      return true; else return false;
  }

  //-----------------------------------------------------------------
  boolean notequal(Chunk a) {
    if(equal(a)) return false; else return true;
  }

  //-----------------------------------------------------------------
  boolean notequaloperator(Chunk a) {
    return notequal(a);
  }

  //-----------------------------------------------------------------
  void print() {
    System.out.println("--------------");
    System.out.println("Start: " + xstart);
    System.out.println("End: " + xend);
    System.out.println("Type: " + xtype);
    System.out.println("Text: " + xtext);
    // The "Diff string:" header is printed only when at least one line is stored.
    if(xdiff != null && xdiff.size() != 0) {
     System.out.println("Diff string: ");
     int i = 0;
     while(i < xdiff.size()) System.out.println((String)xdiff.elementAt(i++));
    }
    System.out.println("-----------------");
  }

  //-----------------------------------------------------------------
  /** Prints chunk info to a writer  */
  void print(PrintWriter p) {
    p.println("--------------");
    p.println("Start: " + xstart);
    p.println("End: " + xend);
    p.println("Type: " + xtype);
    p.println("Text: " + xtext);
    if(xdiff != null && xdiff.size() != 0) {
     p.println("Diff string: ");
     int i = 0;
     while(i < xdiff.size()) p.println((String)xdiff.elementAt(i++));
    }
    p.println("-----------------");
  }

}

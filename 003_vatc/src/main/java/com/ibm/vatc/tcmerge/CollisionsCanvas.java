package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.util.Vector;

//-------------------------------------------------------------------------
/**
 *  CollisionsCanvas contains a list in which each row shows
 *  the output file of one set of files to be merged.
 *  This is a helper class to CollisionsDialog.  
 */ 
class CollisionsCanvas extends Canvas
{
  // tcmerge number of input/output files
  int numOfFiles;

  // Vector of MergeFilesInfo objects corresponding to all the files
  // to be merged
  Vector mergeInfo;
  
  // Row highlighted
  int currentSelection;
  
  //-----------------------------------------------------------------------
  /**
   * Constructor. Creates a new CollisionsCanvas from a Vector of
   * MergeFilesInfo objects
   * 
   * @param mergeInfo - Vector of MergeFilesInfo objects
   * @param currentSelection - selected row
   */
  public CollisionsCanvas(Vector mergeInfo, int currentSelection)
  {
    updateCollisionsCanvas(mergeInfo, currentSelection);
    setBackground(Color.white);
  }

  Font font = new Font("Dialog", Font.PLAIN, 14);

  //-----------------------------------------------------------------------
  /** Updates the values of the fields of the CollisionsCanvas object
   * 
   * @param mergeInfo - Vector of MergeFilesInfo objects
   * @param currentSelection - Selected row
   */
  public void updateCollisionsCanvas(Vector mergeInfo, int currentSelection)
  {
    this.mergeInfo = mergeInfo;
    this.currentSelection = currentSelection;
    // numOfFiles is kept equal to mergeInfo.size(), because paint and the click handler divide the
    // canvas height by it.
    numOfFiles = mergeInfo.size();
    // The size is recomputed before repainting so that a new list gets new extents.
    figureSize(); 
    repaint();
  }

  //-----------------------------------------------------------------------
  /** Update current collision (current selection)
   * 
   * @param currentSelection - Selected row
   */
  public void setCurrentSelection(int currentSelection)
  {
    this.currentSelection = currentSelection;
    repaint();
  }

  //-----------------------------------------------------------------------
  /** Adds a mouse listener 
   * 
   * @param ml - mouse listener
   */
  public void addCanvasListener(MouseListener ml) 
  {
    addMouseListener(ml);
  }

  //-----------------------------------------------------------------------
  /** Paint the display with the collisions table */
  public void paint(Graphics g) {
    // An empty list paints nothing, which also avoids dividing by zero below.
    if(mergeInfo.size() == 0) return;
    
    MergeFilesInfo files;

    Dimension size = getSize();
    // Rows share the canvas height equally; e.g. 100 px over 5 files gives 20 px rows. The
    // double-click handler uses the same division to map a y position to a row.
    int height = size.height/numOfFiles;
    int pos = 0;

    g.setFont(font);

    for(int i = 0; i < numOfFiles; i++) {
      pos = i * height;
      files = (MergeFilesInfo)mergeInfo.elementAt(i);

      // A "!" in the left margin marks a set that is already finished.
      if(files.isFinished) g.drawString("!", 8, 12+pos);

      if(i == currentSelection) {
        // The selected row is drawn bold and 2 points smaller; the normal font is restored
        // afterwards.
        g.setFont(new Font(font.getName(), Font.BOLD, 
          font.getSize()-2));
        g.drawString(files.outputFile, 20, 12+pos);
        g.setFont(font);
      } else g.drawString(files.outputFile, 20, 12+pos);
    }
  }
  
  //-----------------------------------------------------------------------
  /** Helper routine for computing display area
   */
  private void figureSize() {
    int width = 0;
    int maxWidth = 0;
    MergeFilesInfo files;

    FontMetrics fm = getToolkit().getFontMetrics(font);

    // height for each file's row
    int height = 2 + fm.getHeight();
  
    // Total height is the row height (font height plus 2) times the number of files.
    int globalHeight =  numOfFiles * height;

    for(int i = 0; i < numOfFiles; i++) {
      files = (MergeFilesInfo)mergeInfo.elementAt(i);
      width = fm.stringWidth(files.outputFile);
      if(width > maxWidth) maxWidth = width;
    }
  
    // A 40 px margin covers the marker and the text offset, and the width never drops below 200;
    // e.g. a longest name of 130 px gives 170, raised to 200.
    width = maxWidth + 40;
    if(width < 200) width = 200;

    setSize(width, globalHeight);  
  }
}

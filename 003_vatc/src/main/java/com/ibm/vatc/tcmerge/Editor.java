/*
 * Holds the display settings of the merge views: font name and size, a tab value, foreground and
 * background colors for three numbered diff sets and for matched lines, colors for the output
 * view's matched, empty, non-empty, current and edited lines, and two navigator block colors. The
 * constructor fills in defaults, and each setting has a plain getter and setter. `schemeName` is
 * the one field with no default.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Color;

public class Editor 
{
   /**
    * `schemeName` is never set by `setDefaultValues`, so it stays null until `setSchemeName` is
    * called.
    */
   private String schemeName, fontName;
   private int fontSize;
   /**
    * Default 8; stored as given, with no range check in this class.
    */
   private int tab;
   /**
    * Each of the three diff sets has a foreground for the current diff and a block color, with
    * defaults in `setDefaultValues`.
    */
   private Color zerothCurrentDiffForeground;
   private Color zerothDiffColor;
   private Color firstCurrentDiffForeground;
   private Color firstDiffColor;
   private Color secondCurrentDiffForeground;
   private Color secondDiffColor;
   private Color matchedForeground;
   private Color matchedBackground;
   private Color  filledDiffMarker;
   private Color  nonfilledDiffMarker;
   private Color outviewMatchedBackground;
   private Color outviewMatchedForeground;
   private Color outviewEmptyDiffBackground;
   private Color outviewNonemptyDiffBackground;
   private Color outviewCurrentDiffBackground;
   private Color outviewEditedForeground;
   private Color outviewEditedColor;
   private Color NavigatorDifferenceBlock;
   private Color NavigatorCommonBlock;
   
   /**
    * Runs `setDefaultValues`, so every color, the font and the tab value are non-null or set from
    * the start.
    */
   Editor(){
   setDefaultValues();
   }
   
   /**
    * Overwrites every setting except `schemeName`, so it can also reset customized colors to
    * defaults. Several defaults are named colors from a fresh `ConvertColors` instance; the others
    * are `java.awt.Color` constants or an explicit RGB triple.
    */
   public void setDefaultValues()
   {
    fontName = "SansSerif"; fontSize = 12;
	tab = 8;
	ConvertColors hex = new ConvertColors();
    zerothCurrentDiffForeground = Color.white;
	zerothDiffColor = hex.burgundy;
	firstCurrentDiffForeground = Color.white;
	firstDiffColor = hex.steelblue;
	secondCurrentDiffForeground = Color.white;
	secondDiffColor = hex.brightblue;
    matchedForeground = hex.mediumgray;
	matchedBackground = Color.white;
    filledDiffMarker = Color.white;
	nonfilledDiffMarker = Color.white;
	outviewMatchedBackground = Color.white;
	outviewMatchedForeground = new Color (99,101,99);
	outviewEmptyDiffBackground = hex.lightestgray;
	outviewNonemptyDiffBackground = Color.white;
    outviewCurrentDiffBackground = Color.gray;
    outviewEditedForeground = Color.white;
	outviewEditedColor = hex.green;
	NavigatorDifferenceBlock = hex.lightestgray;	
    NavigatorCommonBlock = Color.white;
   } 
   
   /**
    * The setters store the value as given: nulls and out-of-range font sizes are not checked here.
    */
   public void setSchemeName(String s) { schemeName = s; }
	 public String getSchemeName() { return schemeName; }
   
   public void setFontName(String s) { fontName = s; }
	 public String getFontName() { return fontName; }
   
   public void setFontSize(int i) { fontSize = i; }
	 public int getFontSize() { return fontSize; }
   
   public void setZerothCurrentDiffFG(Color c) { zerothCurrentDiffForeground = c; }
	 public Color getZerothCurrentDiffFG() { return zerothCurrentDiffForeground; }
	 
   /**
    * The setter name uses "Diffcolor" while its getter uses "DiffColor"; callers must use these
    * exact spellings.
    */
   public void setZerothDiffcolor(Color c) { zerothDiffColor = c; }
	 public Color getZerothDiffColor() { return zerothDiffColor; }
	 
   public void setFirstCurrentDiffFG(Color c) { firstCurrentDiffForeground = c; }
	 public Color getFirstCurrentDiffFG() { return firstCurrentDiffForeground; }  
   
   public void setFirstDiffColor(Color c) { firstDiffColor = c; }
	 public Color getFirstDiffColor() { return firstDiffColor; }
	 
   public void setSecondCurrentDiffFG(Color c) { secondCurrentDiffForeground = c; }
	 public Color getSecondCurrentDiffFG() { return secondCurrentDiffForeground; }
   
   public void setSecondDiffColor(Color c) { secondDiffColor = c; }
	 public Color getSecondDiffColor() { return secondDiffColor; } 
	 
   public void setMatchedForeground(Color c) { matchedForeground = c; }
	 public Color getMatchedForeground() { return matchedForeground; }
   
   public void setMatchedBackground(Color c) { matchedBackground = c; }
	 public Color getMatchedBackground() { return matchedBackground; }  
   
   public void setFilledDiffMarker(Color c) {filledDiffMarker = c; }
   	 public Color getFilledDiffMarker() {return filledDiffMarker; }
   
   public void setNonfilledDiffMarker(Color c) {nonfilledDiffMarker = c; }
         public Color getNonfilledDiffMarker() {return nonfilledDiffMarker; }
   	 
   public void setOutviewMatchedFG(Color c) { outviewMatchedForeground = c; }
	 public Color getOutviewMatchedFG() { return outviewMatchedForeground; }
	 
   public void setOutviewMatchedBG(Color c) { outviewMatchedBackground = c; }
	 public Color getOutviewMatchedBG() { return outviewMatchedBackground; }
	 
   public void setOutviewEditedColor(Color c) { outviewEditedColor = c; }
	 public Color getOutviewEditedColor() { return outviewEditedColor; }
	 
   public void setOutviewEditedFG(Color c) { outviewEditedForeground = c; }
	 public Color getOutviewEditedFG() { return outviewEditedForeground; }
	 
   public void setOutviewEmptyDiffBG(Color c) { outviewEmptyDiffBackground = c; }
	 public Color getOutviewEmptyDiffBG() { return outviewEmptyDiffBackground; }
   
   public void setOutviewNonemptyDiffBG(Color c) { outviewNonemptyDiffBackground = c; }
	 public Color getOutviewNonemptyDiffBG() { return outviewNonemptyDiffBackground; }
   
   public void setOutviewCurrentDiffBG(Color c) {outviewCurrentDiffBackground = c; }
	 public Color getOutviewCurrentDiffBG(){ return outviewCurrentDiffBackground; }

   public void setTab(int i)  { tab = i; } 
	 public int getTab() { return tab; }
   
   public void setNavigatorDifferenceBlock(Color c)  { NavigatorDifferenceBlock = c; }
	public Color getNavigatorDifferenceBlock() { return NavigatorDifferenceBlock; }
	
    public void setNavigatorCommonBlock(Color c)  {   NavigatorCommonBlock = c; }
	 public Color getNavigatorCommonBlock() { return   NavigatorCommonBlock; }	
	   
	
}

/*
 * Draws the second input file of a merge as a scrollable canvas, one row per entry of
 * tableFileTwo, whose text comes from tableComposite and is coloured by that entry's diff flags.
 * paint takes the top row from the vertical scrollbar of the owning ScrollPanel, draws each
 * visible row through drawString (tab expansion, then a padded line number), and resizes both
 * scrollbars from the row count and the widest line. A single click on a row inside the current
 * difference sends that block from file 2 into the output view and marks the output unsaved. A
 * click inside any other difference makes it the current one instead.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

class FileTwoView  extends Canvas implements MouseListener {

	ScrollPanel scrollPanel;
	Scrollbar hAdj;
	Scrollbar vAdj;

	MergeGui mergeGui;
	OutputView outputView;
	
	MakeViews makeViews;
	Options options;
	ViewParam viewParam;
	Status status;

	Vector tableFileTwo;
	Vector tableComposite;

	Dimension size;

	int firstLineInView;
	Font normalFont;

	private int initialLocX;
	private int initialLocY;
	private int maxWidth;
	private int maxAdvance;
	private int charHeight;
	/**
	 * Shift from the top of a row to its text baseline; initialLocY equals it, so rows start at y
	 * = row * charHeight.
	 */
	private int ascent;
	
	/**
	 * Starting capacity of the tab-expansion buffer; longer lines make it grow.
	 */
	static final short STRING_BUFF_SIZE = 512;
	

	FileTwoView(ScrollPanel scrollPanel, MergeGui mergeGui)  {

		this.mergeGui = mergeGui;
		outputView = mergeGui.getOutputView();
		this.scrollPanel = scrollPanel;

		makeViews = mergeGui.getMakeViews();
		options = mergeGui.getOptions();
		viewParam = mergeGui.getViewParam();
		status = mergeGui.getStatus();

		tableFileTwo = makeViews.getTableFileTwo();
		tableComposite = makeViews.getTableComposite();

		hAdj = this.scrollPanel.getHAdjustable();
		vAdj = this.scrollPanel.getVAdjustable();

		size = new Dimension();
		size.width = 100;
		size.height = 100;

		// Must come before the scrollbar maximum is set, because charHeight stays 0 until setFont
		// measures the font.
		setFont();

		vAdj.setMaximum((tableFileTwo.size()+1)*charHeight);


		addMouseListener(this);
	        setVScrollToCurrentDiff();
		this.scrollPanel.setPaintArea(this);
	}

	public void setFont() {
	
		String fontName = options.getEditor().getFontName();
		int fontSize = options.getEditor().getFontSize();
		normalFont = new Font(fontName, Font.PLAIN, fontSize);
		
		setFont(normalFont);
		FontMetrics fontMetrics = getToolkit().getFontMetrics(normalFont);
		
		//find height required to output each line
		charHeight = fontMetrics.getHeight();
		
		//find width required to indicate the first character of all lines in view
		maxAdvance = fontMetrics.getMaxAdvance();

		initialLocX = 0;
		initialLocY = fontMetrics.getAscent();
		ascent = fontMetrics.getAscent();
	}

	/**
	 * Recomputes the visible window from the scrollbars on every repaint, so scrolling only needs
	 * to change a scrollbar value and repaint.
	 */
	public synchronized void paint(Graphics g) {

		int linesInView;
		
		hAdj.setUnitIncrement(maxAdvance);
		hAdj.setBlockIncrement(getSize().width);
        vAdj.setUnitIncrement(charHeight);
		vAdj.setBlockIncrement(getSize().height);

		int scrollBarHValue= hAdj.getValue();
		// Integer division, so a scroll value of 170 with charHeight 16 gives row 10.
		firstLineInView = Math.round(vAdj.getValue()/charHeight);
		initialLocX = -scrollBarHValue;

		// Counts whole rows that fit but never more than exist; a 400-pixel canvas with 16-pixel
		// rows and 100 lines gives 25.
		linesInView = Math.min(getSize().height,
					(tableFileTwo.size()*charHeight))/charHeight;
		// Pulls the window back so it never runs past the last line; with 100 lines, top row 90
		// and 25 rows in view, the top becomes 75.
		while ((firstLineInView + linesInView)>tableFileTwo.size())
		{
			firstLineInView--;
		} 
		vAdj.setValue(firstLineInView*charHeight);

		// maxWidth will be used to color the background in case it is required
 		// to line up all lines of text
		maxWidth = Math.max(getSize().width, hAdj.getMaximum());
		
		for (int i=0;i<linesInView;i++)
            		drawString(g, firstLineInView, i);	
	
		// fill up the remaining empty part of the canvas using matchedBackground color
		g.setColor(options.getEditor().getMatchedBackground());
		// Paints the strip below the last drawn row, which drawString never touches.
		g.fillRect(initialLocX, 
                   initialLocY+(linesInView*charHeight)-ascent, 
                   maxWidth,				
    		   (getSize().height-(linesInView*charHeight))
        	);
		
		scrollPanel.doLayout();
        	validate();

		//Set the Horizontal Scrollbar
		hAdj.setValues (hAdj.getValue(),scrollPanel.getHVisibleAmount(),0,
				Math.max(1000, getMaxLineWidth()));		
		// Keeps the same maximum, (rows + 1) * charHeight, as the constructor and
		// setMaximumVerticalScrollbar.
		vAdj.setValues (vAdj.getValue(), scrollPanel.getVVisibleAmount(), 0, 
                (tableFileTwo.size()*charHeight+charHeight));


	}

	
	/**
	 * Draws row lineCountInView of the window, using the file-two entry at firstLineInView +
	 * lineCountInView and the composite text it references. A row in the current difference gets
	 * its file's diff colour as background with the current-diff foreground. A row in another
	 * difference gets the matched background with text in the diff colour. A matched row uses the
	 * matched colours. Rectangles are one pixel wider and taller than a row so neighbouring rows
	 * leave no gaps.
	 */
	public void drawString(Graphics g, int firstLineInView, int lineCountInView)	{

		TextRefFiles trf;
		TextComposite tc;

		String msg;

		trf = (TextRefFiles) tableFileTwo.elementAt(firstLineInView+lineCountInView);
		tc = (TextComposite) tableComposite.elementAt(trf.reference);		
		msg = tc.text;
		byte flag = tc.flag;
		int numberInt =  trf.line;
		if ((flag & MakeViews.NOTMATCHED) != 0) {
			if ((flag & MakeViews.CURRENTDIFF) != 0) {
				String newMsg = "";

				if ((flag & MakeViews.ZEROTHFILE) != 0) {

					g.setColor(options.getEditor().getZerothDiffColor());
                    g.fillRect(initialLocX,
                     initialLocY + ( lineCountInView * charHeight) - ascent, 
                     maxWidth + 1,				
    		         charHeight+1);
    					

					g.setColor(options.getEditor().getZerothCurrentDiffFG());
					newMsg = addLineNumber(formatString(msg), numberInt);
					g.drawString(newMsg, initialLocX, initialLocY + (lineCountInView * charHeight));
				}
				else if ((flag & MakeViews.FIRSTFILE) != 0) {

					g.setColor(options.getEditor().getFirstDiffColor());
					
      					g.fillRect(initialLocX,
                     		initialLocY + ( lineCountInView * charHeight)  - ascent, 
                     		maxWidth + 1,				
    		     		charHeight+1);
                        
					g.setColor(options.getEditor().getFirstCurrentDiffFG());
					newMsg = addLineNumber(formatString(msg), numberInt);
					g.drawString(newMsg, initialLocX, initialLocY + (lineCountInView * charHeight));

				}	
				else {			
					g.setColor(options.getEditor().getSecondDiffColor());
	
					g.fillRect(initialLocX,
                		     	initialLocY + ( lineCountInView * charHeight) - ascent, 
                     			maxWidth + 1,				
    		     			charHeight+1);
                        g.setColor(options.getEditor().getSecondCurrentDiffFG());
					newMsg = addLineNumber(formatString(msg), numberInt);
					g.drawString(newMsg, initialLocX, initialLocY + (lineCountInView * charHeight));
				}
				if ((flag & MakeViews.MARKERNEEDED) != 0) {
					// Each character is assumed to be as wide as the digit 8 when placing the
					// marker.
					int charWidth = g.getFontMetrics().charWidth('8');

					if ((flag & MakeViews.FILLEDMARKER) != 0) {

						int offset = 
						newMsg.indexOf(' ') +1;
                        offset *= charWidth;
					  	 g.setColor(options.getEditor().getFilledDiffMarker());

						g.fillOval(initialLocX + offset,
                                               Math.round(initialLocY/2) + (lineCountInView * charHeight), 
                                               Math.round(charHeight/2), 
                                               Math.round(charHeight/2));
					
					}
					else {

						int offset = 
                                                newMsg.indexOf(' ')+1;
                        offset *= charWidth;
						g.setColor(options.getEditor().getNonfilledDiffMarker());
	                        	g.drawOval(
							initialLocX + offset,
                                                        Math.round(initialLocY/2) + (lineCountInView * charHeight), 
                                                        Math.round(charHeight/2)-1, 
                                                        Math.round(charHeight/2)-1
                        	        );
					
					}
				}
			} 
			else {
				if ((flag & MakeViews.ZEROTHFILE) != 0) {

				g.setColor(options.getEditor().getMatchedBackground());

                g.fillRect(initialLocX,
                     initialLocY + ( lineCountInView * charHeight) - ascent, 
                     maxWidth + 1,				
    		     charHeight+1);
				
				

					g.setColor(options.getEditor().getZerothDiffColor());
					
					g.drawString(addLineNumber(formatString(msg), numberInt), initialLocX, initialLocY + (lineCountInView * charHeight));
				}
				else if ((flag & MakeViews.FIRSTFILE) != 0) {
				
				g.setColor(options.getEditor().getMatchedBackground());

				g.fillRect(initialLocX,
                     initialLocY + ( lineCountInView * charHeight) - ascent, 
                     maxWidth + 1,				
    		     charHeight+1);


					g.setColor(options.getEditor().getFirstDiffColor());

					g.drawString(addLineNumber(formatString(msg), numberInt), initialLocX, initialLocY + (lineCountInView * charHeight));

				}
				else {
				
				g.setColor(options.getEditor().getMatchedBackground());
	    
                g.fillRect(initialLocX,
                     initialLocY + ( lineCountInView * charHeight) - ascent, 
                     maxWidth + 1,				
    		     charHeight+1);

				
				g.setColor(options.getEditor().getSecondDiffColor());	
					
				
				g.drawString(addLineNumber(formatString(msg), numberInt), initialLocX, initialLocY + (lineCountInView * charHeight));
			
				}
			}
		} 
		else {
			g.setColor(options.getEditor().getMatchedBackground());
	
			g.fillRect(initialLocX,
                     initialLocY + ( lineCountInView * charHeight) - ascent, 
                     maxWidth + 1,				
    		     charHeight+1);

			
			g.setColor(options.getEditor().getMatchedForeground());
			g.drawString(addLineNumber(formatString(msg), numberInt), initialLocX, initialLocY + (lineCountInView * charHeight));
		}
	}

	/**
	 * Returns the line with tabs expanded to spaces. The "^~:ZeroLength:~^" marker and an empty
	 * line both become an empty string.
	 */
	private String formatString(String msg) {

		String formatedString;
		
		StringBuffer buff = new StringBuffer (STRING_BUFF_SIZE);
		
		if (msg.equals("^~:ZeroLength:~^")) {
			return("");
		}

		if (msg.length()==0)
            return("");
		
		int tabSize = options.getEditor().getTab();
	
		buff.insert(0, msg);
		
		// expand each tab to spaces up to the next tab stop
		int index=0;
		while (true) {
			index = buff.toString().indexOf('\t', 0);
			if (index==-1) {
				break;
			}
			
			// Inserts spaces in front of the tab and then turns the tab itself into a space,
			// ending at the next tab stop; with tabSize 4 and a tab at index 5, two spaces are
			// inserted and the text resumes at index 8.
			for (int i=0; i< tabSize-(index%tabSize); i++) {
				if (i == tabSize-(index%tabSize)-1)	{
					buff.setCharAt(index+i, ' ');					
				}
				else {
					buff.insert(index+i, ' ');
				}
			}
		}
		formatedString = buff.toString();
		buff = null;
		return formatedString;
	}

	/**
	 * Measures every row exactly as drawString renders it, including the line-number prefix, so
	 * the horizontal scrollbar covers the full text.
	 */
	private int getMaxLineWidth() {
		FontMetrics fm = getFontMetrics(normalFont);
		int widest = 0;
		for (int i=0;i<tableFileTwo.size();i++) {
			TextRefFiles trf = (TextRefFiles) tableFileTwo.elementAt(i);
			TextComposite tc = (TextComposite) tableComposite.elementAt(trf.reference);
			widest = Math.max(widest, fm.stringWidth(addLineNumber(formatString(tc.text), trf.line)));
		}
		return widest;
	}

	/**
	 * Prefixes the 1-based line number, padded with spaces to 8 columns; number -1 gives 8 spaces
	 * only, and a number longer than 8 digits gets no padding.
	 */
	private String addLineNumber(String msg, int number) {

		String newMsg="";
		int numLen = 0;
		if (number != -1) 	{
			newMsg = new Integer(number+1).toString();
			numLen = newMsg.length();
		}
		for (int i=0;i<8-numLen;i++)
			newMsg =newMsg + " ";
		newMsg += msg;
		
		return newMsg;

	}


		public void setMaximumVerticalScrollbar() //give max no. of text refs for vertical scrollbar
		{
			int numRows = tableFileTwo.size();
			vAdj.setMaximum((numRows+1)*charHeight);
			return;
		}
	

		/**
		 * Clamps to the scrollbar maximum when the requested row lies beyond it.
		 */
		public void setVerticalScrollbar(int row)  // scroll the view so that it starts with row 
	{
		if ( (row*charHeight) > vAdj.getMaximum() ) 
		{
			vAdj.setValue(vAdj.getMaximum());
		} 
		else 
		{
			vAdj.setValue(row*charHeight);
		}
	}
	
	/***********************************************************************************
	* Scrolls the view to the start of the current diff
	*/
	public void setVScrollToCurrentDiff()
	{
	    int currentDiff = viewParam.getCurrentDiff();
	    Vector diffVector = makeViews.getDiffTableFileTwo();
	    // With no differences there is nothing to scroll to; otherwise currentDiff is used as an
	    // index into the file-two diff table.
	    if (diffVector.size() != 0)
		{
		DiffInfoCommon diff = (DiffInfoCommon)diffVector.elementAt(currentDiff);
		int startBlock = diff.getStartBlock();
		setVerticalScrollbar(startBlock);
		}
	}

	public void addNotify()  {
		super.addNotify();
	}

	/**
	 * Calls paint without the default background clear; every row and the empty strip below are
	 * painted over anyway.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void mousePressed(MouseEvent evt)  {  }

	public void mouseReleased(MouseEvent evt)  {  }

	public void mouseEntered(MouseEvent evt)  { //Do Nothing
	}
	
	public void mouseExited(MouseEvent evt)  { //Do nothing
	}

	/**
	 * Any click first clears the status message; only single clicks do more.
	 */
	public void mouseClicked(MouseEvent evt) {

	//Need to clear out message
	status.setMessageFlag(false);
	status.repaint();


		int clickCount;
		

		clickCount = evt.getClickCount();
		if (clickCount == 1) {
			int fileNo = 2;
			int clickLocation;
			int diffNo=-1, i;
			int topLineinFileTwoView=0;
			clickLocation = evt.getY();
			// Turns the click position into a row of the whole file; a click at y = 40 with a
			// scroll value of 160 and charHeight 16 gives row 12.
			topLineinFileTwoView = (int) ((float)(clickLocation+vAdj.getValue())/charHeight);
			Vector diffTableFileTwo=makeViews.getDiffTableFileTwo();
			DiffInfoCommon diffNode;
			diffNo = -1;
			// Finds the first difference whose block includes that row, start and end inclusive; a
			// click outside every block leaves diffNo at -1 and does nothing more.
			for (i=0; i<diffTableFileTwo.size(); i++) {
				diffNode = (DiffInfoCommon) diffTableFileTwo.elementAt(i);
				if (diffNode.getStartBlock() <= topLineinFileTwoView && topLineinFileTwoView<=diffNode.getEndBlock()) {
					diffNo = i;
					break;
				}
			}

			if (diffNo!=-1 && diffNo == viewParam.getCurrentDiff()) {
			//	Prime the differences to the output view.
				if (evt.isShiftDown())
				    {
				  makeViews.insertOneDiff(fileNo,diffNo);
				    }
				else
				    {
				makeViews.primeOneDiff(fileNo,diffNo);
				    }
				outputView.repaint();

				//Mark the output file as changed
				viewParam.setOutputSaved(false);
				mergeGui.setOutputViewTitle();
				NavigatorDialog navigatorDialog = mergeGui.getNavigatorDialog();

			// The navigator dialog may not have been created yet; when it exists, it is only
			// updated while it is visible.
			if (navigatorDialog != null)
				{
				if (navigatorDialog.isVisible())
					{
					navigatorDialog.updateNavigator();
					}
				}
			}
			else	{
				if (diffNo!=-1 && diffNo!=viewParam.getCurrentDiff()) {

				Navigate navigate = new Navigate(mergeGui);
				//Make the clicked difference the current one
					navigate.gotoDifference(diffNo);
			    }
			}
		}
	}

    /**
     * Returns the same fixed 100 by 100 Dimension object on every call.
     */
    public Dimension getPreferredSize()		{
        return size;
    }

    public Dimension getMinimumSize() {
        return size;
    }

}

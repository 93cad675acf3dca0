package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

//--------------------------------------------------------------------
/**
 * The <code>OutputView</code> class contains the output view of the tcMerge 
 * application.  The information is drawn based on the information in the 
 * output view table built with the <code>makeViews</code> object.
 */
class OutputView extends Canvas
    implements MouseListener
{
    ScrollPanel     scrollPanel;
    Scrollbar       hAdj, vAdj;

    MergeGui        mergeGui;
    MakeViews       makeViews;
    ViewParam       viewParam;
    Options         options;
    Status          status;

    // output, composite, edit tables 
    Vector          tableOutput,
                    tableComposite,
                    tableEdit; 

    Dimension       size;
    int             firstLineInView;
    private int     initialLocX, initialLocY; // top left corner of view
    Font            normalFont;
    private int     maxWidth, maxAdvance;
    private int     charHeight, ascent; 
    static final    short STRING_BUFF_SIZE = 512;

    MergeGuiKeyListener mergeGuiKeyListener;

//--------------------------------------------------------------------
    /**
     * Constructs an <code>outputView</code> from the <code>
     * mergeGui</code>.
     * @param scrollPanel the <code>ScrollPanel</code> holding this view
     * @param mergeGui    the <code>MergeGui</code> object
     */
    OutputView (ScrollPanel scrollPanel, MergeGui mergeGui)
    {
	this.mergeGui = mergeGui;
	this.scrollPanel = scrollPanel;

	makeViews = mergeGui.getMakeViews();
	viewParam = mergeGui.getViewParam();
	options = mergeGui.getOptions();
	status = mergeGui.getStatus();
	tableOutput = makeViews.getTableOutput();
	tableComposite = makeViews.getTableComposite();
	tableEdit = makeViews.getTableEdit();
	hAdj = scrollPanel.getHAdjustable();
	vAdj = scrollPanel.getVAdjustable();

	// This size is returned as both the preferred and the minimum size and is never changed in
	// this class.
	size = new Dimension();
	size.width = 100;
	size.height = 100;

	setFont();
	// The scroll range in pixels is one line per output row plus one extra line. setFont must run
	// first so that charHeight is set.
	vAdj.setMaximum((tableOutput.size() + 1) * charHeight);
    	addMouseListener(this);
	// The view opens on the current diff. This needs the maximum set above, because
	// setVerticalScrollbar clamps to it.
	setVScrollToCurrentDiff();

        scrollPanel.setPaintArea(this);

        mergeGuiKeyListener = new MergeGuiKeyListener(mergeGui);
        addKeyListener(mergeGuiKeyListener);
    }  

//--------------------------------------------------------------------
    /**
     * Set the font of the view
     */
    public void setFont()
    {
	String      fontName;
	int         fontSize;

	fontName = options.getEditor().getFontName();
	fontSize = options.getEditor().getFontSize();
	normalFont = new Font(fontName, Font.PLAIN, fontSize);
	setFont(normalFont);
	FontMetrics fontmetric = getToolkit().getFontMetrics(normalFont); 
	charHeight = fontmetric.getHeight();
	maxAdvance = fontmetric.getMaxAdvance();
	// Horizontal scrolling is applied only in paint, which sets this to minus the scroll value.
	initialLocX = 0;
	// The first baseline sits at the ascent, which puts the top of row 0 at y = 0.
	initialLocY = fontmetric.getAscent();
	ascent = fontmetric.getAscent();
    }

//--------------------------------------------------------------------
    /**
     * Draw the visible lines of the output view.
     * @param g   <code>graphics environment</code>
     */
    public synchronized void paint (Graphics g)
    {
        // Focus is requested on every paint so the key listener added in the constructor receives
        // keystrokes.
        this.requestFocus();

	int             hAdjValue, vAdjValue;
        int             i;
        int             numVisibleLines;
        
        // Get the horizonatal and vertical scroll bar positions
	hAdjValue = hAdj.getValue();
	vAdjValue = vAdj.getValue();
	
	// Set the scroll bar increments
        hAdj.setUnitIncrement(maxAdvance);
        // One arrow click scrolls one widest character sideways; a block scrolls a full view
        // width.
        hAdj.setBlockIncrement(getSize().width);
        // One arrow click scrolls one line down; a block scrolls a full view height.
        vAdj.setUnitIncrement(charHeight);	
        vAdj.setBlockIncrement(getSize().height);


	// The top visible row is the scroll offset in pixels divided by the line height. Integer
	// division already truncates, so 45 pixels with 15-pixel lines gives row 3.
	firstLineInView = Math.round(vAdjValue / charHeight);

	initialLocX = -hAdjValue;
	// Rows to draw are the view height in whole lines, capped by the table length. For example,
	// 100 pixels with 15-pixel lines gives 6, but a 4-row table gives 4.
	numVisibleLines = (Math.min(getSize().height, tableOutput.size()*charHeight) / charHeight );
		
        //If at the very end of the outputView, ensure that the number of
        //visible lines is not larger than what is displayed on the screen
        while((firstLineInView+numVisibleLines) > tableOutput.size())
        {
            // Stepping the top row back keeps firstLineInView + numVisibleLines within
            // tableOutput, so drawString never reads past its end. For example, with 20 rows and 6
            // visible, a top row of 17 becomes 14.
            firstLineInView --;
        }
        // The clamped row is written back so the scrollbar matches what is drawn and always sits
        // on a whole line.
        vAdj.setValue(firstLineInView*charHeight);

        // The fill width is at least the view width and at least the horizontal maximum, so
        // backgrounds also cover sideways-scrolled text.
        maxWidth = Math.max(getSize().width, hAdj.getMaximum());

        for (i = 0; i < numVisibleLines; i++)
        {
            drawString(g, firstLineInView, i);
        }
        
	// if text content does not fill the view window, fill the rest with the matched background
        g.setColor(options.getEditor().getMatchedBackground());   
	// The fill starts just below the last drawn row, whose top is the baseline minus the ascent.
	g.fillRect(initialLocX, 
                   initialLocY + (numVisibleLines)*charHeight-ascent, 
                   maxWidth,
                   (getSize().height-(numVisibleLines)*charHeight));
	    
	// Reset the maximum and vSize in case the user maximized the window			          
	scrollPanel.doLayout();
        validate();
        // The horizontal range reaches the widest line, and is at least 1000 pixels.
        hAdj.setValues(hAdj.getValue(), scrollPanel.getHVisibleAmount(), 0,
                       Math.max(1000, getMaxLineWidth()));
	// The vertical maximum is one line beyond the table, matching the value set in the
	// constructor.
	vAdj.setValues(vAdj.getValue(), scrollPanel.getVVisibleAmount(), 0,
                       tableOutput.size()*charHeight + charHeight);
    }


//--------------------------------------------------------------------
    /** 
     * Draw the string at the line given the start coordinates.
     * @param g   graphics object
     * @param tableIndex   index of the first line in view in the view table
     * @param lineNum      line offset from the first line in view
     */
    public void drawString(Graphics g, int tableIndex, int lineNum)
    {
	// Flag bits: 1 means a diff region, 2 the current diff, 8 text from tableEdit, and
	// 0x10/0x20/0x40 input 1/2/3. textRef -1 is a filler row, -2 a line not saved, -3 a deleted
	// line; any other value is an index into tableEdit or tableComposite.
	int             ref, flag;
	TextRefOutput   textrefOutput;
	String          text;

	// tableIndex + lineNum must be a valid index into tableOutput; paint clamps firstLineInView to
	// keep it so.
	textrefOutput  = (TextRefOutput) 
	    (tableOutput.elementAt(tableIndex + lineNum));
	flag = textrefOutput.flag;
	ref = textrefOutput.textRef;

	if ((flag & MakeViews.NOTMATCHED) != 0) {                                              // line is part of a diff region

	    if ((flag & MakeViews.CURRENTDIFF) != 0) {                                          // line is part of the current diff
		    
		if (ref == -1)                                               // empty space - diff without line
		{
		    g.setColor(options.getEditor().getOutviewCurrentDiffBG());
		    // Each row is filled from baseline minus ascent and made one pixel taller than a line,
		    // so it overlaps the next row's top. That row repaints over it.
		    g.fillRect(initialLocX, initialLocY + lineNum*charHeight - ascent, maxWidth, charHeight+1 );
		    
                    text = "";
                    // Even an empty row gets a number, so the numbering always follows the
                    // tableOutput index.
                    text = addLineNumber(text, tableIndex+lineNum);
		    g.setColor(options.getEditor().getOutviewMatchedFG());
		    g.drawString(text, initialLocX, initialLocY + lineNum*charHeight);
		}
		else                                                         // nonempty diff region
		{
		    // Input bits are tested in the order 1, 2, 3; a diff row with none of them set is
		    // drawn as edited.
		    if ((flag & MakeViews.ZEROTHFILE) != 0) {                                    // line from input 1
			g.setColor(options.getEditor().getZerothDiffColor()); 
			g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );
			g.setColor(options.getEditor().getZerothCurrentDiffFG());
		    } else if ((flag & MakeViews.FIRSTFILE) != 0) {                             // line from input 2
			g.setColor(options.getEditor().getFirstDiffColor());   
			g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );
			g.setColor(options.getEditor().getFirstCurrentDiffFG());
		    } else if ((flag & MakeViews.SECONDFILE) != 0) {                             // line from input 3
			g.setColor(options.getEditor().getSecondDiffColor());  
			g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );
			g.setColor(options.getEditor().getSecondCurrentDiffFG());
		    } else {                                                         // line has been edited
			g.setColor(options.getEditor().getOutviewEditedColor());  
			g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );
			g.setColor(options.getEditor().getOutviewEditedFG());
		    }
		    // The -2 and -3 cases are checked after the colors are chosen, so they keep the color
		    // of their source.
		    if (ref == -2)                                               // line will not be saved
			g.drawString(
                            addLineNumber(
                            tcmerge.locResource.getString("STR_LINE_WILL_NOT_BE_SAVED"), 
                            tableIndex+lineNum),
                            initialLocX, 
                            initialLocY + lineNum*charHeight);
		    else if (ref == -3)                                          // line has been deleted
			g.drawString(
                            addLineNumber("", 
                            tableIndex+lineNum),
                            initialLocX, 
                            initialLocY + lineNum*charHeight);
		    else 
		    {
			// print text line
			if ((flag & MakeViews.EDITEDTEXT) != 0) 
			    text = (String) tableEdit.elementAt(ref);
			else 
			    text = ((TextComposite) (tableComposite.elementAt(ref))).text;
			g.drawString( addLineNumber(formatString(text), 
                                                      tableIndex+lineNum), 
                                      initialLocX, 
                                      initialLocY + lineNum*charHeight);	
		    }
		}
	    }
	    else                                                         // diff region other than the current one
	    {
		if (ref == -1) {	                                 // empty space	              
		    g.setColor(options.getEditor().getOutviewEmptyDiffBG());        
		    g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );
		    g.setColor(options.getEditor().getOutviewMatchedFG());
		    text = "";
                    text = addLineNumber(text, tableIndex+lineNum);
		    g.drawString(text, initialLocX, initialLocY + lineNum*charHeight);	
		} else {	                                         // text line
		    // Outside the current diff the background is the same for every source; the source
		    // bits below only choose the text color.
		    g.setColor(options.getEditor().getOutviewNonemptyDiffBG());        
		    g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );

		    if ((flag & MakeViews.ZEROTHFILE) != 0) {                    // line from input 1
			g.setColor(options.getEditor().getZerothDiffColor());
		    } else if ((flag & MakeViews.FIRSTFILE) != 0) {             // line from input 2
			g.setColor(options.getEditor().getFirstDiffColor());   
		    } else if ((flag & MakeViews.SECONDFILE) != 0) {             // line from input 3
			g.setColor(options.getEditor().getSecondDiffColor());  
		    } else {
			g.setColor(options.getEditor().getOutviewEditedColor());
		    }
		
		    if (ref == -2)                                           // line will not be saved
			g.drawString(
                            addLineNumber(
                            tcmerge.locResource.getString("STR_LINE_WILL_NOT_BE_SAVED"), 
                                tableIndex+lineNum),
                            initialLocX, 
                            initialLocY + lineNum*charHeight);
		    else if (ref == -3)                                      // line has been deleted
			g.drawString(
                                addLineNumber("", 
                                tableIndex+lineNum),
                                initialLocX, 
                                initialLocY + lineNum*charHeight);
		    else
		    // print text line
		    {
			if ((flag & MakeViews.EDITEDTEXT) != 0) 
			    text = (String) tableEdit.elementAt(ref);
			else 
			    text = ((TextComposite) (tableComposite.elementAt(ref))).text;
			g.drawString( addLineNumber(formatString(text), 
                                                      tableIndex+lineNum), 
                                      initialLocX, 
                                      initialLocY + lineNum*charHeight);	
		    }
		}
	    }
	} else {                                                           // regular line, not part of diff
	    // print text line
	    g.setColor(options.getEditor().getOutviewMatchedBG());     
	    g.fillRect(initialLocX, initialLocY + lineNum*charHeight-ascent, maxWidth, charHeight+1 );
	    g.setColor(options.getEditor().getOutviewMatchedFG());
	    // Rows outside a diff always take their text from tableComposite; bit 8 is not consulted
	    // here.
	    text = ((TextComposite) (tableComposite.elementAt(ref))).text;
	    g.drawString( addLineNumber(formatString(text), 
                                        tableIndex+lineNum), 
                          initialLocX, 
                          initialLocY + lineNum*charHeight);	
	} 
    }   


//--------------------------------------------------------------------
    /**
     * Format the tabs in the text.
     * @param text   the string to be formatted
     * @return the string after it has been formatted
     */
    private String formatString(String text)
    {
        String formattedText;
	StringBuffer workBuff;
	int          col, pos, tabSize;
	
	workBuff = new StringBuffer(STRING_BUFF_SIZE);
	
        // This marker stands for a zero-length line and renders as an empty string.
        if (text.equals("^~:ZeroLength:~^"))
	    formattedText = "";
	else 
        {
            if(text.length()!=0)
            {
                
                // Get the number of tabs from the options object.
                tabSize = options.getEditor().getTab();
                workBuff.insert(0,text);
                
                //returns the index of the first occurence of '\t' 
                //starting at index 0
                pos = workBuff.toString().indexOf('\t',0);
                while (pos != -1) {
                    // Each tab expands to the next multiple of tabSize, counted after earlier
                    // expansions. With pos 5 and tabSize 4, col is 1, three spaces are written and
                    // the next character lands at 8.
                    col = (pos % tabSize);
                    for (int i = 0; i < tabSize - col; i++)
                    { 
                        // The first space overwrites the tab and the rest are inserted, so the
                        // buffer grows by tabSize - col - 1.
                        if (i == 0)
                        {
                            workBuff.setCharAt(pos+i,' ');
                        }
                        else
                        {
                            workBuff.insert(pos+i,' ');
                        }
                    }
                    // The search restarts at 0; this is correct because every earlier tab has
                    // already been replaced.
                    pos = workBuff.toString().indexOf('\t',0);
                }
                formattedText = workBuff.toString();
                workBuff = null; 
            }
            else
               formattedText = ""; 
        }
        return formattedText;
    }

//--------------------------------------------------------------------
    private int getMaxLineWidth()
    {
	FontMetrics fm = getFontMetrics(normalFont);
	int widest = 0;
	for (int i = 0; i < tableOutput.size(); i++) {
	    TextRefOutput textrefOutput = (TextRefOutput) tableOutput.elementAt(i);
	    int ref = textrefOutput.textRef;
	    if (ref >= 0) {
		String text;
		if ((textrefOutput.flag & MakeViews.NOTMATCHED) != 0 && (textrefOutput.flag & MakeViews.EDITEDTEXT) != 0)
		    text = (String) tableEdit.elementAt(ref);
		else
		    text = ((TextComposite) (tableComposite.elementAt(ref))).text;
		widest = Math.max(widest, fm.stringWidth(addLineNumber(formatString(text), i)));
	    }
	}
	return widest;
    }

//--------------------------------------------------------------------
    /**
     * If the view is configured to show line numbers, this method puts
     * the line number, padded to 8 characters, in front of the line.
     * @param inputStr     the string to be formatted
     * @param lineNumber   zero-based index of the line
     * @return the string after it has been formatted
     */
    private String addLineNumber(String inputStr, int lineNumber)
    {
      Integer lineNum;
      String outputStr;

      if (viewParam.getIsLineShown()) {
        // Line numbers are 1-based and padded with trailing spaces to 8 characters, so index 41
        // gives "42" plus six spaces. Numbers of 8 or more digits get no padding.
        lineNum = new Integer(lineNumber+1);
        outputStr = lineNum.toString();
        int intLength = outputStr.length();

        for(int i=0; i < 8-intLength; i++){
          outputStr = outputStr + " ";
        }

        outputStr = outputStr + inputStr; 
      } else 
        outputStr = inputStr;

      return outputStr;
    }


//--------------------------------------------------------------------
    /**
     * Position the vertical scroll bar at the given row.
     * @param row  the top row of the view
     */
    public void setVerticalScrollbar(int row) 
    {
	// The row is converted to pixels; a value past the maximum is pinned to the maximum.
	if ((row * charHeight) > vAdj.getMaximum())
	    vAdj.setValue(vAdj.getMaximum());
	else
	    vAdj.setValue(row * charHeight);
    }
    
//--------------------------------------------------------------------
    /**
     * Position the vertical scroll bar at the current diff of viewParam.
     */
    public void setVScrollToCurrentDiff() 
    {
	int             diff;
	Vector          diffTableOutput; 

	diff = viewParam.getCurrentDiff();            
	diffTableOutput = makeViews.getDiffTableOutput();

	// An empty diff table leaves the scroll position unchanged. Otherwise getCurrentDiff must be a
	// valid index into it.
	if (diffTableOutput.size() != 0)	{		
	    setVerticalScrollbar(((DiffInfoCommon) 
	    	(makeViews.getDiffTableOutput().elementAt(diff))).getStartBlock());
	}
    }


//--------------------------------------------------------------------
    /**
     * Notifies our object that it has been added to a container such 
     * as a <code>Frame</code>.
     */
    public void addNotify()
    {
	super.addNotify();
    }

//--------------------------------------------------------------------
    /**
     * update(Graphics g) simply calls paint without the default call
     * to clearRect(), which reduces flicker.
     */
    public void update(Graphics g)
    {
        paint (g);
    }


//--------------------------------------------------------------------
    /**
     * MouseListener: mousePressed event handler.
     */
    public void mousePressed(MouseEvent e)
    {
    }

//--------------------------------------------------------------------
    /*
     * MouseListener: mouseReleased event handler.
     */
    public void mouseReleased(MouseEvent e)
    {
    }

//--------------------------------------------------------------------
    /**
     * MouseListener: mouseEntered event handler.
     */
    public void mouseEntered(MouseEvent e)
    {
    }

//--------------------------------------------------------------------
    /**
     * MouseListener: mouseExited event handler.
     */
    public void mouseExited(MouseEvent e)
    {
    }

//--------------------------------------------------------------------
    /**
     * MouseListener: mouseClicked event handler.
     * Edit the clicked line if the current diff region in outputView
     * is clicked twice.
     */
    public void mouseClicked(MouseEvent evnt)
    { 
	Vector diffTableOutput;
	int startBlock, endBlock, selectedDiff;
	int line;

	if (evnt.getClickCount() == 2) {

            // The status message is cleared before editing starts.
            status.setMessageFlag(false);
            status.repaint();
            setCursor(mergeGui.waitCursor);

	    selectedDiff = -1;

	    // The screen y plus the scroll offset, divided by the line height, gives the output row.
	    // For example, y 40 plus offset 60 is 100, and 100 / 15 truncates to row 6.
	    line = (int)(((float)(evnt.getY() + vAdj.getValue())) / charHeight);
	    diffTableOutput = makeViews.getDiffTableOutput();

	    // The first diff whose inclusive start..end range holds the row is chosen.
	    for (int i = 0; i < diffTableOutput.size(); i++) {
		DiffInfoCommon selDiff = 
                    (DiffInfoCommon)diffTableOutput.elementAt(i);  
		startBlock = selDiff.getStartBlock();
		endBlock = selDiff.getEndBlock();	
		if (startBlock <= line && line <= endBlock) {                    
		    selectedDiff = i;                        
		    break;
		}
	    }

	    // Only the current diff can be edited; double clicks on other diffs or on matched lines do
	    // nothing.
	    if (selectedDiff != -1 && selectedDiff == viewParam.getCurrentDiff()) 
		mergeGui.editBlock(line);
	}	
        // The default cursor is restored after every click, single clicks included.
        setCursor(Cursor.getDefaultCursor());
    }
    
//--------------------------------------------------------------------
    /**
     * Returns the currently defined size.
     */
    public Dimension getPreferredSize()
    {
	return size;
    }

//--------------------------------------------------------------------
    /**
     * Returns the currently defined size.
     */
    public Dimension getMinimumSize()
    {
	return size;
    }
}

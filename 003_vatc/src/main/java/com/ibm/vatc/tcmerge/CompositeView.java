package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * Canvas that draws the rows of tableComposite, one row per charHeight pixels, scrolled by the
 * panel's scrollbars. A single click inside a difference either acts on it or navigates to it.
 */
class CompositeView extends Canvas implements MouseListener {

    // The scroll panel that contains this view
    ScrollPanel scrollPanel;
    Scrollbar hAdj;
    Scrollbar vAdj;
    MergeGui mergeGui;
    OutputView outputView;
    MakeViews makeViews;
    Options options;
    ViewParam viewParam;
    Status status;
    Vector tableComposite;

    // As everything is in terms of pixels, and scrollbars
    // can only work in integers, we store the view size
    // in an integer.
    Dimension size;

    // This is here as a crude caching facility, 
    // Allows us to remember the current line in view (top of 
    // the view). When you scroll down you are basically 
    // adding to this offset.
    int firstLineInView;

    Font normalFont;

    private int initialLocX;
    private int initialLocY;
    private int maxWidth;
    private int maxAdvance;   // Max width required for the font
    private int charHeight;   // Max height required for the font, get by getHeight function of FontMetrics
    private int ascent;       // Amount of space font occupies above the baseline
	
    static final short STRING_BUFF_SIZE = 512;

    CompositeView(ScrollPanel newSP, MergeGui newMG) {

        // Save a copy of the scroll panel (containing
        // the scrollbars) and the thing we scroll
        mergeGui = newMG;
        outputView = mergeGui.getOutputView();
        scrollPanel = newSP;
        makeViews = mergeGui.getMakeViews();
        options = mergeGui.getOptions();
        viewParam = mergeGui.getViewParam();
        status = mergeGui.getStatus();

        tableComposite = makeViews.getTableComposite();

        // Convenience: the scrollbars of the containing panel
        hAdj = scrollPanel.getHAdjustable();
        vAdj = scrollPanel.getVAdjustable();

        // Initial size of the canvas
        size = new Dimension();
        size.width = 100;
        size.height = 100;

        // Must run before the scrollbar setup below, because charHeight and ascent stay 0 until
        // the font metrics are read.
        setFont();

        // Initial range ends at the baseline of the last row. For example, 10 rows with charHeight
        // 15 and ascent 12 give 9*15+12 = 147. paint later resets the maximum to one row past the
        // content.
        vAdj.setMaximum(tableComposite.size() * charHeight - charHeight + ascent);

        addMouseListener(this);

        // Relies on charHeight and the vertical maximum being set above, since the target line is
        // converted to pixels and clamped against that maximum.
        setVScrollToCurrentDiff();

        scrollPanel.setPaintArea(this);

    } /* Constructor of CompositeView */

    /**
     * Rebuilds the font from the editor options and recomputes the metrics. Row i then has its
     * baseline at ascent + i*charHeight and its top at i*charHeight.
     */
    public void setFont() {

        String fontName = options.getEditor().getFontName();
        int fontSize = options.getEditor().getFontSize();

        normalFont = new Font(fontName, Font.PLAIN, fontSize);
		
        setFont(normalFont);
		
        Toolkit toolkit = this.getToolkit();
        FontMetrics fm = toolkit.getFontMetrics(normalFont);

        charHeight = fm.getHeight();
        maxAdvance = fm.getMaxAdvance();

        initialLocX = 0;
        initialLocY = fm.getAscent();
        ascent = fm.getAscent();


    } /* setFont */

    // The canvas method to paint the view has been overridden here.
    public synchronized void paint(Graphics gc) {

        int linesInView;

        hAdj.setUnitIncrement(maxAdvance);
        hAdj.setBlockIncrement(getSize().width);
        vAdj.setUnitIncrement(charHeight);
        vAdj.setBlockIncrement(getSize().height);

        int hValues = hAdj.getValue();

        // Integer division, so this truncates to the row at the top edge. For example, a scroll
        // value of 47 with charHeight 15 gives row 3.
        firstLineInView = Math.round(vAdj.getValue() / charHeight);
        initialLocX = -hValues;

        // Counts only rows that fit completely, capped at the number of rows. A height of 100 with
        // charHeight 15 gives 6 rows; an empty table gives 0 and nothing is drawn.
        linesInView = Math.min(this.getSize().height, tableComposite.size() * charHeight) / charHeight;
        linesInView = Math.round((float) linesInView);

        // Pulls the window back so it never runs past the last row. This cannot go below 0 because
        // linesInView is never larger than the row count.
        while (firstLineInView + linesInView > tableComposite.size()) {
            firstLineInView--;
        }

        /* Top line of the tableComposite(the composite view array of vector) 
           should be always on the top */
        vAdj.setValue(firstLineInView * charHeight);

        // Row backgrounds span at least the visible width, or the horizontal range if that is
        // wider.
        maxWidth = Math.max(this.getSize().width, hAdj.getMaximum());

        int i = 0;

        while (i < linesInView) {

            drawString(gc, firstLineInView, i);
            i++;
        }

        // Clear the area below the last drawn line
        gc.setColor(options.getEditor().getMatchedBackground());
        // Fills from the bottom of the last drawn row to the bottom of the canvas. update skips
        // the background clear, so without this fill stale pixels would remain below the text.
        gc.fillRect(initialLocX, (initialLocY + i * charHeight - ascent), maxWidth, this.getSize().height - (i) * charHeight);

        scrollPanel.doLayout();
        this.validate();

        // The horizontal range reaches the widest line, and is at least 1000 pixels.
        hAdj.setValues(hAdj.getValue(), scrollPanel.getHVisibleAmount(), 0, Math.max(1000, getMaxLineWidth()));
        vAdj.setValues(vAdj.getValue(), scrollPanel.getVVisibleAmount(), 0, (tableComposite.size() * charHeight) + charHeight);


    } /* paint */

    /**
     * Draws row firstLine+i into slot i; the caller must keep that index inside tableComposite.
     * Bits 0x01 and 0x02 both set give a diff-colored background with current-diff text. 0x01
     * alone gives the matched background with diff-colored text. 0x10 and 0x20 pick the colors of
     * file 0 or file 1, and any other case uses file 2. 0x04 adds a marker, filled if 0x08 is set.
     */
    public void drawString(Graphics gc, int firstLine , int i) {

        TextComposite textComposite = (TextComposite) tableComposite.elementAt(firstLine + i);

        String text = textComposite.text; 
        byte flag = textComposite.flag; 
        int line = textComposite.line; 

        if (( flag & MakeViews.NOTMATCHED ) != 0 ) { // If line lies in diffrnt range
            if (( flag & MakeViews.CURRENTDIFF ) != 0 ) { // If change occured in range
                String formattedStr;

                if(( flag & MakeViews.ZEROTHFILE ) != 0 ) {	
                    gc.setColor(options.getEditor().getZerothDiffColor());
                    gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
                    gc.setColor(options.getEditor().getZerothCurrentDiffFG());
                    formattedStr = addLineNumber(formatString(text),line);
                    gc.drawString(formattedStr, initialLocX, (initialLocY + i * charHeight));
                } 
                else if (( flag & MakeViews.FIRSTFILE ) != 0 ) { 
                    gc.setColor(options.getEditor().getFirstDiffColor());
                    gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
                    gc.setColor(options.getEditor().getFirstCurrentDiffFG());
                    formattedStr = addLineNumber(formatString(text),line);
                    gc.drawString(formattedStr, initialLocX, (initialLocY + i * charHeight));
                } else {
                    gc.setColor(options.getEditor().getSecondDiffColor());
                    gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
                    gc.setColor(options.getEditor().getSecondCurrentDiffFG());
                    formattedStr = addLineNumber(formatString(text),line);
                    gc.drawString(formattedStr, initialLocX, (initialLocY + i * charHeight));
                }

                if ( ( flag & MakeViews.MARKERNEEDED) != 0 ) { 
                    int markerPos;
                    int charWidth = gc.getFontMetrics().charWidth('8');
                    // Marker is drawn just after the line number; filled or hollow depending on the flag
                    if (( flag & MakeViews.FILLEDMARKER) != 0 ) { 
                        // The marker goes one character past the first space, which ends the line
                        // number. For example, line 12 renders as "13      ...", the space is at
                        // index 2, so markerPos is 3 widths of '8'.
                        int index = formattedStr.indexOf(' ');
                        markerPos = (index+1) * charWidth; 
                        gc.setColor(options.getEditor().getFilledDiffMarker());
                        // The circle is charHeight/2 across and starts at ascent/2 below the row
                        // top. With ascent 12 and charHeight 15 that is y = 6 + i*15 and a size of
                        // 7.
                        gc.fillOval((initialLocX+markerPos), (Math.round(initialLocY/2)+i*charHeight), Math.round(charHeight/2), Math.round(charHeight/2));
                    }
                    else {
                        int index = formattedStr.indexOf(' ');
                        markerPos = (index+1) * charWidth;
                        gc.setColor(options.getEditor().getNonfilledDiffMarker());
                        gc.drawOval((initialLocX+markerPos), (Math.round(initialLocY/2)+i*charHeight), Math.round(charHeight/2)-1, Math.round(charHeight/2)-1);
                    }
                }
            } else {
                if(( flag & MakeViews.ZEROTHFILE) != 0 ) { 
                    gc.setColor(options.getEditor().getMatchedBackground());
                    gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
                    gc.setColor(options.getEditor().getZerothDiffColor());
                    gc.drawString(addLineNumber(formatString(text),line), initialLocX, (initialLocY + i * charHeight));
                }
                else if (( flag & MakeViews.FIRSTFILE ) != 0 ) { 
                    gc.setColor(options.getEditor().getMatchedBackground());
                    gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
                    gc.setColor(options.getEditor().getFirstDiffColor());
                    gc.drawString(addLineNumber(formatString(text),line), initialLocX, (initialLocY + i * charHeight));
                } else {
                    gc.setColor(options.getEditor().getMatchedBackground());
                    gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
                    gc.setColor(options.getEditor().getSecondDiffColor());
                    gc.drawString(addLineNumber(formatString(text),line), initialLocX, (initialLocY + i * charHeight));
                }

            }
        } else {  // if line does not lies between differnet range
            gc.setColor(options.getEditor().getMatchedBackground());
            gc.fillRect(initialLocX,(initialLocY + i * charHeight-ascent), maxWidth, charHeight);
            gc.setColor(options.getEditor().getMatchedForeground());
            gc.drawString(addLineNumber(formatString(text),line), initialLocX, (initialLocY + i * charHeight));
        }
    } /* drawString */

    /**
     * format the input string by tabs
     * @param str the text to format
     */
    private String formatString(String str) {

        String formatedStr;

        int tabLength;

        StringBuffer strBuffer = new StringBuffer(STRING_BUFF_SIZE); 

        String emptyZeroString = "^~:ZeroLength:~^";

        // This marker text stands for an empty line and is turned into an empty string. A null str
        // throws here.
        if(str.equals(emptyZeroString)) {
            str = "";
            formatedStr = "";
        }
		
        if (str.length() != 0) {
            tabLength = options.getEditor().getTab();
            strBuffer.insert(0, str);

            int doneStringIndex = 0;
            int tabIndex = 0;

            while (true) {
                // The search restarts at index 0 each time. It still ends because every pass
                // removes one tab.
                tabIndex = strBuffer.toString().indexOf('\t', doneStringIndex);
                if ( tabIndex == -1 ) { // Tab does not foud stop execution
                    break;
                }

                // To calculate actual number of space require to replace tab
                int reqSpace = tabIndex%tabLength; 

                for(int i=0; i < (tabLength-reqSpace); i++) {
                    if ( i == 0 ) { // for first space replace '\t' with ' '
                        strBuffer.setCharAt(tabIndex+i,' ');
                    } else { // for remaining spaces insert ' ' 
                        strBuffer.insert(tabIndex+i,' ');
                    }
                }
            }
            formatedStr = strBuffer.toString();
            strBuffer = null;
        } else {

            formatedStr = "";
        }
		
        return formatedStr;

    }	


    private int getMaxLineWidth() {
        FontMetrics fm = getFontMetrics(normalFont);
        int widest = 0;
        for (int i = 0; i < tableComposite.size(); i++) {
            TextComposite textComposite = (TextComposite) tableComposite.elementAt(i);
            widest = Math.max(widest, fm.stringWidth(addLineNumber(formatString(textComposite.text), textComposite.line)));
        }
        return widest;
    }

    /** 
     * Prefixes the input string with its 1-based line number,
     * padded with spaces to 8 columns. */

    private String addLineNumber(String intStr, int ln) {

        String str = "";
        int length = 0;

        if(ln != -1) {
            ln = ln + 1;
            str = (new Integer(ln)).toString();
            length = str.length();
        }

        String lnStr = str; // Line number string
		
        for(int i=0; i < (8 - length); i++) {
            lnStr = lnStr + " " ;
        }

        String txtStr = lnStr + intStr ;

        lnStr = null;
        str	 = null; 

        return (txtStr);

    } /* addLineNumber */

    /**
     * Scrollbar.setValue also clamps values below the minimum, so a start line of -1 ends up at
     * the top.
     */
    public void setVerticalScrollbar(int line) {
        if(line * charHeight > vAdj.getMaximum()) {
            vAdj.setValue(vAdj.getMaximum());
        } else {
            vAdj.setValue(line * charHeight);
        }
    } /* setVerticalScrollbar */

    public void setVScrollToCurrentDiff() {
        int currDiff = viewParam.getCurrentDiff();
		
        // With no differences the scroll position is left unchanged. Otherwise getCurrentDiff must
        // be a valid index into the table.
        if(makeViews.getDiffTableComposite().size() != 0) {
            DiffInfoComposite current = (DiffInfoComposite) makeViews.getDiffTableComposite().elementAt( currDiff );

            setVerticalScrollbar(current.getStart(0));
        }

    } /* setVScrollToCurrentDiff */

    public void addNotify() {
        super.addNotify();
    }

    /* Paints without erasing the background first */
    public void update(Graphics g) {
        paint(g);
    }

    // MouseListener, we have to override all the functions.
    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    // Mouse click responses
    public void mouseClicked(MouseEvent event) {

        // The status message is cleared on every click, including double clicks that do nothing
        // else.
        status.setMessageFlag(false);
        status.repaint();

        int diffStart = -1;
        int file = -1;
        int countClick = event.getClickCount();
        int startHt = -1;

        if (countClick == 1)
            {
                // Converts the click into a row index. For example, y 40 plus scroll 45 with
                // charHeight 15 gives row 5.
                startHt = (int) ((event.getY() + vAdj.getValue()) / (float)charHeight);
                DiffInfoComposite diffComposite;

                // The break exits only the file loop. If several differences contain the row, the
                // last one wins, and within it the lowest file index wins. Start and end are both
                // inclusive.
                for (int i = 0; i < makeViews.getDiffTableComposite().size(); i++) {
                    diffComposite = (DiffInfoComposite) makeViews.getDiffTableComposite().elementAt(i);
                    for (int j = 0; j < 3; j++) {
                        if ((diffComposite.getStart(j) <= startHt) && (startHt <= diffComposite.getEnd(j))) {
                            file = j;
                            diffStart = i;
                            break;
                        }
                    }
                }

                // Clicked area is one of the current difference
                if ((diffStart != -1) && (diffStart == viewParam.getCurrentDiff())) {

                    if (event.isShiftDown()) {
                        makeViews.insertOneDiff(file, diffStart);
                    } else {
                        makeViews.primeOneDiff(file, diffStart);
                    }

                    outputView.repaint();
                    viewParam.setOutputSaved(false);
                    mergeGui.setOutputViewTitle();
                    NavigatorDialog navigatorDialog = mergeGui.getNavigatorDialog();	

                    if (navigatorDialog != null) {
                        if (navigatorDialog.isVisible()) {
                            navigatorDialog.updateNavigator();
                        }
                    }
                } else
                    if ((diffStart != -1) && (diffStart != viewParam.getCurrentDiff())) {
                        Navigate n = new Navigate(mergeGui);
                        n.gotoDifference(diffStart);
                    }

            }
    } /* mouseClicked */

    /**
     * Returns the shared Dimension field itself, fixed at 100x100, and getMinimumSize returns the
     * same object.
     */
    public Dimension getPreferredSize() {
        return size;
    }

    public Dimension getMinimumSize() {
        return size;
    }
    
} /* CompositeView */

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

/**
 *
 *<h3>FileZeroView </h3>
 *Displays View Zero. This is a read-only view
 */
class FileZeroView extends Canvas implements MouseListener {

    /**
     * The vertical scrollbar's value is the pixel offset of the top of the view. A row index is
     * that value divided by charHeight.
     */
    ScrollPanel scrollPanel;
    Scrollbar hAdj;
    Scrollbar vAdj;
    MergeGui mergeGui;
    OutputView outputView;
    MakeViews makeViews;
    Options options;
    ViewParam viewParam;
    Status status;
    Vector tableFileZero;
    Vector tableComposite;
    Dimension size;
    /**
     * This is the index into tableFileZero of the top visible row. paint recomputes it from the
     * vertical scroll value every time.
     */
    int firstLineInView;
    Font normalFont;
    private int initialLocX;
    private int initialLocY;
    private int maxWidth;
    private int maxAdvance;
    private int charHeight;
    private int ascent;
    /**
     * This is only the starting capacity of the tab-expansion buffer. Longer lines grow it.
     */
    static final short STRING_BUFF_SIZE = 512;

    /**
     *
     *<h3>FileZeroView </h3>
     *Constructs a FileZeroView object that paints into the given
     *scroll panel
     *@param scrollPanel ScrollPanel to add the view to
     *@param mergeGui
     */
    FileZeroView(ScrollPanel scrollPanel, MergeGui mergeGui) {

        this.mergeGui = mergeGui;
        this.outputView = mergeGui.getOutputView();
        this.scrollPanel = scrollPanel;
        this.makeViews = mergeGui.getMakeViews();
        this.options = mergeGui.getOptions();
        this.viewParam = mergeGui.getViewParam();
        this.status = mergeGui.getStatus();
        this.tableFileZero = makeViews.getTableFileZero();
        this.tableComposite = makeViews.getTableComposite();
        this.hAdj = this.scrollPanel.getHAdjustable();
        this.vAdj = this.scrollPanel.getVAdjustable();
        this.size = new Dimension();
        this.size.width = 100; /* Return this so the container doesn't make it large */
        this.size.height = 100; /* Return this so the container doesn't make it large */

        /* Set the default font for use in buffer */
        setFont();
        // charHeight is only set by setFont, so this must come after it. The range is one row
        // taller than the file, e.g. 100 lines at 16 pixels give 1616.
        vAdj.setMaximum((tableFileZero.size() + 1) * charHeight);
        addMouseListener(this);
        // This needs charHeight and vAdj, so it runs after the font and scrollbar setup. With no
        // diffs the scroll position is left alone.
        setVScrollToCurrentDiff();
        this.scrollPanel.setPaintArea(this);
    }

    /**
     *
     *<h3>setFont </h3>
     *Sets the font for the view
     */
    public void setFont() {

        String fontName;
        int fontSize;

        // Every metric used for layout (row height, widest character, ascent) is recomputed here
        // from the editor options. Anything computed before a call is in the old font's units.
        fontName = options.getEditor().getFontName();
        fontSize = options.getEditor().getFontSize();

        normalFont = new Font(fontName, Font.PLAIN, fontSize);
        setFont(normalFont);
        FontMetrics fontMetrics = getToolkit().getFontMetrics(normalFont);
        charHeight = fontMetrics.getHeight();

        maxAdvance = fontMetrics.getMaxAdvance();

        initialLocX = 0;

        // The first baseline is one ascent below the top. Row r's text baseline is then ascent + r
        // * charHeight, and its background starts at r * charHeight.
        initialLocY = fontMetrics.getAscent();
        ascent = fontMetrics.getAscent();

    }

    /**
     *
     * <h3>paint </h3>
     *Paints the view
     *@param graphics
     */
    public synchronized void paint(Graphics graphics) {

        // The increments are refreshed on every paint so a font change takes effect. An arrow
        // click scrolls one row or one widest character; a page click scrolls one window.
        hAdj.setUnitIncrement(maxAdvance);
        hAdj.setBlockIncrement(getSize().width);
        vAdj.setUnitIncrement(charHeight);
        vAdj.setBlockIncrement(getSize().height);

        int horizontalOffset = hAdj.getValue();
        // The row comes from the pixel offset, e.g. a value of 95 with 16-pixel rows gives row 5.
        firstLineInView = Math.round(vAdj.getValue() / charHeight);
        // Drawing starts left of the canvas by the horizontal scroll amount, so text scrolled off
        // the left is clipped.
        initialLocX = -horizontalOffset;

        // Draw as many whole rows as fit, but no more than the file has. A 400-pixel window with
        // 16-pixel rows shows 25 rows of a 100-line file but only 10 of a 10-line file.
        int linesInWindow =
            Math.min(getSize().height, tableFileZero.size() * charHeight) / charHeight;

        /* The current scrolled position may leave too few lines below it to
           fill the window; move the first visible line back so it fits. */

        while (firstLineInView + linesInWindow > tableFileZero.size())
            firstLineInView--;
        // The clamped position is written back so the scrollbar agrees with what is drawn, e.g.
        // 100 lines, 25 per window, top at 90 is pulled back to 75.
        vAdj.setValue(firstLineInView * charHeight);

        // Backgrounds span at least the scrollable width, so horizontally scrolled lines keep a
        // full-width fill.
        maxWidth = Math.max(getSize().width, hAdj.getMaximum());

        for (int row = 0; row < linesInWindow; row++) {
            drawString(graphics, firstLineInView, row);
        }

        /* Erase the area below the last line */
        graphics.setColor(options.getEditor().getMatchedBackground());
        // Since initialLocY equals ascent, this starts at linesInWindow * charHeight, just under
        // the last full row. It also covers any partial row left at the bottom.
        graphics.fillRect(
            initialLocX,
            initialLocY + linesInWindow * charHeight - ascent,
            maxWidth,
            getSize().height - linesInWindow * charHeight);
        // Layout runs before the ranges are reset so the panel's visible amounts are current.
        scrollPanel.doLayout();
        validate();
        // The horizontal range reaches the widest line, and is at least 1000 pixels.
        hAdj.setValues(
            hAdj.getValue(),
            scrollPanel.getHVisibleAmount(),
            0,
            Math.max(1000, getMaxLineWidth()));
        // The vertical range is one row taller than the file, matching the constructor.
        vAdj.setValues(
            vAdj.getValue(),
            scrollPanel.getVVisibleAmount(),
            0,
            tableFileZero.size() * charHeight + charHeight);

    }

    /**
    *
    *<h3>drawString </h3>
    *Draws the string corresponding to the line number
    *@param graphics
    *@param begin Beginning line of the string
    *@param rowNumber
    */
    public void drawString(Graphics graphics, int begin, int rowNumber) {
        String strBuff;
        String str;
        // begin + rowNumber must be a valid index into tableFileZero; paint keeps it so by
        // clamping firstLineInView. Each entry points at a composite line holding the text and its
        // flags.
        TextRefFiles textRefFiles =
            (TextRefFiles) tableFileZero.elementAt(begin + rowNumber);
        TextComposite textComposite =
            (TextComposite) tableComposite.elementAt(textRefFiles.reference);
        strBuff = textComposite.text;
        // These are the flag bits tested below. 2 marks a diff line. 0x10 and 0x20 pick the zeroth
        // or first file's colors, otherwise the second's. 4 asks for a marker, and 8 makes it
        // filled.
        byte status = textComposite.flag;
        // This is the zero-based line number in view zero's file, or -1 for none.
        int l = textRefFiles.line;
        if ((status & MakeViews.NOTMATCHED) != 0) { /* ZERO or FIRST */

            if ((status & MakeViews.CURRENTDIFF) != 0) {

                /* dealing with diffs */
                if ((status & MakeViews.ZEROTHFILE) != 0) {

                    /* line from zeroth file */

                    /* Color the traditional diff background */
                    graphics.setColor(options.getEditor().getZerothDiffColor());
                    graphics.fillRect(
                        initialLocX,
                        initialLocY + rowNumber * charHeight - ascent,
                        maxWidth + 1,
                        charHeight + 1);

                    /* Color the foreground the reverse of current diff */
                    graphics.setColor(
                        options.getEditor().getZerothCurrentDiffFG());

                    str = formatString(strBuff);

                    str = addLineNumber(str, l);
                    graphics.drawString(
                        str,
                        initialLocX,
                        initialLocY + rowNumber * charHeight);
                } else if ((status & MakeViews.FIRSTFILE) != 0) {

                    /* line from first file != line from zeroth file */

                    /* Color the traditional diff background */
                    graphics.setColor(options.getEditor().getFirstDiffColor());
                    graphics.fillRect(
                        initialLocX,
                        initialLocY + rowNumber * charHeight - ascent,
                        maxWidth + 1,
                        charHeight + 1);

                    /* Color the foreground the reverse of current diff */
                    graphics.setColor(
                        options.getEditor().getFirstCurrentDiffFG());

                    str = formatString(strBuff);
                    str = addLineNumber(str, l);
                    graphics.drawString(
                        str,
                        initialLocX,
                        initialLocY + rowNumber * charHeight);
                } else {

                    /* line from second file != line from zeroth file */

                    /* Color the traditional diff background */
                    graphics.setColor(options.getEditor().getSecondDiffColor());
                    graphics.fillRect(
                        initialLocX,
                        initialLocY + rowNumber * charHeight - ascent,
                        maxWidth + 1,
                        charHeight + 1);

                    /* Color the foreground the reverse of current diff */
                    graphics.setColor(
                        options.getEditor().getSecondCurrentDiffFG());

                    str = formatString(strBuff);

                    str = addLineNumber(str, l);
                    graphics.drawString(
                        str,
                        initialLocX,
                        initialLocY + rowNumber * charHeight);
                }

                // The marker position comes from the line-number prefix in str, so this must run
                // after one of the three branches above has set it.
                if ((status & MakeViews.MARKERNEEDED) != 0) {

                    /* draw a filled or hollow diff marker right after the
                       line number, using the width of a digit as the offset unit
                    */

                    int charWidth = graphics.getFontMetrics().charWidth('8');
                    int xpos = 0;

                    if ((status & MakeViews.FILLEDMARKER) != 0) {

                        // The first space ends the line number. Line 42 gives index 2, so the
                        // marker starts three digit widths in; with no number the index is 0 and
                        // it starts one digit width in.
                        int i = str.indexOf(' ');
                        xpos = (i + 1) * charWidth;
                        graphics.setColor(
                            options.getEditor().getFilledDiffMarker());
                        // The marker sits half an ascent below the row's baseline origin and is
                        // half a row across.
                        graphics.fillOval(
                            initialLocX + xpos,
                            Math.round(initialLocY / 2)
                                + rowNumber * charHeight,
                            Math.round(charHeight / 2),
                            Math.round(charHeight / 2));

                    } else {

                        int i = str.indexOf(' ');
                        xpos = (i + 1) * charWidth;
                        graphics.setColor(
                            options.getEditor().getNonfilledDiffMarker());
                        // One pixel smaller than the filled marker, because drawOval covers one
                        // extra pixel in each direction.
                        graphics.drawOval(
                            initialLocX + xpos,
                            Math.round(initialLocY / 2)
                                + rowNumber * charHeight,
                            Math.round(charHeight / 2) - 1,
                            Math.round(charHeight / 2) - 1);
                    }
                }

            } else {

                // Non-diff lines with file flags keep the matched background and use the file's
                // color for the text instead.
                if ((status & MakeViews.ZEROTHFILE) != 0) {

                    /* Color the traditional diff background */
                    graphics.setColor(
                        options.getEditor().getMatchedBackground());
                    graphics.fillRect(
                        initialLocX,
                        initialLocY + rowNumber * charHeight - ascent,
                        maxWidth + 1,
                        charHeight + 1);

                    /* line matches zeroth file */
                    graphics.setColor(options.getEditor().getZerothDiffColor());
                    str = formatString(strBuff);
                    str = addLineNumber(str, l);
                    graphics.drawString(
                        str,
                        initialLocX,
                        initialLocY + rowNumber * charHeight);
                } else if ((status & MakeViews.FIRSTFILE) != 0) {
                    /* Color the traditional diff background */
                    graphics.setColor(
                        options.getEditor().getMatchedBackground());
                    graphics.fillRect(
                        initialLocX,
                        initialLocY + rowNumber * charHeight - ascent,
                        maxWidth + 1,
                        charHeight + 1);

                    /* line matches first file */
                    graphics.setColor(options.getEditor().getFirstDiffColor());
                    str = formatString(strBuff);
                    str = addLineNumber(str, l);
                    graphics.drawString(
                        str,
                        initialLocX,
                        initialLocY + rowNumber * charHeight);
                } else {
                    /* Color the traditional diff background */
                    graphics.setColor(
                        options.getEditor().getMatchedBackground());
                    graphics.fillRect(
                        initialLocX,
                        initialLocY + rowNumber * charHeight - ascent,
                        maxWidth + 1,
                        charHeight + 1);

                    /* line matches second file */
                    graphics.setColor(options.getEditor().getSecondDiffColor());
                    str = formatString(strBuff);
                    str = addLineNumber(str, l);
                    graphics.drawString(
                        str,
                        initialLocX,
                        initialLocY + rowNumber * charHeight);
                }

            }
        } else {

            /* draw color1 background here */
            graphics.setColor(options.getEditor().getMatchedBackground());
            // Lines without flag 1 use the plain matched colors.
            graphics.fillRect(
                initialLocX,
                initialLocY + rowNumber * charHeight - ascent,
                maxWidth + 1,
                charHeight + 1);

            /* Set the color1 text here */
            graphics.setColor(options.getEditor().getMatchedForeground());
            str = formatString(strBuff);
            str = addLineNumber(str, l);
            graphics.drawString(
                str,
                initialLocX,
                initialLocY + rowNumber * charHeight);
        }
    }

    /**
     *
     *<h3>formatString </h3>
     *Formats the strBuff string by replacing each tab character with tab spaces
     *number of spaces.
     *@param strOld
     *@return String formatted
     */
    private String formatString(String strOld) {
        StringBuffer strBuff;

        strBuff = new StringBuffer(STRING_BUFF_SIZE);
        String strNew;

        /* replace each tab character with a tab number of spaces */

        if (strOld.equals("^~:ZeroLength:~^")) {
            // This marker text stands for an empty line and is drawn as nothing.
            strNew = "";
        } else if (strOld.length() != 0) {
            // tab must be positive; zero makes the modulo below throw ArithmeticException.
            int tab = options.getEditor().getTab();
            // Columns are counted from the start of the text. The 8-character line-number prefix
            // added afterwards keeps the alignment for tab widths that divide 8.
            strBuff.insert(0, strOld);

            /* look for first tab character */
            int ia;
            // Each pass turns the leftmost tab into spaces, so the search restarts at 0 and stops
            // when none remain. Columns already include earlier expansions.
            while ((ia = strBuff.toString().indexOf('\t', 0)) != -1) {

                /* found tab character */
                int ra = ia % tab;

                // Pad to the next multiple of tab, e.g. tab 4 and a tab at column 6 gives 2
                // spaces, so the next character lands at column 8. A tab already on a multiple
                // gets a full tab width. The first space overwrites the tab itself.
                for (int i = 0; i < (tab - ra); i++) {
                    if (i == 0)
                        strBuff.setCharAt(ia + i, ' ');
                    else
                        strBuff.insert(ia + i, ' ');
                }

            } /*  while */

            strNew = strBuff.toString();
            strBuff = null;
        } else
            strNew = "";

        return strNew;
    } /*  formatString */

    private int getMaxLineWidth() {
        FontMetrics fm = getFontMetrics(normalFont);
        int widest = 0;
        for (int i = 0; i < tableFileZero.size(); i++) {
            TextRefFiles textRefFiles = (TextRefFiles) tableFileZero.elementAt(i);
            TextComposite textComposite =
                (TextComposite) tableComposite.elementAt(textRefFiles.reference);
            widest = Math.max(widest,
                fm.stringWidth(addLineNumber(formatString(textComposite.text), textRefFiles.line)));
        }
        return widest;
    }

    /**
    *
    *<h3>addLineNumber </h3>
    *Adds line number to the beginning of the formatted output
    *@param str Formatted string
    *@param l Line number
    */
    private String addLineNumber(String str, int l) {
        /* Adding line number */
        String num;
        int len;
        // -1 means no line number. The prefix is then all blanks so the text still lines up.
        if (l != -1) {
            // Shown one-based, e.g. l = 41 prints "42" followed by 6 spaces.
            num = (new Integer(l + 1)).toString();
            len = num.length();
        } else {
            num = new String();
            len = 0;
        }
        // Pads to 8 columns. A number of 8 or more digits gets no padding.
        for (int i = 0; i < (8 - len); i++) {
            num = num + " ";
        }
        return (num + str);
    }

    /**
     *<h3>setVerticalScrollbar </h3>
     *Sets the vertical scrollbar
     *@param lineNumber Line number
     */
    public void setVerticalScrollbar(int lineNumber) {
        // Puts lineNumber at the top of the view. A position past the scroll maximum is clamped to
        // the maximum.
        if (lineNumber * charHeight > vAdj.getMaximum())
            vAdj.setValue(vAdj.getMaximum());
        else
            vAdj.setValue(lineNumber * charHeight);

    }
    /**
     *
     *<h3>setVScrollToCurrentDiff </h3>
     *Sets the vertical scroll position to the current diff
     */
    public void setVScrollToCurrentDiff() {
        DiffInfoCommon diffInfo;

        int difference = viewParam.getCurrentDiff();
        int startBlock;

        /* if number of total diffs is 0 then don't do anything, else proceed */
        if (makeViews.getDiffTableFileZero().size() != 0) {
            // The current diff index must be valid for this table whenever the table is non-empty.
            diffInfo =
                (DiffInfoCommon) makeViews.getDiffTableFileZero().elementAt(
                    difference);
            startBlock = diffInfo.getStartBlock();
            setVerticalScrollbar(startBlock);
        }
    }
    /**
     *<h3>addNotify </h3>
     *Overrides Canvas method. We don't use this
     */
    public void addNotify() {

        super.addNotify();
    }

    /**
     *<h3>update </h3>
     *Updates the view
     *@param graphics
     */
    public void update(Graphics graphics) {
        // Skips the default clear before paint. paint covers every row and the area below, which
        // avoids flicker.
        paint(graphics);
    }

    /**
     *<h3>mousePressed </h3>
     *@param e Mouse event
     */
    public void mousePressed(MouseEvent e) {
    }
    /**
    *<h3>mouseReleased </h3>
    *@param e Mouse event
    */
    public void mouseReleased(MouseEvent e) {
    }
    /**
    *<h3>mouseEntered </h3>
    *@param e Mouse event
    */
    public void mouseEntered(MouseEvent e) {
    }
    /**
    *<h3>mouseExited </h3>
    *@param e Mouse event
    */
    public void mouseExited(MouseEvent e) {
    }

    /**
     *<h3>mouseClicked </h3>
     *Mouse click method
     *@param mouseEvent Mouse event
     */
    public void mouseClicked(MouseEvent mouseEvent) {

        /* clear the message flag. if there is some text in the message line clear it
                since a mouse click should make it go away, and the text shouldn't be
                redisplayed simply because of a repaint
        */
        status.setMessageFlag(false);
        // Only single clicks act below. A double click's second event has a click count of 2 and
        // is ignored.
        status.repaint();

        /* check if it's a single click */
        if (mouseEvent.getClickCount() == 1) {

            /* index of this view (view zero) */
            int n = 0;

            // A click outside every diff has no effect beyond clearing the message.
            int diffIndex = -1; /* -1=indicates that it is not a diff */
            // This is the clicked row in tableFileZero, e.g. y 40 with scroll 160 and 16-pixel
            // rows gives row 12.
            int pos = (mouseEvent.getY() + vAdj.getValue()) / charHeight;

            Vector diffList = makeViews.getDiffTableFileZero();

            // Start and end blocks are both inclusive, and the first diff containing the row wins.
            for (int i = 0; i < diffList.size(); i++) {

                DiffInfoCommon differenceInfo =
                    (DiffInfoCommon) diffList.elementAt(i);

                /* does the line clicked lie between start and end block? */
                if (pos >= differenceInfo.getStartBlock()
                    && pos <= differenceInfo.getEndBlock()) {
                    /* yes, so record this */
                    diffIndex = i;
                    break;
                } /* if lie w/in diff*/
            } /* search for the clicked diff */

            /* if a diff has been clicked and it is also the current diff then prime it */
            if ((diffIndex != -1)
                && (diffIndex == viewParam.getCurrentDiff())) {

                // Both calls act on view zero and change the output, so the output is redrawn and
                // marked unsaved.
                if (mouseEvent.isShiftDown())
                    makeViews.insertOneDiff(n, diffIndex);
                else
                    makeViews.primeOneDiff(n, diffIndex);

                outputView.repaint();
                viewParam.setOutputSaved(false);

                // update the title bar of the output view
                mergeGui.setOutputViewTitle();

                NavigatorDialog navigatorDialog =
                    mergeGui.getNavigatorDialog();
                // The navigator is refreshed only when it exists and is showing.
                if ((navigatorDialog != null)
                    && (navigatorDialog.isVisible())) {
                    navigatorDialog.updateNavigator();
                }

                /* if it was the current diff then there is no need to change current diff*/
            } else if (diffIndex != -1)
                /* if the diff wasn't the current diff then it should become so*/
                if (diffIndex != viewParam.getCurrentDiff()) {
                    // Clicking a diff other than the current one only moves to it. A second click
                    // on it then applies it.
                    Navigate navigate = new Navigate(mergeGui);
                    navigate.gotoDifference(diffIndex);
                }

        } /* single click */

    }
    /**
     *<h3>getPreferredSize </h3>
     *@return The preferred dimensions
     */
    public Dimension getPreferredSize() {
        return (size);
    }
    /**
     *<h3>getMinimumSize </h3>
     *@return The minimum dimensions
     */
    public Dimension getMinimumSize() {
        return (size);
    }
}

/*
 * Draws the lines of one input file of a merge in a scrollable canvas, with line numbers, tab
 * expansion, and colors that mark matched lines, differences and the current difference. Each
 * visible row is a TextRefFiles entry in tableFileOne, and its reference points into
 * tableComposite, which holds the text and the flag bits. Scrolling is measured in pixels: a
 * vertical scrollbar value is a row index times charHeight, so setFont must set charHeight before
 * any scroll range is computed. A single click on the current difference primes it or inserts it
 * into the output, and a click on any other difference navigates to it.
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

class FileOneView extends Canvas implements MouseListener
{
	ScrollPanel scrollPanel;
	Scrollbar hAdj, vAdj;
	MergeGui mergeGui;
	OutputView outputView;
	MakeViews makeViews;
	Options options;
	ViewParam viewParam;
	Status status;
	Vector tableFileOne;
	Vector tableComposite;
	Dimension size;

	/**
	 * Index of the top visible row, recomputed from the vertical scrollbar on every paint.
	 */
	int firstLineInView;

	Font normalFont;

	private int initialLocX;
	private int initialLocY;
	private int maxWidth;
	private int maxAdvance;
	/**
	 * Row height in pixels: multiplying a row index by it gives a scrollbar value, and dividing a
	 * scroll value by it gives a row index.
	 */
	private int charHeight;
	private int ascent;

	/**
	 * Initial capacity of the tab-expansion buffer; longer lines still fit because the buffer
	 * grows as needed.
	 */
	static final short STRING_BUFF_SIZE = 512;

	FileOneView(ScrollPanel scrollPanel, MergeGui mergeGui)
	{
		this.mergeGui = mergeGui;
		outputView = mergeGui.getOutputView();
		this.scrollPanel = scrollPanel;
		makeViews = mergeGui.getMakeViews();
		options = mergeGui.getOptions();
		viewParam = mergeGui.getViewParam();
		status = mergeGui.getStatus();
		tableFileOne = makeViews.getTableFileOne();
		tableComposite = makeViews.getTableComposite();

		hAdj = this.scrollPanel.getHAdjustable();
		vAdj = this.scrollPanel.getVAdjustable();

		size = new Dimension();
		size.width = 100;
		size.height = 100;

		setFont();

		// Allow for a blank screen line below the last line of the last diff
		vAdj.setMaximum((tableFileOne.size() + 1) * charHeight);

		addMouseListener(this);

		setVScrollToCurrentDiff();

		this.scrollPanel.setPaintArea(this);
	}

	public void setFont()
	{
		String name = options.getEditor().getFontName();
		int size = options.getEditor().getFontSize();

		normalFont = new Font(name, Font.PLAIN, size);

		setFont(normalFont);

		FontMetrics fm = getToolkit().getFontMetrics(normalFont);

		// These metrics drive the layout: the height spaces the rows, the widest advance sets the
		// horizontal scroll step, and the ascent places the first baseline.
		charHeight = fm.getHeight();
		maxAdvance = fm.getMaxAdvance();

		initialLocX = 0;
		initialLocY = fm.getAscent();
		ascent = fm.getAscent();

	}


	public synchronized void paint(Graphics g)
	{
		hAdj.setUnitIncrement(maxAdvance);
		hAdj.setBlockIncrement(getSize().width);

		vAdj.setUnitIncrement(charHeight);
		vAdj.setBlockIncrement(getSize().height);

		int hAdjValue =  hAdj.getValue();

		// Integer division already truncates, so the rounding has no effect; a scroll value of 170
		// with 16-pixel rows gives row 10.
		firstLineInView = Math.round(vAdj.getValue() / charHeight);

		initialLocX = -hAdjValue;

		// Number of rows that fit entirely in the canvas, capped at the number of lines; a
		// 200-pixel canvas with 16-pixel rows and 100 lines gives min(200, 1600) / 16 = 12.
		int numberOfLinesToDraw = Math.min(getSize().height, tableFileOne.size() * charHeight) / charHeight;

		// Pulls the top row back until the last drawn row lies inside the table, so with 100 lines
		// and 12 rows a top row of 95 becomes 88; the row count never exceeds the line count, so
		// this cannot drop below zero.
		while (firstLineInView + numberOfLinesToDraw > tableFileOne.size())
			firstLineInView--;

		// Snaps the scrollbar to the top of a whole row, 88 * 16 = 1408 in that example.
		vAdj.setValue(firstLineInView * charHeight);

		// Row backgrounds are filled this wide so they cover the visible width and any area
		// reached by horizontal scrolling.
		maxWidth = Math.max(getSize().width, hAdj.getMaximum());

		for (int i = 0; i < numberOfLinesToDraw; i++)
		{
			drawString(g, firstLineInView, i);
		}

		// Clear the area below the last drawn line
		g.setColor(options.getEditor().getMatchedBackground());
		// Because initialLocY equals the ascent, this is just the pixel height of the drawn rows,
		// which is where the blank area starts.
		int top = initialLocY + (numberOfLinesToDraw * charHeight) - ascent;
		int n = getSize().height - (numberOfLinesToDraw * charHeight);
		g.fillRect(initialLocX, top, maxWidth, n);
		scrollPanel.doLayout();
		validate();

		// The horizontal range is the widest formatted line, but never less than 1000 pixels;
		// getMaxLineWidth formats every line, so each paint walks the whole table.
		hAdj.setValues(hAdj.getValue(), scrollPanel.getHVisibleAmount(), 0,
			Math.max(1000, getMaxLineWidth()));

		// Adds one extra row to the vertical range, matching the blank line allowed for in the
		// constructor.
		vAdj.setValues(vAdj.getValue(), scrollPanel.getVVisibleAmount(), 0,
			(tableFileOne.size() * charHeight) + charHeight);
	}

	/**
	 * orderRef is the row within the view and startLine is the top visible row, so their sum
	 * indexes tableFileOne; a row's baseline is initialLocY + orderRef * charHeight, and its
	 * background starts one ascent above that.
	 */
	public void drawString(Graphics g, int startLine, int orderRef)
	{
		TextRefFiles item = (TextRefFiles)tableFileOne.elementAt(startLine+orderRef);

		TextComposite composite = (TextComposite) tableComposite.elementAt(item.reference);

		String tempstring = composite.text;
		byte flag = composite.flag;
		int lineNumber = item.line;
		String newstring;

		// The flag bits choose the colors. Lines outside any difference use the matched colors.
		// Lines in the current difference get a background in their source file's color, with that
		// file's current-difference text color. Lines in other differences keep the matched
		// background and use the file color for their text. The source file is checked as
		// ZEROTHFILE, then FIRSTFILE, and otherwise taken to be the second file.
		if ((flag & MakeViews.NOTMATCHED) != 0)
		{
			if ((flag & MakeViews.CURRENTDIFF) != 0)
			{
				if ((flag & MakeViews.ZEROTHFILE) != 0)
				{
					g.setColor(options.getEditor().getZerothDiffColor());
					// The extra pixel in width and height makes each row's fill meet the next one
					// with no gap.
					g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent, maxWidth+1,
						charHeight+1);
					g.setColor(options.getEditor().getZerothCurrentDiffFG());
					newstring = addLineNumber(formatString(tempstring), lineNumber);
					g.drawString(newstring, initialLocX, initialLocY+orderRef*charHeight);
				}
				else if ((flag & MakeViews.FIRSTFILE) != 0)
				{
					g.setColor(options.getEditor().getFirstDiffColor());
					g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent,
						maxWidth+1, charHeight+1);
					g.setColor(options.getEditor().getFirstCurrentDiffFG());
					newstring = addLineNumber(formatString(tempstring), lineNumber);
					g.drawString(newstring, initialLocX,
						initialLocY+orderRef*charHeight);
				}
				else
				{
					g.setColor(options.getEditor().getSecondDiffColor());
					g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent,
						maxWidth+1, charHeight+1);
					g.setColor(options.getEditor().getSecondCurrentDiffFG());
					newstring = addLineNumber(formatString(tempstring), lineNumber);
					g.drawString(newstring, initialLocX,
						initialLocY+orderRef*charHeight);
				}
				if ((flag & MakeViews.MARKERNEEDED) != 0)
				{
					// The marker sits just after the line-number column: the first space in
					// newstring ends the number, and one more width of '8' is added. For "42
					// text" the first space is at index 2, so the marker starts 3 * charWidth from
					// the left; an unnumbered line gives index 0 and one charWidth.
					int charWidth = (g.getFontMetrics()).charWidth('8');  // Center markers based on nominal character width
					if ((flag & MakeViews.FILLEDMARKER) != 0)  // draw a filled ellipse
					{
						int leftMargin = 0;
						leftMargin = newstring.indexOf(' ');
						leftMargin = (leftMargin + 1) * charWidth;
						g.setColor(options.getEditor().getFilledDiffMarker());
						// Since initialLocY equals the ascent, the marker's top is half an ascent
						// below the row top, and its size is half a row.
						g.fillOval(initialLocX + leftMargin, Math.round(initialLocY / 2) + (orderRef * charHeight), Math.round(charHeight / 2), Math.round(charHeight / 2));
					}
					else // draw an ellipse
					{
						int leftMargin = 0;
						leftMargin = newstring.indexOf(' ');
						leftMargin = (leftMargin + 1) * charWidth;
			    		g.setColor(options.getEditor().getNonfilledDiffMarker());
			    		// The outline is one pixel smaller because drawOval covers one pixel more
			    		// than its width and height, which keeps it the same size as the filled
			    		// marker.
			    		g.drawOval(initialLocX + leftMargin, Math.round(initialLocY / 2) + (orderRef * charHeight), Math.round(charHeight / 2) - 1, Math.round(charHeight / 2) - 1);
					}
				}
	  		}
	  		else
	  		{
				if ((flag & MakeViews.ZEROTHFILE) != 0)
				{
					g.setColor(options.getEditor().getMatchedBackground());
					g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent, maxWidth+1, charHeight+1);
					g.setColor(options.getEditor().getZerothDiffColor());
					g.drawString(addLineNumber(formatString(tempstring), lineNumber), initialLocX,  initialLocY+orderRef*charHeight);
				}
				else if ((flag & MakeViews.FIRSTFILE) != 0)
				{
					g.setColor(options.getEditor().getMatchedBackground());
					g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent, maxWidth+1, charHeight+1);
					g.setColor(options.getEditor().getFirstDiffColor());
					g.drawString(addLineNumber(formatString(tempstring), lineNumber), initialLocX,  initialLocY + orderRef * charHeight);
				}
				else
				{
					g.setColor(options.getEditor().getMatchedBackground());
					g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent, maxWidth+1, charHeight+1);
					g.setColor(options.getEditor().getSecondDiffColor());
					g.drawString(addLineNumber(formatString(tempstring), lineNumber), initialLocX,  initialLocY + orderRef * charHeight);
				}
	  		}
		}
		else
		{
			g.setColor(options.getEditor().getMatchedBackground());
			g.fillRect(initialLocX, initialLocY+(orderRef*charHeight)-ascent, maxWidth+1, charHeight+1);
			g.setColor(options.getEditor().getMatchedForeground());
			g.drawString(addLineNumber(formatString(tempstring), lineNumber), initialLocX,  initialLocY + orderRef * charHeight);
		}
	}

	// Expands tabs to spaces
	private String formatString (String tempstring1)
	{
		String newstring;
		StringBuffer strbuff = new StringBuffer(STRING_BUFF_SIZE);

		// This exact marker text is displayed as an empty line, the same as a real empty string
		// below.
		if (tempstring1.equals("^~:ZeroLength:~^") == true)
		{
			newstring = "";
		}
		else if (tempstring1.length() != 0)
		{
			int tabSize = options.getEditor().getTab();
			strbuff.insert(0, tempstring1);
			while (true)
			{
				int index = strbuff.toString().indexOf('\t', 0);

				if (index == -1)
					break;

				// Each tab becomes enough spaces to reach the next multiple of tabSize: the tab
				// itself turns into a space, and tabSize - displacement - 1 more spaces are
				// inserted after it. With tabSize 4, "ab\tc" has its tab at index 2, so two spaces
				// are used and c lands at column 4. Columns count from the start of the line's own
				// text, before the number prefix is added.
				int displacement = index % tabSize;

				for (int t = 0; t < tabSize - displacement; t++)
				{
					if (t == 0)
						strbuff.setCharAt(index + t, ' ');
					else
						strbuff.insert(index + t, ' ');
				}
			}
			newstring = strbuff.toString();
			strbuff = null;
		}
		else
		{
			newstring = "";
		}
		return newstring;
	}

	private int getMaxLineWidth()
	{
		FontMetrics fm = getFontMetrics(normalFont);
		int widest = 0;
		for (int i = 0; i < tableFileOne.size(); i++)
		{
			TextRefFiles item = (TextRefFiles)tableFileOne.elementAt(i);
			TextComposite composite = (TextComposite) tableComposite.elementAt(item.reference);
			widest = Math.max(widest, fm.stringWidth(addLineNumber(formatString(composite.text), item.line)));
		}
		return widest;
	}

	// Prefixes the text with the line number padded to eight characters
	private String addLineNumber(String str, int lineNumber)
	{
		String line;
		int len;

		if (lineNumber != -1)
		{
			line = new Integer(lineNumber +1).toString();
			len = line.length();
		}
		else
		{
			line = "";
			len = 0;
		}

		for (int i = 0; i < 8-len; i++)
			line = line + " ";
		return line + str;
	}


	public void setVerticalScrollbar(int orderRef)
	{
		// Rows beyond the scrollbar maximum are clamped to that maximum.
		if (orderRef * charHeight > vAdj.getMaximum())
		{
			vAdj.setValue(vAdj.getMaximum());
		}
		else
		{
			vAdj.setValue(orderRef * charHeight);
		}
	}

	public void setVScrollToCurrentDiff()
	{

		int currentDiff = viewParam.getCurrentDiff();

		// When the file has no differences the scroll position is left unchanged; otherwise the
		// view scrolls so the current difference's first row is at the top.
		if (makeViews.getDiffTableFileOne().size() != 0)
		{
			DiffInfoCommon diffInfo = (DiffInfoCommon)makeViews.getDiffTableFileOne().elementAt(currentDiff);

			int start = diffInfo.getStartBlock();

			setVerticalScrollbar(start);
		}

	}

	public void addNotify()
	{
		super.addNotify();
	}

	/**
	 * Paints directly instead of clearing first, as the default update would; this works because
	 * paint fills every row and the area below them.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public void mousePressed (MouseEvent e) {}

	public void mouseReleased (MouseEvent e) {}

	public void mouseEntered (MouseEvent e) {}

	public void mouseExited (MouseEvent e) {}


	public void mouseClicked(MouseEvent e)
	{
		status.setMessageFlag(false);
		status.repaint();
		if(e.getClickCount()==1)
		{
			// Tells makeViews that the action comes from file one.
			int fileFrom = 1;

			int selectedDiff   = -1;

			// Converts the click to a table row by adding the scroll offset: a click at y 40 with
			// a scroll value of 160 and 16-pixel rows gives 200 / 16 = row 12.
			int orderRef = (int)((float) (e.getY() + vAdj.getValue()) / charHeight);

			Vector diffTableFileOne = makeViews.getDiffTableFileOne();

			// The first difference whose start and end rows include the clicked row is selected; a
			// click outside every difference leaves selectedDiff at -1, and the click then only
			// clears the status message.
			for (int i = 0; i < diffTableFileOne.size(); i++)
			{
				DiffInfoCommon item = (DiffInfoCommon) diffTableFileOne.elementAt(i);

				if (item.getStartBlock() <= orderRef && orderRef <= item.getEndBlock())
				{
					selectedDiff = i;
					break;
				}
			}

			// Only the current difference can be changed by a click: Shift inserts it into the
			// output and a plain click primes it. The output is then repainted, marked unsaved and
			// given a refreshed title, and a visible navigator is updated.
			if (selectedDiff != -1 && selectedDiff == viewParam.getCurrentDiff())
			{
				if (e.isShiftDown() == true)
				{
					// insert the selected difference into the output area
					makeViews.insertOneDiff(fileFrom, selectedDiff);
				}
				else
				{
					// prime the selected difference
					makeViews.primeOneDiff(fileFrom, selectedDiff);
				}
				outputView.repaint();

				viewParam.setOutputSaved(false);
				mergeGui.setOutputViewTitle();

				NavigatorDialog navigatorDialog = mergeGui.getNavigatorDialog();

				if (navigatorDialog != null && navigatorDialog.isVisible())
				{
					navigatorDialog.updateNavigator();
				}
			}
			else if (selectedDiff != -1 && selectedDiff != viewParam.getCurrentDiff())
			{
				Navigate navigate = new Navigate(mergeGui);
				navigate.gotoDifference(selectedDiff);
			}
			return;
		}
	}

	/**
	 * Preferred and minimum size return the same 100 by 100 Dimension object, so changing one
	 * changes both.
	 */
	public Dimension getPreferredSize()
	{
		return size;
	}

	public Dimension getMinimumSize()
	{
		return size;
	}
}

package com.ibm.vatc.tcmerge;

import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ScrollPane;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * Navigator strip beside the merge views: each difference is drawn as a box whose height follows
 * its share of the table rows, and clicks or grabber drags move the views.
 */
public class NavigatorCanvas extends Canvas {

	MergeGui mg;

	/**
	 * Pixel rectangle of one painted box, used to hit-test clicks; all four bounds are inclusive.
	 */
	class DifferenceLocations {
		int top;
		int bottom;
		int left;
		int right;
		DifferenceLocations(int aTop, int aBottom, int aLeft, int aRight) {
			top = aTop;
			bottom = aBottom;
			left = aLeft;
			right = aRight;
		}
	}

	int prediffbartop;

	int prediffbarbottom;

	Image offImage; // off screen image buffer used in double buffering

	Graphics imageBuffer; // an off screen image buffer

	// Definition of color values used by the navigator
	Color lightergray = new Color(220, 220, 220);
	Color lightestgray = new Color(215, 215, 215);

	Dimension dimension;

	ScrollPane scroller;

	Adjustable verticalAdj;

	int initialHeight;

	int currDiff;

	Vector diffTableOutput;
	Vector tableOutput;

	Vector diffTableFileZero;
	Vector diffTableFileOne;
	Vector diffTableFileTwo;

	Vector tableFileZero;
	Vector tableFileOne;
	Vector tableFileTwo;

	FileZeroView fileZeroView;
	FileOneView fileOneView;
	FileTwoView fileTwoView;

	DiffInput diffInput;

	ViewParam viewParam;

	MakeViews makeView;

	Editor editor;

	int size;
	int totaldiffs;

	/* Used to determine if the user selected the content or placement view */
	int differenceView = 1;

	boolean update = true;

	int toprec;
	int bottomrec;

	// Variables used to determine if grabbers were pressed
	int grabber1left;
	int grabber1top;
	int grabber1right;
	int grabber1bottom;

	int grabber2left;
	int grabber2top;
	int grabber2right;
	int grabber2bottom;

	boolean dragged = false;
	boolean grabberUpdate = false;

	int topGrabber;

	Vector differenceQuards;
	Vector moveDiff1Quards;
	Vector moveDiff2Quards;
	Vector moveDiff3Quards;

	int input1Size;
	int input2Size;
	int input3Size;

	int totalLines;
	
	/* Pointer to the global options */
	Options options;
	
	public NavigatorCanvas(ScrollPane aPane, MergeGui aMg) {

		mg = aMg;
		scroller = aPane;
		setBackground(Color.lightGray);

		getTableValues();

		differenceQuards = new Vector();
		moveDiff1Quards = new Vector();
		moveDiff2Quards = new Vector();
		moveDiff3Quards = new Vector();
		
		// Get a pointer to the global option for the font type
        options = mg.getOptions();
       	String selectedFontName = null;
       	Editor editor = options.getEditor();
        selectedFontName = editor.getFontName();
	}
	
	public void addCanvasListener(MouseListener aListener) {
		addMouseListener(aListener);
	}

	// Get the table values to cycle on
	public 	void getTableValues() {
		
		viewParam = mg.getViewParam();
		makeView = mg.getMakeViews();

		// Get the current difference
		currDiff = viewParam.getCurrentDiff();
		
		// Get diffTableOutput and size
		diffTableOutput = makeView.getDiffTableOutput();
		tableOutput = makeView.getTableOutput();
		size = tableOutput.size();
		totaldiffs = makeView.totalDifferences;

		diffTableFileZero = makeView.getDiffTableFileZero();
		diffTableFileOne = makeView.getDiffTableFileOne();
		diffTableFileTwo = makeView.getDiffTableFileTwo();

		diffInput = mg.getDiffInput();
		tableFileZero = makeView.getTableFileZero();
		input1Size = tableFileZero.size();
		tableFileOne = makeView.getTableFileOne();
		input2Size = tableFileOne.size();
		tableFileTwo = makeView.getTableFileTwo();
		input3Size = tableFileTwo.size();

		// Get instance of editor
		editor = (mg.getOptions()).getEditor();

		// Set total lines
		if (input1Size >= input2Size && input1Size >= input3Size)
			totalLines = input1Size;

		else if (input2Size > input1Size && input2Size >= input3Size)
			totalLines = input2Size;

		else
			totalLines = input3Size;

	}	

	/* Paint the navigator canvas based on the view selected by the user */ 
	public void paint(Graphics g) {
		
		if (differenceView == 1) 
			paintContentView();
		else
			paintPlacementView();
			
		g.drawImage(offImage, 0, 0, this);
		
	}

	public  void paintContentView() {

		int i;
		int prevbottom = 0;
		int prevtop = 0;

		// Get the lastest values for the view
		getTableValues();

		// Get the current size of the view and set up buffers
		dimension = new Dimension(getSize());
		offImage = createImage(dimension.width, dimension.height);
		if (imageBuffer != null)
			imageBuffer.dispose();
		imageBuffer = offImage.getGraphics();

		// Reset navigator difference locations
		differenceQuards.removeAllElements();

		// Paint each difference block in the navigator
		for (i = 1; i <= totaldiffs; i++) {
			DiffInfoCommon element = (DiffInfoCommon) diffTableOutput
					.elementAt(i - 1);
			int startblock = element.getStartBlock();
			int endblock = element.getEndBlock();
			// End block is inclusive, so one past it gives the bottom edge of the difference.
			endblock = endblock + 1;
			// Row-to-pixel scaling over the height less a 10 pixel margin: row 50 of size 400 on a
			// 210 pixel canvas gives 50 * 200 / 400 = 25. The float cast keeps the fraction so
			// that small differences do not all collapse to row 0.
			toprec = Math.round(((float) startblock) * (dimension.height - 10)
					/ size);
			bottomrec = Math.round(((float) endblock) * (dimension.height - 10)
					/ size);

			// Check heights of differences
			if (bottomrec - toprec < 3) {
				toprec = toprec - 1;
				bottomrec = bottomrec + 1;
			}

			// Paint the common block before the difference
			if (i == 1) {

				// Difference does not start on first line of file
				if (startblock != 0) {
					imageBuffer.setColor(editor.getNavigatorCommonBlock());
					imageBuffer.fill3DRect(15, 0, dimension.width - 30, toprec
							+ 1, true);
					
				} else {// Difference starts on first line of file

					imageBuffer.setColor(editor.getNavigatorCommonBlock());
					imageBuffer.fill3DRect(15, 0, dimension.width - 30,
							bottomrec, true);
				}
			} else { // For all other blocks

				imageBuffer.setColor(editor.getNavigatorCommonBlock());
				imageBuffer.fill3DRect(15, prevbottom, dimension.width - 30,
						toprec, true);
			}

			// Paint the difference using the defined color for the editor
			if (i != currDiff + 1) {
				imageBuffer.setColor(editor.getNavigatorDifferenceBlock());
				imageBuffer.fill3DRect(15, toprec, dimension.width - 30,
						bottomrec, true);
			} else {

				imageBuffer.setColor(Color.gray);
				imageBuffer.fill3DRect(15, toprec, dimension.width - 30,
						bottomrec, true);

			}

			// Used for paint mouse click code and keep track of
			// difference locations
			DifferenceLocations aElement = new DifferenceLocations(toprec,
					bottomrec, 15, 15 + (dimension.width - 30));
			// Entry i-1 lines up with difference index i-1, and DetermineIfContentDifference
			// relies on that when it passes a list position to gotoDifference.
			differenceQuards.addElement(aElement);

			prevtop = toprec;
			prevbottom = bottomrec;

		}

		// Paint bottom common block

		// Get the common bottom block color and paint the bar on top
		imageBuffer.setColor(editor.getNavigatorCommonBlock());
		imageBuffer.fillRect(15, prevbottom, dimension.width - 30,
				dimension.height - 20);

		// Painted after the bottom common block so the 19 pixel margin below the border stays
		// light gray.
		imageBuffer.setColor(Color.lightGray);
		imageBuffer.fillRect(15, (dimension.height - 19), dimension.width - 30,
				dimension.height);

		// Do grabber code
		// for moving location in navigatorCanvas when guideBar is moved

		if (!diffTableOutput.isEmpty()) {
			DiffInfoCommon element = (DiffInfoCommon) diffTableOutput
					.elementAt(currDiff);
			int startblock = element.getStartBlock();
			int endblock = element.getEndBlock();
			endblock = endblock + 1;
			toprec = Math.round(((float) startblock) * (dimension.height - 10)
					/ size);
			bottomrec = Math.round(((float) endblock) * (dimension.height - 10)
					/ size);
		}

		// Draw the border
		imageBuffer.setColor(Color.black);
		// Border drawn after the fills so it stays on top.
		imageBuffer.drawRect(15, 0, dimension.width - 30, dimension.height - 20);
		
		// If the grabber was used to move, set top to topGrabber
		if (grabberUpdate) {
			toprec = topGrabber;

		}

		// Grabber1 location
		grabber1left = ((dimension.width) - 19);
		grabber1top = (toprec);
		grabber1right = ((dimension.width) - 6);
		grabber1bottom = (toprec + 21);

		// Grabber 2
		grabber2left = (((dimension.width) - 119));
		grabber2top = (toprec);
		grabber2right = (((dimension.width) - 106));
		grabber2bottom = (toprec + 21);

		// paint rules for moving through navigatorCanvas

		prediffbartop = (toprec);
		prediffbarbottom = (bottomrec);

		grabberUpdate = false;

	}

	// Paint the placement view for the navigator
	public  void paintPlacementView() {

		/* Used for placement location */
		int x0;
		int x1;
		int x2;

		int y0;
		int y1;
		int y2;
		int y0last = 0, y1last = 0, y2last = 0;

		int y0halfway;
		int y1halfway;
		int y2halfway;

		// The number of differences
		int i;

		int startblock;
		int endblock;
		
		getTableValues();

		// Initialize last drawing position to top of view
		y0last = 0;
		y1last = 0;
		y2last = 0;

		// left collumn top and bottom
		y0 = 0;
		y0halfway = 0;

		// middle collumn top and bottom
		y1 = 0;
		y1halfway = 0;

		y2 = 0;
		y2halfway = 0;

		// Two-way merges use two columns at 45 and 78; x2 and the third column lists are then not
		// used.
		if (makeView.isTwowayMerge == false) {
			// Left collumn x position
			x0 = 29;
			// Middle collumn x position
			x1 = 61;
			// Right collumn x position
			x2 = 90;
		} else {
			x0 = 45;
			x1 = 78;
			x2 = 0;
		}

		// Set and create instances of buffers

		dimension = new Dimension(getSize());
		offImage = createImage(dimension.width, dimension.height);
		if (imageBuffer != null)
			imageBuffer.dispose();
		imageBuffer = offImage.getGraphics();

		imageBuffer.setColor(Color.lightGray);
		imageBuffer.fillRect(15, 0, dimension.width - 30, dimension.height);

		imageBuffer.setColor(lightergray);
		imageBuffer.fillRect(15, 0, dimension.width - 30,
				dimension.height - 20);

		int topinputzero = 0;
		int topinputone = 0;
		int topinputtwo = 0;

		int bottominputzero = 0;
		int bottominputone = 0;
		int bottominputtwo = 0;

		int bottomlinezero = 0;
		int bottomlineone = 0;
		int startlinetwo = 0;

		moveDiff1Quards.removeAllElements();
		moveDiff2Quards.removeAllElements();
		moveDiff3Quards.removeAllElements();

		// Paint the placement view
		for (i = 1; i <= totaldiffs; i++) {

			DiffInfoCommon element = (DiffInfoCommon) diffTableFileZero
					.elementAt(i - 1);

			startblock = element.getStartBlock();
			endblock = element.getEndBlock();
			topinputzero = startblock;
			bottominputzero = endblock;
			bottominputzero = bottominputzero + 1;

			TextRefFiles refzero = (TextRefFiles) tableFileZero
					.elementAt(startblock);
			int startlinezero = refzero.line;

			DiffInfoCommon element2 = (DiffInfoCommon) diffTableFileOne
					.elementAt(i - 1);

			int startblock2 = element2.getStartBlock();
			int endblock2 = element2.getEndBlock();
			topinputone = startblock2;
			bottominputone = endblock2;
			bottominputone = bottominputone + 1;

			TextRefFiles ref2 = (TextRefFiles) tableFileOne
					.elementAt(startblock2);
			int startlineone = ref2.line;

			int startblock3 = 0;
			int endblock3 = 0;

			if (makeView.isTwowayMerge == false) {
				// With fewer than three inputs, startblock3 and endblock3 stay 0 and startlinetwo
				// keeps whatever value it had before.
				if (diffInput.getInputFiles().size() == 3) {

					DiffInfoCommon element3 = (DiffInfoCommon) diffTableFileTwo
							.elementAt(i - 1);

					startblock3 = element3.getStartBlock();
					endblock3 = element3.getEndBlock();
					topinputtwo = startblock3;
					bottominputtwo = endblock3;
					bottominputtwo = bottominputtwo + 1;

					TextRefFiles ref3 = (TextRefFiles) tableFileTwo
							.elementAt(startblock3);
					startlinetwo = ref3.line;
				}
			}

			// Determine scaled spacing
			y0 = Math.round(((float) startblock) * (dimension.height - 10)
					/ size);
			y0halfway = Math.round(((float) endblock) * (dimension.height - 10)
					/ size);

			// Used to determine if the mouse click was on the left
			DifferenceLocations aElement = new DifferenceLocations(y0,
					y0halfway, x0, x0 + 13);
			// Entry i-1 in each column list matches difference index i-1, which
			// DetermineIfMovedDifference passes to gotoDifference.
			moveDiff1Quards.addElement(aElement);

			y1 = Math.round(((float) startblock2) * (dimension.height - 10)
					/ size);
			y1halfway = Math.round(((float) endblock2)
					* (dimension.height - 10) / size);

			DifferenceLocations bElement = new DifferenceLocations(y1,
					y1halfway, x1, x1 + 13);
			moveDiff2Quards.addElement(bElement);

			if (makeView.isTwowayMerge == false) {
				y2 = Math.round(((float) startblock3) * (dimension.height - 10)
						/ size);
				y2halfway = Math.round(((float) endblock3)
						* (dimension.height - 10) / size);

				DifferenceLocations cElement = new DifferenceLocations(y2,
						y2halfway, x2, x2 + 13);
				moveDiff3Quards.addElement(cElement);
			}

			imageBuffer.setColor(lightergray);

			// Paint the common blocks above the difference
			imageBuffer.fill3DRect(x0, y0last, 13, y0 + 1, true);

			imageBuffer.fill3DRect(x1, y1last, 13, y1 + 1, true);

			if (makeView.isTwowayMerge == false)
				imageBuffer.fill3DRect(x2, y2last, 13, y2 + 1, true);

			// A start line of -1 skips both the box and its connecting lines for that column.
			if (startlinezero != -1) {

				if (i == currDiff + 1)
					imageBuffer.setColor(editor.getZerothDiffColor());
				else
					imageBuffer.setColor(Color.white);

				imageBuffer.fill3DRect(x0, y0, 13, y0halfway, true);
			}
			if (startlineone != -1) {

				// rules for highlighted moveblocks
				if (i == currDiff + 1)
					imageBuffer.setColor(editor.getFirstDiffColor());
				else
					imageBuffer.setColor(Color.white);

				imageBuffer.fill3DRect(x1, y1, 13, y1halfway, true);
			}
			if (makeView.isTwowayMerge == false) {

				if (startlinetwo != -1) {
					if (i == currDiff + 1)
						imageBuffer.setColor(editor.getSecondDiffColor());
					else
						imageBuffer.setColor(Color.white);

					imageBuffer.fill3DRect(x2, y2, 13, y2halfway, true);
				}
			}

			// Draw the lines connecting the matching blocks
			if (startlinezero != -1 && startlineone != -1) {

				// Half the box height, found by integer division: a box from 20 to 40 gives 10, so
				// the line meets the box at y 30.
				int y0mid = Math.round((y0halfway - y0) / 2);
				int y1mid = Math.round((y1halfway - y1) / 2);
				// Draw lines
				imageBuffer.setColor(Color.gray);
				imageBuffer.drawLine(x0 + 13, y0 + y0mid, x1, y1 + y1mid);

			}

			if (makeView.isTwowayMerge == false) {

				if (startlineone != -1 && startlinetwo != -1) {

					int y1mid = Math.round((y1halfway - y1) / 2);
					int y2mid = Math.round((y2halfway - y2) / 2);

					imageBuffer.setColor(Color.gray);
					imageBuffer
							.drawLine(x1 + 13, y1 + y1mid, x2, y2 + y2mid);

				}
			}
			// Set up y0 for drawing the common blocks
			if (startlinezero != -1) {
				// The last bottom only advances for a painted box, so the next common block starts
				// below the last box actually drawn in that column.
				y0last = y0halfway;
			}
			// Set up y1 for drawing the common blocks
			if (startlineone != -1) {
				y1last = y1halfway;
			}

			if (makeView.isTwowayMerge == false) {
				// Set up y2 for drawing the common blocks
				if (startlinetwo != -1) {
					y2last = y2halfway;
				}
			}
		} // end for

		// Paint bottom rectangles

		imageBuffer.setColor(lightergray);

		// Fills from each column's last box to the bottom; the margin fill at the end covers
		// anything drawn past the border.
		imageBuffer.fill3DRect(x0, y0last, 13, (dimension.height - 20), true);

		imageBuffer.fill3DRect(x1, y1last, 13, (dimension.height - 20), true);

		if (makeView.isTwowayMerge == false)
			imageBuffer.fill3DRect(x2, y2last, 13, (dimension.height - 20),
					true);

		// Draw the border for placement view
		imageBuffer.setColor(Color.black);
		imageBuffer.drawRect(15, 0, dimension.width - 30, dimension.height - 20);

		imageBuffer.setColor(Color.lightGray);
		imageBuffer.fillRect(15, (dimension.height - 19), dimension.width - 30,
				dimension.height);

	}

	/*
	 * Update the difference views to display the appropriate view based on the
	 * input from the user
	 */
	public void updateDifference(int aDiffView) {

		// 1 selects the content view; any other value selects the placement view.
		differenceView = aDiffView;
		repaint();
	}

	// return the total number of differences to MergeGui
	public int GetTotalDiffs() {
		return totaldiffs;
	}

	// return the current difference selection to MergeGui
	public int GetCurrentSelection() {
		return viewParam.getCurrentDiff();
	}

	public void update(Graphics g) {
		// Calls paint directly without clearing first. Every pixel comes from the off-screen
		// image, so this avoids flicker.
		paint(g);
	}

	public void addNotify() {
		super.addNotify();
	}

	public Dimension getPreferredSize() {
		// Null until the canvas has painted once.
		return dimension;
	}

	public Dimension getMinimumSize() {
		return dimension;
	}

	// Repaint the canvas to represent selected difference
	private void DetermineIfContentDifference(int xPos, int yPos) {

		Navigate navigator;
		int diffSelected = 0;

		// Create an instance of the navigator and get the total diff selected
		navigator = new Navigate(mg);

		// Determine if the user clicked in the box area
		for (int i = 0; i < (differenceQuards.size()); i++) {
			DifferenceLocations element = (DifferenceLocations) differenceQuards
					.elementAt(i);
			if ((xPos >= element.left) && (xPos <= element.right)
					&& (yPos >= element.top) && (yPos <= element.bottom)) {

				navigator.gotoDifference(i);
				// Get the difference just selected and update the view param
				diffSelected = i;
				viewParam.setCurrentDiff(diffSelected);
				// Make call to repaint
				repaint();
				return;

			}
		}

	}

	private void DetermineIfMovedDifference(int xPos, int yPos) {

		Navigate navigator;
		int diffSelected = 0;

		boolean selected = false;

		// Create an instance of the navigator and get the total diff selected
		navigator = new Navigate(mg);

		// Determine if the user clicked in the box area
		for (int i = 0; i < (moveDiff1Quards.size()); i++) {

			DifferenceLocations element = (DifferenceLocations) moveDiff1Quards
					.elementAt(i);

			if ((xPos >= element.left) && (xPos <= element.right)
					&& (yPos >= element.top) && (yPos <= element.bottom)) {

				navigator.gotoDifference(i);
				// Get the difference just selected and update the view param
				diffSelected = i;
				viewParam.setCurrentDiff(diffSelected);
				selected = true;

				// Make call to repaint
				repaint();
				break;
			}

		} // end of for

		if (selected == false) {
			// Determine if the user clicked in the box area
			for (int i = 0; i < (moveDiff2Quards.size()); i++) {
				DifferenceLocations element = (DifferenceLocations) moveDiff2Quards
						.elementAt(i);
				if ((xPos >= element.left) && (xPos <= element.right)
						&& (yPos >= element.top) && (yPos <= element.bottom)) {

					navigator.gotoDifference(i);
					// Get the difference just selected and update the view
					// param
					diffSelected = i;
					viewParam.setCurrentDiff(diffSelected);

					selected = true;

					// Make call to repaint
					repaint();
					break;

				}

			}
		}

		if (selected == false) {
			// Determine if the user clicked in the box area
			for (int i = 0; i < (moveDiff3Quards.size()); i++) {
				DifferenceLocations element = (DifferenceLocations) moveDiff3Quards
						.elementAt(i);
				if ((xPos >= element.left) && (xPos <= element.right)
						&& (yPos >= element.top) && (yPos <= element.bottom)) {

					navigator.gotoDifference(i);
					// Get the difference just selected and update the view
					// param
					diffSelected = i;
					viewParam.setCurrentDiff(diffSelected);
					// Make call to repaint

					repaint();
					return;

				}

			}
		}

	}

	/* Catch mouse clicks and display selected difference in the navigator */
	public void MouseClick(MouseEvent evt) {

		int xPos;
		int yPos;

		// Only handle single clicks
		if (evt.getClickCount() == 1) {
			// Get the x and y position of the mouse (click)
			xPos = evt.getX();
			yPos = evt.getY();

			// Determine the view to call the proper paint function
			if (differenceView == 1)
				DetermineIfContentDifference(xPos, yPos);
			else
				DetermineIfMovedDifference(xPos, yPos);
		}

	} // end Mouseclick

	// Catch mouse pressed when user selects the grabber 
	public void MousePressed(MouseEvent evt) {
		
		int posX = evt.getX();
		int posY = evt.getY();

		// First grabber
		// Determine if the user clicked in the box area
		if ((posX >= grabber1left) && (posX <= grabber1right)) {

			if ((posY >= grabber1top) && (posY <= grabber1bottom)) {
				dragged = true;

			}
		}

		// Determine if the user clicked in the grabber2 box area
		if ((posX >= grabber2left) && (posX <= grabber2right)) {

			if ((posY >= grabber2top) && (posY <= grabber2bottom)) {
				dragged = true;

			}
		}
	}

	public void MouseReleased(MouseEvent evt) {

		Navigate navigator;

		navigator = new Navigate(mg);

		if (dragged) {
			invalidate();
			// The 7 pixel offset places the grabber around the pointer. Drops below 530 or above
			// 10 pixels are clamped to a top of 510 or 1.
			topGrabber = (evt.getY() - 7);

			if (evt.getY() > 530)
				topGrabber = 510;
			if (evt.getY() < 10)
				topGrabber = 1;

			// Maps the release height to a line over the larger inputs using integer arithmetic:
			// 300 lines, y 100 and height 220 give 300 * 100 / 200 = 150.
			navigator.alignWithNavigate(Math.round(totalLines * evt.getY()
					/ (dimension.height - 20)));
			grabberUpdate = true;
			repaint();
			dragged = false;
			validate();

		}
	}

	/* Catch mouse dragged */
	public void MouseDragged(MouseEvent evt) {

		dragged = true;

	} // end mousedrag

	public void MouseMoved(MouseEvent evt) {
	} // do nothing

} // end class NavigatorCanvas

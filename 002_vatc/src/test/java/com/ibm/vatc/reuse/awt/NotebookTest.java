/*
 * Shows a Notebook in a frame, presses the mouse at points found inside its hot spots, then checks
 * which page is visible and which hot spots the look registered. The hot-spot list is rebuilt on
 * every paint. Tests therefore wait for a paint before searching it, and clear it after each press
 * so that the next wait sees the repaint.
 */
package com.ibm.vatc.reuse.awt;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

public class NotebookTest
{
	Frame frame;

	@After
	public void close() throws Exception
	{
		if (frame != null)
			EventQueue.invokeAndWait(() -> frame.dispose());
	}

	/**
	 * A side of 0 falls back to tabs on the south, 2 puts them east and 3 south.
	 */
	Notebook show(int side, int pages, int width) throws Exception
	{
		Notebook nb = new Notebook(side, 0);
		for (int i = 0; i < pages; i++)
			nb.addPage("Tab " + i, new Panel(), null);
		frame = new Frame("NotebookTest");
		frame.add(nb);
		frame.setSize(width, 300);
		EventQueue.invokeAndWait(() -> frame.setVisible(true));
		return nb;
	}

	/** Waits for the next paint, which registers the hot spots anew. */
	static void painted(Notebook nb) throws Exception
	{
		boolean[] done = new boolean[1];
		// Polls up to 200 times at 50 ms, about ten seconds, and reads the field on the event
		// thread.
		for (int i = 0; i < 200 && !done[0]; i++)
		{
			Thread.sleep(50);
			EventQueue.invokeAndWait(() -> done[0] = nb.hotSpots != null);
		}
		assertTrue("notebook painted", done[0]);
	}

	/** A point where a click hits the hot spot of that type (and data), or null. */
	static Point at(Notebook nb, int type, Object data) throws Exception
	{
		Point[] found = new Point[1];
		EventQueue.invokeAndWait(() -> {
			// Searches pixel by pixel for a point where getTarget, the same lookup mousePressed
			// uses, returns this spot; it stays null if the spot was not registered.
			for (HotSpot s = nb.hotSpots; s != null && found[0] == null; s = (HotSpot) s.getNext())
				if (s.getType() == type && (data == null || data.equals(s.getData())))
					for (int x = 0; x < nb.getWidth() && found[0] == null; x++)
						for (int y = 0; y < nb.getHeight() && found[0] == null; y++)
							if (nb.hotSpots.getTarget(x, y) == s)
								found[0] = new Point(x, y);
		});
		return found[0];
	}

	/** Presses the mouse there, then waits for the notebook to paint again. */
	static void click(Notebook nb, Point p) throws Exception
	{
		assertNotNull(p);
		EventQueue.invokeAndWait(() -> {
			nb.dispatchEvent(new MouseEvent(nb, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
			// The list is cleared in the same event-thread task as the press, so painted returns
			// only after a later paint.
			nb.hotSpots = null;
		});
		painted(nb);
	}

	/**
	 * Returns the index of the only visible child, -1 if none is visible and -2 if more than one
	 * is.
	 */
	static int shown(Notebook nb) throws Exception
	{
		int[] shown = { -1 };
		EventQueue.invokeAndWait(() -> {
			for (int i = 0; i < nb.getComponentCount(); i++)
				if (nb.getComponent(i).isVisible())
					shown[0] = (shown[0] == -1 ? i : -2);
		});
		return shown[0];
	}

	@Test
	public void clickOnTabShowsItsPage() throws Exception
	{
		Notebook nb = show(0, 3, 450);
		painted(nb);
		assertEquals(0, shown(nb));

		click(nb, at(nb, 0, Integer.valueOf(2)));
		assertEquals(2, shown(nb));
		assertEquals("Tab 2", nb.getTab());

		click(nb, at(nb, 0, Integer.valueOf(1)));
		assertEquals(1, shown(nb));
		assertEquals("Tab 1", nb.getTab());
	}

	@Test
	public void pageArrowsTurnPagesUpToTheEnds() throws Exception
	{
		Notebook nb = show(2, 3, 450);
		painted(nb);

		// The look registers the page arrows only while they are enabled, so on the first page no
		// previous-page spot exists.
		assertNull("no previous page on the first", at(nb, 3, null));
		click(nb, at(nb, 4, null));
		assertEquals(1, shown(nb));
		click(nb, at(nb, 4, null));
		assertEquals(2, shown(nb));
		assertNull("no next page on the last", at(nb, 4, null));
		click(nb, at(nb, 3, null));
		assertEquals(1, shown(nb));
	}

	@Test
	public void tabArrowsScrollTabsThatDoNotFit() throws Exception
	{
		// Twelve tabs in 300 pixels: tab 11 does not fit, so it has no spot until the tabs scroll.
		Notebook nb = show(3, 12, 300);
		painted(nb);
		assertNotNull(at(nb, 0, Integer.valueOf(0)));
		assertNull(at(nb, 0, Integer.valueOf(11)));

		click(nb, at(nb, 2, null));
		assertNull("first tab scrolled away", at(nb, 0, Integer.valueOf(0)));
		assertNotNull(at(nb, 0, Integer.valueOf(1)));

		click(nb, at(nb, 1, null));
		assertNotNull(at(nb, 0, Integer.valueOf(0)));
		assertNull("back arrow gone at the first tab", at(nb, 1, null));
		// Scrolling the tabs moves the tab strip only; the shown page stays at 0.
		assertEquals(0, shown(nb));
	}
}

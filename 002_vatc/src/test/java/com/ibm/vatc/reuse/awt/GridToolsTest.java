package com.ibm.vatc.reuse.awt;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;

import org.junit.After;
import org.junit.Test;

public class GridToolsTest
{
	Frame frame;

	@After
	public void close() throws Exception
	{
		if (frame != null)
			EventQueue.invokeAndWait(() -> frame.dispose());
	}

	static Canvas box(int w, int h)
	{
		Canvas c = new Canvas();
		c.setSize(w, h);
		return c;
	}

	@Test
	public void placesComponentsAtTheCellsAsked() throws Exception
	{
		frame = new Frame("GridToolsTest");
		frame.setLayout(new GridBagLayout());
		Canvas a = box(40, 20), b = box(60, 30), c = box(10, 10);
		Button wide = new Button("wide");
		Button east = new Button("e");
		// Added out of order: the cells, not the order, place them.
		GridTools.constrain(frame, c, 1, 1, 1, 1);
		GridTools.constrain(frame, a, 0, 0, 1, 1);
		GridTools.constrain(frame, b, 1, 0, 1, 1);
		GridTools.constrain(frame, wide, 0, 2, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		GridTools.constrain(frame, east, 0, 3, 2, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
		frame.pack();
		EventQueue.invokeAndWait(() -> frame.setVisible(true));

		Rectangle ra = a.getBounds(), rb = b.getBounds(), rc = c.getBounds();
		Rectangle rw = wide.getBounds(), re = east.getBounds();
		// Column 1 starts where column 0 (40 wide) ends, row 1 where row 0 (30 high) ends, and
		// smaller components are centered in their cells.
		assertEquals(ra.x + 40, rb.x);
		assertEquals(rb.y + 30, rc.y);
		assertEquals(rb.x + 25, rc.x);
		assertEquals(rb.y + 5, ra.y);
		// Filled across both columns, and anchored to the east edge of them.
		assertEquals(ra.x, rw.x);
		assertEquals(100, rw.width);
		assertEquals(rc.y + 10, rw.y);
		assertEquals(ra.x + 100, re.x + re.width);
		assertEquals(rw.y + rw.height, re.y);
	}
}

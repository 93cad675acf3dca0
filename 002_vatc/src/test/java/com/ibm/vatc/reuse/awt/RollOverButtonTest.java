/*
 * Adds a RollOverButton to a Toolbar with four solid-color images, then reads the color it paints
 * at its middle. That color tells which image shows as mouse events arrive and the button is
 * disabled or enabled again.
 */
package com.ibm.vatc.reuse.awt;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class RollOverButtonTest
{
	Frame frame;
	int presses;

	@After
	public void close() throws Exception
	{
		if (frame != null)
			EventQueue.invokeAndWait(() -> frame.dispose());
	}

	RollOverButton addTool() throws Exception
	{
		frame = new Frame("RollOverButtonTest");
		// The toolbar loads the gif names relative to this test class.
		Toolbar toolbar = new Toolbar(RollOverButtonTest.class);
		// Solid 16x16 images: red normal, gray greyed, green rollover, blue pressed.
		RollOverButton b = toolbar.addTool("tnormal.gif", "tgrey.gif", "troll.gif", "tdown.gif",
			new MouseAdapter() { public void mousePressed(MouseEvent e) { presses++; } });
		frame.add(toolbar);
		frame.pack();
		EventQueue.invokeAndWait(() -> frame.setVisible(true));
		return b;
	}

	static void mouse(RollOverButton b, int id) throws Exception
	{
		// Point (8, 8) lies inside the button.
		EventQueue.invokeAndWait(() -> b.dispatchEvent(new MouseEvent(b, id,
			System.currentTimeMillis(), 0, 8, 8, 1, false, MouseEvent.BUTTON1)));
	}

	/** The color the button paints in its middle. */
	static Color shown(RollOverButton b) throws Exception
	{
		// paint draws the 16-pixel image at offset 4, so 24 pixels hold it, and pixel (12, 12)
		// falls inside it.
		BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> {
			Graphics g = img.getGraphics();
			b.paint(g);
			g.dispose();
		});
		return new Color(img.getRGB(12, 12));
	}

	@Test
	public void showsRolloverPressedAndNormalImages() throws Exception
	{
		RollOverButton b = addTool();
		assertEquals(Color.red, shown(b));

		mouse(b, MouseEvent.MOUSE_ENTERED);
		assertEquals(Color.green, shown(b));
		mouse(b, MouseEvent.MOUSE_PRESSED);
		assertEquals(Color.blue, shown(b));
		// The toolbar's listener also received the press.
		assertEquals(1, presses);
		mouse(b, MouseEvent.MOUSE_RELEASED);
		assertEquals(Color.green, shown(b));
		mouse(b, MouseEvent.MOUSE_EXITED);
		assertEquals(Color.red, shown(b));
	}

	@Test
	public void disabledShowsGreyedImageWhateverTheMouseDoes() throws Exception
	{
		RollOverButton b = addTool();
		b.setEnabled(false);
		assertFalse(b.isEnabled());
		assertEquals(Color.gray, shown(b));

		mouse(b, MouseEvent.MOUSE_ENTERED);
		mouse(b, MouseEvent.MOUSE_PRESSED);
		assertEquals(Color.gray, shown(b));

		b.setEnabled(true);
		assertTrue(b.isEnabled());
		// The mouse entered and never left, so once enabled again the button shows the rollover
		// image rather than the normal one.
		assertEquals(Color.green, shown(b));
	}
}

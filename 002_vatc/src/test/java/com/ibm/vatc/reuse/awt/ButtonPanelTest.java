/*
 * Tests ButtonPanel in two ways. Its main method opens a frame titled "ButtonPanel Test" with four
 * buttons, the last labelled Help. A panel built from label and command pairs sends a button's
 * command to the listener when Enter is pressed on that button. The @After disposes whatever frame
 * a test stored.
 */
package com.ibm.vatc.reuse.awt;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class ButtonPanelTest
{
	Frame frame;

	@After
	public void close() throws Exception
	{
		if (frame != null)
			EventQueue.invokeAndWait(() -> frame.dispose());
	}

	@Test
	public void mainShowsTheFourExampleButtons() throws Exception
	{
		ButtonPanel.main(new String[0]);
		// main does not return its frame, so the test finds it among the open frames by its title.
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && "ButtonPanel Test".equals(f.getTitle()))
				frame = f;
		assertNotNull(frame);

		ButtonPanel panel = (ButtonPanel) frame.getComponent(0);
		assertEquals(4, panel.buttons.length);
		assertEquals("Help", panel.buttons[3].getLabel());
		assertTrue(panel.buttons[3].isShowing());
	}

	@Test
	public void enterOnAButtonSendsItsActionCommand() throws Exception
	{
		Vector commands = new Vector();
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) { commands.addElement(e.getActionCommand()); }
		};
		// Each pair is a label and then a command; the test expects "Cancel", so the command is
		// sent, not the label.
		String[][] spec = { {"Ok", "OK"}, {"Abbrechen", "Cancel"} };
		ButtonPanel panel = new ButtonPanel(spec, listener);
		frame = new Frame("ButtonPanelTest");
		frame.add(panel);
		frame.pack();
		EventQueue.invokeAndWait(() -> frame.setVisible(true));

		EButton cancel = panel.buttons[1];
		EventQueue.invokeAndWait(() -> cancel.dispatchEvent(new KeyEvent(cancel, KeyEvent.KEY_PRESSED,
			System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		assertEquals("Cancel", commands.lastElement());
		// Exactly one event comes from a single Enter.
		assertEquals(1, commands.size());
	}
}

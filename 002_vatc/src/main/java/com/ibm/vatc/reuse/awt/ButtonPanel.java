package com.ibm.vatc.reuse.awt;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

/**
 *  This class provides a panel containing an arbritary number of buttons.
 *
 * &nbsp; <img src=com/ibm/vatc/reuse/awt/Screenshots/buttonpanel.gif>
 */
public class ButtonPanel extends Panel //---------------------
{
	/** An array of the buttons within the ButtonPanel.  Provided so that methods 
	    such as addKeyListener may be implemented for all buttons, rather than
	    the panel containing them. */
	EButton[] buttons;



	/** Constructor for the ButtonPanel class.
	  *
	  * @param buttonSpec A two dimensional array of String objects which specify
	  the button label and action command for each of the buttons that will be
	  created.
	  * @param listener An object implementing the ActionListener interface that
	  will be notified when any of the buttons are actuated.
	  */

	public ButtonPanel(String[][] buttonSpec, ActionListener listener)
	{
		int numButtons=buttonSpec.length;
		buttons = new EButton[numButtons];
		// One row with one column per button, 13 pixels between columns and 5 between rows. An
		// empty buttonSpec gives a panel with no buttons.
		this.setLayout( new GridLayout (1, numButtons, 13, 5) );
		for (int b=0; b<numButtons; b++)
		{
			// Each row of buttonSpec needs at least two entries, the label at [0] and the action
			// command at [1]. A shorter row throws ArrayIndexOutOfBoundsException.
			EButton button = new EButton(buttonSpec[b][0]);
			button.setActionCommand(buttonSpec[b][1]);
			button.setSize(60,24);
			// listener may be null, as main passes. AWT then registers nothing, and the buttons
			// show but notify no one.
			button.addActionListener(listener);
			this.add(button);
			buttons[b] = button;
		}

	}



	/** addKeyListener adds the specified key listener to receive
	* key events from the buttons contained in this button panel.
	*/
	public void addKeyListener(KeyListener l)
	{
		// This replaces Panel.addKeyListener. The listener goes on each button, not on the panel,
		// so it hears keys typed while a button has focus.
		for (int i=0; i<buttons.length; i++)
		{
			buttons[i].addKeyListener(l);
		}
	}



	/** addActionListener adds the specified action listener to receive
	 * action events from the buttons contained in this button panel.
	 */
	public void addActionListener(ActionListener l)
	{
		for (int i=0; i<buttons.length; i++)
		{
			buttons[i].addActionListener(l);
		}
	}




	public static void main(String argv[])
	{
		Frame frame = new Frame("ButtonPanel Test");

		String[][] buttonSpecs = { {"Ok", "1"}, {"Apply", "2"},
					    {"Cancel", "3"}, {"Help", "4"}};

		frame.add(new ButtonPanel(buttonSpecs, null));

		frame.pack();
		frame.show();
	}


}

// ButtonPanel

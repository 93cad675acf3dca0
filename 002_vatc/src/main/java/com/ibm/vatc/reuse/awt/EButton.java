package com.ibm.vatc.reuse.awt;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A java.awt.Button which generates an ActionEvent when either clicked
 * on, or when the user simply presses the 'enter' key.
 */
public class EButton extends Button //---------------------
{
	String label;

	/**
	 * EnterListener generates an ActionEvent when the user presses enter.
	 */
	static class EnterListener extends KeyAdapter //-----------
	{
		private EButton button;

		public EnterListener(EButton b)
		{
			button = b;
		}

		public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
				button.enterEvent();
		}

	}; // EnterListener



	public EButton(String label)
	{
		super(label);
		this.label = label;
		// Enter reaches this listener only while this button has keyboard focus.
		this.addKeyListener (new EnterListener (this));
	} // EButton



	public void setActionCommand (String actionCommand)
	{
		super.setActionCommand (actionCommand);
		// label holds the action command, not the text shown, so Enter sends the same command as a
		// click. Without a call here it stays the constructor label, which matches Button's
		// default command.
		label = actionCommand;
	}



	public void enterEvent()
	{
		//  Simulate an ActionEvent (identical to button being actuated):
		processActionEvent(
		       new ActionEvent(this, ActionEvent.ACTION_PERFORMED, label));
	}

}

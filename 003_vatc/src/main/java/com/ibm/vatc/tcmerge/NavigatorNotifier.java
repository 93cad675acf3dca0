package com.ibm.vatc.tcmerge;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

	/**
	* This class is the WINDOW listener of the ItemNavigator. 
	* When the ItemNavigator window is closed, it toggles off
	* the MergeGui's "Item Navigator" item and clears the
	* navigator setting of the view parameters.
	*/
class NavigatorNotifier 
extends WindowAdapter
{
	private MergeGui mg;
	private ViewParam vp;
	
  public NavigatorNotifier(MergeGui mg)
  {
  	this.mg = mg;
  	// The ViewParam is taken once, when this notifier is built.
  	this.vp = this.mg.getViewParam();
  }
	public void windowClosing(WindowEvent e)
	{
		// Unticks the menu item and clears the navigator setting together, so the menu and the
		// view parameters agree after a close.
		mg.getItemNavigator().setState(false);
		vp.setNavigator(false);
	}
}

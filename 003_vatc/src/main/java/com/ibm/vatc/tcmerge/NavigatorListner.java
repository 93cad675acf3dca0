package com.ibm.vatc.tcmerge;

	/**
	* This object handles logical events between ItemNavigator 
	* and other components(objects) in tcmerge. 
	*/
public interface NavigatorListner
	{
		/**
		* This method is called each time a new Navigator Item
		* is selected in the list of Navigator Items.
		* @param navIndex index of the Navigator Item selected.
		*/
		public void newNavigatorChoosen (int navIndex);
		
		/**
		* This method is called each time the Navigator
		* window is closed.
		*/
		public void NavigatorWindowClosing ();
	}

package com.ibm.vatc.reuse.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/** Static helpers that place a component in a cell of a container laid out
  * by a <tt>java.awt.GridBagLayout</tt>.
  */
public class GridTools //---------------------
{
	/** Adds the component at the given cell, centered at its preferred size.
	* @param container The container, which must use a GridBagLayout.
	* @param component The component to add.
	*/
	public static void constrain(Container container, Component component,
				     int gridx, int gridy, int gridwidth, int gridheight)
	{
		constrain(container, component, gridx, gridy, gridwidth, gridheight,
			  0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE);
	}



	/** Adds the component at the given cell with the given weights, anchor and fill.
	* @param container The container, which must use a GridBagLayout.
	* @param component The component to add.
	*/
	public static void constrain(Container container, Component component,
				     int gridx, int gridy, int gridwidth, int gridheight,
				     double weightx, double weighty, int anchor, int fill)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = gridx;
		c.gridy = gridy;
		c.gridwidth = gridwidth;
		c.gridheight = gridheight;
		c.weightx = weightx;
		c.weighty = weighty;
		c.anchor = anchor;
		c.fill = fill;

		((GridBagLayout) container.getLayout()).setConstraints(component, c);
		container.add(component);
	}
}

// GridTools

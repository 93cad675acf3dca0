package com.ibm.vatc.reuse.awt;

import com.ibm.vatc.reuse.awt.support.NBBoundLook;
import com.ibm.vatc.reuse.awt.support.NBRenderer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/** A notebook: pages stacked behind tabs, one page shown at a time. The
  * look (see the support package) draws the tabs and arrows and registers
  * them as HotSpots; a click on a tab shows its page, the tab arrows scroll
  * the tabs and the page arrows turn the pages.
  */
public class Notebook extends Panel implements MouseListener //----------
{
	NBRenderer look;
	int orientation;
	int currentTab;
	Vector tabs = new Vector();
	Vector statusTexts = new Vector();
	CardLayout cards = new CardLayout();
	HotSpot hotSpots;


	/** Constructor for the Notebook class: tabs on the south side.
	*/
	public Notebook()
	{
		this(0, 0);
	}



	/** Constructor for the Notebook class.
	* @param orientation The side of the tabs: 2 east, 3 south. Any other
	* value gives tabs on the south side, where a dialog's pages keep their width.
	* @param style The look of the notebook. The bound look is the only one.
	*/
	public Notebook(int orientation, int style)
	{
		if (NBBoundLook.isSideSupportedForTabs(orientation))
			this.orientation = orientation;
		else
			this.orientation = 3;

		look = new NBBoundLook(this);
		setLayout(cards);
		addMouseListener(this);
	}



	/** Adds a page behind a new tab.
	* @param tab The String (or any object, drawn by its toString) or Image shown on the tab.
	* @param page The component shown when the tab is selected.
	* @param statusText The text shown in the status line with this page, or null.
	*/
	public void addPage(Object tab, Component page, String statusText)
	{
		add(page, String.valueOf(tabs.size()));
		tabs.addElement(tab);
		statusTexts.addElement(statusText);
		showPage(currentTab);
	}



	/** Shows the page with the given index and redraws the tabs. */
	void showPage(int index)
	{
		currentTab = index;
		cards.show(this, String.valueOf(index));
		look.setStatusText((String) statusTexts.elementAt(index));
		look.setButtonState(NBRenderer.Left_Button, index > 0);
		look.setButtonState(NBRenderer.Right_Button, index < tabs.size() - 1);
		repaint();
	}



	/** Returns the tab object of the page shown. */
	public Object getTab()
	{
		return tabs.elementAt(currentTab);
	}



	public int getCurrentTab()
	{
		return currentTab;
	}



	public int getOrientation()
	{
		return orientation;
	}



	public Object[] getTabList()
	{
		Object[] list = new Object[tabs.size()];
		tabs.copyInto(list);
		return list;
	}



	public Color[] getBackgroundColors()
	{
		Color[] colors = new Color[tabs.size()];
		for (int i=0; i<colors.length; i++)
			colors[i] = Color.lightGray;
		return colors;
	}



	public Color[] getForegroundColors()
	{
		Color[] colors = new Color[tabs.size()];
		for (int i=0; i<colors.length; i++)
			colors[i] = Color.black;
		return colors;
	}



	/** Registers an area the look has drawn. Type 0 is a tab (data holds its
	* index), 1 and 2 scroll the tabs back and forward, 3 and 4 turn to the
	* previous and the next page.
	*/
	public void addHotSpot(int x, int y, int width, int height, int type, Object data)
	{
		HotSpot spot = new HotSpot(new Rectangle(x, y, width, height), data, type);
		if (hotSpots == null)
			hotSpots = spot;
		else
			spot.addLast(hotSpots);
	}



	/** The pages are laid out inside the room the look leaves free. */
	public Insets getInsets()
	{
		return look.getInsets(getFontMetrics(notebookFont()));
	}



	Font notebookFont()
	{
		// getFont is null until the notebook or one of its parents has a font.
		Font font = getFont();
		if (font == null)
			font = new Font("Dialog", Font.PLAIN, 12);
		return font;
	}



	public void paint(Graphics g)
	{
		FontMetrics fm = getFontMetrics(notebookFont());

		// The look registers its hot spots again on each paint.
		hotSpots = null;
		g.setFont(notebookFont());
		look.getInsets(fm);
		look.paintTheLook(g, fm, getSize());
	}



	public void mousePressed(MouseEvent e)
	{
		if (hotSpots == null)
			return;

		HotSpot spot = hotSpots.getTarget(e.getX(), e.getY());
		if (spot == null)
			return;

		switch (spot.getType())
		{
			case 0:
				showPage(((Integer) spot.getData()).intValue());
				break;
			case 1:
				look.doTabScroll(-1);
				repaint();
				break;
			case 2:
				look.doTabScroll(1);
				repaint();
				break;
			case 3:
				// The look registers the page arrows only while they are enabled.
				showPage(currentTab - 1);
				break;
			case 4:
				showPage(currentTab + 1);
				break;
		}
	}



	public void mouseReleased(MouseEvent e)
	{
		;
	}



	public void mouseEntered(MouseEvent e)
	{
		;
	}



	public void mouseExited(MouseEvent e)
	{
		;
	}



	public void mouseClicked(MouseEvent e)
	{
		;
	}
}

// Notebook

package com.ibm.vatc.reuse.awt.support;

import com.ibm.vatc.reuse.awt.Notebook;

import java.awt.FontMetrics;
import java.awt.Image;

/**
 * Sizes and baselines of the items (strings or images) drawn on notebook tabs.
 */
public class Utilities
{

/**
 * Returns the height of the tallest item: one line of text, or the height of the tallest image.
 * @param 	fm		Font used to draw string items
 * @param 	items	The items; may be <code>null</code>
 * @param 	parent	The <code>Notebook</code> that observes the images
 */
public static int lineHeight(FontMetrics fm, Object[] items, Notebook parent)
{
	int height = fm.getHeight();
	if (items != null)
		{
		for (int n = 0; n < items.length; n += 1)
			{
			if (items[n] instanceof Image)
				{
				height = Math.max(height, ((Image)items[n]).getHeight(parent));
				}
			}
		}
	return(height);
}

/**
 * Returns the width of an item: the width of the image, or of the item's string.
 * @param 	fm		Font used to draw string items
 * @param 	item	The item
 * @param 	parent	The <code>Notebook</code> that observes the images
 */
public static int itemWidth(FontMetrics fm, Object item, Notebook parent)
{
	if (item instanceof Image)
		{
		return(((Image)item).getWidth(parent));
		}
	return(fm.stringWidth(item.toString()));
}

/**
 * Returns the baseline that centers one line of text in a box.
 * @param 	fm		Font of the text
 * @param 	top		Y location of the top of the box
 * @param 	height	Height of the box
 */
public static int baseLineFromTop(FontMetrics fm, int top, int height)
{
	return(top + (height - fm.getHeight()) / 2 + fm.getAscent());
}

/**
 * Returns the baseline that centers one line of text in a box given by its bottom.
 * @param 	fm		Font of the text
 * @param 	bottom	Y location of the bottom of the box
 * @param 	height	Height of the box
 */
public static int baseLineFromBottom(FontMetrics fm, int bottom, int height)
{
	return(baseLineFromTop(fm, bottom - height, height));
}

}

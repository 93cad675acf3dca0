package com.ibm.vatc.reuse.awt;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/** This class provides an image button which emulates the same basic
  * properties as the <tt>java.awt.Button</tt> class.
  *
  *
  */
public class ImageButton extends Canvas	implements MouseListener //----------
{
	Image image;
	Image disabledImage;
	int imageHeight;
	int imageWidth;
	Graphics graphics;
	boolean depressed;
	boolean disabled;


	/** Constructor for the ImageButton class.
	* @param image The image to place on the face of the button.
	* @param disabledImage The image to display when the button is disabled.
	*/
	public ImageButton(Image image, Image disabledImage)
	{
		this.image = image;
		this.disabledImage = disabledImage;

		// This starts loading the image ahead of time, with this button as observer, so it
		// repaints once the pixels arrive.
		prepareImage(image, this);
		prepareImage(disabledImage, this);
		addMouseListener(this);
	}



	/** Constructor for the ImageButton class.
	* @param image The image to place on the face of the button.
	*/
	public ImageButton(Image image)
	{
		// disabledImage stays null with this constructor.
		this.image = image;

		prepareImage(image, this);
		addMouseListener(this);
	}



	public void addNotify()
	{
		super.addNotify();

		// getGraphics returns null until the peer exists, so this must follow super.addNotify().
		graphics = getGraphics();

		// getHeight and getWidth return -1 while the image is not loaded yet. The button then
		// becomes 7x7 instead of, say, 40x40 for a 32x32 image.
		imageHeight = image.getHeight(null);
		imageWidth = image.getWidth(null);

		// The 8-pixel margin holds the image at offset 3 (5 when pressed) and the border
		// rectangles, which reach to width+7.
		setSize(imageWidth + 8, imageHeight + 8);
	}



	public void removeNotify()
	{
		if (graphics != null)
		{
			graphics.dispose();
			graphics = null;
		}
		super.removeNotify();
	}



	public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h)
	{
		if (img == image && (infoflags & (WIDTH | HEIGHT)) != 0
			&& image.getWidth(null) >= 0 && image.getHeight(null) >= 0)
		{
			imageHeight = image.getHeight(null);
			imageWidth = image.getWidth(null);
			setSize(imageWidth + 8, imageHeight + 8);
		}
		return super.imageUpdate(img, infoflags, x, y, w, h);
	}



	/** Sets whether or not the ImageButton is enabled.
	* @param enabled A boolean which specifies whether the ImageButton
	* should be enabled.  Specify true to enable the image button, false
	* to disable it.  The default is true.
	*/
	public void setEnabled(boolean enabled)
	{
		// The component's own state follows too, so a peer made while disabled takes presses
		// again once enabled.
		super.setEnabled(enabled);
		if (enabled)
			disabled = false;
		else
			disabled = true;

		repaint();
	}



	/** Returns true if this image button is enabled, false otherwise.
	* @return true if this component is enabled
	*/
	public boolean isEnabled()
	{
		if (disabled)
			return false;
		else
			return true;
	}



	public void paint(Graphics g)
	{
		if (disabled)
		{
			g.drawImage(disabledImage, 3, 3, this);
			// Three rectangles share the origin and grow by one pixel each, which thickens the
			// bottom and right edges into a raised look.
			g.drawRect(1, 1, imageWidth + 4,  imageHeight + 4);
			g.drawRect(1, 1, imageWidth + 5,  imageHeight + 5);
			g.drawRect(1, 1, imageWidth + 6,  imageHeight + 6);
		}
		else
		{
			if (depressed)
			{
				// When pressed, the image moves 2 pixels down and right, and the rectangles step
				// their origin from 3 to 1, which thickens the top and left edges instead.
				g.drawImage(image, 5, 5, this);
				g.drawRect(3, 3, imageWidth + 6,  imageHeight + 6);
				g.drawRect(2, 2, imageWidth + 6,  imageHeight + 6);
				g.drawRect(1, 1, imageWidth + 6,  imageHeight + 6);
			}
			else
			{
				g.drawImage(image, 3, 3, this);
				g.drawRect(1, 1, imageWidth + 4,  imageHeight + 4);
				g.drawRect(1, 1, imageWidth + 5,  imageHeight + 5);
				g.drawRect(1, 1, imageWidth + 6,  imageHeight + 6);
			}
		}
	}


	public void mousePressed(MouseEvent e)
	{
		// Press and release only change the look; no ActionEvent is fired.
		if (!disabled)
		{
			depressed = true;
			repaint();
		}
	}



	public void mouseReleased(MouseEvent e)
	{
		if (!disabled)
		{
			depressed = false;
			repaint();
		}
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

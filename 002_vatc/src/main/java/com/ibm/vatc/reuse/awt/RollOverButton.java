package com.ibm.vatc.reuse.awt;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

/** An ImageButton with rollover: it shows a second image while the mouse is
  * over it and a third one while it is pressed.
  */
public class RollOverButton extends ImageButton //----------
{
	Image rolloverImage;
	Image pressedImage;
	boolean over;


	/** Constructor for the RollOverButton class.
	* @param image The image shown normally.
	* @param disabledImage The image shown when the button is disabled.
	* @param rolloverImage The image shown while the mouse is over the button.
	* @param pressedImage The image shown while the button is pressed.
	*/
	public RollOverButton(Image image, Image disabledImage, Image rolloverImage, Image pressedImage)
	{
		super(image, disabledImage);
		this.rolloverImage = rolloverImage;
		this.pressedImage = pressedImage;

		prepareImage(rolloverImage, this);
		prepareImage(pressedImage, this);
	}



	public void paint(Graphics g)
	{
		Image shown = image;

		if (disabled)
			shown = disabledImage;
		else if (depressed)
			shown = pressedImage;
		else if (over)
			shown = rolloverImage;

		// The images carry their own borders; they are centered in the 8-pixel margin.
		g.drawImage(shown, 4, 4, this);
	}



	public void mouseEntered(MouseEvent e)
	{
		over = true;
		repaint();
	}



	public void mouseExited(MouseEvent e)
	{
		over = false;
		repaint();
	}
}

// RollOverButton

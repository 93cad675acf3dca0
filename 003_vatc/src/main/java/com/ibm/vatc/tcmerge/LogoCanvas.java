package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

class LogoCanvas extends Canvas {

	private Image     image;

	private String    aboutTitle;
	private String    productText;
	private String    copyright1;
	private String    copyright2;
	private String    copyright3;
	private String    tradeMark1;
	private String    tradeMark2;
	
	public LogoCanvas(Image image) {
		this.image = image;
		waitForImage(this,image);
		// The image must be fully loaded here; otherwise getWidth and getHeight can return -1.
		setSize(image.getWidth(this),image.getHeight(this));
		
		aboutTitle = tcmerge.locResource.getString("STR_ABOUTTITLE");
		productText = tcmerge.locResource.getString("STR_PRODUCTTEXT");
		copyright1 = tcmerge.locResource.getString("STR_COPYRIGHTTEXT");
		copyright2 = tcmerge.locResource.getString("STR_COPYRIGHTTEXT2");
		copyright3 = tcmerge.locResource.getString("STR_COPYRIGHTTEXT3");
		tradeMark1 = tcmerge.locResource.getString("STR_TRADEMARKTEXT");
		tradeMark2 = tcmerge.locResource.getString("STR_TRADEMARKTEXT2");
	}

	public void paint(Graphics g) {
		g.drawImage(image,getSize().width / 2 - image.getWidth(this) / 2, 10,this);
				
		g.setFont(new Font("Serif", Font.PLAIN, 10));
		FontMetrics fm = g.getFontMetrics();
		int lineHeight = fm.getHeight();
		g.setColor(Color.black);
		this.setBackground(Color.white);
			
		int y = 0;
		// Text starts seven line heights below the vertical middle, so with a 12-pixel line height
		// the first line's baseline is half the height plus 84.
		y+=(7 * lineHeight);
		g.drawString(aboutTitle,15,getSize().height / 2 + y);
		g.drawString(productText,15,getSize().height / 2 + y + lineHeight);
		g.drawString(copyright1,15,getSize().height / 2 + y + 2 * lineHeight);
		g.drawString(copyright2,15,getSize().height / 2 + y + 3 * lineHeight);
		g.drawString(copyright3,15,getSize().height / 2 + y + 4 * lineHeight);
		g.drawString(tradeMark1,15,getSize().height / 2 + y + 5 * lineHeight); 
		g.drawString(tradeMark2,15,getSize().height / 2 + y + 6 * lineHeight); 
	}
	
	/**
	 * Calling paint directly skips the default clearing of the background before each repaint.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	
    /**
     * Blocks until image ID 0 finishes loading or fails; an interrupt ends the wait early without
     * reporting it.
     */
    public static void waitForImage(Component c, Image i) {
        MediaTracker tracker = new MediaTracker(c);
        try { 
            tracker.addImage(i,0);
            tracker.waitForID(0);
        } catch (InterruptedException e) {}
    }
}

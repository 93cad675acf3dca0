/*
 * Shows an image centred horizontally near the top, with six localized text lines below it. The
 * canvas sizes itself to the image. Strings and the font face come from the shared tcadmin
 * resource bundle.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.util.ListResourceBundle;

class ImageCanvas extends Canvas {
    private Image image;

    public ImageCanvas(Image image) {
        this.image = image;
        // Blocks until the image has loaded, because getWidth and getHeight return -1 while the
        // size is still unknown.
        waitForImage(this, image);
        setSize(image.getWidth(this), image.getHeight(this));
    }

    private ListResourceBundle locResource = tcadmin.locResource;

    public void paint(Graphics g) {
        Dimension size = getSize();
        // For example, a 400-wide canvas and a 200-wide image give x = 200 - 100 = 100, and the
        // text is drawn from x+30 = 130.
        int x = (size.width / 2) - (image.getWidth(this) / 2);
        g.drawImage(image, x, 10, this);
        Font f = g.getFont();
        String facename = (String) locResource.handleGetObject("STR_FONT_FACENAME");
        f = new Font(facename, Font.PLAIN, 9);
        g.setFont(f);
        Toolkit tk = getToolkit();
        FontMetrics fm = tk.getFontMetrics(f);
        int linesize = fm.getHeight();
        String str1 = (String) locResource.handleGetObject("STR_PRODUCTTEXT");
        String str2 = (String) locResource.handleGetObject("STR_COPYRIGHTTEXT");
        String str3 = (String) locResource.handleGetObject("STR_COPYRIGHTTEXT2");
        String str4 = (String) locResource.handleGetObject("STR_COPYRIGHTTEXT3");
        String str5 = (String) locResource.handleGetObject("STR_TRADEMARKTEXT");
        String str6 = (String) locResource.handleGetObject("STR_TRADEMARKTEXT2");
        // The first text line sits at a fixed baseline of 300, and each later line moves down by
        // the font's line height.
        int ypos = 300;
        g.drawString(str1, x+30, ypos);
        ypos = ypos + linesize;
        g.drawString(str2, x+30, ypos);
        ypos = ypos + linesize;
        g.drawString(str3, x+30, ypos);
        ypos = ypos + linesize;
        g.drawString(str4, x+30, ypos);
        ypos = ypos + linesize;
        g.drawString(str5, x+30, ypos);
        ypos = ypos + linesize;
        g.drawString(str6, x+30, ypos);
    }

    /**
     * Calls paint directly, so the default background clear done by update is skipped.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public static void waitForImage(Component c, Image i) {
        MediaTracker tracker = new MediaTracker(c);
        try {
            tracker.addImage(i, 0);
            // If the wait is interrupted, the method returns quietly and the image may not be
            // fully loaded.
            tracker.waitForID(0);
        } catch (InterruptedException e) {
        }
    }
}

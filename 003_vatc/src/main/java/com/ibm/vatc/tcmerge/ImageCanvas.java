/*
 * A canvas that blocks until its image has loaded, sizes itself to that image, and paints it
 * centred.
 */
package com.ibm.vatc.tcmerge;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

class ImageCanvas extends Canvas {
  private Image image;

  public ImageCanvas(Image image) {
    this.image = image;
    // Must come before getWidth and getHeight, which return -1 while the image is still loading.
    waitForImage(this, image);
    setSize(image.getWidth(this), image.getHeight(this));
  }

  public void paint(Graphics f) {
    // Centres the image; a 100x80 canvas with a 40x20 image draws it at (30, 30).
    f.drawImage(image,
                getSize().width / 2 - image.getWidth(this) / 2,
                getSize().height / 2 - image.getHeight(this) / 2, this);
  }

  /**
   * Paints directly, without the default clearing of the background.
   */
  public void update(Graphics g) {
    paint(g);
  }

  public static void waitForImage(Component c, Image image) {
    MediaTracker m = new MediaTracker(c);
    try {
      m.addImage(image, 0);
      // If the wait is interrupted, the method returns silently and the image may still be
      // incomplete.
      m.waitForID(0);
    }
    catch(InterruptedException ie) {
    }
  }
}

package com.ibm.vatc.reuse.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.MouseListener;

/**
 * Toolbar panel that lays out tools left to right. Image paths are resolved with cref.getResource,
 * so they are relative to cref's package unless they start with "/".
 */
public class Toolbar extends Panel 
{
    Graphics	graphics;
    Class 	cref;

    /**
     * Fixed-size gray bar whose right half is painted white. For example, width 8 stays gray at x
     * 0–3 and turns white from x 4. The fill runs past the right edge and is clipped to the
     * canvas.
     */
    static class SeparatorCanvas extends Canvas
    {
    	private Toolbar owner;
    	int width;
    	int height;
    	SeparatorCanvas(Toolbar owner,int w,int h)
	  {
		this.owner=owner;
		width=w;
		height=h;
	      	setSize(w,h);
	      	setBackground(Color.gray);
	  }

	public void paint(Graphics g)
	  {
		g.setColor(Color.white);
		g.fillRect(width / 2, 0, width, height);
	  }
    }

    /**
     * Costructs a <Code>Toolbar</Code> object.
     */
    public Toolbar(Class cref) {
	this.cref = cref;
	// Tools appear in the order they are added, packed from the left. FlowLayout wraps them to a
	// new row when the panel is too narrow.
	this.setLayout(new FlowLayout(FlowLayout.LEFT));
	this.setBackground(Color.lightGray);
    }

    /**
     * Adds a tool to the Toolbar. The tool consists of a <Code>RollOverButton</Code> 
     * an <Code>ImageButton</Code> with added rollover capability. 
     * @param img1_Path Path to image to be displayed when button is in the released state.
     * @param disabledImg_Path Path to image to be displayed when button is disabled.
     * @param rolloverImg_Path Path to image to be displayed when button is in the released state 
     * and the pointing device is over the button.
     * @param pressedImg_Path Path to image to be displayed when button is in the pressed state.
     * @param l Object which acts as a listener for button events.
     * @return Reference to the added <Code>RollOverButton</Code>.
     */
    public RollOverButton addTool(String img1_Path, String disabledImg_Path, String rolloverImg_Path, String pressedImg_Path, MouseListener l) {
	// A path that getResource cannot find gives a null URL.
	Image i1 = Toolkit.getDefaultToolkit().getImage(cref.getResource(img1_Path));
	Image i2 = Toolkit.getDefaultToolkit().getImage(cref.getResource(disabledImg_Path));
	Image i3 = Toolkit.getDefaultToolkit().getImage(cref.getResource(rolloverImg_Path));
	Image i4 = Toolkit.getDefaultToolkit().getImage(cref.getResource(pressedImg_Path));

	// Each image gets its own ID, and every ID is waited on. The calling thread blocks until each
	// image has loaded or failed, and only then is the button built.
	MediaTracker tracker = new MediaTracker(this);
	
	tracker.addImage(i1, 1);
	tracker.addImage(i2, 2);
	tracker.addImage(i3, 3);
	tracker.addImage(i4, 4);

	try { 
		tracker.waitForID(1);
		tracker.waitForID(2);
		tracker.waitForID(3);
		tracker.waitForID(4);
	} catch (InterruptedException e) { 
		// On interrupt, the message is printed and the button is still created, possibly with
		// images that have not finished loading.
		System.err.println("java.lang.InterruptedException caught in Toolbar.addTool");
	}

	RollOverButton b = new RollOverButton(i1, i2, i3, i4);
	b.addMouseListener(l);
	// Appended after any existing tools. The button is returned so the caller can keep a reference
	// to it.
	this.add(b);
	return b;
    }


    /**
     * Adds a tool to the Toolbar. The tool consists of a <Code>ImageButton</Code> object.
     * @param img1_Path Path to image to be displayed when button is in the released state.
     * @param disabledImg_Path Path to image to be displayed when button is disabled.
     * @param l Object which acts as a listener for button events.
     * @return Reference to the added <Code>ImageButton</Code>.
     */
    public ImageButton addTool(String img1_Path, String disabledImg_Path, MouseListener l) {
	// Same loading sequence as the four-image variant, with two images.
	Image i1 = Toolkit.getDefaultToolkit().getImage(cref.getResource(img1_Path));
	Image i2 = Toolkit.getDefaultToolkit().getImage(cref.getResource(disabledImg_Path));

	MediaTracker tracker = new MediaTracker(this);
	
	tracker.addImage(i1, 1);
	tracker.addImage(i2, 2);

	try { 
		tracker.waitForID(1);
		tracker.waitForID(2);
	} catch (InterruptedException e) { 
		System.err.println("java.lang.InterruptedException caught in Toolbar.addTool");
	}

	ImageButton b = new ImageButton(i1, i2);
	b.addMouseListener(l);
	this.add(b);
	return b;
    }

    /**
     * Adds a tool to the Toolbar. The tool consists of a <Code>ImageButton</Code> object.
     * @param img1_Path Path to image to be displayed on the button.
     * @param l Object which acts as a listener for button events.
     * @return Reference to the added <Code>ImageButton</Code>.
     */
    public ImageButton addTool(String img1_Path, MouseListener l) {
	// Same loading sequence as the four-image variant, with one image.
	Image i1 = Toolkit.getDefaultToolkit().getImage(cref.getResource(img1_Path));

	MediaTracker tracker = new MediaTracker(this);
	tracker.addImage(i1, 1);

	try { 
		tracker.waitForID(1);
	} catch (InterruptedException e) { 
		System.err.println("java.lang.InterruptedException caught in Toolbar.addTool");
	}

	ImageButton b = new ImageButton(i1);
	b.addMouseListener(l);
	this.add(b);
	return b;
    }

    /**
     * Adds a separator to the Toolbar. 
     * @param width Width of the separator in pixels. 
     */
    public void addSeparator(int width) {
    	// Height is always 20 pixels, whatever size the buttons have.
    	this.add(new SeparatorCanvas(this, width, 20));
    }

    /**
     * Loads an image from a file. Failure to load the image results in a <Code>null</code> image
     *
     * @param path Path to the image to be loaded
     */
	private Image getImage(String path){
	// Unlike addTool, this treats the path as a file name given to Toolkit, not as a class
	// resource. Any Throwable during the lookup yields null.
	Image im;
	try
	  {
			im = Toolkit.getDefaultToolkit().getImage(path);
	  } catch (Throwable t)
	  { System.err.println("java.lang.Exception caught in Toolbar.getImage");
			im = null;
	  }
	return im;
  }
}

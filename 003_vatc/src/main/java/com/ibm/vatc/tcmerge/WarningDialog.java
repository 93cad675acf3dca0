/*
 * Shows a modal warning box with an icon, a multi-line message and one OK button, centred over its
 * parent frame. The constructor builds the layout, wires the listeners and places the window; the
 * caller then shows it, which blocks until it is dismissed. Pressing OK, closing the window or
 * pressing Esc only hides the dialog. A resize re-centres the button and re-applies the message
 * text.
 */
package com.ibm.vatc.tcmerge;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// This class brings a pop-up window displaying a warning message 
public class WarningDialog extends Dialog {

  private Image image;
  private ImageCanvas imageCanvas;
  private MultiLineLabel labelCanvas;
  private Button okButton;
  private Panel buttonPanel;
  /**
   * Public and not final, so other code can change the size used by dialogs built later.
   */
  public static int INITIAL_HEIGHT = 130;
  public static int INITIAL_WIDTH = 380;
  private String text;
  
  // Constructs a WarningDialog
  public WarningDialog(Frame parent, String text) {
	// Modal to parent
    super(parent, tcmerge.locResource.getString("STR_TCMERGE"), true);

	this.text = text;

    setLayout(new BorderLayout());
    setSize(INITIAL_WIDTH, INITIAL_HEIGHT);
    setResizable(false);
 
	// Get the canvas to display the warning image
	imageCanvas = new ImageCanvas(getImage());
	// Get a label to show the message
	labelCanvas = new MultiLineLabel(text);
	
	// Add a "OK" button
	okButton = new Button(tcmerge.locResource.getString("STR_OK"));
	// Centres the 60-pixel button: 380/2 - 30 = 160, so it spans pixels 160 to 220.
	okButton.setBounds(INITIAL_WIDTH / 2 - 30, 2, 60, 24);
	
	buttonPanel = new Panel();
	// A null layout makes the button keep the bounds set here and in CompListener.
	buttonPanel.setLayout(null);
	buttonPanel.setSize(INITIAL_WIDTH, 26);
	buttonPanel.add(okButton);

	DialogListener diaLog = new DialogListener(this);
    KeyboardListener keyLog = new KeyboardListener();
    ButtonListener buttonLog = new ButtonListener();
    CompListener compLog = new CompListener(this);
    
    // Listen changes in the panel
    addWindowListener(diaLog);
    okButton.addActionListener(buttonLog);
	// Esc is watched on the dialog and on each child, because key events go to whichever component
	// has focus.
	addKeyListener(keyLog);
	addComponentListener(compLog);
	
    // Register keyboard action to handle the case that user presses ESC key
	okButton.addKeyListener(keyLog);
	labelCanvas.addKeyListener(keyLog);
	imageCanvas.addKeyListener(keyLog);
	
	add("Center", labelCanvas);
	add("West", imageCanvas);
	add("South", buttonPanel);

	// Show the dialog in the center of parent
	Dimension parentSize = parent.getSize();
    Dimension mySize = getSize();

    // getLocationOnScreen throws IllegalComponentStateException when the parent is not showing.
    // The catch then centres the dialog on the screen instead.
    try {
       Point parentLocation = parent.getLocationOnScreen();
       setLocation(parentLocation.x + (parentSize.width - mySize.width) / 2,
                  parentLocation.y + (parentSize.height - mySize.height) / 2);
    } catch (IllegalComponentStateException icse) {
       Dimension screenSize = this.getToolkit().getScreenSize();
       this.setLocation((screenSize.width - mySize.width) / 2,
			              (screenSize.height - mySize.height) / 2);

	}
  }

  // Return the image
  private Image getImage() {
    // The image is loaded once and cached. If loading throws, a message is printed and the field
    // is returned as it is, possibly null.
    if (image == null) {
       try {
          // Warn.gif is resolved relative to this class's package. The Class object is cached in
          // warningDialogClass after the first lookup.
          image = java.awt.Toolkit.getDefaultToolkit().getImage
           ((warningDialogClass != null ? warningDialogClass : (warningDialogClass = classForName("com.ibm.vatc.tcmerge.WarningDialog"))).getResource("Warn.gif"));
       } catch (Throwable e) {
          System.err.println(tcmerge.locResource.getString("STR_IMAGE_ERROR1"));
        }
    }
    return image;
  }

  // Event listening classes
  class ButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
       setVisible(false);
    }
  }
  
  /**
   * Static nested class, so it is handed the dialog explicitly instead of reaching it through an
   * enclosing instance.
   */
  static class DialogListener extends WindowAdapter {
    private WarningDialog outer;
    public void windowClosing(WindowEvent evt) {
       outer.setVisible(false);
    }
    DialogListener(WarningDialog outerDialog) { super(); 
    outer = outerDialog;
    outer=outerDialog;
    }

  }

  class KeyboardListener implements KeyListener {

    public void keyPressed(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          setVisible(false);	
       }
    }
	        
    public void keyReleased(KeyEvent e) { }
	
    public void keyTyped(KeyEvent e) {	}

  }

  static class CompListener extends ComponentAdapter {
    private WarningDialog outer;
    CompListener(WarningDialog outerDialog) { super();
    outer = outerDialog; 
    outer=outerDialog;
    }

	public void componentResized(ComponentEvent e) {
	   // Recomputes the centre from the panel's actual width, which the BorderLayout can make
	   // differ from INITIAL_WIDTH.
	   outer.okButton.setBounds((outer.buttonPanel.getSize().width)/2 - 30, 2, 60, 24);
	   outer.labelCanvas.setLabel(outer.text);
	}
    
  }
  static Class warningDialogClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lookup
   * can sit inside the expression in getImage.
   */
  static Class classForName(String name){
       try {
         return Class.forName(name);
       } catch (ClassNotFoundException e){
         throw new NoClassDefFoundError(e.getMessage());
       }
  }
}

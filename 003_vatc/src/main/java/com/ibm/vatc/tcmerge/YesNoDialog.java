/*
 * Asks the user a yes-or-no question in a modal dialog with an icon, the message, and Yes and No
 * buttons at the lower right, and records the answer in action. A caller constructs it with the
 * parent frame, text and title, shows it, which blocks, and then reads getAction(). Yes stores
 * "Yes" and No stores "No". Closing the window or pressing Esc also stores "No". Each of these
 * handlers hides the dialog. A resize moves the buttons to keep them right-aligned and re-applies
 * the text.
 */
package com.ibm.vatc.tcmerge;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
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

// This class brings a pop-up window asking a question 
// to the user and getting response from the user.
// Records whether the user selected "Yes" or "No"
public class YesNoDialog extends Dialog {

  private Image image;
  private ImageCanvas imageCanvas;
  private MultiLineLabel labelCanvas;
  private Button noButton, yesButton;
  private Panel buttonPanel;
  public static int INITIAL_HEIGHT = 130;
  public static int INITIAL_WIDTH = 380;
  private String text;
  /**
   * Null until one of the handlers sets it. Protected, so subclasses can read or set it.
   */
  protected String action;
  
  // Constructs a YesNoDialog
  public YesNoDialog(Frame parent, String text, String title) {
	// Modal to parent
    super(parent, title, true);

	this.text = text;

    setLayout(new BorderLayout());
    setSize(INITIAL_WIDTH, INITIAL_HEIGHT);
    setResizable(false);
 
	// Get the canvas to display the question image
	imageCanvas = new ImageCanvas(getImage());
	// Get a label to show the message
	labelCanvas = new MultiLineLabel(this.text);
	
	// Add a "No" button
	noButton = new Button(tcmerge.locResource.getString("STR_NO"));
	// The buttons are right-aligned: No at 380-70=310 and Yes at 380-140=240, each 60 wide with a
	// 10-pixel gap between them.
	noButton.setBounds(INITIAL_WIDTH - 70, 2, 60, 24);
	// Add a "Yes" button
	yesButton = new Button(tcmerge.locResource.getString("STR_YES"));
	yesButton.setBounds(INITIAL_WIDTH - 140, 2, 60, 24);
		
	buttonPanel = new Panel();
	buttonPanel.setLayout(null);
	buttonPanel.setSize(INITIAL_WIDTH, 26);
	buttonPanel.add(noButton);
	buttonPanel.add(yesButton);
	
	DialogListener diaLog = new DialogListener(this);
    KeyboardListener keyLog = new KeyboardListener();
    ButtonListener buttonLog = new ButtonListener();
    CompListener compLog = new CompListener(this);
    
    // Listen changes in the panel
    addWindowListener(diaLog);
    noButton.addActionListener(buttonLog);
	yesButton.addActionListener(buttonLog);
	
	// Register keyboard action to handle the case that user presses ESC key
	noButton.addKeyListener(keyLog);
	yesButton.addKeyListener(keyLog);
	// Esc is handled on the dialog and on every child, so it works whichever component holds
	// focus.
	addKeyListener(keyLog);
	addComponentListener(compLog);
	labelCanvas.addKeyListener(keyLog);
	imageCanvas.addKeyListener(keyLog);
	
	add("Center", labelCanvas);
	add("West", imageCanvas);
	add("South", buttonPanel);
	

	// Show the dialog in the center of parent
	Dimension parentSize = parent.getSize();
    Dimension mySize = getSize();
	// The parent must be showing on screen here, since getLocationOnScreen throws
	// IllegalComponentStateException otherwise.
	Point parentLocation = parent.getLocationOnScreen();
    setLocation(parentLocation.x + (parentSize.width - mySize.width) / 2,
                parentLocation.y + (parentSize.height - mySize.height) / 2);

  }

  // Return the image
  private Image getImage() {
    // The image is loaded once and cached. If loading throws, a message is printed and the
    // possibly-null field is returned.
    if (image == null) {
       try {
          image = java.awt.Toolkit.getDefaultToolkit().getImage
           ((yesNoDialogClass != null ? yesNoDialogClass : (yesNoDialogClass = classForName("com.ibm.vatc.tcmerge.YesNoDialog"))).getResource("Question.gif"));
       } catch (Throwable e) {
          System.err.println(tcmerge.locResource.getString("STR_IMAGE_ERROR1"));
        }
     }
     return image;
  }
 
  /**
   * Meant to be read after show() returns. Returns null if none of the dialog's handlers ran.
   */
  public String getAction() {
    return action;
  }
  
  /**
   * Demo: shows a small frame first so the parent is on screen. The dialog then blocks in show()
   * until answered, and the answer is printed.
   */
  public static void main(String args[]) {
    Frame frame = new Frame();
	frame.setSize(100, 100);
	frame.setLocation(100, 100);
	frame.show();
	YesNoDialog dialog = new YesNoDialog(frame, "Do you want to do any changes?", "Visual Merge");
    dialog.setSize(INITIAL_WIDTH, INITIAL_HEIGHT);
    dialog.show();
	String action = dialog.getAction();
	System.out.println(action);
  }
  
  // Event listening classes
  class ButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
	   // Only the two buttons register this listener, so the cast to Button holds.
	   Button source = (Button)evt.getSource();
       if (source == yesButton) {
	      action = "Yes";
	   } else if (source == noButton) {
          action = "No";
	   }
       setVisible(false);
    }
  }
  
  static class DialogListener extends WindowAdapter {
    private YesNoDialog outer;
	public void windowClosing(WindowEvent evt) {
       // Closing the window counts as No, so the caller still gets an answer.
       outer.action = "No";
       outer.setVisible(false);
    }
    DialogListener(YesNoDialog outerDialog) { super(); 
    outer = outerDialog; 
    outer=outerDialog;

    }

  }

  class KeyboardListener implements KeyListener {
    public void keyPressed(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          action = "No";
          setVisible(false);	
       }
    }
	        
    public void keyReleased(KeyEvent e) { }
	
    public void keyTyped(KeyEvent e) {	}

  }
  static class CompListener extends ComponentAdapter {
    private YesNoDialog outer;
    CompListener(YesNoDialog outerDialog) { super();
    outer = outerDialog; 
    outer=outerDialog;
    }

	public void componentResized(ComponentEvent e) {
	  // Uses the panel's current width, so the buttons stay right-aligned after layout.
	  outer.noButton.setBounds((outer.buttonPanel.getSize().width) - 70, 2, 60, 24);
	  outer.yesButton.setBounds((outer.buttonPanel.getSize().width) - 140, 2, 60, 24);
	  outer.labelCanvas.setLabel(outer.text);
	}
    
  }

  static Class yesNoDialogClass;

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

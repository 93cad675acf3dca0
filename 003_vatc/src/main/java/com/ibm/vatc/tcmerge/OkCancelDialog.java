package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This class creates a reusable OkCancelDialog box.
 */

public class OkCancelDialog extends Dialog {

  // This method creates a reusable OkCancelDialog box
  public OkCancelDialog(Frame parentFrame, String title, String message) {
    // The dialog is modal, so show() blocks until a button, Esc or a window close hides it.
    // getAction is read after that.
    super(parentFrame, title, true);
    this.parentFrame = parentFrame;
	setLayout(new BorderLayout());
	setSize(260, 200);
	setResizable(false);
	addWindowListener(new DialogListener(this));
	
	// Put the keyboardListener on the dialog and the textarea
	KeyboardListener kl = new KeyboardListener(this);
	addKeyListener(kl);

	// The text area gets the key listener too, so Esc cancels while it has focus.
	TextArea z = new TextArea(message,7,26,TextArea.SCROLLBARS_NONE);
	z.setEditable(false);
	z.addKeyListener(kl);
	
	add("Center",z);

    // Each row holds a label and an action command. The label is localized, but getAction returns
    // the fixed "OK" or "Cancel", so callers compare against those strings in any locale.
    String[][] buttonInfo = { 
      {tcmerge.locResource.getString("STR_OK"), "OK"}, 
      {tcmerge.locResource.getString("STR_CANCEL"), "Cancel"} };
      
    ButtonPanel buttonPanel = new ButtonPanel(buttonInfo, new ButtonListener());
	buttonPanel.addKeyListener(kl);

	Container c = new Panel();
	c.add(buttonPanel);
	add("South", c);

	// set the dialog to display in the center of the parentFrame
	Dimension parentFrameSize = this.parentFrame.getSize();
	Dimension myDialogSize = getSize();
	Point pframeLoc = this.parentFrame.getLocationOnScreen();
	setLocation(pframeLoc.x + (parentFrameSize.width - myDialogSize.width)/2, 
		pframeLoc.y + (parentFrameSize.height - myDialogSize.height)/2);

  }

/**
 * Returns the action command of the chosen button, "OK" or "Cancel"
 */
public String getAction() {
    // This is null until the dialog closes. Every close path shown sets it.
    return action; 
}
  
// test main
public static void main(String args[]) {
	Frame f = new Frame("Ok Cancel Dialog Test");
	f.setSize(100,100);
	f.setVisible(true);
	OkCancelDialog d = new OkCancelDialog(f, "Title Here",
"This is a OK Cancel dialog box test. It contains all this extra space for NLS translating.");

	d.show();
	System.out.println(d.getAction());

	d.dispose();
    System.exit(0);
}


/*************************************************/
/**              private classes                **/
/*************************************************/
  // create an actionListener for the button
  class ButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
	  action = e.getActionCommand();
	  setVisible(false);
    }    
  }

  // Create a listener to easily cancel this dialog
  static class DialogListener extends WindowAdapter{
	private OkCancelDialog owner;
	
	// called when the window has been requested to be closed
	public void windowClosing(WindowEvent e){
		// Closing from the title bar counts as Cancel.
		owner.action = "Cancel";
		owner.setVisible(false);
	}
	
	DialogListener(OkCancelDialog owner) {this.owner = owner;}

  }
   
    // Create a listener to do keyboard events to this OkCancelDialog
  static class KeyboardListener extends KeyAdapter {
	private OkCancelDialog owner;

	KeyboardListener(OkCancelDialog owner) {this.owner = owner;}

	public void keyPressed(KeyEvent e){
		// listener for the ESC key to close the dialog
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
			owner.action = "Cancel";
			owner.setVisible(false);
		}
	}
  }

  /**********************************************/
  /**           private data                    */
  /**********************************************/
  String action;
  Frame parentFrame;
  
}

/*
 * Asks the user for a scheme name in a modal dialog and records which button ended it. The
 * constructor lays out a label, a text field and an OK, Cancel and Help button row. ButtonListener
 * stores the pressed command in action and, for OK, copies the field into schemeText before hiding
 * the dialog. Escape and the window close box also hide the dialog but change neither field, so a
 * caller should check getAction() for "OK" before it reads getSchemeText().
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;
import com.ibm.vatc.reuse.awt.GridTools;

import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The SaveSchemeDialog class lets the user type in a scheme name.
 */

class SaveSchemeDialog extends Dialog {
   TextField  schemeTextArea;
   /**
    * Stays null until OK is pressed once; Cancel, Escape and closing the window keep the previous
    * value.
    */
   String schemeText;
   Frame parentFrame;
   /**
    * Holds the last button command. It is null until a button is pressed, and it stays "Help" if
    * Help was the last press before the window was closed.
    */
   String action;
  
	
   public SaveSchemeDialog(Frame c) {
      // The true argument makes the dialog modal, so its owner frame is blocked while the dialog
      // is shown.
      super(c,tcmerge.locResource.getString("STR_TCMERGE"),true);
      parentFrame = c;
      setSize(260,150);
      setLayout(new GridBagLayout());
      setResizable(false);
      this.addWindowListener(new DialogListener(this));

      // One listener is shared by the dialog and the button panel. The text field gets none, so
      // Escape is handled only while one of those two has key focus.
      KeyboardListener keyListener = new KeyboardListener();
      addKeyListener(keyListener);
      // add the Buttons and TextArea to this Panel
      String bgroup [][] = {{tcmerge.locResource.getString("STR_OK"), "OK"},
                           {tcmerge.locResource.getString("STR_CANCEL"), "Cancel"},
                           {tcmerge.locResource.getString("STR_HELP"), "Help"}};
      
      // ButtonListener matches the fixed commands OK, Cancel and Help, so the localized labels can
      // change without changing the handling.
      ButtonPanel bp = new ButtonPanel(bgroup, new ButtonListener());
      bp.addKeyListener(keyListener);
      GridTools.constrain(this, bp, 2, 5, 1, 1, 0, 0, GridBagConstraints.EAST,
         GridBagConstraints.NONE);   
      GridTools.constrain(this,  new Label(tcmerge.locResource.getString("STR_SAVESCHEMEAS")), 2, 1, 1 , 1, 0, 0 ,
             GridBagConstraints.WEST, GridBagConstraints.NONE);
         
      schemeTextArea = new TextField(23); 
      GridTools.constrain(this, schemeTextArea, 2, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
      // The two blank canvases draw nothing; they only reserve space around the label, the field
      // and the buttons.
      Canvas spaceCanvas1 = new Canvas();
      spaceCanvas1.setSize(10, 10);
      GridTools.constrain(this, spaceCanvas1, 1, 2, 1, 1);
         
      Canvas spaceCanvas2 = new Canvas();
      spaceCanvas2.setSize(30, 10);
      GridTools.constrain(this, spaceCanvas2, 3, 4, 1, 1); 
                 
   }

   /**
    * Closes the dialog box if the escape key is pressed.
    */

   class KeyboardListener implements KeyListener {
      public void keyPressed(KeyEvent e) {
  
      
         if (e.getKeyCode() == e.VK_ESCAPE) {
            setVisible(false);
         }
      }
      public void keyReleased(KeyEvent e) {}
      public void keyTyped(KeyEvent e) {}  
   }
   /**
    * Returns the string entered by the user.
    */
    
  public String getSchemeText() {
      return schemeText;
  }
   
   /**
    * Returns the action command of the last pressed button (OK, Cancel or Help).
    */
    
  public String getAction() {
     
     return action;
  }
   
   /**
    * Handles the events for the action buttons.
    */

   class ButtonListener implements ActionListener{
      public void actionPerformed(ActionEvent evt){
         action = evt.getActionCommand();
         if (action.equals("OK")){
            action = "OK";
            schemeText = schemeTextArea.getText();
            setVisible(false);
         }else if(action.equals("Cancel")){
              action = "Cancel";
              setVisible(false);
         }else if (action.equals("Help")) {
                // Help leaves the dialog open, with action set to "Help".
                TCMergeHelp.showHelp(parentFrame, "HDRFILE100");
         }
      }
   }
  
   /**
    * Handles the dialog events like hiding the window when it is closed.
    */
  
  static class DialogListener extends WindowAdapter {
  
      private SaveSchemeDialog saveSchemeDialog;
      
      public void windowClosing(WindowEvent e) {
              // Only hides the dialog; action and schemeText keep their values.
              saveSchemeDialog.setVisible(false);
      }
      
      DialogListener(SaveSchemeDialog sd) {
         saveSchemeDialog = sd;
         saveSchemeDialog = sd; 
      }
    
   }

 }

package com.ibm.vatc.tcmerge;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

//--------------------------------------------------------------------
/**
 *  This class contains the content of the 'About' pop-up dialog box.
 */
public class AboutDialog extends Dialog implements ActionListener, WindowListener
{
  private Image       image;
  private LogoCanvas logoCanvas;
  private Button      okbutton;
  
  //----------------------------------------------------------------
  /**
   *  This constructor creates and sets an 'About' Dialog box.
   *
   *  @param parentFrame    Frame which is the parent of this dialog.
   */
  AboutDialog(Frame parentFrame)
  {
    super(parentFrame);

    // Title and button label come from the shared localized resource bundle, so both keys must
    // exist there.
    setTitle(tcmerge.locResource.getString("ITEM_ABOUT_MERGE_TOOL"));
    setLayout(new BorderLayout());

    // The logo is loaded before the canvas is built; if loading failed, the canvas receives null.
    logoCanvas = new LogoCanvas(getImage());   

    Panel panel = new Panel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER));

    String lab = tcmerge.locResource.getString("STR_OK");
    okbutton = new Button(lab);
    okbutton.addActionListener(this);

    setBackground(Color.white);
    panel.setBackground(Color.white);
    okbutton.setBackground(Color.lightGray);

    panel.add(okbutton);
    // BorderLayout puts the button panel below the logo.
    add("South", panel);
    add("North", logoCanvas);

    // The dialog listens to its own window events so that the close box disposes it.
    addWindowListener(this);
  }

  //--------------------------------------------------------------
  /**
   *  This method loads the image of the logo of the Merge GUI.
   *
   *  @return Image logo image
   */
  private Image getImage()
  {       
    // Load the image, or catch any error loading it
    if (image == null)
    {
      // Any Throwable is caught, so an image that cannot be loaded only logs a message and leaves
      // image null; the dialog still opens.
      try
      {
        // The logo is looked up on the class path next to this class; Toolkit loads images
        // asynchronously, so it may still be arriving at the first paint.
        image = Toolkit.getDefaultToolkit().getImage(
          (AboutDialog.class).getResource("mergespl.gif"));
      }
      catch (Throwable t)
      {
        System.err.println (tcmerge.locResource.getString("STR_IMAGE_ERROR1"));
      }
    }

    // The image is cached after the first load and later calls reuse it.
    return image;
  }

  //------------------------------------------------------------------
  /**
   *  This method handles any action performed on the OK button in the
   *  AboutDialog of the Merge GUI.
   *
   *  @param ae ActionEvent action performed.
   */
  public void actionPerformed(ActionEvent ae)
  {
    // Get the button object that received the event
    Button button = (Button)ae.getSource();

    // Events from any other button are ignored.
    if(button == okbutton)
    {
      // Kill the dialog
      dispose();   
    }
  }
  
  //----------------------------------------------------------------
  /**
   *  This method handles the window closing event for the AboutDialog 
   *  of the Merge GUI.
   *
   *  @param e WindowEvent window closing event.
   */
  public void windowClosing(WindowEvent e) 
  {
    // Closing the window disposes the dialog just as OK does, releasing its native resources.
    dispose();
  }

  //----------------------------------------------------------------
  /**
   *  This method ignores the windowOpened event for the AboutDialog of 
   *  the Merge GUI.
   *
   *  @param e WindowEvent window opened event.
   */
  public void windowOpened(WindowEvent e) {}
  
  //----------------------------------------------------------------
  /**
   *  This method ignores the windowClosed event for the AboutDialog of
   *  the Merge GUI.
   *
   *  @param e WindowEvent window closed event.
   */
  public void windowClosed(WindowEvent e) {}
  
  //----------------------------------------------------------------
  /**
   *  This method ignores the windowIconified event for the AboutDialog
   *  of the Merge GUI.
   *
   *  @param e WindowEvent window iconified event.
   */
  public void windowIconified(WindowEvent e) {}
 
  //----------------------------------------------------------------
  /**
   *  This method ignores the windowDeiconified event for the AboutDialog
   *  of the Merge GUI.
   *
   *  @param e WindowEvent window deiconified event.
   */
  public void windowDeiconified(WindowEvent e) {}
  
  //----------------------------------------------------------------
  /**
   *  This method ignores the windowActivated event for the AboutDialog
   *  of the Merge GUI.
   *
   *  @param e WindowEvent window activated event.
   */
  public void windowActivated(WindowEvent e) {}
  
  //----------------------------------------------------------------
  /**
   *  This method ignores the windowDeactivated event for the AboutDialog
   *  of the Merge GUI.
   *
   *  @param e WindowEvent window deactivated event.
   */
  public void windowDeactivated(WindowEvent e) {}
  
  //----------------------------------------------------------------
  public static void main(String args[]) {}

}

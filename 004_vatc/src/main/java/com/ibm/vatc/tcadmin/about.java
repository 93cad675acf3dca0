package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class about extends JDialog implements ActionListener {
  private ListResourceBundle locResource = tcadmin.locResource;
  private JButton ivjOKButton;
  private JPanel ivjPanel2;
  private FlowLayout ivjPanel2FlowLayout;
  private BorderLayout ivjaboutBorderLayout;
  private Image ivjImage;
  private ImageCanvas im;
  private String gifFile;

  /**
  * Builds the about dialog.
  * @param gifFile resource name of the image to show
  */
  public about(String gifFile) {
    Container c = this.getContentPane();
    c.setLayout(getaboutBorderLayout());

    this.setTitle((String) locResource.handleGetObject("STR_ABOUTTITLE"));
    // here get the gif file to show the ABOUT section
    this.gifFile = gifFile;
    c.add("South", getPanel2());
    // gifFile is assigned above because getImage reads it. Building the canvas before that
    // assignment would look up a null resource name.
    c.add("North", new ImageCanvas(getImage()));
    // Fixed position and size, large enough for the image above the OK row.
    this.setBounds(6, 30, 700, 450);
    DialogKeyListener dkl = new DialogKeyListener(this, getOKButton());
    getOKButton().addKeyListener(dkl);
    getOKButton().addActionListener(this);
    // Closing the window disposes the dialog, just as OK does.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  /**
  * Closes the dialog when OK is pressed.
  * @param e java.awt.event.ActionEvent
  */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == getOKButton()) {
      dispose();
    }

  }

  /**
  * Return the Image property value.
  * @return java.awt.Image
  */
  private Image getImage() {

    // Built once and cached. On failure the error is logged and null is returned.
    if (ivjImage == null) {
      try {
        Class cl = about.class;
        // The name is resolved relative to this class's package unless it starts with "/". The
        // image is loaded asynchronously, so it may still be incomplete when the canvas is first
        // shown.
        ivjImage = Toolkit.getDefaultToolkit().getImage(cl.getResource(this.gifFile));
      } catch (java.lang.Throwable ivjExc) {
        System.err.println("Exception creating Image");
      }
    }
    return ivjImage;
  }
  /**
  * Return the OKButton property value.
  * @return javax.swing.JButton
  */
  private JButton getOKButton() {
    if (ivjOKButton == null) {
      ivjOKButton = new JButton((String) locResource.handleGetObject("STR_BTN_OK"));
      ivjOKButton.setFont(tcadmin.getDefaultFont());
    }
    return ivjOKButton;
  }
  /**
  * Return the Panel2 property value.
  * @return javax.swing.JPanel
  */
  private JPanel getPanel2() {
    if (ivjPanel2 == null) {
      ivjPanel2 = new JPanel(getPanel2FlowLayout());
      getPanel2().add("ivjOKButton", getOKButton());
    }
    return ivjPanel2;
  }
  /**
  * Return the Panel2FlowLayout property value.
  * @return java.awt.FlowLayout
  */
  private FlowLayout getPanel2FlowLayout() {
    // Replaces the field with a new centered layout on every call.
    try {
      ivjPanel2FlowLayout = new FlowLayout(FlowLayout.CENTER);
    } catch (java.lang.Throwable ivjExc) {
      System.err.println("Exception creating FlowLayout");
    }
    return ivjPanel2FlowLayout;
  }
  /** Return the aboutBorderLayout property value.
  * @return java.awt.BorderLayout
  */
  private BorderLayout getaboutBorderLayout() {
    BorderLayout ivjaboutBorderLayout = null;
    try {
      ivjaboutBorderLayout = new BorderLayout(10, 10);
    } catch (java.lang.Throwable ivjExc) {
      System.err.println("Exception creating BorderLayout");
    }
    return ivjaboutBorderLayout;
  }

}

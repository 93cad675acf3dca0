package com.ibm.vatc.tcadmin;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 A panel that does not place any minimum sizing requirements on its components.
 */
public class ZeroSizePanel extends JPanel{
  /**
    Always returns 0,0 for minimum size.
    */
  public Dimension getMinimumSize(){return new Dimension(0,0);}
  /**
   * This string is held only as data in the class and has no part in sizing.
   */
  private static String Copyright = 
    "\r\n\r\nLicensed Materials - Property of Sample Vendor.\r\n(C) Copyright Sample Vendor Corporation 1997.\r\nAll Rights Reserved US Government Users Restricted Rights -\r\nUse, duplication or disclosure\r\nrestricted by GSA ADP Schedule Contract\r\nwith Sample Vendor Corp.\r\n\r\n";
}

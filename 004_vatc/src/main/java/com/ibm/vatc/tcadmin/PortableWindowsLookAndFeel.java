package com.ibm.vatc.tcadmin;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

class PortableWindowsLookAndFeel extends WindowsLookAndFeel
{

  public PortableWindowsLookAndFeel()
  {
    super();
  }

  /**
   * Always true, so the Windows look and feel can be installed on any platform.
   */
  public boolean isSupportedLookAndFeel()
  {
    return true;
  }
}

package com.ibm.vatc.tcadmin;

import javax.swing.plaf.metal.MetalLookAndFeel;

class PortableWindowsLookAndFeel extends MetalLookAndFeel
{

  public PortableWindowsLookAndFeel()
  {
    super();
  }

  /**
   * Always true, so this look and feel can be installed on any platform.
   */
  public boolean isSupportedLookAndFeel()
  {
    return true;
  }
}

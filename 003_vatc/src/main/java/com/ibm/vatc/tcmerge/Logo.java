/*
 * A splash window that shows mergespl.gif, loaded as a class resource, in a LogoCanvas. The image
 * is loaded once and cached, and the Class used to find it is cached in logoClass through
 * classForName.
 */
package com.ibm.vatc.tcmerge;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;

public class Logo extends Window {
  private Image image;
  private LogoCanvas ic;

  Logo(Frame f) {
    super(f);
    setLayout(new BorderLayout());
    ic = new LogoCanvas(getImage());
    add("Center", ic);
  }

  private Image getImage() {
    // Loads only on the first call; on failure a localized message is printed and null is
    // returned, which LogoCanvas then receives.
    if (image == null) {
      try {
        image = Toolkit.getDefaultToolkit().getImage(
                   ((logoClass != null) ? logoClass :
                   (logoClass = classForName("com.ibm.vatc.tcmerge.Logo"))
                   ).getResource("mergespl.gif"));
      }
      catch(Throwable e) {
         System.err.println(tcmerge.locResource.getString("STR_LOGO_ERROR"));
      }
    }
    return image;
  }

  public static void main(String argv[]) {
    Frame f = new Frame("Logo");
    Logo logo = new Logo(f);
    logo.setSize(600, 380);
    logo.setLocation(200, 200);
    logo.show();
    try {
       // Standalone demo: shows the logo for two seconds, then disposes both windows.
       Thread.sleep(2000);
    }
    catch(Throwable e) {
    }
    logo.dispose();
    f.dispose();
  }

  static Class logoClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message.
   */
  static Class classForName(String c) {
    try {
       return Class.forName(c);
    }
    catch(ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

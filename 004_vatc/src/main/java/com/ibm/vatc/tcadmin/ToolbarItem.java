package com.ibm.vatc.tcadmin;

import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Graphical button for a toolbar
 */
class ToolbarItem extends JButton 
{

  private ImageIcon normal;   // picture when image should be in its normal state
  private ImageIcon rolled;   // picture when mouse is placed over the image
  private ImageIcon pushed;   // picture when mouse is pushed or item is selected
  private ImageIcon greyed;   // picture when image is greyed out or disable
  // cached class used to locate the image resources
  static Class toolbarItemClass;

  /**
   * construct toolbar item from images contained in a jar file
   */
  public ToolbarItem( String normalFile, String rolledFile, String pushedFile, String greyedFile, String toolTipText )
  {
    // do not paint border unless we pass TRUE to setBorderPainted(...)
    setBorderPainted( false );
    
    // create an image object for each of the buttons
    Image imageNormal = Toolkit.getDefaultToolkit().getImage( (toolbarItemClass != null ? toolbarItemClass : ( toolbarItemClass = loadClass( "com.ibm.vatc.tcadmin.ToolbarItem")) ).getResource( normalFile ));
    // The class is looked up once and cached in toolbarItemClass. Relative names resolve against
    // this class's package in the jar.
    Image imageRolled = Toolkit.getDefaultToolkit().getImage( (toolbarItemClass != null ? toolbarItemClass : ( toolbarItemClass = loadClass( "com.ibm.vatc.tcadmin.ToolbarItem")) ).getResource( rolledFile ));
    Image imagePushed = Toolkit.getDefaultToolkit().getImage( (toolbarItemClass != null ? toolbarItemClass : ( toolbarItemClass = loadClass( "com.ibm.vatc.tcadmin.ToolbarItem")) ).getResource( pushedFile ));
    Image imageGreyed = Toolkit.getDefaultToolkit().getImage( (toolbarItemClass != null ? toolbarItemClass : ( toolbarItemClass = loadClass( "com.ibm.vatc.tcadmin.ToolbarItem")) ).getResource( greyedFile ));

    // load each image into a tracker to track images loading
    MediaTracker tracker = new MediaTracker( this );
    try
    {
      tracker.addImage( imageNormal, 0 );
      tracker.addImage( imageRolled, 1 );
      tracker.addImage( imagePushed, 2 );
      tracker.addImage( imageGreyed, 3 );

      // wait for images to load before proceding
      tracker.waitForID(0);
      // Each image has its own ID, so the waits run one after another and the constructor blocks
      // until all four are done.
      tracker.waitForID(1);
      tracker.waitForID(2);
      tracker.waitForID(3);
    }
    catch( InterruptedException e )
    {
      // After an interruption the remaining images may still be loading, and the icons are built
      // anyway.
      e.printStackTrace();
    }

    // convert each image to an icon
    normal = new ImageIcon( imageNormal, toolTipText );
    rolled = new ImageIcon( imageRolled, toolTipText );
    pushed = new ImageIcon( imagePushed, toolTipText );
    greyed = new ImageIcon( imageGreyed, toolTipText );

    // associate each image button with its icon and other parameters
    setIcon( normal );
    setRolloverIcon( rolled );
    // The pushed picture also covers the rollover-selected state, and greyed covers the
    // disabled-selected state.
    setSelectedIcon( pushed );
    setRolloverSelectedIcon( pushed );
    setDisabledIcon( greyed );
    setDisabledSelectedIcon( greyed );
    setRolloverEnabled( true );
    setToolTipText( toolTipText );
    // With zero margin the button is sized to its image.
    setMargin( new Insets( 0, 0, 0, 0 ) );
    // The button has no text, so the tooltip also serves as its accessible name.
    getAccessibleContext().setAccessibleName( toolTipText );

  }

  /**
   * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so the constructor
   * needs no checked handling.
   */
  static Class loadClass (String className) {
     try {
        return Class.forName(className);
     } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
  }
}

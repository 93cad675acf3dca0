/*
 * Groups the editor, layout and location settings, each created with the Options object and
 * returned by a getter.
 */
package com.ibm.vatc.tcmerge;

public class Options {
  Options() {}

  Editor editor = new Editor();
  Layout layout = new Layout();
  Location location = new Location();

  public Editor getEditor() { return editor; }

  public Layout getLayout() { return layout; }

  public Location getLocation() { return location; }
  
}

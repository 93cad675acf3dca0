/*
 * When the legend window closes, unchecks the legend menu item and clears the legend flag in the
 * view parameters, so the menu and the view state agree.
 */
package com.ibm.vatc.tcmerge;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LegendNotifier extends WindowAdapter {
   private MergeGui mg;
   private ViewParam vp;

   public LegendNotifier(MergeGui mg) {
      this.mg = mg;
      vp = this.mg.getViewParam();
   }

   public void windowClosing(WindowEvent e) {
      mg.getItemLegend().setState(false);
      vp.setLegend(false);
   }
}

package com.ibm.vatc.tcgr;

import javax.swing.JFrame;

/**
 * A chart window.  Its data is fetched by GetFromServlet workers, each of
 * which calls dataThreadComplete() when it is done.
 */
public abstract class AbstractChart extends JFrame {

   /**
    * Called on the event thread when a data request has finished.
    */
   public abstract void dataThreadComplete();
}

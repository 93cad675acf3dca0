package com.ibm.vatc.tcgr;

import javax.swing.SwingUtilities;

/**
 * Does the work of construct() in a thread of its own, then calls
 * finished() on the event thread.
 */
public abstract class SwingWorker {
   private Object value;
   private Thread thread;

   /**
    * Compute the value, off the event thread.
    */
   public abstract Object construct();

   /**
    * Called on the event thread when construct() has returned.
    */
   public void finished() {
   }

   public SwingWorker() {
      final Runnable doFinished = new Runnable() {
         public void run() {
            finished();
         }
      };
      thread = new Thread(new Runnable() {
         public void run() {
            try {
               value = construct();
            } finally {
               SwingUtilities.invokeLater(doFinished);
            }
         }
      });
   }

   /**
    * Start the worker thread.
    */
   public void start() {
      thread.start();
   }

   /**
    * Wait for construct() to return.
    *
    * @return  The value construct() returned, null when interrupted.
    */
   public Object get() {
      try {
         thread.join();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         return null;
      }
      return value;
   }
}

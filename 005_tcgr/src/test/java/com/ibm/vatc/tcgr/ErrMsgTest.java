/*
 * Runs ErrMsg.main on a daemon thread and closes, in order, the two dialogs it should show,
 * checking the HTML and the plain text of each.
 */
package com.ibm.vatc.tcgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;

import org.junit.Test;

public class ErrMsgTest {

   @Test
   public void mainShowsBothMessages() throws Exception {
      Thread t = new Thread(new Runnable() {
         public void run() {
            try {
               ErrMsg.main(new String[0]);
            } catch (Exception e) {
               throw new RuntimeException(e);
            }
         }
      });
      // As a daemon thread, a hung dialog cannot keep the JVM alive.
      t.setDaemon(true);
      t.start();
      assertEquals("<body><h1>Error</h1>This is text.</body></html>",
                   Dialogs.close("thetitle"));
      assertEquals("Can't do it.", Dialogs.close("plain"));
      t.join(10000);
      assertFalse(t.isAlive());
      Frame[] fs = Frame.getFrames();
      for (int i = 0; i < fs.length; i++) {
         // Frames left behind are disposed so they don't carry into other tests.
         fs[i].dispose();
      }
   }
}

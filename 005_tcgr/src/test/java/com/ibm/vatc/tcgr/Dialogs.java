/*
 * Test helpers that find a showing JDialog by its title, polling every 50 ms for up to ten
 * seconds. They read the first text component in it and click its first button with a non-empty
 * label, both found depth-first through nested containers. close combines these, reading the text
 * before the click.
 */
package com.ibm.vatc.tcgr;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Finds a shown dialog by its title, reads its text and presses its
 * (labelled) button.
 */
class Dialogs {

   static JDialog waitFor(String title) throws Exception {
      long end = System.currentTimeMillis() + 10000;
      while (System.currentTimeMillis() < end) {
         Window[] ws = Window.getWindows();
         for (int i = 0; i < ws.length; i++) {
            // isShowing passes over dialogs that are closed but not yet disposed, which
            // Window.getWindows still lists.
            if (ws[i] instanceof JDialog && ws[i].isShowing()
                && title.equals(((JDialog)ws[i]).getTitle())) {
               return (JDialog)ws[i];
            }
         }
         Thread.sleep(50);
      }
      throw new AssertionError("no dialog " + title);
   }

   static String text(Container c) {
      Component[] cs = c.getComponents();
      for (int i = 0; i < cs.length; i++) {
         if (cs[i] instanceof JTextComponent) {
            return ((JTextComponent)cs[i]).getText();
         }
         if (cs[i] instanceof Container) {
            String t = text((Container)cs[i]);
            if (t != null) return t;
         }
      }
      return null;
   }

   static JButton button(Container c) {
      Component[] cs = c.getComponents();
      for (int i = 0; i < cs.length; i++) {
         // An unlabelled button is passed over, though the search still goes on into it as a
         // container.
         if (cs[i] instanceof JButton && ((JButton)cs[i]).getText() != null
             && !((JButton)cs[i]).getText().equals("")) {
            return (JButton)cs[i];
         }
         if (cs[i] instanceof Container) {
            JButton b = button((Container)cs[i]);
            if (b != null) return b;
         }
      }
      return null;
   }

   /** Wait for the dialog, press its button and give its text. */
   static String close(String title) throws Exception {
      final JDialog d = waitFor(title);
      // The text is read before the click, since the click may close the dialog.
      String t = text(d);
      // The click runs on the event thread, where Swing components must be used; invokeAndWait
      // returns only after it has happened.
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            button(d).doClick();
         }
      });
      return t;
   }
}

package com.ibm.vatc.tcgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Little class to display error messages in a scrollable dialog.
 * Messages are displayed as plain text.
 *
 * The class currently can display a single message.
 */
public class ErrMsg {
   private final static String copyright_notice =
         "Licensed Materials - Property of IBM "+
         "<c> Copyright IBM Corp. 1998     "+
         "All Rights Reserved. "+
         "US Government Users Restricted Rights - "+
         "Use, duplication or disclosure restricted by GSA ADP Schedule "+
         "Contract with IBM Corp.";
   private JEditorPane htmlPane;
   private Component   parentComp;
   private JScrollPane viewPort;
   private String      msgType;
   
   /**
    * @param msgType  Type of the message, e.g. "text/plain".
    */
   public ErrMsg(String msgType) {
         this(null, msgType);
   }
   public ErrMsg(Component parentComp) {
         this(parentComp, "text/plain");
   }
   public ErrMsg() {
         this(null, "text/plain");
   }
                 
   /**
    * @param parentComp  A component object that is the parent of this component.
    * @param msgType  Type of the message, e.g. "text/plain".
    */
   public ErrMsg(Component parentComp, String msgType) {
      this.parentComp = parentComp;
      System.err.println("ErrMsg constructor creating JEditorPane");
      htmlPane = new JEditorPane();
      htmlPane.setPreferredSize(new Dimension(200,300));
      viewPort = new JScrollPane(htmlPane, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      viewPort.setPreferredSize(new Dimension(200,300));
      setType(msgType);
   }
   
   public void setType(String msgType) {
      this.msgType = msgType;
   }
   
   /**
    * Show a single message read from a reader.
    * 
    * @param title  The title to put in the JError box.
    * @param msg    The message to display.
    *
    * @exception IOException if reading msg fails.
    */
   public void showMsg(String title, Reader msg) throws IOException {
       String msgStr = new String("");
       BufferedReader      br = new BufferedReader(msg);
       String         line = br.readLine();
       while (line != null) {
            msgStr = new StringBuffer(msgStr).append(line).toString();
            line = br.readLine();
            if (line != null)
               msgStr = new StringBuffer(msgStr).append('\n').toString();
       }
       showMsg(title, msgStr);
   }
   
   /**
    * Show a single message as plain text.
    * 
    * @param title  The title to put in the JError box.
    * @param msg    The message to display.
    */
   public void showMsg(String title, String msg) {
      htmlPane.setContentType("text/plain");
      htmlPane.setText(msg);
      htmlPane.setBackground(Color.green);
      htmlPane.setForeground(Color.black);
      htmlPane.setEditable(false);
      viewPort.setPreferredSize(new Dimension(300,400));
      JOptionPane.showMessageDialog(parentComp, viewPort, title, JOptionPane.ERROR_MESSAGE);
   }
   
   /**
    * Test driver that shows an HTML frame and two messages.
    * 
    * @param args  Not used.
    */
   public static void main(String[] args) throws Exception{
          String msg = new String("<body><h1>Error</h1>This is text.</body></html>");
          JFrame win = new JFrame("howdy");
          win.setSize(200,300);
          JEditorPane editor = new JEditorPane() {
            public Dimension getPreferredSize() {
               return new Dimension(250,300);
            }
          };
          editor.setContentType("text/html");
          editor.read(new StringReader(msg), "text/html");
          win.getContentPane().add(editor);
          win.setVisible(true);
          ErrMsg em = new ErrMsg(win);
          em.showMsg("thetitle", new StringReader(msg));
          System.out.println("Creating plain ol' message");
          ErrMsg em2 = new ErrMsg("text/plain");
          System.out.println("Created");
          em2.showMsg("plain", new StringReader("Can't do it."));
          System.out.println("Showed it");
   }
}

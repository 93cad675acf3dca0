package com.ibm.vatc.tcgr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.Vector;

/**
 * A <code>SwingWorker</code> class that retrieves one set of data from
 * a servlet.
 *
 */
public class GetFromServlet extends SwingWorker {
   
   private Global global               = Global.getGlobal();
   private URL       data;
   private Vector  rawData;
   private AbstractChart mainWindow;
   private String dateString;
   private final static String copyright_notice =
         "Licensed Materials - Property of IBM "+
         "<c> Copyright IBM Corp. 1998     "+
         "All Rights Reserved. "+
         "US Government Users Restricted Rights - "+
         "Use, duplication or disclosure restricted by GSA ADP Schedule "+
         "Contract with IBM Corp.";
   /**
    * @param mw
    * @param data
    */
   public GetFromServlet(AbstractChart mw, java.net.URL data) {
      this(data);
      setMainWindow(mw);
   }
   
   /**
    * @param mw  The main window.  It is the parent of error dialogs and is
    * notified when the data request has finished.
    */
   public void setMainWindow(AbstractChart mw) {
      this.mainWindow = mw;
   }
   
   /**
    * @param data  The url where the requested data resides.
    */
   public GetFromServlet(java.net.URL data) {
      super();
      this.data  = data;
   }

   /**
    * Get the data from the servlet wrapper.
    *
    * Also do crude parsing of the rigid HTML returned from
    * the servlet. Grab the date from the DATE comment and the
    * values from each row. The rows are stored as a Vector containing
    * a Vector (of Strings) for each row, available from get().
    * The String of the last TD contains any trailing characters.
    * 
    * @return This worker, or null if the servlet reported an error or
    * the error message could not be displayed.
    * 
    * @see SwingWorker.construct
    */
   public Object construct() {
      global.entry(getClass().getName(), "construct()");
      BufferedReader br = null;
      try {
          br = new BufferedReader(new InputStreamReader(data.openStream()));
          if (br == null) {
             System.err.println("br = null");
         return null;
          } else {
             String line = br.readLine();
         if (line != null && line.indexOf(global.getMessage("ServletError")) > -1) {
                   System.err.println(new StringBuffer(
                                 getClass().getName()).append(" Servlet Error")
                                                          .toString());
             String mesgStr = "";
                   while (line != null && !line.startsWith("</BOD")) {
                      System.err.println(new StringBuffer("->'").append(line)
                                                      .append("'<-").toString());
                      mesgStr = new StringBuffer(mesgStr).append(line).toString();
                      line = br.readLine();
                   }
             ErrMsg em = new ErrMsg(mainWindow);
             em.showMsg(global.getMessage("ServletError"), new StringReader(mesgStr));
                   return null;
         } else {
             rawData = new Vector(30);
             while (line != null) {
                if (line.startsWith("<!-- DATE:")) {
                   int sPos = line.indexOf(": ")+2;
                   if (sPos > -1) {
                      int endPos = line.indexOf("-", sPos);
                      if (endPos > -1) {
                         String iso8601DateString = line.substring(sPos, endPos);
                               dateString = TCDateUtil.formattedDate(
                                                   iso8601DateString);
                      }
                   }
                } else if (line.startsWith("<tr>")) {
                   int beginPos = line.indexOf("<td>")+4;
                   if (beginPos > 3) {
                                Vector fromHTMLdata = new Vector(5);
                      int endPos = line.indexOf("<td>", beginPos);
                      if (endPos > -1) {
                         fromHTMLdata.addElement(line.substring(beginPos, endPos));
                         while (endPos > -1) {
                            beginPos = endPos+4;
                            endPos = line.indexOf("<td>", beginPos);
                            if (beginPos > -1 && endPos > -1) {
                               fromHTMLdata.addElement(line.substring(beginPos, endPos));
                            }
                         }
                         fromHTMLdata.addElement(line.substring(beginPos));
                         rawData.addElement(fromHTMLdata);
                      }
                   }
                }
                line = br.readLine();
             }
             global.trace(4, getClass().getName(),
                     "finished reading html");
             return this;
         }
          }
      } catch (Exception e) {
           System.err.println(new StringBuffer(
                         "Exception caught opening stream:").append(e).toString());
           ErrMsg em = new ErrMsg(mainWindow, "text/plain");
           String mesgStr = new StringBuffer(
                         global.getMessage("ErrorGettingData")).append("\n")
                                                                   .append(e)
                                                                   .toString();
           try {
             em.showMsg(global.getMessage("Error"), new StringReader(mesgStr));
           } catch (Exception e1) {
              System.err.println(new StringBuffer("Can't display error message: ").append(mesgStr).toString());
              return null;
           }
      } finally {
           if (br != null) {
              try {
                 br.close();
              } catch (IOException e2) {
                 System.err.println(new StringBuffer("Can't close stream: ").append(e2).toString());
              }
           }
      }
      return this;
   }
   
   /**
    * Called from SwingWorker when construct is complete.  
    *  This is doesn't do anything, except notify
    *  the main window that this data request has finished.
    *
    * @see com.ibm.vatc.tcgr.AbstractChart#dataThreadComplete
    */
   public void finished() {
          mainWindow.dataThreadComplete();
   }

   /**
    * Returns the data read by construct().
    *
    * @return The data retrieved from the servlet or null if no data
    *    was read.
    */
   public Object get() {
          super.get();
      return rawData;
   }
   
   /**
    * Allows the caller to get the date string set by construct().
    * 
    * @return A String containing the formatted date.
    */
   public String getDateString() {
      return dateString;
   }
}

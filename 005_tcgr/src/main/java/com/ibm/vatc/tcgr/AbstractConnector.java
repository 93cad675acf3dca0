package com.ibm.vatc.tcgr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base of the connectors: the URL asked, the data read and the reading
 * of the family server's answer.
 *
 * The family server answers a query with a page whose first line is the
 * HTML head, a resultSet line, a line giving the prefix of the row tags
 * and one block for each row:
 * <pre>
 * &lt;x:row&gt;
 * &lt;x:name&gt;32708&lt;/x:name&gt;
 * &lt;x:state/&gt;
 * &lt;/x:row&gt;
 * </pre>
 * one line for each column, an empty tag for a null value.  A query
 * that fails is answered with a page titled Error.
 */
public abstract class AbstractConnector {
   protected Global global = Global.getGlobal();
   protected Object theURL;
   protected Vector data   = new Vector();
   private   URL    url;

   public URL getURL() {
      return url;
   }

   public void setURL(String url) throws MalformedURLException {
      this.url = new URL(url);
      theURL   = this.url;
   }

   /**
    * @return  The data read by execute().
    */
   public Enumeration elements() {
      return data.elements();
   }

   /**
    * Read the first line of the family server's answer.  When it is an error
    * page, read the rest as the message.
    *
    * @param isr  The answer, positioned after the first line on return.
    *
    * @exception TCException  The family server answered with an error.
    * @exception IOException
    */
   protected void checkHTMLfromTC(InputStreamReader isr)
         throws TCException, IOException {
      StringBuffer line = new StringBuffer();
      int c = isr.read();
      while (c != -1 && c != '\n') {
         line.append((char)c);
         c = isr.read();
      }
      if (line.toString().toUpperCase().indexOf("<TITLE>ERROR") > -1) {
         StringBuffer msg = new StringBuffer();
         BufferedReader br = new BufferedReader(isr);
         String l = br.readLine();
         while (l != null) {
            String text = l.replaceAll("<[^>]*>", "").trim();
            if (!text.equals("")) {
               if (msg.length() > 0) msg.append(" ");
               msg.append(text);
            }
            l = br.readLine();
         }
         throw new TCException(unescape(msg.toString()));
      }
   }

   /**
    * Read one row of the family server's answer, the row tag already read.
    *
    * @param br        The answer.
    * @param rowToken  The prefix of the row tags.
    *
    * @return  The values of the row in column order, null for a null value.
    *
    * @exception IOException
    */
   protected String[] readRow(BufferedReader br, String rowToken)
         throws IOException {
      Vector fields = new Vector(5);
      String prefix = new StringBuffer("<").append(rowToken).append(":")
                                             .toString();
      String endRow = new StringBuffer("</").append(rowToken).append(":row")
                                              .toString();
      String line = br.readLine();
      while (line != null && line.indexOf(endRow) < 0) {
         line = line.trim();
         if (line.startsWith(prefix)) {
            if (line.endsWith("/>")) {
               fields.addElement(null);
            } else {
               int beginPos = line.indexOf(">") + 1;
               int endPos   = line.lastIndexOf("</");
               if (endPos < beginPos) endPos = line.length();
               fields.addElement(unescape(line.substring(beginPos, endPos)));
            }
         }
         line = br.readLine();
      }
      String[] row = new String[fields.size()];
      fields.copyInto(row);
      return row;
   }

   private static String unescape(String s) {
      return s.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
              .replaceAll("&amp;", "&");
   }
}

/*
 * Pulls defect names and states from a TeamConnection server using SQL queries passed in the URL.
 * It then pulls each defect's history and feeds dated lifecycle events into a DefectCalendar,
 * which produces the chart data. execute builds the first query from the start date and an
 * optional extra filter. It parses the result rows using a row-tag prefix found after the
 * resultSet line, and passes the defects to process5Defects in groups of at most five.
 * process5Defects sends one history query per group, and processDefect collapses each defect's
 * rows, ordered by name then date, into one Defect. The rowToken, credentials and theURL set
 * during execute are reused by the history methods, so execute must run first.
 */
package com.ibm.vatc.tcgr;

import com.ibm.hursley.devtools.Trace;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Get defect closure data from TeamConnection.
 *
 */
public class DefectClosure                extends AbstractConnector
                                 implements Connector {
   private final static String copyright_notice =
         "Licensed Materials - Property of IBM "+
         "<c> Copyright IBM Corp. 1998     "+
         "All Rights Reserved. "+
         "US Government Users Restricted Rights - "+
         "Use, duplication or disclosure restricted by GSA ADP Schedule "+
         "Contract with IBM Corp.";
      
   /**
    * Becomes true only when a non-empty start date is set; execute uses it to decide whether to
    * build a default calendar.
    */
   private boolean setup = false;
   private String  startDate;
   private String  query;
   private String  userid;
   private String  password;
   private String  select;
   /**
    * Created by setAttribute("startdate") or by execute; it receives every Defect built by
    * processDefect and later supplies the chart data.
    */
   private DefectCalendar defectCalendar;
   private String rowToken;   // prefix used in the row tags, e.g. the 'x' in <x:row>

   /**
    * Get the value of the requested attribute.
    * 
    * @param name  Name the attribute.
    * 
    * @return  The value of the requested attribute, null if the attribute is
    * not known.
    */
   public String getAttribute(String name) {
      // Matching is case-insensitive, so "StartDate" as used by main matches; a null name throws
      // NullPointerException.
      if (name.equalsIgnoreCase("startdate")) return startDate;
      if (name.equalsIgnoreCase("query"))    return query;
      if (name.equalsIgnoreCase("userid"))   return userid;
      if (name.equalsIgnoreCase("password")) return password;
      if (name.equalsIgnoreCase("select"))   return select;
      return null;
   }

   /**
    * Set an attribute of the connector.
    * 
    * @param name   Name of the attribute.
    * @param value  Value of the attribute.
    */
   public void setAttribute(String name, String value) {
      // An empty start date is ignored, leaving any earlier calendar and the setup flag unchanged;
      // a non-empty one replaces the calendar with a fresh one for that date.
      if (name.equalsIgnoreCase("startdate")) {
          if (!value.equals("")) {
             startDate = value;
             defectCalendar = new DefectCalendar(startDate,
                                "com.ibm.vatc.tcgr.WeekDefects");
             setup = true;
          }
      }
      // The remaining attributes are stored as given, empty strings included; unknown names are
      // silently ignored.
      if (name.equalsIgnoreCase("query"))    query = value;
      if (name.equalsIgnoreCase("userid"))   userid = value;
      if (name.equalsIgnoreCase("password")) password = value;
      if (name.equalsIgnoreCase("select"))   select = value;
   }
   
   /**
    * Return the HTML for the table header we would like Defect Closure
    * data displayed with.
    * 
    * @return  The HTML.
    */
   public String getHTMLHeader() {
         // One header row with five cells whose labels come from the message catalogue, in the
         // order begin date, open, working, verify, returned.
         return new StringBuffer("<tr><th>")
                                 .append(global.getMessage("BeginDate"))
                     .append("<th>").append(global.getMessage("Open"))
                     .append("<th>").append(global.getMessage("Working"))
                     .append("<th>").append(global.getMessage("Verify"))
                     .append("<th>").append(global.getMessage("Returned"))
                                 .toString();
   }
   
   /**
    * Complete the request, read returned data, massage into the format
    * chart classes.
    *
    * @exception FileNotFoundException
    * @exception IOException
    * @exception TCException
    */
   public void execute()
         throws FileNotFoundException,
            IOException,
            com.ibm.vatc.tcgr.TCException {
      global.entry(getClass().getName(), "execute");
      // Without a start date the calendar is built with null, and startDate is read back from it
      // so the query below still has a date.
      if (!setup) {
         defectCalendar = new DefectCalendar(null,
                              "com.ibm.vatc.tcgr.WeekDefects");
         startDate      = defectCalendar.getStartDate();
      }
      // The clause is URL-encoded, with + for spaces, %3d for = and %3e for >. It selects every
      // open, verify, working or returned defect plus those closed after the start date; for
      // example, start date 1998/05/01 gives lastUpdate > '1998/05/01'.
      String where = new StringBuffer(
                "where+(state+in+('open','verify','working','returned')")
          .append("+or+(state%3d'closed'+and+lastUpdate+%3e+'")
          .append(startDate).append("'))").toString();
      // The extra filter is ANDed after the closing parenthesis, so it narrows both the active and
      // the recently closed defects; it is appended as is, so it needs the same encoding.
      if (query != null && !query.equals("")) {
         where = new StringBuffer(where).append("+and+").append(query).toString();
      }
      // Ordering by name matters because processDefect matches history rows to this list by
      // scanning forward only.
      String fullUrl = new StringBuffer(String.valueOf(getURL()))
                 .append("?sql=select+name,state+from+defectview+")
                 .append(where).append("+order+by+name").toString();
      // theURL is kept in a field because process5Defects later reads the server name from it.
      try {
         theURL = new TCurl(fullUrl,
                            getAttribute("userid"),
                            getAttribute("password"));
      } catch (MalformedURLException mue) {
         // A malformed URL is reported and execute returns without setting data or throwing.
         System.err.println(new StringBuffer(
                    "MalformedURLException1 creating '").append(fullUrl)
                    .append("'").toString());
         System.err.println(mue);
         mue.printStackTrace(System.err);
         return;
      }
      global.trace(4, getClass().getName(), ".execute(), created familyURL");
      InputStream is = ((TCurl)theURL).openStream();
      if (is == null) {
             System.err.println("InputStream is = null");
             return;
      }
      try {
      InputStreamReader isr = new InputStreamReader(is);
      checkHTMLfromTC(isr);
      BufferedReader br = new BufferedReader(isr);
      String line = br.readLine();
      String nameVal = null;
      String stateVal = null;
      int defectCnt = 0;
      Vector defectList = new Vector(1000);
      // Everything before the line mentioning resultSet is skipped unexamined.
      while (line != null && line.indexOf("resultSet") < 0) {
         line = br.readLine();
      }

      // The line after the resultSet line gives the prefix used in the row tags.
      if (line != null) {
         // The line after resultSet is expected to start with a tag such as <x:..., and the
         // character after the < becomes the prefix. Reading it here consumes that line, so it is
         // never tested for a row tag.
         rowToken = br.readLine().trim().substring(1,2);
      }
      
      // Scanning resumes from the resultSet line. Each line with the opening row tag hands the
      // following lines to readRow, whose first two entries are taken as name and state.
      while(line != null) {
         nameVal = null;
         stateVal = null;
         if (line.indexOf(
                    new StringBuffer("<").append(rowToken).append(":row")
                                         .toString()) > -1) {
            // Every row tag is counted, even rows whose name or state came back null, so a reply
            // of only bad rows still avoids the exception below.
            defectCnt++;
            String theList[] = readRow(br, rowToken);
            nameVal  = theList[0];
            stateVal = theList[1];            
         
            if (nameVal != null && stateVal != null) {
               defectList.addElement(new String[]{nameVal, stateVal});
            } else {
               System.err.println(
                  "funny things going on in DefectClosure.execute(), got back unexpected results from TeamConnection");
               System.err.println(
                  new StringBuffer("name = ").append(nameVal)
                                             .append(" state = ").append(stateVal)
                                             .toString());
            }
         }
         line = br.readLine();
      }
      
      // A query matching no defect is treated as an error rather than as an empty chart.
      if (defectCnt == 0) {
         System.err.println("Nothing returned from TeamConnection");
         throw new TCException("Nothing returned from TeamConnection");
      }

      // list5 is reused for every group; j counts how many of its slots the current group filled.
      int j = 0;
      String[][]  list5 = new String[5][2];

      // Look up the history of the defects five at a time.
      for (Enumeration defects = defectList.elements();
           defects.hasMoreElements();) {
         for (int i = 0;
              i < 5 && defects.hasMoreElements();
              i++) {
            list5[j++] = (String[])defects.nextElement();
         }
         String[][] batch = new String[j][];
         System.arraycopy(list5, 0, batch, 0, j);
         process5Defects(batch);
         j = 0;
      }
      // The calendar holds every defect only after all groups are processed, so data is read last.
      data = defectCalendar.getData();
      } finally {
         is.close();
      }
   }
   
   private void process5Defects(String[][] defects5)
         throws IOException,
                com.ibm.vatc.tcgr.TCException {
      // The history query goes to the same server as the first query, optionally under the
      // v301Context path, with the same credentials.
      String server = ((TCurl)theURL).getServer();
      
      String historyURL = new StringBuffer("http://")
                                         .append(server).toString();
      if (global.getProperty("v301Context", null) != null) {
         historyURL = new StringBuffer(historyURL)
                                         .append(global.getProperty("v301Context"))
                                         .toString();
      }
      // defects5 must hold at least one entry, because its first name opens the IN list.
      historyURL = new StringBuffer(historyURL)
               .append("/?sql=select+defectName,action,adddate+from+historyview+where+defectname+in+('")
                                         .append(defects5[0][0]).append("'").toString();
      for (int i=1; i<defects5.length; i++) {
         historyURL = new StringBuffer(historyURL)
                                             .append(",'").append(defects5[i][0]).append("'").toString();
      }
      // Modify, note and assign actions are excluded, leaving lifecycle actions. Ordering by
      // defectName then adddate groups each defect's rows in date order, which processDefect
      // relies on.
      historyURL = new StringBuffer(historyURL)
               .append(")+and+action+not+in+('modify','note','assign')+order+by+defectName,adddate").toString();
      global.trace(4, "DefectClosure.processDefect()", historyURL);
      TCurl URL = null;
      try {
         URL = new TCurl(historyURL,
               getAttribute("userid"),
               getAttribute("password"));
      } catch (MalformedURLException mue) {
         System.err.println(new StringBuffer("MalformedURLException2 creating '").append(historyURL).append("'").toString());
         System.err.println(mue);
         mue.printStackTrace(System.err);
         // As in execute, a malformed URL skips this group, apart from the error output.
         return;
      }
      global.trace(4, getClass().getName(), ".processDefect(), created familyURL");
      InputStream is = URL.openStream();
      try {
         processDefect(defects5, is);
      } finally {
         if (is != null) {
            is.close();
         }
      }
   }

   /**
    * Rows arrive grouped by name, so a change of name means the previous defect is complete and
    * can be added to the calendar. Later rows for the same action overwrite earlier dates, so the
    * most recent date of each action wins.
    */
   private void processDefect(String[][] defects5, InputStream is)
      throws com.ibm.vatc.tcgr.TCException,
         IOException,
         FileNotFoundException {
      if (is == null) {
         System.err.println("InputStream is = null");
         return;
      }
      InputStreamReader isr = new InputStreamReader(is);
      checkHTMLfromTC(isr);
      // j indexes defects5 and only moves forward; nameString holds the defect being collected and
      // is empty before the first row.
      int        j = 0;
      String     name = null;
      String     action = null;
      String     date = null;
      String     open = null;
      String     accept = null;
      String     verify = null;
      String     close = null;
      String     returndf = null;
      String     stateVal = null;
      String     nameString = "";

      BufferedReader br = new BufferedReader(isr);
      String line = br.readLine();
      
      // This loop runs through the names; an empty last row adds the last defect
      while(line != null || !nameString.equals("")) {
         // At end of stream one more pass uses a blank row. Its empty name differs from the
         // pending name, which flushes that defect; nameString then becomes empty and the loop
         // stops.
         if (line == null || line.indexOf(new StringBuffer("<").append(rowToken)
                                          .append(":row").toString()) > -1) {
            String []theList = line == null ? new String[]{"", "", ""}
                                            : readRow(br, rowToken);

            name   = theList[0];
            action = theList[1];
            date   = theList[2];
            
            if (!name.equals(nameString)) {
               if (!nameString.equals("")) {
                  Defect defect = null;
                  // The forward scan skips defects that had no history rows; every history name
                  // must appear in defects5 at or after position j.
                  while(
                      !nameString.equals(defects5[j][0])) {
                     j++;
                  }
                  stateVal = defects5[j][1];
                  // The state from the first query decides which dates are passed. Open gets the
                  // open date, working adds accept, verify adds verify, closed adds close, and
                  // returned gets open plus the return date.
                  if (stateVal.equals("open")) {
                     defect = new Defect(stateVal, "",
                               open);
                  } else {
                     if (stateVal.equals("working")) {
                        defect = new Defect(stateVal, "",
                                  open, accept);
                     } else {
                        if (stateVal.equals("verify")) {
                           defect = new Defect(stateVal, "",
                                     open, accept, verify);
                        } else {
                           if (stateVal.equals("closed")) {
                              defect = new Defect(stateVal, "",
                                 open, accept, verify, close);
                           } else {
                              if (stateVal.equals("returned")) {
                                 defect = new Defect(stateVal, "",
                                    open, returndf);
                              }
                           }
                        }
                     }
                  }
                  // A state outside these five leaves defect null, and that null is still passed
                  // to the calendar.
                  defectCalendar.addDefectState(
                     defect);
                  // The dates are reset so a defect lacking, say, an accept row does not inherit
                  // the previous defect's accept date.
                  j++;
                  open = null;
                  accept = null;
                  verify = null;
                  close = null;
                  returndf = null;
               }
               nameString = name;
            }
            
            // Only the first ten characters are kept, e.g. "1998/05/12 10:33:00" becomes
            // "1998/05/12"; the blank row's empty date is left as is.
            if (date.length() > 10) {
               date = date.substring(0, 10);
            }
            // This runs after any flush above, so the current row's date belongs to the new
            // defect. Other actions are ignored; rows open 1998/05/01 then open 1998/05/09 leave
            // open as 1998/05/09.
            if (action.equals("open")) {
               open = date;
            } else {
               if (action.equals("accept")) {
                  accept = date;
               } else {
                  if (action.equals("verify")) {
                     verify = date;
                  } else {
                     if (action.equals("close")) {
                        close = date;
                     } else {
                        if (action.equals("return")) {
                           returndf = date;
                        }
                     }
                  }
               }
            }
         }
         line = br.readLine();
      }
   }   
   
   /**
    * Constructor.
    */
   public DefectClosure() {
   }

   /**
    * Constructor.
    *
    * @param url  URL from which data will be retrieved.
    * 
    * @exception java.net.MalformedURLException
    */
   public DefectClosure(String url)
         throws java.net.MalformedURLException {
      this();
      setURL(url);
   }

   /**
    * Constructor.
    * 
    * @param url  The URL from which somekind of data will be retrieved.
    * @param userid
    * @param pwd
    * 
    * @exception java.net.MalformedURLException
    */
   public DefectClosure(String url, String userid, String pwd)
         throws java.net.MalformedURLException {
      // The credentials are stored as attributes, which execute and process5Defects read when
      // opening connections.
      this(url);
      setAttribute("userid", userid);
      setAttribute("password", pwd);
   }
   
   /**
    * Command line test driver.
    *
    * @param args  URL, start date and optionally userid and password.
    */
   public static void main(String[] args) {
      DefectClosure c = null;
      // Sets up the message catalogue, with tracing to standard output at level 3.
      Global g = Global.init("TCGraphMsg");
      g.setTraceStream(System.out);
      g.setTraceLevel(3);
      g.turnTracingOn();
      
      // Fewer than two arguments prints usage and exits with status 4.
      if (args.length < 2) {
         System.err.println("Usage:\n");
         System.err.println("java com.ibm.vatc.tcgr.DefectClosure <URL> <startDate> <userid> <password>\n");
         System.err.println("URL is something like 'http://your.TeamConnection.server:port?sql=select+name,state+from+defectView");
         System.err.println("startDate is in TeamConnection format: yyyy/mm/dd");
         System.exit(4);
      }
      try {
           if (args.length == 2) {
              c = new DefectClosure(args[0]);
           } else {
              // With three arguments the password defaults to an empty string.
              if (args.length == 3) {
                   c = new DefectClosure(args[0], args[2], "");
              } else {
                   c = new DefectClosure(args[0], args[2], args[3]);
              }
           }
           c.setAttribute("StartDate", args[1]);
           // The test run is limited to a single defect name through the extra query filter.
           c.setAttribute("query", "name='32708'");
      } catch (MalformedURLException mue) {
           System.err.println(
                 new StringBuffer("MalformedURLException: ").append(mue)
                 .toString());
           System.exit(4);
      }
      try {
           c.execute();
           // Prints each element the connector holds after execute; any exception exits with
           // status 4, and success exits with 0.
           for (Enumeration e = c.elements();
                e.hasMoreElements();) {
                System.out.println(e.nextElement());
           }
           Trace.trace("execution", "complete");
      } catch (Exception e) {
           System.err.println(
                new StringBuffer("Exception: ").append(e).toString());
           e.printStackTrace(System.err);
           System.exit(4);
      }
      System.exit(0);
   }
}

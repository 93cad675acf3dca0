/*
 * Runs DefectClosure against two local HTTP servers from FamilyWebServer. One is loaded from the
 * family SQL script with a userid and password, the other from an empty script with none. main is
 * run in a child JVM on the test's class path so that its output and exit code can be read.
 * execute() is called directly to check that a rejected query and an empty answer both raise
 * TCException.
 */
package com.ibm.vatc.tcgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import webstub.FamilyWebServer;

public class DefectClosureTest {
   private static HttpServer server;
   private static HttpServer emptyServer;
   private static String     url;

   @BeforeClass
   public static void startServers() throws Exception {
      // Without this call, Global.getGlobal() would give null.
      Global.init("TCGraphMsg");
      // The script path is relative to the working directory the tests run from. The actual port
      // is read back from the server's address to build the URL.
      server = FamilyWebServer.start(0, new File("../../stubs/tcgr/family.sql").getPath(),
                                     "user", "pw");
      url = "http://localhost:" + server.getAddress().getPort();
      emptyServer = FamilyWebServer.start(0,
            new File(DefectClosureTest.class.getResource("/empty.sql").toURI()).getPath(),
            null, null);
   }

   @AfterClass
   public static void stopServers() {
      server.stop(0);
      emptyServer.stop(0);
   }

   /**
    * Starts a JVM from java.home with this test's class path, running DefectClosure's main with
    * args, and collects every output line until the stream ends. The exit code goes into rc[0],
    * since the Vector of lines is already the return value.
    */
   private static Vector runMain(String[] args, int[] rc) throws Exception {
      String[] cmd = new String[args.length + 4];
      cmd[0] = System.getProperty("java.home") + "/bin/java";
      cmd[1] = "-cp";
      cmd[2] = System.getProperty("java.class.path");
      cmd[3] = "com.ibm.vatc.tcgr.DefectClosure";
      System.arraycopy(args, 0, cmd, 4, args.length);
      // Standard error is merged into the output, so exception traces appear in the lines too;
      // badUrlEndsWithExit4 relies on this.
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      Vector lines = new Vector();
      BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
      for (String l = br.readLine(); l != null; l = br.readLine()) {
         lines.addElement(l);
      }
      // The output is read to its end before waiting, so the child cannot block on a full pipe
      // before it exits.
      assertTrue(p.waitFor(30, TimeUnit.SECONDS));
      rc[0] = p.exitValue();
      return lines;
   }

   // main's query keeps defect 32708 alone, counted at the end of each week
   // from the start date.
   @Test
   public void mainPrintsOneLinePerWeek() throws Exception {
      int[] rc = new int[1];
      // The arguments are the URL, the start date, the userid and the password.
      Vector out = runMain(new String[] {url, "2026/10/01", "user", "pw"}, rc);
      // The output is given as the failure message, so a failing run shows what the child printed.
      assertEquals(out.toString(), 0, rc[0]);
      String[] expected = {
         "<tr><td>2026/10/01<td>0<td>1<td>0<td>0",
         "<tr><td>2026/10/08<td>0<td>1<td>0<td>0",
         "<tr><td>2026/10/15<td>0<td>1<td>0<td>0",
         "<tr><td>2026/10/22<td>0<td>1<td>0<td>0",
         "<tr><td>2026/10/29<td>0<td>1<td>0<td>0",
         "<tr><td>2026/11/05<td>0<td>0<td>1<td>0",
         "<tr><td>2026/11/12<td>0<td>0<td>1<td>0",
         "<tr><td>2026/11/19<td>0<td>0<td>0<td>0",
         "<tr><td>2026/11/26<td>0<td>0<td>0<td>0",
      };
      // Only the first nine lines are checked, so later weeks up to today may follow.
      for (int i = 0; i < expected.length; i++) {
         assertEquals(out.toString(), expected[i], out.elementAt(i));
      }
   }

   @Test
   public void badUrlEndsWithExit4() throws Exception {
      int[] rc = new int[1];
      // Java's URL takes "localhost" as the protocol and rejects it as unknown, so a
      // MalformedURLException trace and exit code 4 are expected.
      Vector out = runMain(new String[] {"localhost:1", "2026/10/01"}, rc);
      assertEquals(4, rc[0]);
      assertTrue(out.toString(), out.toString().indexOf("MalformedURLException") > -1);
   }

   @Test
   public void rejectedQueryAndNoRowsThrow() throws Exception {
      DefectClosure dc = new DefectClosure(url, "user", "pw");
      dc.setAttribute("StartDate", "2026/10/01");
      // The where clause names a column the table lacks. The error text is expected to name it in
      // upper case.
      dc.setAttribute("query", "nosuchcolumn='1'");
      try {
         dc.execute();
         fail("rejected query");
      } catch (TCException e) {
         assertTrue(e.getMessage(), e.getMessage().indexOf("NOSUCHCOLUMN") > -1);
      }
      // The empty server was started with no userid, so the constructor without credentials is
      // used.
      dc = new DefectClosure("http://localhost:" + emptyServer.getAddress().getPort());
      dc.setAttribute("StartDate", "2026/10/01");
      try {
         dc.execute();
         fail("no rows");
      } catch (TCException e) {
         assertTrue(e.getMessage(), e.getMessage().startsWith("Nothing returned"));
      }
   }
}

/*
 * Checks GetFromServlet with temporary HTML files as the pages. The table's data rows come back as
 * Vectors of cell texts, and the date is taken from the page's DATE comment. An error page or a
 * missing file shows an error dialog and gives null. The first case also checks that the chart's
 * dataThreadComplete is then called on the event thread.
 */
package com.ibm.vatc.tcgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GetFromServletTest {
   private Locale         locale;
   private Chart          chart;

   /**
    * Records whether dataThreadComplete ran on the event thread, and releases a latch the tests
    * wait on.
    */
   static class Chart extends AbstractChart {
      CountDownLatch  done = new CountDownLatch(1);
      boolean         onEventThread;
      public void dataThreadComplete() {
         onEventThread = SwingUtilities.isEventDispatchThread();
         done.countDown();
      }
   }

   @Before
   public void setUp() {
      locale = Locale.getDefault();
      // The US locale fixes the date format so that "Dec 17, 2026" can be matched; tearDown
      // restores the old default.
      Locale.setDefault(Locale.US);
      Global.init("TCGraphMsg");
      chart = new Chart();
   }

   @After
   public void tearDown() {
      chart.dispose();
      Locale.setDefault(locale);
   }

   private static File page(String text) throws Exception {
      File f = File.createTempFile("tcgr", ".html");
      f.deleteOnExit();
      FileWriter w = new FileWriter(f);
      w.write(text);
      w.close();
      return f;
   }

   @Test
   public void getReadsRowsAndDate() throws Exception {
      File f = page("<html><body>\n<!-- DATE: 20261217T083000-->\n<table>\n"
                    + "<tr><th>Week beginning<th>Open<th>Working<th>Verify<th>Returned\n"
                    + "<tr><td>2026/10/01<td>2<td>2<td>0<td>0\n"
                    + "<tr><td>2026/10/08<td>2<td>3<td>0<td>1</tr>\n"
                    + "</table></body></html>\n");
      GetFromServlet w = new GetFromServlet(chart, f.toURI().toURL());
      w.start();
      Vector rows = (Vector)w.get();
      // The header row of th cells is not returned, only the two data rows.
      assertEquals(2, rows.size());
      Vector row = (Vector)rows.elementAt(1);
      assertEquals(5, row.size());
      assertEquals("2026/10/08", row.elementAt(0));
      assertEquals("3", row.elementAt(2));
      // The last cell is expected to keep the trailing </tr>, so other tags are not removed from
      // the cells.
      assertEquals("1</tr>", row.elementAt(4));
      // The DATE comment's 20261217T083000 is expected in the medium date form, which is Dec 17,
      // 2026 under the US locale.
      assertTrue(w.getDateString(), w.getDateString().startsWith("Dec 17, 2026"));
      assertTrue(chart.done.await(10, TimeUnit.SECONDS));
      assertTrue(chart.onEventThread);
   }

   @Test
   public void errorPageAndBadUrlShowErrMsg() throws Exception {
      File f = page("<HTML><HEAD><TITLE>Servlet Error</TITLE></HEAD>\n<BODY>\n"
                    + "No such report: closure\n</BODY></HTML>\n");
      GetFromServlet w = new GetFromServlet(chart, f.toURI().toURL());
      w.start();
      // The dialog takes its title from the page's TITLE, and its text ends with the body's text.
      assertTrue(Dialogs.close("Servlet Error").endsWith("No such report: closure"));
      assertNull(w.get());
      assertTrue(chart.done.await(10, TimeUnit.SECONDS));

      // Deleting the file makes the same URL fail to open, which is the second error path.
      f.delete();
      w = new GetFromServlet(chart, f.toURI().toURL());
      w.start();
      assertTrue(Dialogs.close("Error").startsWith("Error getting data"));
      assertNull(w.get());
   }
}

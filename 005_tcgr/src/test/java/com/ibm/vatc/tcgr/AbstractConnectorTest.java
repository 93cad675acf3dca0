/*
 * Tests two reading helpers of AbstractConnector. readRow pulls one row's tagged fields from a
 * reader. checkHTMLfromTC lets a normal page's head pass and throws on an error page.
 */
package com.ibm.vatc.tcgr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.junit.Test;

public class AbstractConnectorTest {
   /**
    * The empty body compiles only because AbstractConnector leaves no method abstract.
    */
   private AbstractConnector connector = new AbstractConnector() {};

   @Test
   public void readRowGivesFieldsInColumnOrder() throws Exception {
      BufferedReader br = new BufferedReader(new StringReader(
            "<T:defectname>32708</T:defectname>\n"
          + "  <T:action/>\n"
          + "<T:adddate>a &lt;b&gt; &amp; c</T:adddate>\n"
          + "</T:row>\n"
          + "<T:row>\n"));
      // The self-closing action tag gives null and the entities are decoded. Reading stops at
      // </T:row>, so the next row's line is left unread, as the next assert checks.
      assertArrayEquals(new String[] {"32708", null, "a <b> & c"},
                        connector.readRow(br, "T"));
      assertEquals("<T:row>", br.readLine());
   }

   @Test
   public void checkHTMLfromTCThrowsOnErrorPageOnly() throws Exception {
      InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(
            "<HTML><HEAD><TITLE>Query</TITLE></HEAD><BODY>\n<resultSet>\n".getBytes()));
      connector.checkHTMLfromTC(isr);
      // Only the header line is consumed, so the reader is left at the first line of the result.
      assertEquals("<resultSet>", new BufferedReader(isr).readLine());
      isr = new InputStreamReader(new ByteArrayInputStream(
            "<html><head><title>Error</title></head><body>\n<h1>Error</h1>\n<p>Table X &lt;gone&gt;</p>\n</body></html>\n".getBytes()));
      try {
         connector.checkHTMLfromTC(isr);
         fail("error page");
      } catch (TCException e) {
         // The expected message is made of the page's words, with the tags removed and &lt; &gt;
         // decoded.
         assertEquals("Error Table X <gone>", e.getMessage());
      }
   }
}

/*
 * Declares a source of chart data with a URL and named string attributes; execute() runs it,
 * failing with I/O or TCException errors, and it offers an HTML header and an Enumeration.
 */
package com.ibm.vatc.tcgr;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;

/**
 * A source of chart data read from the family server.
 */
public interface Connector {

   public void setURL(String url) throws MalformedURLException;

   public java.net.URL getURL();

   public String getAttribute(String name);

   public void setAttribute(String name, String value);

   public String getHTMLHeader();

   public void execute()
         throws FileNotFoundException,
            IOException,
            TCException;

   public Enumeration elements();
}

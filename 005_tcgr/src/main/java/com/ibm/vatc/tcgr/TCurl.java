package com.ibm.vatc.tcgr;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;

/**
 * A URL of the family server, opened with the userid and password when one
 * is given.
 */
public class TCurl {
   private URL    url;
   private String userid;
   private String password;

   /**
    * @param url       The URL.
    * @param userid    The userid, null or "" for none.
    * @param password  Password of the userid.
    *
    * @exception MalformedURLException
    */
   public TCurl(String url, String userid, String password)
         throws MalformedURLException {
      this.url      = new URL(url);
      this.userid   = userid;
      this.password = password;
   }

   /**
    * Open the URL, sending basic authorization when a userid is set.
    *
    * @return  The stream of the answer.
    *
    * @exception IOException
    */
   public InputStream openStream() throws IOException {
      URLConnection conn = url.openConnection();
      if (userid != null && !userid.equals("")) {
         String auth = new StringBuffer(userid).append(":")
                           .append(password == null ? "" : password).toString();
         conn.setRequestProperty("Authorization", new StringBuffer("Basic ")
                 .append(Base64.getEncoder().encodeToString(auth.getBytes()))
                 .toString());
      }
      return conn.getInputStream();
   }

   /**
    * @return  host:port of the URL, or the host alone when it has no port.
    */
   public String getServer() {
      if (url.getPort() < 0) {
         return url.getHost();
      }
      return new StringBuffer(url.getHost()).append(":").append(url.getPort())
                                           .toString();
   }
}

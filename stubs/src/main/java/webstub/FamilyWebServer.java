package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;

/**
 * Stand-in for the family server's web interface (used by 005_tcgr):
 * answers GET &lt;any path&gt;?sql=&lt;select&gt; with the rows of the query,
 * run on an embedded H2 database loaded from an SQL script (the views
 * defectview and historyview, see stubs/tcgr/family.sql).
 *
 * The answer is a page whose first line is the HTML head, then a
 * resultSet line, a line naming the columns whose tag gives the prefix
 * of the row tags, and one block for each row:
 * <pre>
 * &lt;x:row&gt;
 * &lt;x:name&gt;32708&lt;/x:name&gt;
 * &lt;x:state/&gt;             (null)
 * &lt;/x:row&gt;
 * </pre>
 * A query that fails is answered with a page titled Error holding the
 * database's message.  With a userid and password on the command line,
 * requests must carry them as basic authorization.
 *
 * Usage: FamilyWebServer PORT SCRIPT [USERID PASSWORD]   (PORT 0: any free port)
 */
public class FamilyWebServer implements HttpHandler {
   private static int dbCount = 0;
   private Connection conn;
   private String     auth;

   public FamilyWebServer(String script, String userid, String password)
         throws SQLException {
      synchronized (FamilyWebServer.class) {
         dbCount++;
      }
      conn = DriverManager.getConnection("jdbc:h2:mem:familyweb" + dbCount
                                         + ";DB_CLOSE_DELAY=-1");
      PreparedStatement ps = conn.prepareStatement("RUNSCRIPT FROM ?");
      ps.setString(1, script);
      ps.execute();
      ps.close();
      if (userid != null) {
         auth = "Basic " + Base64.getEncoder().encodeToString(
                              (userid + ":" + password).getBytes());
      }
   }

   /**
    * Start a server on a port of localhost.
    *
    * @return the server; its getAddress().getPort() is the port taken.
    */
   public static HttpServer start(int port, String script, String userid,
                                  String password) throws Exception {
      HttpServer server = HttpServer.create(
            new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/", new FamilyWebServer(script, userid, password));
      server.start();
      return server;
   }

   public void handle(HttpExchange ex) throws IOException {
      try {
         if (auth != null
             && !auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            ex.getResponseHeaders().set("WWW-Authenticate",
                                        "Basic realm=\"family\"");
            ex.sendResponseHeaders(401, -1);
            return;
         }
         String sql = null;
         String query = ex.getRequestURI().getRawQuery();
         if (query != null) {
            String[] params = query.split("&");
            for (int i = 0; i < params.length; i++) {
               if (params[i].startsWith("sql=")) {
                  sql = URLDecoder.decode(params[i].substring(4), "UTF-8");
               }
            }
         }
         String page;
         if (sql == null) {
            page = errorPage("No sql parameter given.");
         } else {
            try {
               page = resultPage(sql);
            } catch (SQLException e) {
               page = errorPage(e.getMessage());
            }
         }
         byte[] body = page.getBytes("UTF-8");
         ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
         ex.sendResponseHeaders(200, body.length);
         OutputStream os = ex.getResponseBody();
         os.write(body);
         os.close();
      } finally {
         ex.close();
      }
   }

   private synchronized String resultPage(String sql) throws SQLException {
      Statement st = conn.createStatement();
      try {
         ResultSet rs = st.executeQuery(sql);
         ResultSetMetaData md = rs.getMetaData();
         int cols = md.getColumnCount();
         String[] names = new String[cols];
         StringBuffer page = new StringBuffer(
               "<HTML><HEAD><TITLE>Query</TITLE></HEAD><BODY>\n");
         page.append("<resultSet>\n<x:columns>");
         for (int i = 0; i < cols; i++) {
            names[i] = md.getColumnLabel(i + 1).toLowerCase();
            page.append(i > 0 ? " " : "").append(names[i]);
         }
         page.append("</x:columns>\n");
         while (rs.next()) {
            page.append("<x:row>\n");
            for (int i = 0; i < cols; i++) {
               String v = rs.getString(i + 1);
               if (v == null) {
                  page.append("<x:").append(names[i]).append("/>\n");
               } else {
                  page.append("<x:").append(names[i]).append(">")
                      .append(escape(v)).append("</x:").append(names[i])
                      .append(">\n");
               }
            }
            page.append("</x:row>\n");
         }
         page.append("</resultSet>\n</BODY></HTML>\n");
         return page.toString();
      } finally {
         st.close();
      }
   }

   private static String errorPage(String msg) {
      return "<HTML><HEAD><TITLE>Error</TITLE></HEAD><BODY>\n<H1>Error</H1>\n<P>"
             + escape(msg).replace("\n", " ") + "</P>\n</BODY></HTML>\n";
   }

   private static String escape(String s) {
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }

   public static void main(String[] args) throws Exception {
      if (args.length != 2 && args.length != 4) {
         System.err.println("Usage: FamilyWebServer PORT SCRIPT [USERID PASSWORD]");
         System.exit(4);
      }
      HttpServer server = start(Integer.parseInt(args[0]), args[1],
                                args.length > 2 ? args[2] : null,
                                args.length > 3 ? args[3] : null);
      System.out.println("Family server web interface stand-in on http://localhost:"
                         + server.getAddress().getPort());
   }
}

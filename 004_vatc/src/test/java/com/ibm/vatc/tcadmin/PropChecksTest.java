/*
 * Checks two cases in which OK on an existing family's Properties is refused. In the first, the
 * port of a second ini family, "other", is entered, and the error is compared with the formatted
 * port-in-use message. In the second, a one-shot socket server on the family's own port replies
 * with an HTTP status line, and the running-family error is expected. Both times the window stays
 * open and no security file is written. tearDown closes the socket and then the family.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.MessageFormat;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/**
 * OK on a family's properties writes nothing while another family holds the port entered or while
 * the family's server answers on its port.
 */
public class PropChecksTest
{
  /**
   * The family and GUI under test; closing it also removes its temp folder.
   */
  private PropFamily fam;
  /**
   * Socket held on the family's port during the second case; null until then.
   */
  private ServerSocket server;

  @After
  public void tearDown() throws Exception
  {
    if (server != null)
      server.close();
    if (fam != null)
      fam.close();
  }

  @Test
  public void okIsRefusedForAPortInUseAndWhileTheServerRuns() throws Exception
  {
    String otherPort = PropFamily.freePort();
    // The second family's folder does not exist; only its ini row and port matter.
    fam = new PropFamily(new String[][] {{"other", "/nonexistent", otherPort}});
    final famprop fp = fam.openProperties(0);
    final ReqdPage rp = TcaGui.find(fp.getContentPane(), ReqdPage.class);

    TcaGui.setText(rp.getPortEntry(), otherPort);
    PropPagesTest.press(fp.getContentPane(), "STR_BTN_OK");
    String msg = TcaGui.answerError();
    // The message pattern takes the port first and the family name second.
    assertTrue(msg, msg.contains(new MessageFormat(TcaGui.str("STR_ERR_FAMILY_PORT_IN_USE")).format(new Object[] {otherPort, "other"})));

    // a server that answers the test request on the family's port
    TcaGui.setText(rp.getPortEntry(), fam.port);
    // The entry is set back to the family's own port first, so the port-in-use check passes and
    // the running check is reached.
    server = new ServerSocket(Integer.parseInt(fam.port));
    Thread t = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          // Answers a single connection and then ends.
          Socket s = server.accept();
          OutputStream out = s.getOutputStream();
          out.write("HTTP/1.1 200 testServer\n".getBytes());
          out.flush();
          s.close();
        }
        catch (Exception e)
        {
        }
      }
    });
    // Daemon, so a server that never gets a connection does not keep the JVM alive.
    t.setDaemon(true);
    t.start();
    // OK is pressed only once the window takes input again.
    TcaGui.waitFor("properties enabled", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return fp.isEnabled();
      }
    });
    PropPagesTest.press(fp.getContentPane(), "STR_BTN_OK");
    msg = TcaGui.answerError();
    assertTrue(msg, msg.contains(TcaGui.str("STR_ERR_FAMILY_RUNNING")));

    assertTrue(fp.isShowing());
    // No security file exists, so the refused OK wrote nothing.
    assertFalse(new File(new File(fam.dir, "config"), "security").exists());
  }
}

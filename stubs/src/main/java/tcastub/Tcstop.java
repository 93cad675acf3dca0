package tcastub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Stand-in for tcstop: tcstop FAMILY@HOST@PORT [notifyd]
 * Without "notifyd" it sends the stop request to the server (teamcd) of the family at HOST:PORT;
 * with "notifyd" it ends the family's notifier. Exits 0 when the server or notifier was stopped,
 * 1 when none was running or the arguments are wrong.
 */
public class Tcstop
{
  public static void main(String[] args)
  {
    String[] part = args.length > 0 ? args[0].split("@", -1) : new String[0];
    if (args.length < 1 || args.length > 2 || part.length != 3 || part[0].length() == 0
        || (args.length == 2 && !args[1].equals("notifyd")))
      fail("usage: tcstop FAMILY@HOST@PORT [notifyd]");
    String family = part[0];
    if (args.length == 2)
    {
      File pidFile = new File(Family.runDir(), family + ".notifyd");
      long pid = Family.readPid(pidFile);
      if (pid <= 0 || !Family.alive(pid))
        fail("the notifier of family " + family + " is not running");
      ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy);
      System.out.println("tcstop: notifier of family " + family + " (pid " + pid + ") stopped");
      System.exit(0);
    }
    try
    {
      Socket s = new Socket(part[1], Integer.parseInt(part[2]));
      s.setSoTimeout(10000);
      PrintWriter out = new PrintWriter(s.getOutputStream());
      out.print("stopServer /" + family + " HTTP/1.1\n");
      out.print("Authorization: Basic " + java.util.Base64.getEncoder().encodeToString((System.getProperty("user.name") + ":").getBytes()) + "\n\n");
      out.flush();
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
      String answer = in.readLine();
      s.close();
      if (answer == null || answer.indexOf(" 200 ") < 0)
        fail("the server at " + part[1] + ":" + part[2] + " did not stop family " + family + (answer == null ? "" : ": " + answer));
      System.out.println("tcstop: server of family " + family + " stopped");
    }
    catch (Exception e)
    {
      fail("no server of family " + family + " at " + part[1] + ":" + part[2] + " (" + e.getMessage() + ")");
    }
    System.exit(0);
  }

  static void fail(String message)
  {
    System.out.println("tcstop: " + message);
    System.exit(1);
  }
}

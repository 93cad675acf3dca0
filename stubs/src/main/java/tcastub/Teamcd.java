package tcastub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Base64;

/**
 * Stand-in for teamcd, the family server: teamcd [-m] FAMILY@PORT DAEMONS
 * It needs the family database in TC_DBPATH (made by fhcirt), listens on PORT and runs DAEMONS
 * daemon processes, restarting one that ends (e.g. after the monitor's Recycle). Requests are
 * HTTP-like: a request line, header lines, an empty line. "testServer" is answered with a line
 * holding "testServer" (the probe of tcadmin), "stopServer /FAMILY" (sent by tcstop) ends the
 * server. Each request counts as a hit of the daemon it is given to. The state of the daemons is
 * kept in RUNDIR/FAMILY.mon in the form "monitor -raw" prints; RUNDIR/FAMILY.pid holds the pid
 * and port. The server also ends on SIGTERM.
 */
public class Teamcd
{
  static String family;
  static int port;
  static boolean maint;
  static Process[] daemons;
  static int[] hits;
  static String[] phase, status;
  static int totalHits;
  static volatile boolean stopping;
  static File pidFile, monFile;
  static ServerSocket server;

  public static void main(String[] args)
  {
    int i = 0;
    if (i < args.length && args[i].equals("-m"))
    {
      maint = true;
      i++;
    }
    int n = 0;
    try
    {
      if (args.length != i + 2 || args[i].indexOf('@') <= 0)
        throw new NumberFormatException();
      family = args[i].substring(0, args[i].indexOf('@'));
      port = Integer.parseInt(args[i].substring(args[i].indexOf('@') + 1));
      n = Integer.parseInt(args[i + 1]);
      if (port <= 0 || port > 65535 || n < 1 || n > 255)
        throw new NumberFormatException();
    }
    catch (NumberFormatException e)
    {
      fail("usage: teamcd [-m] FAMILY@PORT DAEMONS (DAEMONS 1 to 255)");
    }
    try
    {
      Family.database();
    }
    catch (StubException e)
    {
      fail(e.getMessage());
    }
    pidFile = new File(Family.runDir(), family + ".pid");
    monFile = new File(Family.runDir(), family + ".mon");
    long other = Family.readPid(pidFile);
    if (other > 0 && Family.alive(other))
      fail("the server of family " + family + " is already running (pid " + other + ")");
    try
    {
      server = new ServerSocket();
      server.setReuseAddress(true);
      server.bind(new InetSocketAddress(port));
    }
    catch (IOException e)
    {
      fail("cannot listen on port " + port + ": " + e.getMessage());
    }

    daemons = new Process[n];
    hits = new int[n];
    phase = new String[n];
    status = new String[n];
    Runtime.getRuntime().addShutdownHook(new Thread()
    {
      public void run()
      {
        shutdown();
      }
    });
    try
    {
      PrintWriter out = new PrintWriter(new FileWriter(pidFile));
      out.println(ProcessHandle.current().pid() + " " + port);
      out.close();
      for (int d = 0; d < n; d++)
        startDaemon(d);
    }
    catch (IOException e)
    {
      fail("cannot start the daemons: " + e.getMessage());
    }
    System.out.println("teamcd: family " + family + " listening on port " + port + " with " + n + " daemons" + (maint ? " in maintenance mode" : ""));

    while (!stopping)
    {
      try
      {
        final Socket s = server.accept();
        new Thread()
        {
          public void run()
          {
            serve(s);
          }
        }.start();
      }
      catch (IOException e)
      {
        if (!stopping)
          System.out.println("teamcd: " + e.getMessage());
      }
    }
  }

  static void fail(String message)
  {
    System.out.println("teamcd: " + message);
    System.exit(1);
  }

  /** A daemon is a child process that lives as long as its stdin, a pipe from this server. */
  static void startDaemon(final int d) throws IOException
  {
    ProcessBuilder pb = new ProcessBuilder("cat");
    pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
    pb.redirectError(ProcessBuilder.Redirect.DISCARD);
    final Process p = pb.start();
    synchronized (Teamcd.class)
    {
      daemons[d] = p;
      hits[d] = 0;
      phase[d] = "idle";
      status[d] = "started";
      writeState();
    }
    System.out.println("teamcd: daemon " + (d + 1) + " started, pid " + p.pid());
    new Thread()
    {
      public void run()
      {
        try
        {
          p.waitFor();
        }
        catch (InterruptedException e)
        {
        }
        if (!stopping)
        {
          System.out.println("teamcd: daemon " + (d + 1) + " (pid " + p.pid() + ") ended, restarting it");
          try
          {
            startDaemon(d);
          }
          catch (IOException e)
          {
            System.out.println("teamcd: cannot restart daemon " + (d + 1) + ": " + e.getMessage());
          }
        }
      }
    }.start();
  }

  static synchronized void writeState()
  {
    if (stopping)
      return;
    int active = 0;
    for (int d = 0; d < daemons.length; d++)
      if (daemons[d] != null && daemons[d].isAlive())
        active++;
    try
    {
      File tmp = new File(monFile.getPath() + ".new");
      PrintWriter out = new PrintWriter(new FileWriter(tmp));
      out.println("*|" + totalHits + "|" + active + "|" + daemons.length);
      for (int d = 0; d < daemons.length; d++)
        if (daemons[d] != null)
          out.println((d + 1) + "|" + daemons[d].pid() + "|" + hits[d] + "|" + phase[d] + "|" + status[d]);
      out.close();
      tmp.renameTo(monFile);
    }
    catch (IOException e)
    {
      System.out.println("teamcd: cannot write " + monFile + ": " + e.getMessage());
    }
  }

  /** Picks the live daemon with the fewest hits for a request. */
  static synchronized int assign(String request)
  {
    int best = -1;
    for (int d = 0; d < daemons.length; d++)
      if (daemons[d] != null && daemons[d].isAlive() && (best < 0 || hits[d] < hits[best]))
        best = d;
    if (best >= 0)
    {
      hits[best]++;
      totalHits++;
      phase[best] = "busy";
      status[best] = request.replace('|', '/');
      writeState();
    }
    return best;
  }

  static synchronized void done(int d)
  {
    if (d >= 0)
    {
      phase[d] = "idle";
      writeState();
    }
  }

  static void serve(Socket s)
  {
    int d = -1;
    try
    {
      s.setSoTimeout(5000);
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
      PrintWriter out = new PrintWriter(s.getOutputStream());
      String request = in.readLine(), user = "", line;
      while ((line = in.readLine()) != null && line.length() > 0)
        if (line.startsWith("Authorization: Basic "))
        {
          user = new String(Base64.getDecoder().decode(line.substring(21).trim()));
          if (user.indexOf(':') >= 0)
            user = user.substring(0, user.indexOf(':'));
        }
      if (request == null)
        return;
      String[] word = request.trim().split(" +");
      d = assign(word[0] + (user.length() > 0 ? " by " + user : ""));
      if (d < 0)
        out.print("HTTP/1.1 503 Service Unavailable\n\n");
      else if (word[0].equals("testServer"))
        out.print("HTTP/1.1 200 OK\nContent-Type: text/xml\n\n<testServer family=\"" + family + "\" daemons=\"" + daemons.length + "\"/>\n");
      else if (word[0].equals("stopServer") && word.length > 1 && word[1].equals("/" + family))
      {
        out.print("HTTP/1.1 200 OK\nContent-Type: text/xml\n\n<stopServer family=\"" + family + "\"/>\n");
        out.flush();
        s.close();
        System.out.println("teamcd: stop requested" + (user.length() > 0 ? " by " + user : "") + ", family " + family + " stopped");
        System.exit(0);
      }
      else
        out.print("HTTP/1.1 400 Bad Request\n\n");
      out.flush();
    }
    catch (Exception e)
    {
      System.out.println("teamcd: request failed: " + e);
    }
    finally
    {
      done(d);
      try
      {
        s.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  static void shutdown()
  {
    synchronized (Teamcd.class)
    {
      stopping = true;
    }
    try
    {
      server.close();
    }
    catch (Exception e)
    {
    }
    for (int d = 0; d < daemons.length; d++)
      if (daemons[d] != null)
        daemons[d].destroy();
    monFile.delete();
    if (Family.readPid(pidFile) == ProcessHandle.current().pid())
      pidFile.delete();
  }
}

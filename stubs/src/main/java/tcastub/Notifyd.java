package tcastub;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;

/**
 * Stand-in for notifyd, the notifier of a family: notifyd FAMILY MAILEXIT
 * It serves the notification queue TC_DBPATH/queue: every 5 seconds each queued file is handed to
 * the mail exit program (MAILEXIT FILE) and removed once the program exits 0. Its pid is kept in
 * RUNDIR/FAMILY.notifyd, for tcstop. It runs until it is stopped.
 */
public class Notifyd
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 2)
      fail("usage: notifyd FAMILY MAILEXIT");
    final File pidFile = new File(Family.runDir(), args[0] + ".notifyd");
    File queue = null;
    try
    {
      queue = new File(Family.env("TC_DBPATH"), "queue");
    }
    catch (StubException e)
    {
      fail(e.getMessage());
    }
    if (!queue.isDirectory())
      fail("no notification queue " + queue);
    long other = Family.readPid(pidFile);
    if (other > 0 && Family.alive(other))
      fail("the notifier of family " + args[0] + " is already running (pid " + other + ")");
    PrintWriter out = new PrintWriter(new FileWriter(pidFile));
    out.println(ProcessHandle.current().pid());
    out.close();
    Runtime.getRuntime().addShutdownHook(new Thread()
    {
      public void run()
      {
        if (Family.readPid(pidFile) == ProcessHandle.current().pid())
          pidFile.delete();
      }
    });
    System.out.println("notifyd: notifier of family " + args[0] + " started, mail exit " + args[1]);
    while (true)
    {
      File[] list = queue.listFiles();
      Arrays.sort(list);
      for (int i = 0; i < list.length; i++)
      {
        if (!list[i].isFile())
          continue;
        int rc;
        try
        {
          rc = new ProcessBuilder(args[1], list[i].getPath()).inheritIO().start().waitFor();
        }
        catch (Exception e)
        {
          System.out.println("notifyd: cannot run " + args[1] + ": " + e.getMessage());
          break;
        }
        if (rc != 0)
        {
          System.out.println("notifyd: " + args[1] + " " + list[i].getName() + " ended with " + rc + ", kept in the queue");
          break;
        }
        list[i].delete();
        System.out.println("notifyd: sent " + list[i].getName());
      }
      Thread.sleep(5000);
    }
  }

  static void fail(String message)
  {
    System.out.println("notifyd: " + message);
    System.exit(1);
  }
}

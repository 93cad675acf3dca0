package tcastub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Stand-in for monitor: monitor -raw SECONDS
 * Every SECONDS (at least 1) it prints a snapshot of the server of the family TC_FAMILY, as kept
 * by teamcd: "*|HITS|ACTIVE|DAEMONS", one "INDEX|PID|HITS|PHASE|STATUS" line per daemon, then
 * ".". While no server of the family runs it prints a line saying so. It runs until it is killed
 * or its output is no longer read.
 */
public class Monitor
{
  public static void main(String[] args) throws Exception
  {
    int seconds = -1;
    try
    {
      if (args.length == 2 && args[0].equals("-raw"))
        seconds = Integer.parseInt(args[1]);
    }
    catch (NumberFormatException e)
    {
    }
    String family = System.getenv("TC_FAMILY");
    if (seconds < 0 || family == null || family.length() == 0)
    {
      System.out.println("usage: monitor -raw SECONDS (with TC_FAMILY set)");
      System.exit(1);
    }
    File pidFile = new File(Family.runDir(), family + ".pid");
    File monFile = new File(Family.runDir(), family + ".mon");
    while (true)
    {
      long pid = Family.readPid(pidFile);
      StringBuffer sb = new StringBuffer();
      if (pid > 0 && Family.alive(pid) && monFile.exists())
      {
        BufferedReader in = new BufferedReader(new FileReader(monFile));
        String line;
        while ((line = in.readLine()) != null)
          sb.append(line).append('\n');
        in.close();
        sb.append(".\n");
      }
      else
        sb.append("monitor: no server of family " + family + " is running\n");
      System.out.print(sb);
      System.out.flush();
      // nobody reads any more (the monitor window or tcadmin is gone): end, as a broken pipe would
      if (System.out.checkError())
        System.exit(0);
      Thread.sleep(Math.max(seconds, 1) * 1000L);
    }
  }
}

/*
 * Holds a daemon's status line, pid, hit count and index behind read-only getters, and declares a
 * native killDaemon taking a numeric pid.
 */
package com.ibm.vatc.tcadmin;

class DaemonInfo
{
  private String statusLine;
  private String pid;
  private int    hits;
  private String index;

  public DaemonInfo()
    {
    }

  public static native int killDaemon(int pidvalue);

  public int getHits()
    {
    return this.hits;
    }

  public String getIndex()
    {
    return this.index;
    }

  public String getPid()
    {
    return this.pid;
    }

  public String getStatusLine()
    {
    return this.statusLine;
    }
}

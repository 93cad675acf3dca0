/*
 * Runs tcadmin.CopyFamily2 for a pair of famicon objects on a new thread started by the
 * constructor, and sets finished once that call returns.
 */
package com.ibm.vatc.tcadmin;

public class CopyManager 
  implements Runnable
{
  public CopyManager(tcadmin myTcadmin, famicon currIcon, famicon newIcon)
  {
    this.myTcadmin = myTcadmin;
    this.currIcon = currIcon;
    this.newIcon = newIcon;

    try
    {
      procThread = new Thread(this);
      procThread.start();
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
    }

  }

  public void run()
  {
    myTcadmin.CopyFamily2(currIcon, newIcon);
    finished = true;
  }

  /**
   * Set only after CopyFamily2 returns normally.
   */
  private boolean finished = false;

  private Thread procThread;
  private tcadmin myTcadmin;
  private famicon currIcon;
  private famicon newIcon;

}

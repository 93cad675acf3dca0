/*
 * Drives the family's server window end to end through the TcaGui helper. setUp builds a fresh
 * family with a unique name and free port, writes it to the ini, starts the admin GUI and opens
 * the window by double-clicking the family icon. One test starts both processes, recycles a daemon
 * from the monitor table, stops the notifier, stops both after a confirmation, runs the server
 * alone, then saves and clears its output. Another checks that the daemon count and window bounds
 * reach the ini and come back. A third feeds monitor snapshots through files and checks the table
 * follows them.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Family > Open Server...: the server window, its servers, the family monitor and its settings.
 */
public class ServerWindowTest
{
  /**
   * Shared by setUp, the tests and tearDown; the settings test reassigns w to the reopened window,
   * so tearDown closes the latest one.
   */
  private TcaGui gui;
  private String name, port;
  private famicon fam;
  private servwin w;

  @Before
  public void setUp() throws Exception
  {
    gui = new TcaGui();
    File fams = new File(gui.work, "fams");
    name = TcaGui.newName("sw");
    port = Integer.toString(TcaGui.freePort());
    gui.makeFamily(fams, name);
    // The ini entry must exist before start, or findFamily below would find no icon to
    // double-click.
    gui.writeIni(new String[][] {{name, fams.getPath(), port}});
    gui.start("-f", gui.adminDir.getPath());
    fam = gui.main.findFamily(name);
    gui.doubleClick(fam);
    w = TcaGui.window(servwin.class, name);
  }

  @After
  public void tearDown() throws Exception
  {
    // A test may already have closed the window, so it is closed only while still showing.
    if (w.isShowing())
      TcaGui.closeWindow(w);
    // Waits until the family's port no longer reports running before the GUI is closed.
    TcaGui.waitRunning(port, false);
    gui.close();
  }

  /** The titles of the family (database) box and the notifier box. */
  private String[] titles()
  {
    // Each ZeroSizePanel other than the FamMon counts as a box: one holding a checkbox goes to
    // index 0, any other to index 1, so a later panel of the same kind overwrites an earlier one
    // and an entry stays null if none is found.
    Vector v = new Vector();
    TcaGui.find(w.getContentPane(), ZeroSizePanel.class, v);
    String[] t = new String[2];
    for (int i = 0; i < v.size(); i++)
    {
      ZeroSizePanel p = (ZeroSizePanel)v.elementAt(i);
      if (p instanceof FamMon)
        continue;
      Vector boxes = new Vector();
      TcaGui.find(p, JCheckBox.class, boxes);
      t[boxes.size() > 0 ? 0 : 1] = ((TitledBorder)p.getBorder()).getTitle();
    }
    return t;
  }

  private JTextArea output(int i)
  {
    // Index 0 is the server output and 1 the notifier output, in the order find collects the text
    // areas.
    Vector v = new Vector();
    TcaGui.find(w.getContentPane(), JTextArea.class, v);
    return (JTextArea)v.elementAt(i);
  }

  private void waitText(final JTextArea a, final String text) throws Exception
  {
    TcaGui.waitFor("output " + text, new Callable<Boolean>()
    {
      public Boolean call()
      {
        // Matches the text anywhere in the area, so an older line also satisfies it; the checks
        // after a restart compare lastIndexOf for that reason.
        return a.getText().indexOf(text) >= 0;
      }
    });
  }

  @Test
  public void startBothMonitorRecycleAndStop() throws Exception
  {
    TcaGui.click(TcaGui.button(w.getContentPane(), TcaGui.str("STR_START_BOTH")));
    TcaGui.waitRunning(port, true);
    final JTextArea db = output(0), nd = output(1);
    waitText(db, "teamcd: family " + name + " listening on port " + port);
    waitText(nd, "notifyd: notifier of family " + name + " started");
    assertEquals(TcaGui.str("STR_SERVER_RUNNING"), titles()[0]);
    assertEquals(TcaGui.str("STR_NOTIFY_RUNNING"), titles()[1]);

    // the monitor shows the daemon; Recycle Daemon ends it and the server starts another
    FamMon mon = TcaGui.find(w.getContentPane(), FamMon.class);
    final JTable t = TcaGui.find(mon, JTable.class);
    // The callable yields null until a row exists; the value waitFor returns is the daemon's
    // column-1 value, kept as the old pid.
    final String pid = TcaGui.waitFor("daemon row", new Callable<String>()
    {
      public String call()
      {
        return t.getRowCount() > 0 ? (String)t.getValueAt(0, 1) : null;
      }
    });
    // The selection is set on the event thread, and Recycle acts on the selected row.
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        t.setRowSelectionInterval(0, 0);
      }
    });
    TcaGui.click(TcaGui.button(mon, TcaGui.str("STR_BTN_RECYCLE")));
    TcaGui.waitFor("new daemon", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return t.getRowCount() > 0 && !pid.equals(t.getValueAt(0, 1));
      }
    });
    // Besides the new pid in the table, the server output must report that the old pid ended and
    // was restarted.
    waitText(db, "pid " + pid + ") ended, restarting it");

    // the notifier alone: its box says it stopped, the server's box still says running
    final AbstractButtonPair b = new AbstractButtonPair();
    TcaGui.click(b.ndStop());
    waitText(nd, ">> Return code:");
    // Start Both shows again as soon as one process has stopped.
    waitButton(TcaGui.str("STR_START_BOTH"));
    assertEquals(TcaGui.str("STR_NOTIFY_STOPPED"), titles()[1]);
    assertEquals(TcaGui.str("STR_SERVER_RUNNING"), titles()[0]);

    // Stop Both asks first
    TcaGui.click(TcaGui.button(w.getContentPane(), TcaGui.str("STR_START")));
    TcaGui.waitFor("notifier started again", new Callable<Boolean>()
    {
      public Boolean call()
      {
        // True once a start line comes after the last return code, e.g. a return code at offset
        // 500 and a start line at 620.
        return nd.getText().lastIndexOf("notifyd: notifier of family") > nd.getText().lastIndexOf(">> Return code:");
      }
    });
    TcaGui.click(waitButton(TcaGui.str("STR_STOP_BOTH")));
    // The confirm dialog is answered with the look and feel's own Yes text, so the test does not
    // depend on the locale.
    TcaGui.answer(TcaGui.str("STR_CONFIRM_STOP_BOTH"), javax.swing.UIManager.getString("OptionPane.yesButtonText"));
    TcaGui.waitRunning(port, false);
    waitText(db, ">> Return code:");
    TcaGui.waitFor("notifier stopped", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return nd.getText().lastIndexOf(">> Return code:") > nd.getText().lastIndexOf("notifyd: notifier of family");
      }
    });
    assertEquals(0, t.getRowCount());

    // the family server alone: its Start runs teamcd, its Stop ends it through tcstop;
    // its box may say Start after the notifier's does, as each process reports its end
    TcaGui.waitFor("both boxes offering Start", new Callable<Boolean>()
    {
      public Boolean call()
      {
        // A second Start button means both boxes have switched back, whichever process reported
        // its end last.
        return b.nth(TcaGui.str("STR_START"), 2) != null;
      }
    });
    // n = 1 picks the family server's Start, which comes first in the window.
    TcaGui.click(b.nth(TcaGui.str("STR_START"), 1));
    TcaGui.waitRunning(port, true);
    TcaGui.click(waitButton(TcaGui.str("STR_STOP")));
    TcaGui.waitRunning(port, false);
    TcaGui.waitFor("server stopped", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return db.getText().lastIndexOf(">> Return code:") > db.getText().lastIndexOf("listening on port");
      }
    });

    // Save... writes the server output to the file chosen
    final File saved = new File(new File(System.getProperty("user.dir")).getAbsoluteFile(), name + ".txt");
    // The file sits in the working directory and is removed when the JVM exits.
    saved.deleteOnExit();
    TcaGui.click(TcaGui.button(w.getContentPane(), TcaGui.str("STR_BTN_SAVE")));
    TcaGui.chooseFile(saved);
    // Waits for a non-empty file before reading, then compares the whole file with the area's text
    // decoded in the default charset.
    TcaGui.waitFor("saved", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return saved.length() > 0;
      }
    });
    assertEquals(db.getText(), new String(java.nio.file.Files.readAllBytes(saved.toPath())));

    // Clear empties the server output
    TcaGui.click(TcaGui.button(w.getContentPane(), TcaGui.str("STR_BTN_CLEAR")));
    TcaGui.waitFor("cleared", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return db.getText().length() == 0;
      }
    });
  }

  /**
   * TcaGui.button throws AssertionError when no button has the text; returning null keeps waitFor
   * polling until one appears.
   */
  private javax.swing.AbstractButton waitButton(final String text) throws Exception
  {
    return TcaGui.waitFor("button " + text, new Callable<javax.swing.AbstractButton>()
    {
      public javax.swing.AbstractButton call()
      {
        try
        {
          return TcaGui.button(w.getContentPane(), text);
        }
        catch (AssertionError e)
        {
          return null;
        }
      }
    });
  }

  /** The window's Start/Stop buttons: the family server's first, the notifier's second. */
  private class AbstractButtonPair
  {
    /** The n-th button of the window that reads text, or null. */
    javax.swing.AbstractButton nth(String text, int n)
    {
      Vector v = new Vector();
      TcaGui.find(w.getContentPane(), javax.swing.AbstractButton.class, v);
      for (int i = 0; i < v.size(); i++)
        if (text.equals(((javax.swing.AbstractButton)v.elementAt(i)).getText()) && --n == 0)
          return (javax.swing.AbstractButton)v.elementAt(i);
      return null;
    }

    javax.swing.AbstractButton ndStop()
    {
      // Fails with a clear message instead of handing null to click.
      javax.swing.AbstractButton stop = nth(TcaGui.str("STR_STOP"), 2);
      if (stop == null)
        throw new AssertionError("no notifier stop button");
      return stop;
    }
  }

  @Test
  public void settingsAreKeptInTheIniOnClose() throws Exception
  {
    // The first SpinButton in the window is the daemon count.
    final SpinButton daemons = TcaGui.find(w.getContentPane(), SpinButton.class);
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        daemons.setValue(3);
        w.setBounds(new Rectangle(30, 40, 700, 500));
      }
    });
    TcaGui.closeWindow(w);
    // Closing copies the count into the family icon at once, while the ini is only written later.
    assertEquals(3, fam.getDaemons());
    // the ini is written with the next change of the family list
    TcaGui.click(gui.menuItem("STR_MENU_ATTACH_ICON"));
    faminfo info = TcaGui.window(faminfo.class, TcaGui.str("STR_ATTACH_ICON_TITLE"));
    TcaGui.setText(info.getFamNameEntry(), "more");
    TcaGui.setText(info.getPathEntry(), gui.work.getPath());
    TcaGui.setText(info.getPortEntry(), "7020");
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_OK")));
    TcaGui.waitFor("row", new Callable<famicon>()
    {
      public famicon call()
      {
        return gui.main.findFamily("more");
      }
    });
    Properties ini = gui.readIni();
    assertEquals("3", ini.getProperty(name + ".daemons"));
    // Bounds are stored as width x height + x + y, so Rectangle(30, 40, 700, 500) becomes
    // 700x500+30+40.
    assertEquals("700x500+30+40", ini.getProperty(name + ".serv_geo"));

    // the next window opens with them
    gui.select(fam);
    TcaGui.click(gui.menuItem("STR_MENU_OPEN"));
    w = TcaGui.window(servwin.class, name);
    assertEquals(new Rectangle(30, 40, 700, 500), w.getBounds());
    assertEquals(3, TcaGui.find(w.getContentPane(), SpinButton.class).getValue());
  }

  @Test
  public void monitorGoesOnWhenTheSelectedDaemonIsGone() throws Exception
  {
    // the monitor stand-in prints the daemons that the family's server keeps in its run folder
    File run = new File(System.getProperty("java.io.tmpdir"), "tcastub-" + System.getProperty("user.name"));
    File pid = new File(run, name + ".pid"), mon = new File(run, name + ".mon");
    java.nio.file.Files.write(pid.toPath(), (ProcessHandle.current().pid() + "\n").getBytes());
    // A line starting with * comes first, then one pipe-separated line per daemon; the fourth and
    // fifth fields show up in table columns 3 and 4, as the checks below read them.
    java.nio.file.Files.write(mon.toPath(), "*|0|2|2\n1|101|0|idle|ready\n2|102|0|idle|ready\n".getBytes());
    try
    {
      final FamMon fm = TcaGui.find(w.getContentPane(), FamMon.class);
      final JTable t = TcaGui.find(fm, JTable.class);
      TcaGui.onEdt(new Runnable()
      {
        public void run()
        {
          // go starts the monitor and is called on the event thread like the other Swing changes
          // here.
          fm.go();
        }
      });
      TcaGui.waitFor("two daemons", new Callable<Boolean>()
      {
        public Boolean call()
        {
          return t.getRowCount() == 2;
        }
      });
      TcaGui.onEdt(new Runnable()
      {
        public void run()
        {
          // Selects the second daemon, the one the next snapshot drops.
          t.setRowSelectionInterval(1, 1);
        }
      });
      // the second daemon ends; later snapshots are still shown
      java.nio.file.Files.write(mon.toPath(), "*|0|1|1\n1|101|0|idle|alone\n".getBytes());
      TcaGui.waitFor("one daemon", new Callable<Boolean>()
      {
        public Boolean call()
        {
          return t.getRowCount() == 1 && "alone".equals(t.getValueAt(0, 4));
        }
      });
      // A further snapshot proves the monitor kept polling after losing its selected row.
      java.nio.file.Files.write(mon.toPath(), "*|1|1|1\n1|101|1|busy|working\n".getBytes());
      TcaGui.waitFor("daemon busy", new Callable<Boolean>()
      {
        public Boolean call()
        {
          return t.getRowCount() == 1 && "busy".equals(t.getValueAt(0, 3));
        }
      });
    }
    finally
    {
      // The files are removed even when a wait fails, so they do not leak into a later run.
      pid.delete();
      mon.delete();
    }
  }
}

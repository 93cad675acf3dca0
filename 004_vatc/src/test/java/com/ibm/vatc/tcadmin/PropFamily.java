package com.ibm.vatc.tcadmin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * A family for the Properties tests: its folder and database made in the test's temp dir the way
 * Create Family leaves them (fhcirt over the stand-in admin directory's schema), named in the ini,
 * and tcadmin started on it with -f.
 */
public class PropFamily
{
  public TcaGui gui;
  public String name;
  public String port;
  public File dir;

  public PropFamily() throws Exception
  {
    this(new String[0][]);
  }

  /** With further rows in the ini, each {name, dir, port}. */
  public PropFamily(String[][] others) throws Exception
  {
    gui = new TcaGui();
    name = "pf" + Long.toString(System.nanoTime() % 100000000L, 36);
    ServerSocket s = new ServerSocket(0);
    port = String.valueOf(s.getLocalPort());
    s.close();
    File parent = new File(gui.work, "fams");
    dir = new File(parent, name);
    new File(dir, "cfgField").mkdirs();
    new File(dir, "config").mkdirs();
    new File(dir, "queue").mkdirs();
    ProcessBuilder pb = new ProcessBuilder("fhcirt", "-c", new File(gui.adminDir.getParentFile(), "tcschema.ddl").getPath());
    pb.environment().put("TC_DBPATH", dir.getAbsolutePath());
    pb.environment().put("TC_FAMILY", name);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    InputStream in = p.getInputStream();
    String out = new String(in.readAllBytes());
    if (p.waitFor() != 0)
      throw new AssertionError(out);
    String[][] rows = new String[others.length + 1][];
    rows[0] = new String[] {name, parent.getPath(), port};
    System.arraycopy(others, 0, rows, 1, others.length);
    gui.writeIni(rows);
    gui.start("-f", gui.adminDir.getPath());
  }

  /** Selects the family's row and opens Family > Properties; returns the notebook on the given tab. */
  public famprop openProperties(final int tab) throws Exception
  {
    final JTable t = TcaGui.find(gui.main.getContentPane(), JTable.class);
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        t.setRowSelectionInterval(0, 0);
      }
    });
    TcaGui.click(gui.menuItem("STR_MENU_PROPERTIES"));
    final famprop fp = TcaGui.window(famprop.class, name);
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        TcaGui.find(fp.getContentPane(), JTabbedPane.class).setSelectedIndex(tab);
      }
    });
    return fp;
  }

  /** Presses OK on the properties and waits until the update has closed them. */
  public void ok(final famprop fp) throws Exception
  {
    TcaGui.click(TcaGui.button(fp.getContentPane(), TcaGui.str("STR_BTN_OK")));
    TcaGui.waitFor("properties updated", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return !fp.isDisplayable();
      }
    });
  }

  /** Rows of a table of the family's stand-in database. */
  public Vector rows(String table) throws IOException
  {
    Vector v = new Vector();
    BufferedReader in = new BufferedReader(new FileReader(new File(new File(dir, "database"), table)));
    String line;
    while ((line = in.readLine()) != null)
      if (!line.startsWith("#"))
        v.addElement(line);
    in.close();
    return v;
  }

  public static String freePort() throws IOException
  {
    ServerSocket s = new ServerSocket(0);
    String p = String.valueOf(s.getLocalPort());
    s.close();
    return p;
  }

  public static String read(File f) throws IOException
  {
    return new String(java.nio.file.Files.readAllBytes(f.toPath()));
  }

  /** Closes the windows and removes the temp dir with the family. */
  public void close()
  {
    gui.close();
    delete(gui.work);
  }

  private static void delete(File f)
  {
    File[] list = f.listFiles();
    if (list != null)
      for (int i = 0; i < list.length; i++)
        delete(list[i]);
    f.delete();
  }
}

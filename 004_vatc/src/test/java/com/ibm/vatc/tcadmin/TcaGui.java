package com.ibm.vatc.tcadmin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ListResourceBundle;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives tcadmin as a person does: it starts the program through main with a home folder and an
 * admin directory of its own, presses menu items and buttons on the event thread and waits for
 * the windows they open.
 */
public class TcaGui
{
  public static final long WAIT = 30000;

  /** tcadmin's own help defaults, taken before any start changes them. */
  private static final String BOOKSHELF = tcadmin.bookshelfPath, BROWSER = tcadmin.browser, ACROBAT = tcadmin.acrobatPath;

  public File home;
  public File adminDir;
  public File work;
  public tcadmin main;
  private Thread mainThread;

  public static File root()
  {
    File f = new File(System.getProperty("vatc.root", System.getProperty("user.dir"))).getAbsoluteFile();
    while (f != null && !new File(f, "stubs/bin").isDirectory())
      f = f.getParentFile();
    return f;
  }

  public static String str(String key)
  {
    return (String)tcadmin.locResource.handleGetObject(key);
  }

  /** A fresh home folder, a copy of the stand-in admin data and an empty ini. */
  public TcaGui() throws IOException
  {
    // the plain AWT file dialog, which keeps no state in the real home folder
    System.setProperty("sun.awt.disableGtkFileDialogs", "true");
    tcadmin.locResource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.vatc.tcadmin.tcaResource");
    work = Files.createTempDirectory("tca").toFile();
    home = new File(work, "home");
    home.mkdirs();
    System.setProperty("user.home", home.getPath());
    File src = adminSource();
    File copy = new File(work, "admin");
    copyTree(src.getParentFile().toPath(), copy.toPath());
    adminDir = new File(copy, src.getName());
    tcadmin.tcAdminDir = null;
    tcadmin.bookshelfPath = BOOKSHELF;
    tcadmin.browser = BROWSER;
    tcadmin.acrobatPath = ACROBAT;
  }

  /** The admin directory of the stand-in installation (its parent holds the database files). */
  public static File adminSource()
  {
    File base = new File(root(), "stubs/tcadmin");
    File[] found = findFile(base, "config.ld");
    return found[0].getParentFile();
  }

  private static File[] findFile(File base, String name)
  {
    try (Stream<Path> s = Files.walk(base.toPath()))
    {
      return s.filter(p -> p.getFileName().toString().equals(name)).sorted().map(Path::toFile).toArray(File[]::new);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }

  public static void copyTree(Path from, Path to) throws IOException
  {
    try (Stream<Path> s = Files.walk(from))
    {
      for (Path p : (Iterable<Path>)s::iterator)
      {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p))
          Files.createDirectories(t);
        else
          Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
  }

  public File ini()
  {
    return new File(home, "tcadmin.ini");
  }

  public Properties readIni() throws IOException
  {
    Properties p = new Properties();
    FileInputStream in = new FileInputStream(ini());
    p.load(in);
    in.close();
    return p;
  }

  public void writeIni(Properties p) throws IOException
  {
    FileOutputStream out = new FileOutputStream(ini());
    p.store(out, null);
    out.close();
  }

  /** Writes an ini that names the given families, each as "name dir port". */
  public void writeIni(String[][] families) throws IOException
  {
    Properties p = new Properties();
    StringBuffer names = new StringBuffer();
    for (int i = 0; i < families.length; i++)
    {
      String n = families[i][0];
      names.append(n).append(' ');
      p.put(n + ".dir", families[i][1]);
      p.put(n + ".socket", families[i][2]);
      p.put(n + ".daemons", "1");
      p.put(n + ".refresh", "1");
      p.put(n + ".maintMode", "false");
      p.put(n + ".set_geo", "550x600+15+15");
      p.put(n + ".serv_geo", "800x600+10+10");
      p.put(n + ".notify", "1");
      p.put(n + ".mailexit", "mailexit");
      p.put(n + ".suLogin", "admin");
      p.put(n + ".suName", "");
      p.put(n + ".suHost", "localhost");
      p.put(n + ".suUser", "admin");
    }
    p.put("families", names.toString());
    p.put("geo", "533x426+20+20");
    writeIni(p);
  }

  /** Runs tcadmin.main on a thread of its own, since its dialogs are modal. */
  public void start(final String... args) throws Exception
  {
    final Frame[] before = Frame.getFrames();
    mainThread = new Thread(new Runnable()
    {
      public void run()
      {
        tcadmin.main(args);
      }
    });
    mainThread.start();
    main = waitFor("tcadmin window", new Callable<tcadmin>()
    {
      public tcadmin call()
      {
        Frame[] frames = Frame.getFrames();
        for (int i = frames.length - 1; i >= 0; i--)
          if (frames[i] instanceof tcadmin && frames[i].isDisplayable() && !contains(before, frames[i]))
            return (tcadmin)frames[i];
        return null;
      }
    });
  }

  /** Waits until tcadmin.main has returned. */
  public void joinMain() throws InterruptedException
  {
    mainThread.join(WAIT);
  }

  private static boolean contains(Object[] a, Object o)
  {
    for (int i = 0; i < a.length; i++)
      if (a[i] == o)
        return true;
    return false;
  }

  /** Closes the server windows left open, which stops their servers and monitors, and disposes every window. */
  public void close()
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        Window[] w = Window.getWindows();
        for (int i = 0; i < w.length; i++)
          if (w[i] instanceof servwin && w[i].isDisplayable())
            w[i].dispatchEvent(new java.awt.event.WindowEvent(w[i], java.awt.event.WindowEvent.WINDOW_CLOSING));
        for (int i = 0; i < w.length; i++)
          w[i].dispose();
      }
    });
    delete(work);
  }

  private static void delete(File f)
  {
    File[] list = f.listFiles();
    if (list != null)
      for (int i = 0; i < list.length; i++)
        delete(list[i]);
    f.delete();
  }

  public static <T> T waitFor(String what, Callable<T> c) throws Exception
  {
    long end = System.currentTimeMillis() + WAIT;
    while (true)
    {
      T t = c.call();
      if (t != null && !Boolean.FALSE.equals(t))
        return t;
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out waiting for " + what);
      Thread.sleep(50);
    }
  }

  public static void onEdt(Runnable r)
  {
    try
    {
      if (SwingUtilities.isEventDispatchThread())
        r.run();
      else
        SwingUtilities.invokeAndWait(r);
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /** Presses a button or menu item the way a person does; its action may open a modal dialog. */
  public static void click(final AbstractButton b) throws Exception
  {
    waitFor("enabled " + b.getText(), new Callable<Boolean>()
    {
      public Boolean call()
      {
        return b.isEnabled();
      }
    });
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        b.doClick(0);
      }
    });
  }

  public JMenuItem menuItem(String key)
  {
    return menuItem(main.getJMenuBar(), str(key));
  }

  public static JMenuItem menuItem(JMenuBar bar, String text)
  {
    for (int i = 0; i < bar.getMenuCount(); i++)
    {
      JMenuItem m = menuItem(bar.getMenu(i), text);
      if (m != null)
        return m;
    }
    return null;
  }

  private static JMenuItem menuItem(JMenu menu, String text)
  {
    for (int i = 0; i < menu.getItemCount(); i++)
    {
      JMenuItem it = menu.getItem(i);
      if (it == null)
        continue;
      if (text.equals(it.getText()))
        return it;
      if (it instanceof JMenu)
      {
        JMenuItem m = menuItem((JMenu)it, text);
        if (m != null)
          return m;
      }
    }
    return null;
  }

  /** A showing window of the class whose title contains the text (null for any). */
  public static <T extends Window> T window(final Class<T> cls, final String title) throws Exception
  {
    return waitFor(cls.getSimpleName() + " " + title, new Callable<T>()
    {
      public T call()
      {
        return showing(cls, title);
      }
    });
  }

  public static <T extends Window> T showing(Class<T> cls, String title)
  {
    Window[] w = Window.getWindows();
    for (int i = w.length - 1; i >= 0; i--)
      if (cls.isInstance(w[i]) && w[i].isShowing() && (title == null || title(w[i]).indexOf(title) >= 0))
        return cls.cast(w[i]);
    return null;
  }

  private static String title(Window w)
  {
    if (w instanceof Frame)
      return String.valueOf(((Frame)w).getTitle());
    if (w instanceof java.awt.Dialog)
      return String.valueOf(((java.awt.Dialog)w).getTitle());
    return "";
  }

  /** Waits for the shared error dialog, returns its message and output and presses its OK. */
  public static String answerError() throws Exception
  {
    final ErrorDialog d = window(ErrorDialog.class, null);
    final StringBuffer sb = new StringBuffer();
    onEdt(new Runnable()
    {
      public void run()
      {
        texts(d, sb);
      }
    });
    click(button(d, str("STR_BTN_OK")));
    waitFor("error dialog closed", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return !d.isShowing();
      }
    });
    return sb.toString();
  }

  /** Presses the button of the given text on the showing dialog of the given title. */
  public static void answer(String title, String buttonText) throws Exception
  {
    JDialog d = window(JDialog.class, title);
    click(button(d, buttonText));
  }

  public static void texts(Component c, StringBuffer sb)
  {
    if (c instanceof JMultiLineLabel)
    {
      sb.append(((JMultiLineLabel)c).text).append('\n');
      return;
    }
    if (c instanceof JTextComponent)
      sb.append(((JTextComponent)c).getText()).append('\n');
    else if (c instanceof javax.swing.JLabel)
      sb.append(((javax.swing.JLabel)c).getText()).append('\n');
    if (c instanceof Container)
    {
      Component[] cs = ((Container)c).getComponents();
      for (int i = 0; i < cs.length; i++)
        texts(cs[i], sb);
    }
  }

  public static AbstractButton button(Container c, String text)
  {
    Vector v = new Vector();
    find(c, AbstractButton.class, v);
    for (int i = 0; i < v.size(); i++)
      if (text.equals(((AbstractButton)v.elementAt(i)).getText()))
        return (AbstractButton)v.elementAt(i);
    throw new AssertionError("no button " + text);
  }

  public static <T> T find(Container c, Class<T> cls)
  {
    Vector v = new Vector();
    find(c, cls, v);
    if (v.size() == 0)
      throw new AssertionError("no " + cls.getSimpleName());
    return cls.cast(v.elementAt(0));
  }

  public static void find(Container c, Class cls, Vector v)
  {
    Component[] cs = c.getComponents();
    for (int i = 0; i < cs.length; i++)
    {
      if (cls.isInstance(cs[i]))
        v.addElement(cs[i]);
      if (cs[i] instanceof Container)
        find((Container)cs[i], cls, v);
    }
  }

  public static void setText(final JTextComponent t, final String s)
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        t.setText(s);
      }
    });
  }

  public static int freePort() throws IOException
  {
    java.net.ServerSocket s = new java.net.ServerSocket(0);
    int port = s.getLocalPort();
    s.close();
    return port;
  }

  /** Waits until the family server on the port answers (or no longer answers) tcadmin's test request. */
  public static void waitRunning(final String port, final boolean running) throws Exception
  {
    final famicon probe = new famicon("probe", "", null);
    probe.setSocket(port);
    waitFor("server on " + port + (running ? " running" : " stopped"), new Callable<Boolean>()
    {
      public Boolean call()
      {
        return probe.isServerRunning() == running;
      }
    });
  }

  /** Closes a window as the window manager does. */
  public static void closeWindow(final Window w)
  {
    onEdt(new Runnable()
    {
      public void run()
      {
        w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING));
      }
    });
  }

  /** A family name no other run uses (the stand-in servers keep their state by family name). */
  public static String newName(String prefix)
  {
    String s = prefix + Long.toString(System.nanoTime() % 1000000000L, 36);
    return s.length() > 8 ? s.substring(0, 8) : s;
  }

  /** Makes the folders of a family and its database with the stand-in fhcirt, as Create Family would. */
  public void makeFamily(File dir, String name) throws Exception
  {
    File fam = new File(dir, name);
    new File(fam, "cfgField").mkdirs();
    new File(fam, "config").mkdirs();
    new File(fam, "queue").mkdirs();
    ProcessBuilder pb = new ProcessBuilder("sh", new File(root(), "stubs/bin/fhcirt").getPath(), "-c",
      new File(adminDir.getParentFile(), "tcschema.ddl").getPath());
    pb.environment().put("TC_DBPATH", fam.getPath());
    pb.environment().put("TC_FAMILY", name);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0)
      throw new AssertionError(out);
  }

  /** Creates a family through Family > Create Family... with password-only security. */
  public famicon createFamily(final String name, File dir, String port) throws Exception
  {
    click(menuItem("STR_MENU_CREATE_FAMILY"));
    famprop fp = window(famprop.class, str("STR_UNTITLED"));
    final ReqdPage p = find(fp.getContentPane(), ReqdPage.class);
    setText(p.getFamNameEntry(), name);
    setText(p.getPathEntry(), dir.getPath());
    setText(p.getPortEntry(), port);
    onEdt(new Runnable()
    {
      public void run()
      {
        p.getSecLevelChoice().setSelectedItem(str("STR_PASSWORD_ONLY"));
      }
    });
    setText(p.getPasswordEntry(), "secret12");
    setText(p.getVerifyPasswordEntry(), "secret12");
    click(button(fp.getContentPane(), str("STR_BTN_OK")));
    famicon f = waitFor("row of " + name, new Callable<famicon>()
    {
      public famicon call()
      {
        return main.findFamily(name);
      }
    });
    closeProgress(fp);
    return f;
  }

  public javax.swing.JTable table()
  {
    return find(main.getContentPane(), javax.swing.JTable.class);
  }

  public int row(famicon f)
  {
    return ((javax.swing.table.DefaultTableModel)table().getModel()).getDataVector().indexOf(f);
  }

  public void select(famicon f)
  {
    final int r = row(f);
    onEdt(new Runnable()
    {
      public void run()
      {
        table().setRowSelectionInterval(r, r);
      }
    });
  }

  /** Right-clicks the row of the family and presses the popup menu's item of the given text. */
  public void popup(famicon f, String text) throws Exception
  {
    final javax.swing.JTable t = table();
    final java.awt.Rectangle r = t.getCellRect(row(f), 1, true);
    // the popup opens at the table's place on the screen, once its window is shown
    waitFor("table shown", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return t.isShowing();
      }
    });
    onEdt(new Runnable()
    {
      public void run()
      {
        t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
          java.awt.event.InputEvent.BUTTON3_MASK, r.x + 5, r.y + r.height / 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
      }
    });
    final String label = text;
    javax.swing.JMenuItem item = waitFor("popup item " + text, new Callable<javax.swing.JMenuItem>()
    {
      public javax.swing.JMenuItem call()
      {
        Window[] w = Window.getWindows();
        for (int i = 0; i < w.length; i++)
        {
          Vector v = new Vector();
          find(w[i], javax.swing.JPopupMenu.class, v);
          for (int j = 0; j < v.size(); j++)
          {
            javax.swing.JPopupMenu m = (javax.swing.JPopupMenu)v.elementAt(j);
            if (m.isShowing())
              for (int k = 0; k < m.getComponentCount(); k++)
                if (m.getComponent(k) instanceof javax.swing.JMenuItem && label.equals(((javax.swing.JMenuItem)m.getComponent(k)).getText()))
                  return (javax.swing.JMenuItem)m.getComponent(k);
          }
        }
        return null;
      }
    });
    click(item);
  }

  /** Double-clicks the row of the family. */
  public void doubleClick(famicon f)
  {
    final javax.swing.JTable t = table();
    final java.awt.Rectangle r = t.getCellRect(row(f), 1, true);
    onEdt(new Runnable()
    {
      public void run()
      {
        for (int n = 1; n <= 2; n++)
        {
          t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
            java.awt.event.InputEvent.BUTTON1_MASK, r.x + 5, r.y + r.height / 2, n, false, java.awt.event.MouseEvent.BUTTON1));
          t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
            java.awt.event.InputEvent.BUTTON1_MASK, r.x + 5, r.y + r.height / 2, n, false, java.awt.event.MouseEvent.BUTTON1));
        }
      }
    });
  }

  /** Waits for the window that owns the progress dialog to close, then closes the dialog if it still shows. */
  public static void closeProgress(final Window owner) throws Exception
  {
    waitFor("window closed", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return !owner.isShowing();
      }
    });
    final ProgressDialog pd = showing(ProgressDialog.class, null);
    if (pd != null)
      click(button(pd.getContentPane(), str("STR_BTN_OK")));
  }

  /**
   * Answers the showing file dialog with the given file: the dialog holds it and closes. The AWT
   * dialog answers in the folder it shows, the working directory, so the file should lie there.
   */
  public static void chooseFile(final File f) throws Exception
  {
    final java.awt.FileDialog fd = window(java.awt.FileDialog.class, null);
    onEdt(new Runnable()
    {
      public void run()
      {
        fd.setDirectory(f.getParent());
        fd.setFile(f.getName());
        fd.setVisible(false);
      }
    });
  }
}

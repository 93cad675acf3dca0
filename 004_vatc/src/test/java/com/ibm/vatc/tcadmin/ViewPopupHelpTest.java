/*
 * Each test gets a fresh TcaGui whose two families are made on disk, listed in the ini with ports
 * the system had free, and started with -f on the copied admin directory. tearDown closes the
 * windows and deletes the work folder. The tests toggle the toolbar and status bar, check that the
 * row popup acts on the row under the mouse rather than the selected one, and follow the Help
 * menu's viewers through the lines they append to a log file.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * View > Toolbar and Status Bar, the popup menu of a row, and the Help menu.
 */
public class ViewPopupHelpTest
{
  private TcaGui gui;
  private File fams;
  private famicon a, b;

  @Before
  public void setUp() throws Exception
  {
    gui = new TcaGui();
    fams = new File(gui.work, "fams");
    // newName appends a time-based suffix and cuts the name to 8 characters, so names differ from
    // run to run.
    String na = TcaGui.newName("va"), nb = TcaGui.newName("vb");
    gui.makeFamily(fams, na);
    gui.makeFamily(fams, nb);
    gui.writeIni(new String[][] {{na, fams.getPath(), Integer.toString(TcaGui.freePort())}, {nb, fams.getPath(), Integer.toString(TcaGui.freePort())}});
    // start returns once a displayable main window exists, so findFamily can then look up both
    // rows.
    gui.start("-f", gui.adminDir.getPath());
    a = gui.main.findFamily(na);
    b = gui.main.findFamily(nb);
  }

  @After
  public void tearDown()
  {
    gui.close();
  }

  @Test
  public void toolbarAndStatusBarAreShownAndHidden() throws Exception
  {
    // The status field is taken as the first JTextField in component order.
    final JToolBar bar = TcaGui.find(gui.main.getContentPane(), JToolBar.class);
    Vector v = new Vector();
    TcaGui.find(gui.main.getContentPane(), JTextField.class, v);
    final JTextField status = (JTextField)v.elementAt(0);
    // The count, 2, comes from the two families written to the ini.
    assertEquals(" 2 " + TcaGui.str("STR_FAMILIES"), status.getText());
    assertTrue(bar.isVisible() && status.isVisible());
    // click only queues doClick with invokeLater, so the wait below polls until both toggles have
    // run.
    TcaGui.click(gui.menuItem("STR_MENU_TOOLBAR"));
    TcaGui.click(gui.menuItem("STR_MENU_STATUS_BAR"));
    TcaGui.waitFor("bars hidden", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return !bar.isVisible() && !status.isVisible();
      }
    });
    // Only the toolbar is toggled back; the status bar must stay hidden, showing that the two
    // items act independently.
    TcaGui.click(gui.menuItem("STR_MENU_TOOLBAR"));
    TcaGui.waitFor("toolbar shown", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return bar.isVisible() && !status.isVisible();
      }
    });
  }

  @Test
  public void popupActsOnTheRowUnderTheMouse() throws Exception
  {
    // Selecting a and then right-clicking b checks that Open, Properties and Copy act on b; the
    // last check expects the selection to stay on row 0.
    gui.select(a);
    gui.popup(b, TcaGui.str("STR_MENU_OPEN"));
    servwin w = TcaGui.window(servwin.class, b.getName());
    TcaGui.closeWindow(w);

    gui.popup(b, TcaGui.str("STR_MENU_PROPERTIES"));
    famprop fp = TcaGui.window(famprop.class, b.getName());
    ReqdPage p = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    assertEquals(b.getName(), p.getFamNameEntry().getText());
    assertEquals(b.getSocket(), p.getPortEntry().getText());
    TcaGui.click(TcaGui.button(fp.getContentPane(), TcaGui.str("STR_BTN_CANCEL")));

    gui.popup(b, TcaGui.str("STR_MENU_COPY_FAMILY"));
    faminfo info = TcaGui.window(faminfo.class, TcaGui.str("STR_COPY_FAMILY_TITLE"));
    // Copy proposes b's name with 1 appended and keeps b's port.
    assertEquals(b.getName() + "1", info.getFamNameEntry().getText());
    assertEquals(b.getSocket(), info.getPortEntry().getText());
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_CANCEL")));
    assertEquals(0, gui.table().getSelectedRow());
  }

  private static File viewerLog()
  {
    // The log file comes from VIEWER_LOG, or /tmp/viewer.log when that is unset.
    String s = System.getenv("VIEWER_LOG");
    return new File(s == null ? "/tmp/viewer.log" : s);
  }

  /** Presses the item and returns the line the stand-in viewer logged for it. */
  private String viewed(javax.swing.AbstractButton item, final String expect) throws Exception
  {
    final File log = viewerLog();
    // The length before the click marks where new output begins, so lines left by earlier clicks
    // or runs are skipped.
    final long start = log.length();
    TcaGui.click(item);
    return TcaGui.waitFor("viewer " + expect, new Callable<String>()
    {
      public String call() throws Exception
      {
        if (log.length() <= start)
          return null;
        String text = new String(Files.readAllBytes(log.toPath()));
        // Math.min keeps the offset in range if the file has become shorter than the mark.
        text = text.substring((int)Math.min(start, text.length()));
        // Returns null until the new text holds the expected line, so waitFor retries every 50 ms
        // for up to 30 s.
        return text.indexOf(expect) >= 0 ? text : null;
      }
    });
  }

  @Test
  public void helpStartsTheConfiguredViewers() throws Exception
  {
    // The expected General Help URL is built from TC_WWWPATH in tcadmin's environment.
    String www = tcadmin.environment.getProperty("TC_WWWPATH");
    viewed(gui.menuItem("STR_MENU_GENERAL_HELP"), "netscape file:///" + www + "/help/En_US/tcadmi04.htm");
    viewed(gui.menuItem("STR_MENU_ADMIN_GUIDE"), "acroread ./admgde.pdf");
    viewed(gui.menuItem("STR_MENU_CMDS_REF"), "acroread ./cmdref.pdf");
    viewed(gui.menuItem("STR_MENU_HELP_INTERNET"), "netscape http://");
    viewed(gui.menuItem("STR_MENU_HELP_README"), tcadmin.environment.getProperty("TC_HOME") + "/nls/doc/En_US/readme.txt");

    // Help Settings: other viewers and bookshelf, used at once and kept in the ini
    String bin = new File(TcaGui.root(), "stubs/bin").getPath();
    TcaGui.click(gui.menuItem("STR_MENU_HELP_SETTINGS"));
    HelpSettings hs = TcaGui.window(HelpSettings.class, null);
    Vector v = new Vector();
    TcaGui.find(hs.getContentPane(), JTextField.class, v);
    assertEquals("netscape", ((JTextField)v.elementAt(0)).getText());
    // The viewers are swapped on purpose: the first field, which held netscape, gets acroread and
    // the second gets netscape. The PDF guide below is then expected through netscape and the HTML
    // help through acroread, which proves the settings take effect at once.
    TcaGui.setText((JTextField)v.elementAt(0), bin + "/acroread");
    TcaGui.setText((JTextField)v.elementAt(1), bin + "/netscape");
    TcaGui.setText((JTextField)v.elementAt(2), "/books/");
    TcaGui.click(TcaGui.button(hs.getContentPane(), TcaGui.str("STR_BTN_OK")));
    viewed(gui.menuItem("STR_MENU_USERS_GUIDE"), "netscape /books/usrgde.pdf");
    viewed(gui.menuItem("STR_MENU_GENERAL_HELP"), "acroread file:///");

    TcaGui.click(gui.menuItem("STR_MENU_ATTACH_ICON"));
    faminfo info = TcaGui.window(faminfo.class, TcaGui.str("STR_ATTACH_ICON_TITLE"));
    TcaGui.setText(info.getFamNameEntry(), "more");
    TcaGui.setText(info.getPathEntry(), fams.getPath());
    TcaGui.setText(info.getPortEntry(), "7030");
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_OK")));
    // The ini is read only after the attached family's row appears; by then the test expects it to
    // hold the three help settings.
    TcaGui.waitFor("row", new Callable<famicon>()
    {
      public famicon call()
      {
        return gui.main.findFamily("more");
      }
    });
    Properties ini = gui.readIni();
    assertEquals(bin + "/acroread", ini.getProperty("browser"));
    assertEquals(bin + "/netscape", ini.getProperty("acrobatPath"));
    assertEquals("/books/", ini.getProperty("bookshelfPath"));

    // Product Information
    TcaGui.click(gui.menuItem("STR_MENU_PRODUCT_INFO"));
    // answer waits for a JDialog whose title contains the About title, then presses its OK.
    TcaGui.answer(TcaGui.str("STR_ABOUTTITLE"), TcaGui.str("STR_BTN_OK"));
    TcaGui.waitFor("about closed", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return TcaGui.showing(about.class, null) == null;
      }
    });
    // The Help Settings dialog must have closed after its OK.
    assertFalse(hs.isShowing());
  }
}

/*
 * Drives tcadmin's Create Family dialog from start to finish. Before each test, setUp starts a new
 * GUI whose ini names one existing family, "other", on a free port, and tearDown closes that GUI,
 * so no window carries over between tests. Each test opens the dialog from the menu, fills its
 * Required page on the event thread and presses OK. The tests check, in turn, how OK is enabled as
 * fields change, the error shown for each bad input, and what a successful create leaves in the
 * family folder, database, security file and ini. The last test checks that a failing first
 * program stops the run.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Family > Create Family...: the Required page, its checks, and the family it makes.
 */
public class CreateFamilyTest
{
  /**
   * Harness for the current test; setUp makes a new one and tearDown closes it.
   */
  private TcaGui gui;
  /**
   * Parent folder shared by the existing family and every family created here; the ini's dir entry
   * points at it, not at the family's own folder.
   */
  private File fams;
  /**
   * Port of the existing family, kept as text because both the ini row and the Port entry take
   * strings; the port-in-use case enters it on purpose.
   */
  private String otherPort;

  @Before
  public void setUp() throws Exception
  {
    gui = new TcaGui();
    fams = new File(gui.work, "fams");
    fams.mkdirs();
    otherPort = Integer.toString(TcaGui.freePort());
    // The ini is written before start, so "other" is already known when the main window opens;
    // each row is {name, dir, port}.
    gui.writeIni(new String[][] {{"other", fams.getPath(), otherPort}});
    gui.start("-f", gui.adminDir.getPath());
  }

  @After
  public void tearDown()
  {
    gui.close();
  }

  private famprop openCreate() throws Exception
  {
    // Each test gets a fresh dialog through the menu; a family being created opens under the
    // untitled title.
    TcaGui.click(gui.menuItem("STR_MENU_CREATE_FAMILY"));
    return TcaGui.window(famprop.class, TcaGui.str("STR_UNTITLED"));
  }

  /**
   * Sets every input the OK checks read in one event-thread task, so no listener sees a
   * half-filled page. The level is forced to password-only so that the password and verify fields
   * are required and checked; the host entry is left as it was.
   */
  private static void fill(final ReqdPage p, final String name, final String path, final String port, final String password, final String verify)
  {
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        p.getFamNameEntry().setText(name);
        p.getPathEntry().setText(path);
        p.getPortEntry().setText(port);
        p.getSecLevelChoice().setSelectedItem(TcaGui.str("STR_PASSWORD_ONLY"));
        p.getPasswordEntry().setText(password);
        p.getVerifyPasswordEntry().setText(verify);
      }
    });
  }

  /** Presses OK and returns the message of the error dialog it brings. */
  private static String okError(AbstractButton ok) throws Exception
  {
    TcaGui.click(ok);
    return TcaGui.answerError();
  }

  @Test
  public void okNeedsTheRequiredFields() throws Exception
  {
    famprop fp = openCreate();
    final ReqdPage p = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    final AbstractButton ok = TcaGui.button(fp.getContentPane(), TcaGui.str("STR_BTN_OK"));
    // A new dialog starts with OK disabled.
    assertFalse(ok.isEnabled());
    TcaGui.setText(p.getPathEntry(), fams.getPath());
    // The path alone does not enable OK.
    assertFalse(ok.isEnabled());
    TcaGui.setText(p.getHostEntry(), "localhost");
    TcaGui.setText(p.getPortEntry(), "7001");
    // host only: the host is required
    assertTrue(ok.isEnabled());
    // Clearing the host disables OK again, so the host is required under the default level.
    TcaGui.setText(p.getHostEntry(), "");
    assertFalse(ok.isEnabled());
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        p.getSecLevelChoice().setSelectedItem(TcaGui.str("STR_PASSWORD_ONLY"));
      }
    });
    // password only: the password is required instead
    assertFalse(ok.isEnabled());
    // Any non-empty password enables OK; its length is only checked when OK is pressed, as the
    // next test shows.
    TcaGui.setText(p.getPasswordEntry(), "x");
    assertTrue(ok.isEnabled());
    // The mailer entry was never filled, yet OK was enabled, so it starts with a value; emptying
    // it disables OK.
    TcaGui.setText(p.getMailerEntry(), "");
    assertFalse(ok.isEnabled());
  }

  /**
   * Four bad inputs go through one open dialog, each differing from a valid fill in one field, and
   * each must produce its own error.
   */
  @Test
  public void nameAndPortMustBeUnusedAndPasswordChecked() throws Exception
  {
    famprop fp = openCreate();
    ReqdPage p = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    AbstractButton ok = TcaGui.button(fp.getContentPane(), TcaGui.str("STR_BTN_OK"));

    // "OTHER" differs from the existing "other" only in case and is still refused.
    fill(p, "OTHER", fams.getPath(), "7002", "secret12", "secret12");
    String err = okError(ok);
    assertTrue(err, err.indexOf(TcaGui.str("STR_ERR_FAMILY_NAME_IN_USE")) >= 0);

    fill(p, "newfam", fams.getPath(), otherPort, "secret12", "secret12");
    err = okError(ok);
    // The port error names both the family that holds the port and the port itself.
    assertTrue(err, err.indexOf("other") >= 0 && err.indexOf(otherPort) >= 0);

    fill(p, "newfam", fams.getPath(), "7002", "short", "short");
    err = okError(ok);
    assertTrue(err, err.indexOf(TcaGui.str("STR_ERR_MIN_PW_LEN")) >= 0);

    fill(p, "newfam", fams.getPath(), "7002", "secret12", "secret13");
    err = okError(ok);
    assertTrue(err, err.indexOf(TcaGui.str("STR_ERR_PW_VPW_MISMATCH")) >= 0);

    // nothing was made
    assertFalse(new File(fams, "newfam").exists());
    assertNull(gui.main.findFamily("newfam"));
  }

  @Test
  public void createFamilyMakesItsFilesDatabaseAndRow() throws Exception
  {
    // A fresh name and a free port keep this family clear of the name and port checks.
    final String name = TcaGui.newName("cr");
    String port = Integer.toString(TcaGui.freePort());
    famprop fp = openCreate();
    ReqdPage p = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    fill(p, name, fams.getPath(), port, "secret12", "secret12");
    TcaGui.click(TcaGui.button(fp.getContentPane(), TcaGui.str("STR_BTN_OK")));

    // The row appears only after the programs finish, so findFamily is polled through waitFor
    // rather than asserted at once.
    famicon f = TcaGui.waitFor("row of " + name, new Callable<famicon>()
    {
      public famicon call()
      {
        return gui.main.findFamily(name);
      }
    });
    TcaGui.closeProgress(fp);
    assertEquals(port, f.getSocket());

    File fam = new File(fams, name);
    // The three folders of a family's layout.
    for (String d : new String[] {"cfgField", "config", "queue"})
      assertTrue(d, new File(fam, d).isDirectory());
    // the default files of the admin directory
    for (String d : new String[] {"config.ld", "authorit.ld", "interest.ld", "comproc.ld", "relproc.ld", "cfgField/Defect.tbl", "config/userExit"})
      assertTrue(d, new File(fam, d).isFile());
    // the programs ran in order on the family's database: fhcirt made it, the loaders filled it,
    // fhchdf added the superuser last
    File db = new File(fam, "database");
    assertTrue(lines(new File(db, "authority")) > 1);
    assertTrue(lines(new File(db, "fields")) > 1);
    String host = new String(Files.readAllBytes(new File(db, "host").toPath()));
    // The superuser row is found by the login name followed by the '|' field separator.
    assertTrue(host, host.indexOf(System.getProperty("user.name") + "|") >= 0);
    String security = new String(Files.readAllBytes(new File(fam, "config/security").toPath()));
    assertTrue(security, security.indexOf("PASSWORD_ONLY") >= 0);

    Properties ini = gui.readIni();
    // families is a space-separated list; padding both the list and the name with spaces makes
    // only whole names match, so "cr1" does not match inside "cr12".
    assertTrue(ini.getProperty("families"), (" " + ini.getProperty("families")).indexOf(" " + name + " ") >= 0);
    assertEquals(port, ini.getProperty(name + ".socket"));
    // dir is the parent folder the families live in, not the new family's own folder.
    assertEquals(fams.getPath(), ini.getProperty(name + ".dir"));
    // The dialog closes only on success.
    assertFalse(fp.isShowing());
  }

  @Test
  public void aFailingProgramShowsItsOutputAndStops() throws Exception
  {
    String name = TcaGui.newName("fa");
    // a database is already there, so fhcirt refuses to make one
    new File(fams, name + "/database").mkdirs();
    famprop fp = openCreate();
    ReqdPage p = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    fill(p, name, fams.getPath(), Integer.toString(TcaGui.freePort()), "secret12", "secret12");
    String err = okError(TcaGui.button(fp.getContentPane(), TcaGui.str("STR_BTN_OK")));
    assertTrue(err, err.indexOf(TcaGui.str("STR_ERR_CREATE_FAIL")) >= 0);
    // The error carries the failing program's own output line, not just the general failure text.
    assertTrue(err, err.indexOf("fhcirt: database of family " + name + " already exists") >= 0);
    // the later programs did not run and no row was added
    assertFalse(new File(fams, name + "/database/authority").exists());
    assertNull(gui.main.findFamily(name));
    assertNull(gui.readIni().getProperty(name + ".dir"));
    // The failure leaves the existing family's row in place.
    assertNotNull(gui.main.findFamily("other"));
  }

  /**
   * Counts every line of the file, including any that start with '#'.
   */
  private static int lines(File f) throws Exception
  {
    return Files.readAllLines(f.toPath()).size();
  }
}

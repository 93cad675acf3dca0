/*
 * Runs tcadmin with command line arguments and checks their effects, each test on a fresh TcaGui
 * that tearDown closes. One test starts the program in this JVM and watches its windows, its log
 * file and the family server's port. The other runs it as a separate java process and checks its
 * output and exit code.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * tcadmin's command line: -start, -hide, -f and -log.
 */
public class CommandLineTest
{
  private TcaGui gui;

  @Before
  public void setUp() throws Exception
  {
    gui = new TcaGui();
  }

  @After
  public void tearDown()
  {
    gui.close();
  }

  @Test
  public void startHideAndLog() throws Exception
  {
    File fams = new File(gui.work, "fams");
    final String port = Integer.toString(TcaGui.freePort());
    String name = TcaGui.newName("cl");
    gui.makeFamily(fams, name);
    gui.writeIni(new String[][] {{name, fams.getPath(), port}});
    // The family is named in upper case, so the test also shows that -start finds it whatever the
    // case; nosuch names no family in the ini.
    gui.start("-hide", "-log", "-f", gui.adminDir.getPath(), "-start", name.toUpperCase(), "nosuch");

    // fam1 is started in its server window, the unknown name is reported
    String err = TcaGui.answerError();
    assertTrue(err, err.indexOf(TcaGui.str("STR_ERR_FAMILY_START")) >= 0);
    assertTrue(err, err.indexOf("nosuch") >= 0);
    gui.joinMain();
    assertFalse(gui.main.isVisible());
    final servwin w = TcaGui.window(servwin.class, name);
    TcaGui.waitRunning(port, true);

    File log = new File(gui.home, "tcadmin.log");
    String text = new String(Files.readAllBytes(log.toPath()));
    assertTrue(text, text.indexOf(TcaGui.str("STR_ERR_FAMILY_START")) >= 0);

    TcaGui.closeWindow(w);
    TcaGui.waitRunning(port, false);
  }

  @Test
  public void badAdminDirEndsTheProgram() throws Exception
  {
    ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-cp", System.getProperty("java.class.path"), "-Duser.home=" + gui.home,
      "com.ibm.vatc.tcadmin.tcadmin", "-f", new File(gui.work, "nosuch").getPath());
    pb.redirectErrorStream(true);
    Process p = pb.start();
    // All output is read before waitFor, so the child cannot block on a full pipe; user.home
    // points at the test's home, where no ini may appear afterwards.
    String out = new String(p.getInputStream().readAllBytes());
    assertTrue(p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
    assertEquals(0, p.exitValue());
    assertTrue(out, out.indexOf(TcaGui.str("STR_ERR_ADMIN_DIR_PARAM")) >= 0);
    assertFalse(gui.ini().exists());
  }
}

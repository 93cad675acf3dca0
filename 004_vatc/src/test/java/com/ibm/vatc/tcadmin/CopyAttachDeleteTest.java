/*
 * Drives the family menu of a running tcadmin through TcaGui: copying a family to another
 * directory, attaching an existing family as a new row, and deleting one. setUp starts every test
 * with an empty ini and an existing fams directory. The tests then check the rows of the main
 * window, the files on disk and the properties written to the ini.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Family > Copy Family..., Attach Icon... and Delete.
 */
public class CopyAttachDeleteTest
{
  private TcaGui gui;
  private File fams;

  @Before
  public void setUp() throws Exception
  {
    gui = new TcaGui();
    fams = new File(gui.work, "fams");
    fams.mkdirs();
    gui.writeIni(new String[0][]);
    gui.start("-f", gui.adminDir.getPath());
  }

  @After
  public void tearDown()
  {
    gui.close();
  }

  /**
   * Finds the family dialog by its localized title and fills in name, path and port; the caller
   * clicks OK or Cancel.
   */
  private faminfo fillInfo(String titleKey, String name, File dir, String port) throws Exception
  {
    faminfo info = TcaGui.window(faminfo.class, TcaGui.str(titleKey));
    TcaGui.setText(info.getFamNameEntry(), name);
    TcaGui.setText(info.getPathEntry(), dir.getPath());
    TcaGui.setText(info.getPortEntry(), port);
    return info;
  }

  @Test
  public void copyFamilyMakesTheCopyAndRunsThePrograms() throws Exception
  {
    String src = TcaGui.newName("cs");
    famicon f = gui.createFamily(src, fams, Integer.toString(TcaGui.freePort()));
    // a byte that is no character of its own is copied as it is
    Files.write(new File(fams, src + "/cfgField/Defect.fmt").toPath(), new byte[] {'#', ' ', (byte)0xe9, '\n'}, StandardOpenOption.APPEND);
    gui.select(f);
    TcaGui.click(gui.menuItem("STR_MENU_COPY_FAMILY"));
    faminfo info = TcaGui.window(faminfo.class, TcaGui.str("STR_COPY_FAMILY_TITLE"));
    // The dialog proposes the source name with 1 appended, and the source's directory.
    assertEquals(src + "1", info.getFamNameEntry().getText());
    assertEquals(fams.getPath(), info.getPathEntry().getText());

    final String copy = TcaGui.newName("cc");
    String port = Integer.toString(TcaGui.freePort());
    File dir2 = new File(gui.work, "fams2");
    fillInfo("STR_COPY_FAMILY_TITLE", copy, dir2, port);
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_OK")));
    famicon c = TcaGui.waitFor("row of " + copy, new Callable<famicon>()
    {
      public famicon call()
      {
        return gui.main.findFamily(copy);
      }
    });
    // The copy's row is awaited before the copy message is dismissed.
    TcaGui.answer(TcaGui.str("STR_MSG_COPY_FAMILY"), TcaGui.str("STR_BTN_OK"));
    assertEquals(port, c.getSocket());

    File from = new File(fams, src), to = new File(dir2, copy);
    // These files must match the source byte for byte, including the byte appended to Defect.fmt.
    for (String n : new String[] {"config.ld", "authorit.ld", "relproc.ld", "cfgField/Defect.fmt", "config/userExit", "config/security"})
      assertArrayEquals(n, Files.readAllBytes(new File(from, n).toPath()), Files.readAllBytes(new File(to, n).toPath()));
    // the copy's own database, loaded from the copied files
    assertEquals(Files.readAllLines(new File(from, "database/authority").toPath()), Files.readAllLines(new File(to, "database/authority").toPath()));
    assertTrue(new File(to, "database/host").length() > 0);
    assertEquals(dir2.getPath(), gui.readIni().getProperty(copy + ".dir"));
  }

  @Test
  public void attachIconAddsAnExistingFamily() throws Exception
  {
    final String name = TcaGui.newName("at");
    TcaGui.click(gui.menuItem("STR_MENU_ATTACH_ICON"));
    // Port 7010 is used again below to provoke the duplicate; the mailer field comes prefilled.
    faminfo info = fillInfo("STR_ATTACH_ICON_TITLE", name, fams, "7010");
    assertEquals("mailexit", info.getMailerEntry().getText());
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_OK")));
    TcaGui.waitFor("row of " + name, new Callable<famicon>()
    {
      public famicon call()
      {
        return gui.main.findFamily(name);
      }
    });

    // a second one with the same port is refused and the dialog stays open
    TcaGui.click(gui.menuItem("STR_MENU_ATTACH_ICON"));
    info = fillInfo("STR_ATTACH_ICON_TITLE", "other", fams, "7010");
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_OK")));
    String err = TcaGui.answerError();
    assertTrue(err, err.indexOf(name) >= 0);
    assertTrue(info.isShowing());
    TcaGui.click(TcaGui.button(info.getContentPane(), TcaGui.str("STR_BTN_CANCEL")));

    Properties ini = gui.readIni();
    // The families property lists the names, each followed by a space, so one family gives its
    // name and one space; the refused attach added nothing.
    assertEquals(name + " ", ini.getProperty("families"));
    assertEquals("7010", ini.getProperty(name + ".socket"));
    assertEquals("mailexit", ini.getProperty(name + ".mailexit"));
  }

  @Test
  public void deleteIsRefusedWhileRunningAndRemovesTheFamilyOfItsRow() throws Exception
  {
    String name = TcaGui.newName("de");
    String port = Integer.toString(TcaGui.freePort());
    final famicon f = gui.createFamily(name, fams, port);
    famicon keep = gui.createFamily(TcaGui.newName("dk"), fams, Integer.toString(TcaGui.freePort()));

    // while its server runs
    gui.select(f);
    TcaGui.click(gui.menuItem("STR_MENU_OPEN"));
    servwin w = TcaGui.window(servwin.class, name);
    TcaGui.click(TcaGui.button(w.getContentPane(), TcaGui.str("STR_START")));
    TcaGui.waitRunning(port, true);
    // Delete acts on the selected family f, whose server is running, so it must be refused with
    // the running message.
    TcaGui.click(gui.menuItem("STR_MENU_DELETE"));
    String err = TcaGui.answerError();
    assertTrue(err, err.indexOf(TcaGui.str("STR_ERR_FAMILY_RUNNING")) >= 0);
    // Closing the server window stops the server, which waitRunning confirms before delete is
    // tried again.
    TcaGui.closeWindow(w);
    TcaGui.waitRunning(port, false);

    // from the popup of its row, while the other row is selected
    gui.select(keep);
    // The popup of f's row must delete f even though keep is the selected row.
    gui.popup(f, TcaGui.str("STR_MENU_DELETE"));
    // The Yes button is found by the look and feel's own localized text.
    TcaGui.answer(TcaGui.str("STR_CONFIRM_DELETE"), javax.swing.UIManager.getString("OptionPane.yesButtonText"));
    TcaGui.waitFor("row removed", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return gui.row(f) < 0;
      }
    });
    assertNotNull(gui.main.findFamily(keep.getName()));
    File fam = new File(fams, name);
    // f's directories and .ld files are gone while keep's database stays, and the ini lists keep
    // alone.
    for (String n : new String[] {"database", "cfgField", "config", "queue", "config.ld", "authorit.ld", "comproc.ld"})
      assertFalse(n, new File(fam, n).exists());
    assertTrue(new File(fams, keep.getName() + "/database").isDirectory());
    Properties ini = gui.readIni();
    assertEquals(keep.getName() + " ", ini.getProperty("families"));
  }
}

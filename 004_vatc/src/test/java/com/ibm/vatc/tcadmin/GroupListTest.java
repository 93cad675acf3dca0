/*
 * Runs an ldPage directly on an empty interest.ld, without the main window. The test sets
 * tcadmin's resource bundle, reads the empty file into an ldModel and shows the page on the event
 * thread. It then uses PropPagesTest's helpers to press New, name the group, pick one action,
 * Apply and OK. Once the page has closed, the model must be writeable and must write exactly one
 * group line. tearDown disposes the page on the event thread even if the test fails partway.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.*;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

/**
 * The group editor (ldPage) on a group file that holds no group yet: the first group is made with
 * New..., given its actions with Apply and written.
 */
public class GroupListTest
{
  /**
   * Set on the event thread and read again by tearDown; it is null if the test failed before the
   * page was built.
   */
  private ldPage page;

  @After
  public void tearDown()
  {
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        if (page != null)
          page.dispose();
      }
    });
  }

  @Test
  public void firstGroupOfAnEmptyFileIsCreated() throws Exception
  {
    // The bundle is set before the page is built.
    tcadmin.locResource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.vatc.tcadmin.tcaResource");
    File f = new File(Files.createTempDirectory("tcagroups").toFile(), "interest.ld");
    // A file of zero length, so the model starts with no groups.
    f.createNewFile();
    final ldModel ld = new ldModel(f, ldPage.INTEREST);
    ld.ReadSettings();
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        page = new ldPage(ldPage.INTEREST, ld);
        page.setVisible(true);
      }
    });
    Container c = page.getContentPane();
    PropPagesTest.press(c, "STR_BTN_NEW");
    PropPagesTest.enter(TcaGui.str("STR_LD_PAGE_NEW"), "watcher");
    // List 1 is the actions; list 0 holds the groups.
    JList actions = PropPagesTest.list(c, 1);
    PropPagesTest.select(actions, new int[] {PropPagesTest.indexOf(actions, "defectModify")});
    PropPagesTest.press(c, "STR_BTN_APPLY");
    PropPagesTest.press(c, "STR_BTN_OK");
    PropPagesTest.waitClosed(page);
    // OK leaves the model marked writeable; nothing else writes the file here, so the test writes
    // it itself.
    assertTrue(ld.getWriteable());
    ld.WriteSettings();
    assertEquals("watcher|defectModify\n", new String(Files.readAllBytes(f.toPath())));
  }
}

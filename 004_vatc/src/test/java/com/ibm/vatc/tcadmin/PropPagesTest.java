/*
 * Drives Family > Properties of a freshly made family, one per test, through each page and its
 * editors. The static helpers find Settings buttons, lists, dialogs and buttons by their localized
 * texts, and they make every Swing change on the event thread. Each test presses OK through
 * fam.ok, which waits until the window is gone. It then reads the files written in the family
 * folder and the rows of its database tables. These checks show both what was written and that
 * unchanged pages loaded nothing. The helpers are package-level statics, so GroupListTest and
 * PropChecksTest reuse them.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.*;

import java.awt.Container;
import java.io.File;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Family > Properties of an existing family: each page's Settings, its editors and OK, which
 * writes only what changed and loads it with the family server's programs.
 */
public class PropPagesTest
{
  /**
   * A new family, GUI and port for each test.
   */
  private PropFamily fam;

  @Before
  public void setUp() throws Exception
  {
    fam = new PropFamily();
  }

  @After
  public void tearDown()
  {
    // Null if PropFamily's constructor threw, because then there is nothing to close.
    if (fam != null)
      fam.close();
  }

  /** Presses the index'th Settings... button of the page shown on the properties' tab. */
  static void settings(famprop fp, Class page, int index) throws Exception
  {
    // Finds the first component of the page class, then collects its SettingsPanels in the order
    // find visits them; index picks one of them.
    Container p = (Container)TcaGui.find(fp.getContentPane(), page);
    Vector v = new Vector();
    TcaGui.find(p, SettingsPanel.class, v);
    TcaGui.click(((SettingsPanel)v.elementAt(index)).getSettings());
  }

  /**
   * Index counts JLists in the order find visits them within the container.
   */
  static JList list(Container c, int index)
  {
    Vector v = new Vector();
    TcaGui.find(c, JList.class, v);
    return (JList)v.elementAt(index);
  }

  /**
   * One row goes through setSelectedIndex, more than one through setSelectedIndices; both replace
   * the current selection.
   */
  static void select(final JList l, final int[] rows)
  {
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        if (rows.length == 1)
          l.setSelectedIndex(rows[0]);
        else
          l.setSelectedIndices(rows);
      }
    });
  }

  static int indexOf(JList l, String s)
  {
    for (int i = 0; i < l.getModel().getSize(); i++)
      if (s.equals(l.getModel().getElementAt(i)))
        return i;
    // Fails the test naming the missing entry instead of returning -1, which would select nothing.
    throw new AssertionError("no " + s + " in the list");
  }

  /** Types the text into the one-line dialog of the given title and presses its OK. */
  static void enter(String title, String text) throws Exception
  {
    JDialog d = TcaGui.window(JDialog.class, title);
    Vector v = new Vector();
    TcaGui.find(d.getContentPane(), JTextField.class, v);
    // the last field takes the (new) name
    TcaGui.setText((JTextField)v.lastElement(), text);
    TcaGui.click(TcaGui.button(d.getContentPane(), TcaGui.str("STR_BTN_OK")));
    // Waiting for the dialog to close lets the editor take the name before the next step.
    waitClosed(d);
  }

  static void waitClosed(final java.awt.Window w) throws Exception
  {
    // Polls until the window is no longer showing.
    TcaGui.waitFor("closed", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return !w.isShowing();
      }
    });
  }

  /**
   * Polls because a delete is first confirmed in a dialog and the list changes only afterwards.
   */
  static void waitGone(final JList l, final String s) throws Exception
  {
    TcaGui.waitFor(s + " gone", new Callable<Boolean>()
    {
      public Boolean call()
      {
        for (int i = 0; i < l.getModel().getSize(); i++)
          if (s.equals(l.getModel().getElementAt(i)))
            return false;
        return true;
      }
    });
  }

  static void press(Container c, String key) throws Exception
  {
    // Finds the button by its localized text under the given key.
    TcaGui.click(TcaGui.button(c, TcaGui.str(key)));
  }

  @Test
  public void groupsPageWritesAndLoadsAuthorityGroups() throws Exception
  {
    // Tab 4 holds GrpsPage; its first Settings opens the authority groups.
    famprop fp = fam.openProperties(4);
    settings(fp, GrpsPage.class, 0);
    ldPage page = TcaGui.window(ldPage.class, TcaGui.str("STR_LD_PAGE_AUTHORITY"));
    Container c = page.getContentPane();
    JList groups = list(c, 0);
    JList actions = list(c, 1);

    // New group with two actions
    press(c, "STR_BTN_NEW");
    enter(TcaGui.str("STR_LD_PAGE_NEW"), "auditor");
    // A new group is selected as soon as it is made, so its actions can be chosen at once.
    assertEquals("auditor", groups.getSelectedValue());
    select(actions, new int[] {indexOf(actions, "componentView"), indexOf(actions, "userView")});
    press(c, "STR_BTN_APPLY");

    // Rename tester to qa
    select(groups, new int[] {indexOf(groups, "tester")});
    press(c, "STR_BTN_RENAME");
    // The rename dialog's title is the button text without its "...".
    enter(TcaGui.str("STR_BTN_RENAME").replace("...", ""), "qa");

    // Delete general
    select(groups, new int[] {indexOf(groups, "general")});
    press(c, "STR_BTN_DELETE");
    // The confirm dialog is answered with the look and feel's Yes text.
    TcaGui.answer(TcaGui.str("STR_CONFIRM_DELETE"), javax.swing.UIManager.getString("OptionPane.yesButtonText"));
    waitGone(groups, "general");

    // releaseLead keeps only its first two actions, chosen in "show selected" mode
    select(groups, new int[] {indexOf(groups, "releaseLead")});
    // In show-selected mode the list holds only releaseLead's current actions, so rows 0 and 1 are
    // its first two.
    press(c, "STR_LD_PAGE_SHOW_SELECTED_ACTIONS");
    select(actions, new int[] {0, 1});
    press(c, "STR_BTN_APPLY");

    press(c, "STR_BTN_OK");
    waitClosed(page);
    fam.ok(fp);

    String ld = PropFamily.read(new File(fam.dir, "authorit.ld"));
    assertTrue(ld, ld.contains("auditor|componentView\nauditor|userView\n"));
    assertTrue(ld, ld.contains("qa|testAssign\n"));
    assertFalse(ld, ld.contains("tester|"));
    assertFalse(ld, ld.contains("general|"));
    assertTrue(ld, ld.contains("releaseLead|approvalAssign\nreleaseLead|driverAssign\n"));
    assertFalse(ld, ld.contains("releaseLead|releaseModify"));
    // Database rows show the changed file was loaded, not just written.
    Vector rows = fam.rows("authority");
    assertTrue(rows.toString(), rows.contains("auditor|userView"));
    // The renamed group keeps actions that the file check above does not name.
    assertTrue(rows.toString(), rows.contains("qa|verifyAssign"));
    // the interest groups did not change, so they were not loaded
    assertEquals(0, fam.rows("interest").size());
  }

  @Test
  public void processesPageWritesAndLoadsReleaseAndComponentProcesses() throws Exception
  {
    // Tab 2 holds ProcPage; Settings 0 opens the release processes and Settings 1 the component
    // processes.
    famprop fp = fam.openProperties(2);
    settings(fp, ProcPage.class, 0);
    ldPage page = TcaGui.window(ldPage.class, TcaGui.str("STR_LD_PAGE_RELEASE"));
    Container c = page.getContentPane();
    JList groups = list(c, 0);
    select(groups, new int[] {indexOf(groups, "trackOnly")});
    // Select All gives trackOnly every entry of ldModel.relActions, checked line by line below.
    press(c, "STR_BTN_SELECT_ALL");
    press(c, "STR_BTN_APPLY");
    press(c, "STR_BTN_OK");
    waitClosed(page);

    settings(fp, ProcPage.class, 1);
    page = TcaGui.window(ldPage.class, TcaGui.str("STR_LD_PAGE_COMPONENT"));
    c = page.getContentPane();
    groups = list(c, 0);
    JList actions = list(c, 1);
    select(groups, new int[] {indexOf(groups, "normal")});
    // Deselect All first, so normal keeps only verifyDefect.
    press(c, "STR_BTN_DESELECT_ALL");
    select(actions, new int[] {indexOf(actions, "verifyDefect")});
    press(c, "STR_BTN_APPLY");
    press(c, "STR_BTN_OK");
    waitClosed(page);
    fam.ok(fp);

    String rel = PropFamily.read(new File(fam.dir, "relproc.ld"));
    StringBuffer all = new StringBuffer();
    for (int i = 0; i < ldModel.relActions.length; i++)
      all.append("trackOnly|").append(ldModel.relActions[i]).append('\n');
    assertTrue(rel, rel.contains(all.toString()));
    assertTrue(rel, rel.contains("full|approval\n"));
    // comproc.ld ends up holding exactly these two lines.
    assertEquals(PropFamily.read(new File(fam.dir, "comproc.ld")), "prototype|none\nnormal|verifyDefect\n");
    assertTrue(fam.rows("relproc").contains("trackOnly|trackcommithold"));
    // Both component process lines were loaded.
    assertEquals(2, fam.rows("compproc").size());
  }

  @Test
  public void userExitsPageWritesTheExitsOfAnAction() throws Exception
  {
    famprop fp = fam.openProperties(3);
    // a first look that is cancelled
    settings(fp, UserPage.class, 0);
    usrprop up = TcaGui.window(usrprop.class, TcaGui.str("STR_USRE_TITLE"));
    press(up.getContentPane(), "STR_BTN_CANCEL");
    waitClosed(up);

    settings(fp, UserPage.class, 0);
    up = TcaGui.window(usrprop.class, TcaGui.str("STR_USRE_TITLE"));
    JList actions = list(up.getContentPane(), 0);
    select(actions, new int[] {indexOf(actions, "defectAssign")});
    // Opens the post-action exit editor for the selected action.
    press(up.getContentPane(), "STR_BTN_POSTACTION");
    final UsrEPage ue = TcaGui.window(UsrEPage.class, TcaGui.str("STR_USRE_POSTACTION"));
    TcaGui.setText(ue.getProgramEntry(), "/usr/local/bin/tellowner");
    TcaGui.setText(ue.getParmEntry(), "-m defect");
    TcaGui.setText(ue.getCommentEntry(), "mail the new owner");
    // The ENV checkboxes are found by their texts and ticked on the event thread.
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        Vector v = new Vector();
        TcaGui.find(ue.getContentPane(), javax.swing.JCheckBox.class, v);
        for (int i = 0; i < v.size(); i++)
        {
          javax.swing.JCheckBox b = (javax.swing.JCheckBox)v.elementAt(i);
          if (b.getText().equals("TC_DEFECT") || b.getText().equals("TC_OWNER"))
            b.setSelected(true);
        }
      }
    });
    press(ue.getContentPane(), "STR_BTN_OK");
    waitClosed(ue);
    press(up.getContentPane(), "STR_BTN_OK");
    waitClosed(up);
    fam.ok(fp);

    String ue2 = PropFamily.read(new File(new File(fam.dir, "config"), "userExit"));
    // Parameters are quoted, the ENV list names both ticked variables, and the comment follows two
    // spaces and a '#'.
    assertTrue(ue2, ue2.contains("defectAssign 2 /usr/local/bin/tellowner \"-m defect\" ENV=(TC_DEFECT,TC_OWNER)  #mail the new owner\n"));
    // the default file's comment lines, once each
    String head = PropFamily.read(new File(fam.gui.adminDir, "userExit"));
    assertTrue(ue2, ue2.startsWith(head));
    // The first '#' after the head is the new comment's, so the head's comment lines appear only
    // once.
    assertEquals(ue2, ue2.indexOf("#", head.length()), ue2.indexOf("#mail"));
  }

  @Test
  public void requiredPageWritesSecurityAndSuperuser() throws Exception
  {
    final famprop fp = fam.openProperties(0);
    final ReqdPage rp = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        // The level is chosen by its localized text.
        rp.getSecLevelChoice().setSelectedItem(TcaGui.str("STR_PASSWORD_OR_HOST"));
      }
    });
    TcaGui.setText(rp.getUseridEntry(), "boss");
    TcaGui.setText(rp.getPasswordEntry(), "secret99");
    TcaGui.setText(rp.getVerifyPasswordEntry(), "secret99");
    fam.ok(fp);

    String sec = PropFamily.read(new File(new File(fam.dir, "config"), "security"));
    assertTrue(sec, sec.contains("authentication level   = PASSWORD_OR_HOST"));
    assertTrue(sec, sec.contains("minimum password length   = 8"));
    // The new superuser's row in users, and below it the row in host.
    assertTrue(fam.rows("users").toString(), fam.rows("users").contains("boss|boss||yes"));
    assertTrue(fam.rows("host").toString(), fam.rows("host").contains("admin|localhost|boss"));
    // nothing else changed, so nothing else was loaded
    assertEquals(0, fam.rows("authority").size());
    assertEquals(0, fam.rows("config").size());
    assertEquals(0, fam.rows("fields").size());
  }

  @Test
  public void typedPasswordMinimumLengthIsWrittenWhenFocusLeaves() throws Exception
  {
    // a family that has its security file, so only a change makes it written again
    java.nio.file.Files.write(new File(new File(fam.dir, "config"), "security").toPath(),
      " authentication level   = HOST_ONLY\n minimum password length   = 8\n maximum invalid attempts  = 0\n".getBytes());
    final famprop fp = fam.openProperties(0);
    ReqdPage rp = TcaGui.find(fp.getContentPane(), ReqdPage.class);
    Vector v = new Vector();
    TcaGui.find(rp, SpinButton.class, v);
    // The first SpinButton on the Required page is taken to be the minimum password length.
    SpinButton min = (SpinButton)v.elementAt(0);
    assertEquals(32, min.getMaximum());
    // The spin's own text field, into which the value is typed.
    final JTextField typed = TcaGui.find(min, JTextField.class);
    TcaGui.setText(typed, "5");
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        // Tab moves the focus on: the field's focus listeners are told it left
        for (java.awt.event.FocusListener l : typed.getFocusListeners())
          l.focusLost(new java.awt.event.FocusEvent(typed, java.awt.event.FocusEvent.FOCUS_LOST));
      }
    });
    fam.ok(fp);

    String sec = PropFamily.read(new File(new File(fam.dir, "config"), "security"));
    // 5 is written only because focus-lost passed the typed text to the spin.
    assertTrue(sec, sec.contains("minimum password length   = 5"));
  }

  static javax.swing.JButton field(Object o, String name) throws Exception
  {
    // Reads a private button by field name; renaming that field makes the test throw
    // NoSuchFieldException.
    java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (javax.swing.JButton)f.get(o);
  }

  static void tab(final javax.swing.JTabbedPane t, final int i)
  {
    // Switches notebook tabs on the event thread.
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        t.setSelectedIndex(i);
      }
    });
  }

  /** Presses the Preview button and returns the text the preview window shows. */
  static String preview(Container page) throws Exception
  {
    press(page, "STR_BTN_PREVIEW");
    Preview p = TcaGui.window(Preview.class, TcaGui.str("STR_CFG_PREVIEW"));
    String text = TcaGui.find(p.getContentPane(), javax.swing.JTextArea.class).getText();
    // The preview is disposed so that the next preview opens a new window found by its title.
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        p.dispose();
      }
    });
    return text;
  }

  /** Presses the selected object's (Defect's) Settings..., the second on the page. */
  static cfgprop objectSettings(famprop fp) throws Exception
  {
    CnfgPage cp = TcaGui.find(fp.getContentPane(), CnfgPage.class);
    Vector v = new Vector();
    TcaGui.find(cp, javax.swing.JButton.class, v);
    javax.swing.JButton objectSettings = null;
    // The loop keeps the last button whose text is the Settings text; if there is none,
    // objectSettings stays null and the click fails.
    for (int i = 0; i < v.size(); i++)
      if (TcaGui.str("STR_SETTINGS").equals(((javax.swing.JButton)v.elementAt(i)).getText()))
        objectSettings = (javax.swing.JButton)v.elementAt(i);
    TcaGui.click(objectSettings);
    return TcaGui.window(cfgprop.class, TcaGui.str("STR_CFG_PAGE_DEFECT"));
  }

  @Test
  public void configurableFieldsOfAnObjectAreWrittenAndLoaded() throws Exception
  {
    famprop fp = fam.openProperties(1);
    cfgprop cfg = objectSettings(fp);
    // The first page of the Defect editor.
    final FldsPage flds = TcaGui.find(cfg.getContentPane(), FldsPage.class);

    // Fields: a new field
    press(flds, "STR_BTN_NEW");
    final FldsDlg nd = TcaGui.window(FldsDlg.class, TcaGui.str("STR_FIELD_NEW"));
    Vector tf = new Vector();
    TcaGui.find(nd.getContentPane(), JTextField.class, tf);
    // The four text fields of the new-field dialog, in the order find visits them.
    TcaGui.setText((JTextField)tf.elementAt(0), "customer");
    TcaGui.setText((JTextField)tf.elementAt(1), "-customer");
    TcaGui.setText((JTextField)tf.elementAt(2), "Customer");
    TcaGui.setText((JTextField)tf.elementAt(3), "Customer name");
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        TcaGui.find(nd.getContentPane(), javax.swing.JComboBox.class).setSelectedItem("severity");
      }
    });
    press(nd.getContentPane(), "STR_BTN_OK");
    waitClosed(nd);

    // Fields: modify the second field (the new one); it stays selected
    JList names = list(flds, 0);
    // Row 1 is the new field, just after the existing one.
    select(names, new int[] {1});
    press(flds, "STR_BTN_MODIFY");
    final FldsDlg md = TcaGui.window(FldsDlg.class, TcaGui.str("STR_FIELD_MODIFY"));
    tf = new Vector();
    TcaGui.find(md.getContentPane(), JTextField.class, tf);
    TcaGui.setText((JTextField)tf.elementAt(3), "Customer of record");
    press(md.getContentPane(), "STR_BTN_OK");
    waitClosed(md);
    // The modified field stays selected after the dialog closes.
    TcaGui.waitFor("customer selected", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return "customer".equals(list(flds, 0).getSelectedValue());
      }
    });

    // Table: hide the first displayed column (name)
    javax.swing.JTabbedPane book = TcaGui.find(cfg.getContentPane(), javax.swing.JTabbedPane.class);
    tab(book, 1);
    TblPage tp = TcaGui.find(cfg.getContentPane(), TblPage.class);
    // Right1Button moves the first displayed column, name, out of the table view.
    TcaGui.click(field(tp, "Right1Button"));
    String table = preview(tp);
    assertTrue(table, table.contains("# TableViewColumn\nstate,severity,abstract\n"));

    // Stanza: a new row below the first, for the new field
    tab(book, 2);
    StzPage sp = TcaGui.find(cfg.getContentPane(), StzPage.class);
    final javax.swing.JTable st = TcaGui.find(sp, javax.swing.JTable.class);
    // The row count before Insert, so the wait below can spot the new row.
    final int rows = st.getRowCount();
    press(sp, "STR_BTN_INSERT");
    TcaGui.waitFor("row inserted", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return st.getRowCount() == rows + 1;
      }
    });
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        // Column 0 takes the label text and column 1 the field name, in the row just inserted
        // below the first.
        st.getModel().setValueAt("Customer:", 1, 0);
        st.getModel().setValueAt("customer", 1, 1);
      }
    });
    String stanza = preview(sp);
    assertTrue(stanza, stanza.contains("\nCustomer:"));

    press(cfg.getContentPane(), "STR_BTN_OK");
    waitClosed(cfg);
    fam.ok(fp);

    File fields = new File(fam.dir, "cfgField");
    String tbl = PropFamily.read(new File(fields, "Defect.tbl"));
    assertTrue(tbl, tbl.contains("|phaseFound|-phaseFound|Phase Found|Phase found|"));
    assertTrue(tbl, tbl.contains("|customer|-customer|Customer|Customer of record|"));
    assertTrue(tbl, tbl.contains("|severity|"));
    String fmt = PropFamily.read(new File(fields, "Defect.fmt"));
    // The written format holds the whole previewed table text, so the preview matches what is
    // written.
    assertTrue(fmt, fmt.contains(table));
    assertTrue(fmt, fmt.contains("customer"));
    // the views of Defect were loaded, no others
    Vector rowsLoaded = fam.rows("fields");
    boolean customer = false;
    for (int i = 0; i < rowsLoaded.size(); i++)
    {
      String r = (String)rowsLoaded.elementAt(i);
      // Every loaded row belongs to one of the two Defect views.
      assertTrue(r, r.startsWith("defectView|") || r.startsWith("defectDownView|"));
      customer |= r.startsWith("defectView|") && r.contains("|customer|");
    }
    assertTrue(rowsLoaded.toString(), customer);
    // config.ld did not change, so nothing was loaded into config.
    assertEquals(0, fam.rows("config").size());
  }

  @Test
  public void aFormatWithoutStanzaRowsOpensAndTakesANewRow() throws Exception
  {
    String fmt = PropFamily.read(new File(fam.gui.adminDir, "Defect.fmt"));
    // (?s) lets '.' match newlines, and the lazy .*? removes only the stanza sections up to the
    // next heading, leaving a ':' under each of the two headings.
    java.nio.file.Files.write(new File(new File(fam.dir, "cfgField"), "Defect.fmt").toPath(),
      fmt.replaceFirst("(?s)# StanzaViewFormat\n.*?# TableViewFormat", "# StanzaViewFormat\n:\n# StanzaViewColumn\n:\n# TableViewFormat").getBytes());
    cfgprop cfg = objectSettings(fam.openProperties(1));
    tab(TcaGui.find(cfg.getContentPane(), javax.swing.JTabbedPane.class), 2);
    StzPage sp = TcaGui.find(cfg.getContentPane(), StzPage.class);
    final javax.swing.JTable st = TcaGui.find(sp, javax.swing.JTable.class);
    // A format with no stanza rows still opens, with an empty table.
    assertEquals(0, st.getRowCount());
    press(sp, "STR_BTN_INSERT");
    TcaGui.waitFor("row inserted", new Callable<Boolean>()
    {
      public Boolean call()
      {
        // The inserted row is also selected.
        return st.getRowCount() == 1 && st.getSelectedRow() == 0;
      }
    });
  }

  static void setCell(final javax.swing.JTable t, final Object v, final int row, final int col)
  {
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        // Goes through the table model, as an edit would, on the event thread.
        t.getModel().setValueAt(v, row, col);
      }
    });
  }

  @Test
  public void fieldTypesAreEditedWrittenToConfigLdAndLoaded() throws Exception
  {
    famprop fp = fam.openProperties(1);
    CnfgPage cp = TcaGui.find(fp.getContentPane(), CnfgPage.class);
    TcaGui.click(TcaGui.find(cp, SettingsPanel.class).getSettings());
    // The types editor opens from the first Settings on the configuration page.
    final TypPage tp = TcaGui.window(TypPage.class, TcaGui.str("STR_CFG_SETTINGS_TYPE"));
    Container c = tp.getContentPane();
    final JList types = list(c, 0);
    final javax.swing.JTable values = TcaGui.find(c, javax.swing.JTable.class);

    // a new type with its help text and two values, the second the default
    press(c, "STR_BTN_NEW_TYPE");
    final NewTypeDialog nt = TcaGui.window(NewTypeDialog.class, TcaGui.str("STR_NEW_TYPE"));
    TcaGui.setText(TcaGui.find(nt.getContentPane(), JTextField.class), "priority");
    TcaGui.setText(TcaGui.find(nt.getContentPane(), javax.swing.JTextArea.class), "How urgent it is");
    press(nt.getContentPane(), "STR_BTN_OK");
    waitClosed(nt);
    // The new type is selected as soon as it is made.
    assertEquals("priority", types.getSelectedValue());
    press(c, "STR_BTN_NEW_VALUE");
    // Each New Value adds one row; the wait keeps the cell edits on the right row.
    TcaGui.waitFor("value row", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return values.getRowCount() == 1;
      }
    });
    setCell(values, "high", 0, TypPage.VALUE);
    setCell(values, "do it now", 0, TypPage.DESCRIPTION);
    press(c, "STR_BTN_NEW_VALUE");
    TcaGui.waitFor("value row", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return values.getRowCount() == 2;
      }
    });
    setCell(values, "low", 1, TypPage.VALUE);
    setCell(values, "when there is time", 1, TypPage.DESCRIPTION);
    // The second value, low, is marked as the default.
    setCell(values, Boolean.TRUE, 1, TypPage.DEFAULT);

    // the arrows move the selected value up and back down
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        values.setRowSelectionInterval(1, 1);
      }
    });
    // Private arrow buttons are read through field().
    TcaGui.click(field(tp, "UpButton"));
    TcaGui.waitFor("low moved up", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return "low".equals(values.getValueAt(0, TypPage.VALUE)) && values.getSelectedRow() == 0;
      }
    });
    TcaGui.click(field(tp, "DownButton"));
    TcaGui.waitFor("low moved down", new Callable<Boolean>()
    {
      public Boolean call()
      {
        // The default flag moves with its row.
        return "low".equals(values.getValueAt(1, TypPage.VALUE)) && Boolean.TRUE.equals(values.getValueAt(1, TypPage.DEFAULT));
      }
    });

    // help text of the first value
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        values.setRowSelectionInterval(0, 0);
      }
    });
    press(c, "STR_TYPES_MODIFY");
    HelpTextDialog hd = TcaGui.window(HelpTextDialog.class, TcaGui.str("STR_VALUE_HELP"));
    TcaGui.setText(TcaGui.find(hd.getContentPane(), javax.swing.JTextArea.class), "Act today");
    press(hd.getContentPane(), "STR_BTN_OK");
    waitClosed(hd);

    // the phase type goes
    select(types, new int[] {indexOf(types, "phase")});
    press(c, "STR_BTN_DELETE_TYPE");
    TcaGui.answer(TcaGui.str("STR_CONFIRM_DELETE"), javax.swing.UIManager.getString("OptionPane.yesButtonText"));
    waitGone(types, "phase");

    // answer is renamed resolution and loses its value "duplicate"
    select(types, new int[] {indexOf(types, "answer")});
    press(c, "STR_BTN_MODIFY_TYPE");
    final NewTypeDialog mt = TcaGui.window(NewTypeDialog.class, TcaGui.str("STR_MODIFY_TYPE"));
    TcaGui.setText(TcaGui.find(mt.getContentPane(), JTextField.class), "resolution");
    press(mt.getContentPane(), "STR_BTN_OK");
    waitClosed(mt);
    // Once the renamed type's values are shown, duplicate sits at row 1.
    TcaGui.waitFor("duplicate shown", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return values.getRowCount() > 0 && "duplicate".equals(values.getValueAt(1, TypPage.VALUE));
      }
    });
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        values.setRowSelectionInterval(1, 1);
      }
    });
    // Deletes the selected duplicate after the confirm below.
    press(c, "STR_BTN_DELETE_VALUE");
    TcaGui.answer(TcaGui.str("STR_CONFIRM_DELETE"), javax.swing.UIManager.getString("OptionPane.yesButtonText"));

    // priority high depends on the second listed severity value
    press(c, "STR_BTN_SET_CONDITION");
    final SetCondition sc = TcaGui.window(SetCondition.class, TcaGui.str("STR_BTN_SET_CONDITION"));
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        Vector boxes = new Vector();
        TcaGui.find(sc.getContentPane(), javax.swing.JComboBox.class, boxes);
        ((javax.swing.JComboBox)boxes.elementAt(0)).setSelectedItem("severity");
        ((javax.swing.JComboBox)boxes.elementAt(1)).setSelectedItem("priority");
        // the dependent list is laid out before the driver list
        list(sc.getContentPane(), 1).setSelectedIndex(2);
        list(sc.getContentPane(), 0).setSelectedIndex(0);
      }
    });
    press(sc.getContentPane(), "STR_BTN_APPLY");
    press(sc.getContentPane(), "STR_BTN_OK");
    waitClosed(sc);

    press(c, "STR_BTN_OK");
    waitClosed(tp);
    fam.ok(fp);

    String ld = PropFamily.read(new File(fam.dir, "config.ld"));
    // The type's own record has an empty value and carries the type's quoted help text.
    assertTrue(ld, ld.contains("priority||no|0|0|0|1|0|0||\"How urgent it is\"\n"));
    // The record of high, with its description and help text.
    assertTrue(ld, ld.contains("priority|high|no|0|0|0|1|2|10|do it now|\"Act today\"\n"));
    // The default value low has no help text, written as "".
    assertTrue(ld, ld.contains("priority|low|yes|0|0|0|1|0|20|when there is time|\"\"\n"));
    assertFalse(ld, ld.contains("\nphase|"));
    // The renamed type keeps its values' fields unchanged.
    assertTrue(ld, ld.contains("\nresolution|program_defect|yes|0|0|0|0|0|10|fixed in the code|"));
    assertTrue(ld, ld.contains("\nresolution|not_repro|no|0|0|0|0|0|20|"));
    assertFalse(ld, ld.contains("duplicate"));
    assertFalse(ld, ld.contains("\nanswer|"));
    Vector rows = fam.rows("config");
    // The changed config.ld was loaded, including unchanged types such as severity.
    assertTrue(rows.toString(), rows.contains("priority|high|no|0|0|0|1|2|10|do it now"));
    assertTrue(rows.toString(), rows.contains("severity|2|no|0|1|2|0|0|20|serious"));
  }

  @Test
  public void groupsCancelledAreNotShownAgain() throws Exception
  {
    famprop fp = fam.openProperties(4);
    // The second Settings on the Groups page opens the interest groups.
    settings(fp, GrpsPage.class, 1);
    ldPage page = TcaGui.window(ldPage.class, TcaGui.str("STR_LD_PAGE_INTEREST"));
    press(page.getContentPane(), "STR_BTN_NEW");
    enter(TcaGui.str("STR_LD_PAGE_NEW"), "watcher");
    press(page.getContentPane(), "STR_BTN_CANCEL");
    waitClosed(page);

    settings(fp, GrpsPage.class, 1);
    page = TcaGui.window(ldPage.class, TcaGui.str("STR_LD_PAGE_INTEREST"));
    JList groups = list(page.getContentPane(), 0);
    // After Cancel the list holds only the file's three groups, and watcher is not among them.
    assertEquals(3, groups.getModel().getSize());
    assertEquals(-1, ((javax.swing.DefaultListModel)groups.getModel()).indexOf("watcher"));
  }

  @Test
  public void pageTextsWrapInANarrowWindow() throws Exception
  {
    final famprop fp = fam.openProperties(3);
    TcaGui.onEdt(new Runnable()
    {
      public void run()
      {
        // Only the width shrinks; validate lays the page out again.
        fp.setSize(160, fp.getHeight());
        fp.validate();
      }
    });
    JMultiLineLabel l = TcaGui.find(TcaGui.find(fp.getContentPane(), UserPage.class), JMultiLineLabel.class);
    // every word shows, on a line of its own where it is wider than the label
    StringBuffer shown = new StringBuffer();
    for (int i = 0; i < l.getComponentCount(); i++)
      shown.append(((javax.swing.JLabel)l.getComponent(i)).getText());
    // With all whitespace stripped, the label's child JLabels together show every character of the
    // text, whatever the line breaks.
    assertEquals(l.text.replaceAll("\\s", ""), shown.toString().replaceAll("\\s", ""));
  }

  @Test
  public void setConditionCancelsAfterANewType() throws Exception
  {
    famprop fp = fam.openProperties(1);
    CnfgPage cp = TcaGui.find(fp.getContentPane(), CnfgPage.class);
    TcaGui.click(TcaGui.find(cp, SettingsPanel.class).getSettings());
    final TypPage tp = TcaGui.window(TypPage.class, TcaGui.str("STR_CFG_SETTINGS_TYPE"));
    Container c = tp.getContentPane();
    press(c, "STR_BTN_SET_CONDITION");
    final SetCondition sc = TcaGui.window(SetCondition.class, TcaGui.str("STR_BTN_SET_CONDITION"));
    // a type made in the types window while the conditions are open
    press(c, "STR_BTN_NEW_TYPE");
    final NewTypeDialog nt = TcaGui.window(NewTypeDialog.class, TcaGui.str("STR_NEW_TYPE"));
    TcaGui.setText(TcaGui.find(nt.getContentPane(), JTextField.class), "priority");
    press(nt.getContentPane(), "STR_BTN_OK");
    waitClosed(nt);
    // Cancel must close the conditions window even though a type was added while it was open; the
    // test passes once waitClosed returns.
    press(sc.getContentPane(), "STR_BTN_CANCEL");
    waitClosed(sc);
  }
}

/*
 * Round-trips tcadmin's file models away from the GUI. Each test copies or writes a default file
 * from the admin source folder into a new temp folder, reads it with its model and writes it back,
 * then compares the text. Most tests also make edits through the model and look for them in the
 * written text. The tests cover the cfg, ld, tbl, fmt and usr models. One test reads and writes
 * famicon properties with no file at all.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.junit.Before;
import org.junit.Test;
import java.util.Properties;

/**
 * Read/write round trips of the family's file models on the stand-in admin directory's default
 * files: what is read and written back unchanged comes out as it was, and edits land in the file.
 */
public class FileModelsTest
{
  /**
   * New temp folder for each test; the models write here, never into the admin folder.
   */
  private File dir;
  /**
   * Source of the default files; only read.
   */
  private File admin;

  @Before
  public void setUp() throws IOException
  {
    // locResource is a static field of tcadmin, so it is set before any model is made and stays
    // set for later tests in the same JVM.
    tcadmin.locResource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.vatc.tcadmin.tcaResource");
    dir = Files.createTempDirectory("tcamodels").toFile();
    admin = TcaGui.adminSource();
  }

  /**
   * Files.copy throws if the target already exists, so each name can be copied only once per test.
   */
  private File copy(String name) throws IOException
  {
    File f = new File(dir, name);
    Files.copy(new File(admin, name).toPath(), f.toPath());
    return f;
  }

  private static String read(File f) throws IOException
  {
    // Decodes with the platform default charset, the same one FileWriter uses in write.
    return new String(Files.readAllBytes(f.toPath()));
  }

  private static void write(File f, String s) throws IOException
  {
    FileWriter w = new FileWriter(f);
    w.write(s);
    w.close();
  }

  @Test
  public void cfgModelRoundTripKeepsRecordsCommentsAndMultiLineHelp() throws IOException
  {
    File f = copy("config.ld");
    String orig = read(f);
    // a value whose help text goes on over two lines, in its type's place
    int at = orig.indexOf("\nphase|") + 1;
    // The help text is quoted and spans two lines; the round trip must keep it as one record.
    String text = orig.substring(0, at) + "answer|works|no|0|0|0|0|0|50|fine|\"first line\nsecond line\"\n" + orig.substring(at);
    write(f, text);
    cfgModel m = new cfgModel(f);
    m.ReadSettings();
    m.WriteSettings();
    // The read then write must reproduce the file byte for byte, including the multi-line record.
    assertEquals(text, read(f));

    cfgModel again = new cfgModel(f);
    again.ReadSettings();
    int answer = again.newCfg("answer");
    // The record inserted in front of phase is answer's sixth value, at index 5.
    assertEquals(6, again.getValuesSize(answer));
    // The quotes are gone from the model's help text but the inner newline stays.
    assertEquals("first line\nsecond line", ((cfgValue)again.getValues(answer).elementAt(5)).getHelpText());
    // an edit: a value renamed, one removed
    again.modifyValue(answer, 2, "dup", "reported before");
    again.removeValue(answer, 3);
    again.WriteSettings();
    String s = read(f);
    assertTrue(s, s.contains("answer|dup|no|0|0|0|0|0|20|reported before|"));
    assertFalse(s, s.contains("not_repro"));
    // A value that was not edited is written unchanged after the ones that were.
    assertTrue(s, s.contains("answer|as_designed|no|0|0|0|0|0|30|"));
  }

  @Test
  public void ldModelRoundTripAndEdits() throws IOException
  {
    File f = copy("authorit.ld");
    String orig = read(f);
    ldModel m = new ldModel(f, ldPage.AUTHORITY);
    m.ReadSettings();
    m.WriteSettings();
    assertEquals(orig, read(f));

    File r = copy("relproc.ld");
    ldModel rel = new ldModel(r, ldPage.RELEASE);
    rel.ReadSettings();
    // addGroup returns the index that replaceValues takes; the ints are positions in the model's
    // action list, and the expected text shows the names they write.
    int g = rel.addGroup("holdAll");
    rel.replaceValues(g, new int[] {5, 6, 7});
    rel.renameGroup("trackOnly", "light");
    rel.deleteGroup("prototype");
    rel.WriteSettings();
    // The renamed group keeps its place at the top, prototype's lines are gone, and the new group
    // comes last with one line per action.
    assertEquals("light|track\nfull|track\nfull|approval\nfull|fix\nfull|driver\nfull|test\n"
      + "holdAll|trackfixhold\nholdAll|tracktesthold\nholdAll|trackcommithold\n", read(r));
  }

  @Test
  public void tblModelRoundTripKeepsAcceptAndRequiredColumn() throws IOException
  {
    File f = new File(dir, "Defect.tbl");
    String text = read(new File(admin, "Defect.tbl"))
      + "yes|reviewer|-reviewer|Reviewer|Reviewer|no|acc||no|yes\n"
      + "no|target|-target|Target|Target|yes|yes||yes|no\n";
    // Two records are added: one with "acc" in a flag column and one with an empty field in the
    // middle.
    write(f, text);
    tblModel m = new tblModel(f);
    m.ReadSettings();
    assertTrue(m.getAccept(m.getIndexOf("reviewer")));
    assertFalse(m.getRequired(m.getIndexOf("reviewer")));
    assertTrue(m.getRequired(m.getIndexOf("target")));
    m.WriteSettings();
    // The round trip keeps "acc" exactly as written, even though the model reports that flag as a
    // boolean.
    assertEquals(text, read(f));

    // Only the fifth field of target's record changes.
    m.setTitle(m.getIndexOf("target"), "Target date");
    m.deleteField("reviewer");
    m.WriteSettings();
    String s = read(f);
    assertTrue(s, s.endsWith("no|target|-target|Target|Target date|yes|yes||yes|no\n"));
    assertFalse(s, s.contains("reviewer"));
  }

  @Test
  public void fmtModelRoundTripKeepsStanzaAndTableViews() throws IOException
  {
    File t = copy("Defect.tbl");
    File f = copy("Defect.fmt");
    tblModel tbl = new tblModel(t);
    tbl.ReadSettings();
    // The format model takes the table model so it can tell labels from field names.
    fmtModel m = new fmtModel(f, tbl, cfgprop.DEFECT);
    m.ReadSettings();
    // The first write may reformat the admin file; only the second round trip below must be
    // byte-identical.
    m.WriteSettings();
    String first = read(f);
    assertTrue(first, first.contains("# TableViewColumn\nname,state,severity,abstract\n"));
    assertTrue(first, first.contains("# StanzaViewColumn\nname,state,compName,severity,abstract\n"));

    fmtModel again = new fmtModel(f, tbl, cfgprop.DEFECT);
    again.ReadSettings();
    again.WriteSettings();
    assertEquals(first, read(f));

    // a column moved to hidden and a configurable field shown
    again.removeColumn(again.getColumns(1), 0);
    // The column is added by its label and written by its field name: against the earlier line,
    // state is gone and phaseFound comes last.
    again.addColumn("Phase Found");
    again.WriteSettings();
    String s = read(f);
    assertTrue(s, s.contains("# TableViewColumn\nname,severity,abstract,phaseFound\n"));
  }

  @Test
  public void usrModelRoundTripAndRereadKeepCommentsOnce() throws IOException
  {
    File f = new File(dir, "userExit");
    String text = read(new File(admin, "userExit"))
      + "defectAssign 2 /bin/tell \"-m x\" ENV=(TC_DEFECT,TC_OWNER)  #tell the owner\n"
      + "defectAssign 0 /bin/check\n";
    write(f, text);
    usrModel m = new usrModel(f);
    m.ReadSettings();
    int i = m.getIndexOf("defectAssign");
    // The second argument is the number that follows the action name in the record.
    assertEquals("-m x", m.getParameters(i, 2));
    assertEquals("ENV=(TC_DEFECT,TC_OWNER)", m.getEnv(i, 2));
    // The comment comes back without its '#'.
    assertEquals("tell the owner", m.getComments(i, 2));
    // a second read, as each Settings press does, replaces what the first one read
    m.ReadSettings();
    m.WriteSettings();
    // Exits are written sorted by that number, 0 before 2, whatever their order in the file. A
    // record without parameters gets a trailing space, the file ends with an extra newline, and
    // the admin file's comment lines appear once although the file was read twice.
    assertEquals(read(new File(admin, "userExit"))
      + "defectAssign 0 /bin/check \n"
      + "defectAssign 2 /bin/tell \"-m x\" ENV=(TC_DEFECT,TC_OWNER)  #tell the owner\n\n", read(f));
  }

  @Test
  public void cfgModelReadsALastRecordWithoutHelpTextOrLineEnd() throws IOException
  {
    File f = copy("config.ld");
    String orig = read(f);
    // The first record has "one" where a number belongs; the last has no help text and no final
    // newline.
    write(f, orig + "answer|soon|no|one|0|0|0|0|50|soon|\"help\"\n" + "answer|later|no|0|0|0|0|0|60|later|");
    cfgModel m = new cfgModel(f);
    m.ReadSettings();
    // Reading through the odd records still completes.
    assertFalse(m.getNeedsRead());
    // the records before them are all kept; the one whose kind is no number and the one without
    // help text are dropped as elsewhere
    m.WriteSettings();
    // Both odd records are dropped on write and everything before them is kept.
    assertEquals(orig, read(f));
  }

  @Test
  public void famiconSavesAFamilyWhoseIniLacksGeometryAndSuperuser()
  {
    Properties ini = new Properties();
    ini.put("fam.socket", "7001");
    ini.put("fam.daemons", "3");
    ini.put("fam.notify", "1");
    ini.put("fam.mailexit", "mailexit");
    // The famicon is made with null as its third argument and no window.
    famicon f = new famicon("fam", "/fams", null);
    // The ini carries no geometry or superuser keys for fam.
    f.readProperties(ini);
    Properties saved = new Properties();
    f.writeProperties(saved);
    assertEquals("3", saved.getProperty("fam.daemons"));
    // A missing key stays missing rather than being written empty.
    assertNull(saved.getProperty("fam.suHost"));
    famicon again = new famicon("fam", "/fams", null);
    again.readProperties(saved);
    assertEquals("7001", again.getSocket());
  }

  @Test
  public void fmtModelWritesAShownColumnWithAnEmptyLabel() throws IOException
  {
    File t = copy("Defect.tbl");
    File f = copy("Defect.fmt");
    tblModel tbl = new tblModel(t);
    tbl.ReadSettings();
    // The field keeps its record but its name is emptied.
    tbl.setFieldName(tbl.getIndexOf("phaseFound"), "");
    fmtModel m = new fmtModel(f, tbl, cfgprop.DEFECT);
    m.ReadSettings();
    // The column is added under an empty label.
    m.addColumn("");
    m.WriteSettings();
    String s = read(f);
    // The table line still ends with phaseFound, and the file ends with a lone ':' after the
    // dashed rule.
    assertTrue(s, s.contains("# TableViewColumn\nname,state,severity,abstract,phaseFound\n"));
    assertTrue(s, s.endsWith(" -------------------------\n:\n"));
  }

  @Test
  public void tblModelSkipsBlankLinesAndReadsEmptyFlagsAsNo() throws IOException
  {
    File f = new File(dir, "Defect.tbl");
    String defect = read(new File(admin, "Defect.tbl"));
    // A leading blank line and a record whose flag fields are all empty.
    write(f, "\n" + defect + "\n|target|-target|Target|Target|||||\n");
    tblModel m = new tblModel(f);
    m.ReadSettings();
    // Blank lines add no rows.
    assertEquals(2, m.getTable().size());
    assertFalse(m.getActive(m.getIndexOf("target")));
    m.WriteSettings();
    // Blank lines are dropped and every empty flag is written as "no".
    assertEquals(defect + "no|target|-target|Target|Target|no|no||no|no\n", read(f));
  }
}

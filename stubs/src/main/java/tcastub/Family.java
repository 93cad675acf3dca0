package tcastub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Shared state of the family server stand-ins (fhcirt, fhcl*, fhcfupdv, fhchdf, db2, teamcd,
 * tcstop, notifyd, monitor).
 * A family database is the directory TC_DBPATH/database: one file per table, each line a row of
 * '|'-separated columns, the first line "#col|col|..." naming the columns, and a file "views"
 * listing the field views. The catalog that db2 looks databases up in, and the run state of the
 * servers (pid files, monitor snapshots), lie in java.io.tmpdir/tcastub-USER.
 */
class Family
{
  static File runDir()
  {
    File f = new File(System.getProperty("java.io.tmpdir"), "tcastub-" + System.getProperty("user.name"));
    f.mkdirs();
    return f;
  }

  static File catalogEntry(String dbName)
  {
    File f = new File(runDir(), "catalog");
    f.mkdirs();
    return new File(f, dbName.toUpperCase());
  }

  /** The database directory a catalog entry points at, or null when none exists. */
  static File catalogLookup(String dbName) throws IOException
  {
    File entry = catalogEntry(dbName);
    if (!entry.exists())
      return null;
    BufferedReader in = new BufferedReader(new FileReader(entry));
    String path = in.readLine();
    in.close();
    File db = path == null ? null : new File(path);
    if (db == null || !db.isDirectory())
    {
      // the database went away without a drop: the entry is stale
      entry.delete();
      return null;
    }
    return db;
  }

  static String env(String name) throws StubException
  {
    String v = System.getenv(name);
    if (v == null || v.length() == 0)
      throw new StubException(name + " is not set");
    return v;
  }

  /** TC_DBPATH/database of the calling family; it must exist. */
  static File database() throws StubException
  {
    File db = new File(env("TC_DBPATH"), "database");
    if (!db.isDirectory())
      throw new StubException("no database for family " + env("TC_FAMILY") + " in " + db.getParent() + " (run fhcirt -c first)");
    return db;
  }

  static File table(File db, String name) throws StubException
  {
    File t = new File(db, name);
    if (!t.isFile())
      throw new StubException("table " + name + " does not exist in " + db);
    return t;
  }

  static int columns(File table) throws IOException
  {
    BufferedReader in = new BufferedReader(new FileReader(table));
    String head = in.readLine();
    in.close();
    return head == null ? 0 : head.substring(1).split("\\|", -1).length;
  }

  static Vector readRows(File table) throws IOException
  {
    Vector rows = new Vector();
    BufferedReader in = new BufferedReader(new FileReader(table));
    String line;
    while ((line = in.readLine()) != null)
      if (!line.startsWith("#"))
        rows.addElement(line.split("\\|", -1));
    in.close();
    return rows;
  }

  /** Rewrites the table with the given rows, keeping its column line. */
  static void writeRows(File table, Vector rows) throws IOException, StubException
  {
    BufferedReader in = new BufferedReader(new FileReader(table));
    String head = in.readLine();
    in.close();
    int n = columns(table);
    File tmp = new File(table.getPath() + ".new");
    PrintWriter out = new PrintWriter(new FileWriter(tmp));
    out.println(head);
    for (int i = 0; i < rows.size(); i++)
    {
      String[] row = (String[])rows.elementAt(i);
      if (row.length != n)
        throw new StubException("row " + (i + 1) + " for table " + table.getName() + " has " + row.length + " columns, not " + n);
      out.println(String.join("|", row));
    }
    out.close();
    if (!tmp.renameTo(table))
      throw new StubException("cannot write " + table);
  }

  static boolean alive(long pid)
  {
    return ProcessHandle.of(pid).map(ProcessHandle::isAlive).orElse(false);
  }

  /** Pid in a run-state file (first word of its first line), or -1. */
  static long readPid(File f)
  {
    try
    {
      BufferedReader in = new BufferedReader(new FileReader(f));
      String line = in.readLine();
      in.close();
      return Long.parseLong(line.trim().split(" ")[0]);
    }
    catch (Exception e)
    {
      return -1;
    }
  }

  static void deleteTree(File f)
  {
    File[] list = f.listFiles();
    if (list != null)
      for (int i = 0; i < list.length; i++)
        deleteTree(list[i]);
    f.delete();
  }
}

class StubException extends Exception
{
  StubException(String message)
  {
    super(message);
  }
}

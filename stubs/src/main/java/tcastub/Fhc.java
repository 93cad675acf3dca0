package tcastub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Stand-in for the family server's loader programs that tcadmin runs when it creates or
 * updates a family (see Family for where the database lies):
 *   fhcirt -c SCHEMAFILE...            creates the family database from the schema files
 *   fhclintr FILE / fhclauth FILE      loads interest.ld / authorit.ld (lines group|action)
 *   fhclproc FILE C|R                  loads comproc.ld / relproc.ld (lines process|action)
 *   fhclcnfg FILE                      loads config.ld
 *   fhcfupdv TBLFILE VIEW              updates a field view from a .tbl file of TC_DBPATH/cfgField
 *   fhchdf -create -login L [-address H] -family F -user U [-password P]
 *                                      adds the superuser's host entry and user
 * Each checks its arguments and input, prints what it did and exits 0, or prints the error and
 * exits 1. TC_DBPATH and TC_FAMILY come from the caller's environment.
 * Usage: java tcastub.Fhc PROGRAM ARGS...
 */
public class Fhc
{
  public static void main(String[] args)
  {
    String prog = args.length > 0 ? args[0] : "fhc";
    String[] a = new String[Math.max(0, args.length - 1)];
    System.arraycopy(args, 1, a, 0, a.length);
    try
    {
      if (prog.equals("fhcirt"))
        fhcirt(a);
      else if (prog.equals("fhclintr"))
        loadPairs(prog, a, 1, "interest");
      else if (prog.equals("fhclauth"))
        loadPairs(prog, a, 1, "authority");
      else if (prog.equals("fhclproc"))
      {
        if (a.length != 2 || !(a[1].equals("C") || a[1].equals("R")))
          throw new StubException("usage: fhclproc FILE C|R");
        loadPairs(prog, a, 2, a[1].equals("C") ? "compproc" : "relproc");
      }
      else if (prog.equals("fhclcnfg"))
        fhclcnfg(a);
      else if (prog.equals("fhcfupdv"))
        fhcfupdv(a);
      else if (prog.equals("fhchdf"))
        fhchdf(a);
      else
        throw new StubException("unknown program");
    }
    catch (StubException e)
    {
      System.out.println(prog + ": " + e.getMessage());
      System.exit(1);
    }
    catch (IOException e)
    {
      System.out.println(prog + ": " + e);
      System.exit(1);
    }
    System.exit(0);
  }

  static File input(String name) throws StubException
  {
    File f = new File(name);
    if (!f.isFile() || !f.canRead())
      throw new StubException("cannot read " + name);
    return f;
  }

  static void fhcirt(String[] a) throws StubException, IOException
  {
    if (a.length < 2 || !a[0].equals("-c"))
      throw new StubException("usage: fhcirt -c SCHEMAFILE...");
    String family = Family.env("TC_FAMILY");
    File home = new File(Family.env("TC_DBPATH"));
    if (!home.isDirectory())
      throw new StubException("family directory " + home + " does not exist");
    File db = new File(home, "database");
    if (db.exists())
      throw new StubException("database of family " + family + " already exists in " + home);
    File other = Family.catalogLookup(family);
    if (other != null)
      throw new StubException("a database named " + family + " already exists in " + other.getParent());

    // read every schema file before anything is created
    Vector tables = new Vector(), columns = new Vector(), views = new Vector();
    for (int i = 1; i < a.length; i++)
    {
      File f = input(a[i]);
      if (f.getName().toLowerCase().endsWith(".bnd"))
        continue;
      BufferedReader in = new BufferedReader(new FileReader(f));
      String line;
      int lineno = 0;
      while ((line = in.readLine()) != null)
      {
        lineno++;
        line = line.trim();
        if (line.length() == 0 || line.startsWith("--"))
          continue;
        String up = line.toUpperCase();
        if (up.startsWith("CREATE TABLE ") && line.endsWith(");") && line.indexOf('(') > 0)
        {
          tables.addElement(line.substring(13, line.indexOf('(')).trim());
          String[] cols = line.substring(line.indexOf('(') + 1, line.length() - 2).split(",");
          StringBuffer sb = new StringBuffer();
          for (int c = 0; c < cols.length; c++)
            sb.append(c > 0 ? "|" : "").append(cols[c].trim());
          columns.addElement(sb.toString());
        }
        else if (up.startsWith("CREATE VIEW ") && line.endsWith(";"))
          views.addElement(line.substring(12, line.length() - 1).trim());
        else
        {
          in.close();
          throw new StubException(a[i] + ":" + lineno + ": not a CREATE TABLE or CREATE VIEW statement");
        }
      }
      in.close();
    }
    if (tables.size() == 0)
      throw new StubException("no tables in the schema files");

    db.mkdir();
    for (int i = 0; i < tables.size(); i++)
    {
      PrintWriter out = new PrintWriter(new FileWriter(new File(db, (String)tables.elementAt(i))));
      out.println("#" + columns.elementAt(i));
      out.close();
      System.out.println("fhcirt: created table " + tables.elementAt(i));
    }
    PrintWriter out = new PrintWriter(new FileWriter(new File(db, "views")));
    for (int i = 0; i < views.size(); i++)
      out.println(views.elementAt(i));
    out.close();
    out = new PrintWriter(new FileWriter(Family.catalogEntry(family)));
    out.println(db.getAbsolutePath());
    out.close();
    System.out.println("fhcirt: database " + family + " created in " + home);
  }

  /** Lines NAME|ACTION of a .ld file replace the rows of the table. */
  static void loadPairs(String prog, String[] a, int argc, String tableName) throws StubException, IOException
  {
    if (a.length != argc)
      throw new StubException("usage: " + prog + " FILE" + (argc == 2 ? " C|R" : ""));
    File f = input(a[0]);
    File table = Family.table(Family.database(), tableName);
    Vector rows = new Vector();
    BufferedReader in = new BufferedReader(new FileReader(f));
    String line;
    int lineno = 0;
    while ((line = in.readLine()) != null)
    {
      lineno++;
      String[] row = line.split("\\|", -1);
      if (row.length != 2 || row[0].trim().length() == 0 || row[1].trim().length() == 0)
      {
        in.close();
        throw new StubException(a[0] + ":" + lineno + ": expected NAME|ACTION: " + line);
      }
      rows.addElement(row);
    }
    in.close();
    Family.writeRows(table, rows);
    System.out.println(prog + ": " + rows.size() + " entries of " + f.getName() + " loaded into " + tableName);
  }

  static void fhclcnfg(String[] a) throws StubException, IOException
  {
    if (a.length != 1)
      throw new StubException("usage: fhclcnfg FILE");
    File f = input(a[0]);
    File table = Family.table(Family.database(), "config");
    Vector rows = new Vector();
    BufferedReader in = new BufferedReader(new FileReader(f));
    String line;
    int lineno = 0;
    while ((line = in.readLine()) != null)
    {
      lineno++;
      if (line.length() == 0 || line.charAt(0) == '#')
        continue;
      int start = lineno;
      String[] field = line.split("\\|", 11);
      if (field.length != 11 || !field[10].startsWith("\""))
        throw new StubException(a[0] + ":" + start + ": expected 10 fields and a quoted help text: " + line);
      // the help text may go on over further lines up to the closing quote
      String help = field[10];
      while (help.length() < 2 || !help.endsWith("\""))
      {
        help = in.readLine();
        lineno++;
        if (help == null)
          throw new StubException(a[0] + ":" + start + ": help text not closed");
      }
      if (!field[2].equals("yes") && !field[2].equals("no"))
        throw new StubException(a[0] + ":" + start + ": default must be yes or no: " + field[2]);
      for (int i = 3; i < 9; i++)
        try
        {
          Short.parseShort(field[i]);
        }
        catch (NumberFormatException e)
        {
          throw new StubException(a[0] + ":" + start + ": field " + (i + 1) + " is not a number: " + field[i]);
        }
      String[] row = new String[10];
      System.arraycopy(field, 0, row, 0, 10);
      rows.addElement(row);
    }
    in.close();
    Family.writeRows(table, rows);
    System.out.println("fhclcnfg: " + rows.size() + " configuration values loaded");
  }

  static void fhcfupdv(String[] a) throws StubException, IOException
  {
    if (a.length != 2)
      throw new StubException("usage: fhcfupdv TBLFILE VIEW");
    File db = Family.database();
    File f = new File(a[0]);
    if (!f.isAbsolute())
      f = new File(new File(Family.env("TC_DBPATH"), "cfgField"), a[0]);
    f = input(f.getPath());
    boolean known = false;
    BufferedReader in = new BufferedReader(new FileReader(new File(db, "views")));
    String line;
    while ((line = in.readLine()) != null)
      known |= line.equals(a[1]);
    in.close();
    if (!known)
      throw new StubException("no view " + a[1] + " in the database");

    File table = Family.table(db, "fields");
    Vector rows = Family.readRows(table);
    for (int i = rows.size() - 1; i >= 0; i--)
      if (((String[])rows.elementAt(i))[0].equals(a[1]))
        rows.removeElementAt(i);
    int n = 0, lineno = 0;
    in = new BufferedReader(new FileReader(f));
    while ((line = in.readLine()) != null)
    {
      lineno++;
      if (line.length() == 0 || line.charAt(0) == '#' || line.charAt(0) == ' ')
        continue;
      String[] field = line.split("\\|", -1);
      if (field.length != 10 || field[1].length() == 0)
      {
        in.close();
        throw new StubException(f.getName() + ":" + lineno + ": expected 10 fields with a field name: " + line);
      }
      String[] row = new String[11];
      row[0] = a[1];
      System.arraycopy(field, 0, row, 1, 10);
      rows.addElement(row);
      n++;
    }
    in.close();
    Family.writeRows(table, rows);
    System.out.println("fhcfupdv: view " + a[1] + " updated with " + n + " fields of " + f.getName());
  }

  static void fhchdf(String[] a) throws StubException, IOException
  {
    String login = null, address = "", family = null, user = null;
    boolean create = false;
    for (int i = 0; i < a.length; i++)
    {
      if (a[i].equals("-create"))
        create = true;
      else if (i + 1 < a.length && a[i].equals("-login"))
        login = a[++i];
      else if (i + 1 < a.length && a[i].equals("-address"))
        address = a[++i];
      else if (i + 1 < a.length && a[i].equals("-family"))
        family = a[++i];
      else if (i + 1 < a.length && a[i].equals("-user"))
        user = a[++i];
      else if (i + 1 < a.length && a[i].equals("-password"))
        ++i;
      else
        throw new StubException("unknown or incomplete option " + a[i]);
    }
    if (!create || login == null || family == null || user == null)
      throw new StubException("usage: fhchdf -create -login LOGIN [-address HOST] -family FAMILY -user USER [-password PASSWORD]");
    if (!family.equalsIgnoreCase(Family.env("TC_FAMILY")))
      throw new StubException("family " + family + " is not the family of TC_FAMILY (" + Family.env("TC_FAMILY") + ")");
    File db = Family.database();

    File users = Family.table(db, "users");
    Vector rows = Family.readRows(users);
    boolean found = false;
    for (int i = 0; i < rows.size(); i++)
      if (((String[])rows.elementAt(i))[0].equals(user))
      {
        ((String[])rows.elementAt(i))[3] = "yes";
        found = true;
      }
    if (!found)
      rows.addElement(new String[] {user, user, "", "yes"});
    Family.writeRows(users, rows);

    File host = Family.table(db, "host");
    rows = Family.readRows(host);
    for (int i = rows.size() - 1; i >= 0; i--)
    {
      String[] row = (String[])rows.elementAt(i);
      if (row[0].equals(login) && row[1].equals(address))
        rows.removeElementAt(i);
    }
    rows.addElement(new String[] {login, address, user});
    Family.writeRows(host, rows);
    System.out.println("fhchdf: superuser " + user + " of family " + family + " may work as " + login + (address.length() > 0 ? "@" + address : ""));
  }
}

package tcastub;

import java.io.File;

/**
 * Stand-in for the database's command line, for the one command tcadmin gives it:
 * db2 drop database NAME
 * It drops the family database that fhcirt catalogued under NAME (see Family). Exits 0 when the
 * database was dropped, 4 when it does not exist, its server is running, or the command is not
 * understood.
 */
public class Db2
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 3 || !args[0].equalsIgnoreCase("drop") || !args[1].equalsIgnoreCase("database"))
      fail("only \"db2 drop database NAME\" is understood");
    String name = args[2];
    File db = Family.catalogLookup(name);
    if (db == null)
      fail("database " + name + " not found");
    long pid = Family.readPid(new File(Family.runDir(), name + ".pid"));
    if (pid > 0 && Family.alive(pid))
      fail("database " + name + " is in use by its server (pid " + pid + ")");
    Family.deleteTree(db);
    Family.catalogEntry(name).delete();
    System.out.println("db2: database " + name + " dropped");
    System.exit(0);
  }

  static void fail(String message)
  {
    System.out.println("db2: " + message);
    System.exit(4);
  }
}

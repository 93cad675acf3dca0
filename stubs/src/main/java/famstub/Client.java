/*
 * Stand-in for the family server and its command-line client, as the
 * user-management exits (001_part) use them through WzCommand.teamCCmd.
 * Each family is an H2 database FAMSTUB_DIR/NAME (default ~/.famstub),
 * made from stubs/001_part/family.sql by "famstub -create-family NAME".
 * The family is taken from -family or TC_FAMILY, the acting user from
 * -become or TC_BECOME (default: the system user).  Answers go to standard
 * output; on failure a message goes to standard error and the exit code is
 * 2 (1: tclogin found the user logged on already).
 */
package famstub;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class Client {

    static class Failure extends Exception {
        int rc;

        Failure(String msg) {
            this(msg, 2);
        }

        Failure(String msg, int rc) {
            super(msg);
            this.rc = rc;
        }
    }

    String command;
    String action;
    String object;
    Hashtable options = new Hashtable();
    boolean superFlag;
    String family;
    String become;
    Connection db;
    StringBuffer out = new StringBuffer();

    public static void main(String[] args) {
        Client c = new Client();
        int rc = 0;
        try {
            c.run(args);
        } catch (Failure f) {
            System.err.println(f.getMessage());
            rc = f.rc;
        } catch (SQLException e) {
            System.err.println("FAMSTUB0001E The request failed: " + e.getMessage());
            rc = 2;
        } finally {
            try {
                if (c.db != null)
                    c.db.close();
            } catch (SQLException e) {
            }
        }
        System.out.print(c.out);
        System.out.flush();
        System.exit(rc);
    }

    static File dir() {
        String d = System.getenv("FAMSTUB_DIR");
        if (d == null || d.length() == 0)
            d = System.getProperty("user.home") + File.separator + ".famstub";
        return new File(d);
    }

    static String env(String name, String dflt) {
        String v = System.getenv(name);
        return v == null || v.length() == 0 ? dflt : v;
    }

    void parse(String[] args) {
        command = args.length > 0 ? args[0].toLowerCase() : "";
        String current = null;
        for (int i = 1; i < args.length; i++) {
            String a = args[i];
            if (a.equals("+super")) {
                superFlag = true;
                current = null;
            } else if (a.startsWith("-") && a.length() > 1) {
                current = a.substring(1);
                if (action == null)
                    action = current;
                options.put(current, new Vector());
            } else if (current != null) {
                ((Vector) options.get(current)).addElement(a);
            } else if (object == null) {
                object = a;
            }
        }
        if (action == null)
            action = "";
    }

    boolean has(String name) {
        return options.containsKey(name);
    }

    String opt(String name) {
        Vector v = (Vector) options.get(name);
        if (v == null || v.size() == 0)
            return null;
        return (String) v.elementAt(0);
    }

    String need(String name) throws Failure {
        String v = opt(name);
        if (v == null)
            throw new Failure("FAMSTUB0002E The -" + name + " value is missing.");
        return v;
    }

    /* the name that follows the action, e.g. "user -modify NAME" */
    String actionValue() throws Failure {
        return need(action);
    }

    void run(String[] args) throws Failure, SQLException {
        parse(args);
        family = has("family") ? opt("family") : System.getenv("TC_FAMILY");
        become = has("become") ? opt("become") : env("TC_BECOME", System.getProperty("user.name"));

        if (command.equals("-create-family")) {
            createFamily(object);
            return;
        }
        if (command.equals("report") && has("testClient")) {
            if (family == null || family.length() == 0)
                throw new Failure("FAMSTUB0003E TC_FAMILY is not set.");
            line("Client Specific Information");
            line("TC_BECOME   " + become);
            line("TC_FAMILY   " + family);
            return;
        }
        open();
        if (command.equals("report") && has("testServer")) {
            line("Server Specific Information");
            line("family      " + family);
            line("security    " + setting());
            return;
        }
        if (command.equals("tclogin")) {
            tclogin();
            return;
        }
        checkUser();
        if (command.equals("report"))
            report();
        else if (command.equals("user"))
            user();
        else if (command.equals("host"))
            host();
        else if (command.equals("access"))
            access();
        else if (command.equals("component"))
            component();
        else
            records();
    }

    void line(String s) {
        out.append(s).append('\n');
    }

    void createFamily(String name) throws Failure, SQLException {
        if (name == null)
            throw new Failure("usage: famstub -create-family NAME");
        File d = dir();
        d.mkdirs();
        if (new File(d, name + ".mv.db").exists())
            throw new Failure("FAMSTUB0004E Family " + name + " exists already.");
        String seed = System.getProperty("famstub.seed");
        db = DriverManager.getConnection("jdbc:h2:file:" + new File(d, name).getAbsolutePath());
        PreparedStatement ps = db.prepareStatement("RUNSCRIPT FROM ?");
        ps.setString(1, seed);
        ps.execute();
        line("Family " + name + " created in " + d);
    }

    void open() throws Failure, SQLException {
        if (family == null || family.length() == 0)
            throw new Failure("FAMSTUB0003E TC_FAMILY is not set.");
        File f = new File(dir(), family);
        if (!new File(dir(), family + ".mv.db").exists())
            throw new Failure("FAMSTUB0005E Family " + family + " cannot be reached: no such family server.");
        db = DriverManager.getConnection("jdbc:h2:file:" + f.getAbsolutePath() + ";IFEXISTS=TRUE");
    }

    String setting() throws SQLException {
        ResultSet rs = db.createStatement().executeQuery("SELECT security FROM Settings");
        rs.next();
        return rs.getString(1);
    }

    String value(String sql, String a) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        ps.setString(1, a);
        ResultSet rs = ps.executeQuery();
        return rs.next() ? rs.getString(1) : null;
    }

    int update(String sql, String[] values) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            ps.setString(i + 1, values[i]);
        return ps.executeUpdate();
    }

    void mustChange(String sql, String[] values, String what) throws Failure, SQLException {
        if (update(sql, values) == 0)
            throw new Failure("FAMSTUB0006E " + what + " does not exist.");
    }

    void userExists(String login) throws Failure, SQLException {
        if (value("SELECT login FROM Users WHERE login = ?", login) == null)
            throw new Failure("FAMSTUB0007E User " + login + " is not defined in family " + family + ".");
    }

    /* the acting user must be a user of the family, logged on where passwords are in use */
    void checkUser() throws Failure, SQLException {
        userExists(become);
        if (setting().equals("PASSWORD") && value("SELECT login FROM Logins WHERE login = ?", become) == null)
            throw new Failure("FAMSTUB0008E User " + become + " is not logged on to family " + family + ".");
    }

    void tclogin() throws Failure, SQLException {
        if (action.equals("login")) {
            userExists(become);
            String stored = value("SELECT password FROM Users WHERE login = ?", become);
            String given = opt("password");
            if (setting().equals("PASSWORD") && stored != null && stored.length() > 0 && !stored.equals(given))
                throw new Failure("FAMSTUB0009E The password for user " + become + " is not correct.");
            if (value("SELECT login FROM Logins WHERE login = ?", become) != null)
                throw new Failure("FAMSTUB0010I User " + become + " is already logged on.", 1);
            update("INSERT INTO Logins VALUES(?)", new String[] {become});
            line("User " + become + " logged on to family " + family + ".");
        } else if (action.equals("logout")) {
            mustChange("DELETE FROM Logins WHERE login = ?", new String[] {become}, "A log-on of " + become);
            line("User " + become + " logged off family " + family + ".");
        } else {
            ResultSet rs = db.createStatement().executeQuery("SELECT login FROM Logins ORDER BY login");
            while (rs.next())
                line(rs.getString(1) + "@" + family);
        }
    }

    /* the query is the one the caller sends: table, columns and where clause are its own */
    void report() throws Failure, SQLException {
        String sql;
        if (has("general"))
            sql = "SELECT " + (has("select") ? opt("select") : "*") + " FROM " + opt("general");
        else if (has("view"))
            sql = "SELECT * FROM " + opt("view");
        else
            throw new Failure("FAMSTUB0011E Name a view with -view or a table with -general.");
        if (has("where"))
            sql = sql + " WHERE " + opt("where");
        ResultSet rs = db.createStatement().executeQuery(sql);
        ResultSetMetaData md = rs.getMetaData();
        int n = 0;
        while (rs.next()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                if (i > 1)
                    sb.append('|');
                String v = rs.getString(i);
                sb.append(v == null ? "" : v);
            }
            line(sb.toString());
            n++;
        }
        if (has("verbose")) {
            line(".......");
            line(n + " records selected");
        }
    }

    void user() throws Failure, SQLException {
        if (action.equals("create")) {
            String login = need("login");
            if (value("SELECT login FROM Users WHERE login = ?", login) != null)
                throw new Failure("FAMSTUB0012E User " + login + " exists already.");
            update("INSERT INTO Users VALUES(?, ?, ?, ?, ?, '')", new String[] {login, opt("name"),
                superFlag ? "yes" : "no", opt("area"), need("address")});
            line("User " + login + " created.");
        } else if (action.equals("modify")) {
            String login = actionValue();
            userExists(login);
            if (has("address"))
                update("UPDATE Users SET address = ? WHERE login = ?", new String[] {opt("address"), login});
            if (has("name"))
                update("UPDATE Users SET name = ? WHERE login = ?", new String[] {opt("name"), login});
            if (superFlag)
                update("UPDATE Users SET superUser = 'yes' WHERE login = ?", new String[] {login});
            else if (has("super"))
                update("UPDATE Users SET superUser = 'no' WHERE login = ?", new String[] {login});
            if (has("password")) {
                Vector pw = (Vector) options.get("password");
                String stored = value("SELECT password FROM Users WHERE login = ?", login);
                boolean own = login.equals(become);
                if (pw.size() == 0)
                    throw new Failure("FAMSTUB0002E The -password value is missing.");
                if (stored != null && stored.length() > 0 && (pw.size() > 1 || own)
                        && !(pw.size() > 1 && stored.equals(pw.elementAt(1))))
                    throw new Failure("FAMSTUB0013E The old password for user " + login + " is not correct.");
                update("UPDATE Users SET password = ? WHERE login = ?", new String[] {(String) pw.elementAt(0), login});
            }
            line("User " + login + " modified.");
        } else if (action.equals("delete")) {
            String login = actionValue();
            mustChange("DELETE FROM Users WHERE login = ?", new String[] {login}, "User " + login);
            update("DELETE FROM Logins WHERE login = ?", new String[] {login});
            line("User " + login + " deleted.");
        } else {
            throw new Failure("FAMSTUB0014E user -" + action + " is not supported.");
        }
    }

    void host() throws Failure, SQLException {
        String login = need("login");
        String name = actionValue();
        int at = name.indexOf('@');
        String hostUser = at > 0 ? name.substring(0, at) : login;
        String hostName = at > 0 ? name.substring(at + 1) : name;
        if (action.equals("create")) {
            userExists(login);
            PreparedStatement ps = db.prepareStatement("SELECT login FROM Hosts WHERE hostUser = ? AND hostName = ? AND login = ?");
            ps.setString(1, hostUser);
            ps.setString(2, hostName);
            ps.setString(3, login);
            if (ps.executeQuery().next())
                throw new Failure("FAMSTUB0012E Host " + name + " exists already.");
            update("INSERT INTO Hosts VALUES(?, ?, ?, ?)", new String[] {name, hostUser, hostName, login});
            line("Host " + name + " added for " + login + ".");
        } else if (action.equals("delete")) {
            mustChange("DELETE FROM Hosts WHERE hostUser = ? AND hostName = ? AND login = ?",
                new String[] {hostUser, hostName, login}, "Host " + name + " of " + login);
            line("Host " + name + " deleted for " + login + ".");
        } else {
            throw new Failure("FAMSTUB0014E host -" + action + " is not supported.");
        }
    }

    void access() throws Failure, SQLException {
        String login = need("login");
        String authority = need("authority");
        String comp = need("component");
        if (action.equals("create") || action.equals("restrict")) {
            userExists(login);
            if (value("SELECT name FROM Components WHERE name = ?", comp) == null)
                throw new Failure("FAMSTUB0006E Component " + comp + " does not exist.");
            String type = action.equals("create") ? "grant" : "restrict";
            if (update("UPDATE Access SET accessType = ? WHERE compName = ? AND userLogin = ? AND authority = ?",
                    new String[] {type, comp, login, authority}) == 0)
                update("INSERT INTO Access VALUES(?, ?, ?, ?)", new String[] {comp, login, type, authority});
        } else if (action.equals("delete")) {
            // -authority narrows the removal when the user holds that authority
            if (update("DELETE FROM Access WHERE compName = ? AND userLogin = ? AND authority = ?",
                    new String[] {comp, login, authority}) == 0)
                mustChange("DELETE FROM Access WHERE compName = ? AND userLogin = ?", new String[] {comp, login},
                    "Access of " + login + " to " + comp);
        } else {
            throw new Failure("FAMSTUB0014E access -" + action + " is not supported.");
        }
        line("Access of " + login + " to " + comp + " changed.");
    }

    void component() throws Failure, SQLException {
        String comp = actionValue();
        if (action.equals("view")) {
            PreparedStatement ps = db.prepareStatement("SELECT name, userLogin, description, parent FROM Components WHERE name = ?");
            ps.setString(1, comp);
            ResultSet rs = ps.executeQuery();
            if (!rs.next())
                throw new Failure("FAMSTUB0006E Component " + comp + " does not exist.");
            line("name:        " + rs.getString(1));
            line("owner:       " + rs.getString(2));
            line("description: " + rs.getString(3));
            String parent = rs.getString(4);
            line("children:");
            ps = db.prepareStatement("SELECT name FROM Components WHERE parent = ? ORDER BY name");
            ps.setString(1, comp);
            rs = ps.executeQuery();
            while (rs.next())
                line(rs.getString(1));
            line("parent:      " + (parent == null ? "" : parent));
        } else if (action.equals("modify")) {
            String owner = need("owner");
            userExists(owner);
            mustChange("UPDATE Components SET userLogin = ? WHERE name = ?", new String[] {owner, comp}, "Component " + comp);
            line("Component " + comp + " modified.");
        } else {
            throw new Failure("FAMSTUB0014E component -" + action + " is not supported.");
        }
    }

    /* reassignments and removals of the records a user holds */
    void records() throws Failure, SQLException {
        String to = opt("to");
        String op = command + " -" + action;
        if (to != null)
            userExists(to);
        if (op.equals("defect -assign") || op.equals("feature -assign")) {
            userExists(need("owner"));
            mustChange("UPDATE " + command + "View SET ownerLogin = ? WHERE name = ?",
                new String[] {need("owner"), actionValue()}, command + " " + actionValue());
        } else if (op.equals("defect -modify") || op.equals("feature -modify")) {
            userExists(need("originator"));
            mustChange("UPDATE " + command + "View SET originLogin = ? WHERE name = ?",
                new String[] {need("originator"), actionValue()}, command + " " + actionValue());
        } else if (op.equals("release -modify")) {
            release();
        } else if (op.equals("approval -assign")) {
            mustChange("UPDATE ApprovalView SET userLogin = ? WHERE workAreaName = ? AND releaseName = ?",
                new String[] {to, need("workarea"), need("release")}, "Approval record of " + need("workarea"));
        } else if (op.equals("fix -assign")) {
            mustChange("UPDATE FixView SET userLogin = ? WHERE workAreaName = ? AND releaseName = ? AND compName = ?",
                new String[] {to, need("workarea"), need("release"), need("component")}, "Fix record of " + need("workarea"));
        } else if (op.equals("driver -assign")) {
            mustChange("UPDATE DriverView SET userLogin = ? WHERE name = ? AND releaseName = ?",
                new String[] {to, actionValue(), need("release")}, "Driver " + actionValue());
        } else if (op.equals("workarea -assign")) {
            mustChange("UPDATE WorkAreaView SET userLogin = ? WHERE name = ? AND releaseName = ?",
                new String[] {to, actionValue(), need("release")}, "Work area " + actionValue());
        } else if (op.equals("size -assign")) {
            String prefix = has("defect") ? "d" : "f";
            String name = has("defect") ? need("defect") : need("feature");
            mustChange("UPDATE SizeView SET userLogin = ? WHERE name = ? AND prefix = ? AND releaseName = ? AND compName = ?",
                new String[] {to, name, prefix, need("release"), need("component")},
                "Size record of " + (has("defect") ? "defect " : "feature ") + name);
        } else if (op.equals("test -assign")) {
            mustChange("UPDATE TestView SET userLogin = ? WHERE workAreaName = ? AND releaseName = ? AND environment = ?",
                new String[] {to, need("workarea"), need("release"), need("environment")}, "Test record of " + need("workarea"));
        } else if (op.equals("verify -assign")) {
            String prefix = has("defect") ? "d" : "f";
            String name = has("defect") ? need("defect") : need("feature");
            mustChange("UPDATE VerifyView SET userLogin = ? WHERE name = ? AND prefix = ?", new String[] {to, name, prefix},
                "Verification record of " + (has("defect") ? "defect " : "feature ") + name);
        } else if (op.equals("environment -modify")) {
            userExists(need("tester"));
            mustChange("UPDATE EnvView SET userLogin = ? WHERE name = ? AND releaseName = ?",
                new String[] {need("tester"), actionValue(), need("release")}, "Environment " + actionValue());
        } else if (op.equals("approver -delete")) {
            mustChange("DELETE FROM ApproverView WHERE userLogin = ? AND releaseName = ?",
                new String[] {need("login"), need("release")}, "Approver " + need("login"));
        } else if (op.equals("notify -delete")) {
            mustChange("DELETE FROM NotifyView WHERE userLogin = ? AND interest = ? AND compName = ?",
                new String[] {need("login"), need("interest"), need("component")}, "Notification of " + need("login"));
        } else {
            throw new Failure("FAMSTUB0014E " + op + " is not supported.");
        }
        line(op + " done.");
    }

    /* a release with an approval process needs one of its approvers named, one with
       environments one of its environments and that environment's tester */
    void release() throws Failure, SQLException {
        String name = actionValue();
        String owner = need("owner");
        userExists(owner);
        PreparedStatement ps = db.prepareStatement("SELECT approve, environment FROM ReleaseView WHERE name = ?");
        ps.setString(1, name);
        ResultSet rs = ps.executeQuery();
        if (!rs.next())
            throw new Failure("FAMSTUB0006E Release " + name + " does not exist.");
        if ("yes".equals(rs.getString(1))) {
            ps = db.prepareStatement("SELECT userLogin FROM ApproverView WHERE releaseName = ? AND userLogin = ?");
            ps.setString(1, name);
            ps.setString(2, opt("approver"));
            if (!ps.executeQuery().next())
                throw new Failure("FAMSTUB0015E Release " + name + " has an approval process: name one of its approvers with -approver.");
        }
        if ("yes".equals(rs.getString(2))) {
            ps = db.prepareStatement("SELECT userLogin FROM EnvView WHERE releaseName = ? AND name = ? AND userLogin = ?");
            ps.setString(1, name);
            ps.setString(2, opt("environment"));
            ps.setString(3, opt("tester"));
            if (!ps.executeQuery().next())
                throw new Failure("FAMSTUB0015E Release " + name + " tracks environments: name one with -environment and its -tester.");
        }
        update("UPDATE ReleaseView SET userLogin = ? WHERE name = ?", new String[] {owner, name});
    }
}

/*
 * Drives the user-management exits through an ExampleHost one exit call at a time, then checks the
 * returned panel name, the host variables and the family's own records. Before each test, the
 * famstub command creates family "demo" in a temporary folder. System properties then point the
 * exits at that folder, that family and the user to become, and the host prints into a buffer the
 * tests search. Most tests first call UMInitialize with "Main" and then "logon", set the input
 * variables, call one exit, and read variables back or query the family with report commands.
 * Those reports join rows with newlines and columns with "|", and give "EMPTY" when no row
 * matches.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sguide.ExampleHost;

/*
 * The exits as the example host calls them, against a new stand-in family
 * "demo" (stubs/001_part/family.sql) for each test.
 */
public class UserManagementTest {

    /**
     * Gives each test its own directory that is removed afterwards; the family's files live there,
     * so no test sees records another test changed.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects what the host prints; tests look in it for host messages such as "host debug on",
     * "host ends" or "Could not modify".
     */
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Built anew in newFamily for each test, only after the system properties below are in place.
     */
    ExampleHost host;

    @Before
    public void newFamily() throws Exception {
        // famstub creates the family inside the directory named by FAMSTUB_DIR in the child's
        // environment.
        ProcessBuilder pb = new ProcessBuilder("famstub", "-create-family", "demo");
        pb.environment().put("FAMSTUB_DIR", tmp.getRoot().getPath());
        // With stderr merged into stdout, one read drains all the child's output; reading it
        // before waitFor keeps the child from stalling on a full pipe.
        pb.redirectErrorStream(true);
        Process p = pb.start();
        p.getInputStream().readAllBytes();
        // Any exit code other than 0 fails the test before a host is ever built on a family that
        // was not created.
        assertEquals(0, p.waitFor());
        // The exits in this JVM find the same directory, the family and the user to log on as
        // through these properties.
        System.setProperty("FAMSTUB_DIR", tmp.getRoot().getPath());
        System.setProperty("TC_FAMILY", "demo");
        System.setProperty("TC_BECOME", "admin");
        // Autoflush is on so each printed line reaches the buffer before the test reads it.
        host = new ExampleHost(new PrintStream(printed, true));
    }

    /**
     * Returns the exit's result, which the tests compare with the name of the panel that should
     * follow.
     */
    String go(String exit, String args) throws Exception {
        return host.callExit(exit, args);
    }

    String var(String name) {
        return host.variables.variableValue(name);
    }

    void set(String name, String value) {
        host.variables.addOrReplaceVariable(name, value);
    }

    /**
     * The logon variables are set after UMInitialize because that call fills supername itself from
     * the client defaults (admin here), as the first test checks.
     */
    void logon(String user, String password) throws Exception {
        assertEquals("main", go("UMInitialize", "Main"));
        set("supername", user);
        set("superpasswd", password);
    }

    /* a query of the family through the exits' own command path */
    String family(String cmd) {
        // Runs the command in-process and returns its text output.
        return new WzCommand(cmd).execute();
    }

    @Test
    public void initializeReadsClientDefaultsAndLogsOnAdministrator() throws Exception {
        // The "Main" call only reads defaults and returns "main"; the logon happens on the second
        // call with "logon", which returns "gather" on success.
        assertEquals("main", go("UMInitialize", "Main"));
        assertEquals("admin", var("supername"));
        assertEquals("demo", var("familyname"));
        set("superpasswd", "admin");
        assertEquals("gather", go("UMInitialize", "logon"));
        assertTrue(family("tclogin -view").indexOf("admin@demo") != -1);
    }

    @Test
    public void initializeDebugTracesToFileAndTellsHost() throws Exception {
        // The finally block resets the static debug flags, otherwise the tests that follow would
        // keep tracing.
        try {
            assertEquals("main", go("UMInitialize", "DEBUG2"));
            assertTrue(printed.toString().indexOf("host debug on") != -1);
            // The trace file is written in the working directory, not in the temporary folder, and
            // it shows the report command the exit ran.
            String trace = new String(java.nio.file.Files.readAllBytes(new java.io.File("tcwztrc.log").toPath()));
            assertTrue(trace, trace.indexOf("WzCommand:>>>>> execute: report -testClient") != -1);
        } finally {
            WzEnvironment.debugon = false;
            WzEnvironment.validtracefile = false;
        }
    }

    @Test
    public void initializeRefusesNonSuperuserAndWrongPassword() throws Exception {
        // With TC_BECOME set to bob, the logon runs as a user who is not a superuser and is
        // answered with "not-super".
        System.setProperty("TC_BECOME", "bob");
        logon("bob", "bob");
        assertEquals("not-super", go("UMInitialize", "logon"));
        // Drops the environment object the first logon left behind, so the second logon starts
        // without one.
        host.objects.remove("myenvironment");
        logon("admin", "wrong");
        assertEquals("tcerror", go("UMInitialize", "logon"));
        // UMTcError returns the failed command's server message wrapped in a bold HTML paragraph.
        String html = go("UMTcError", "");
        assertTrue(html, html.startsWith("<p><b>FAMSTUB0009E The password for user admin"));
    }

    @Test
    public void tcErrorShowsServerMessageOfUnreachableFamily() throws Exception {
        logon("admin", "admin");
        set("familyname", "nosuch");
        assertEquals("tcerror", go("UMInitialize", "logon"));
        String html = go("UMTcError", "");
        assertTrue(html, html.startsWith("<p><b>FAMSTUB0005E Family nosuch"));
        assertTrue(html, html.endsWith("server.</b></p>"));
    }

    @Test
    public void addUserCreatesUserPasswordAndHost() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "dave");
        set("username", "dave");
        set("fullname", "Dave Brown");
        set("mailname", "dave@localhost");
        set("areaname", "qa");
        set("hostname", "davepc");
        set("password", "secret");
        set("super", "no");
        // A successful add answers "addconfirm2" and leaves path at "adduser" for the panels that
        // follow.
        assertEquals("addconfirm2", go("UMAddUser", ""));
        assertEquals("adduser", var("path"));
        assertEquals("dave|Dave Brown|no|qa|dave@localhost",
            family("report -general \"Users U\" -select \"U.login, U.name, U.superUser, U.area, U.address\" -where \"U.login='dave'\""));
        assertEquals("davepc", family("report -general \"Hosts H\" -select \"H.name\" -where \"H.login='dave'\""));
        // A return code of 0 means dave can log on with the password the exit set.
        assertEquals(0, new WzCommand("tclogin -login -family demo -become dave -password secret").execute_rc());
    }

    @Test
    public void userNamedAsFamilyIsAddedAndEdited() throws Exception {
        logon("admin", "admin");
        // The environment keys the family by its name and a user by "user:" plus the login (see
        // clearPanelForgetsUserOrFamily), so a user called demo must stay apart from the family
        // entry.
        go("UMInitialize", "logon");
        set("userid", "demo");
        set("username", "demo");
        set("fullname", "Demo Tester");
        set("mailname", "demo@localhost");
        set("areaname", "qa");
        set("hostname", "");
        set("password", "");
        set("super", "no");
        // Both hostname and password are empty, so the add has to work without creating a host or
        // setting a password.
        assertEquals("addconfirm2", go("UMAddUser", ""));
        assertEquals("edituser", go("UMEditUser", "initialize"));
        assertEquals("Demo Tester", var("fullname"));
    }

    @Test
    public void listAccessOfUserOrOfChosenComponents() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("username", "bob");
        // Without a path, every component is listed with bob's authority and the names keep their
        // spacing.
        assertEquals("authlist", go("UMListAcc", ""));
        assertEquals(" root  | noauthority |     base | noauthority | gui | developer | ", var("authorities"));
        set("path", "adduser");
        set("components", "root |    base");
        // With path "adduser", only the names in components are listed, each trimmed: "root |
        // base" gives " root | noauthority | base | noauthority | ".
        assertEquals("authlist", go("UMListAcc", ""));
        assertEquals(" root | noauthority | base | noauthority | ", var("authorities"));
    }

    @Test
    public void componentPickListIsRootAndItsChildren() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        // The list is root followed by its children, with "|" between them.
        assertEquals("root |    base|gui", go("UMAListComp", ""));
        // enough children that the command's output runs past its first kilobyte
        try (java.sql.Connection db = java.sql.DriverManager.getConnection("jdbc:h2:file:" + new java.io.File(tmp.getRoot(), "demo").getAbsolutePath())) {
            // The rows go straight into the family's H2 file rather than through an exit, and the
            // connection is closed before UMAListComp reads the family again.
            java.sql.PreparedStatement add = db.prepareStatement("INSERT INTO Components VALUES(?, 'root', 'admin', NULL)");
            for (int i = 100; i < 200; i++) {
                add.setString(1, "component" + i);
                add.execute();
            }
        }
        String list = go("UMAListComp", "");
        // The hundred new children sort between base and gui, from component100 to component199.
        assertTrue(list, list.startsWith("root |    base|component100|") && list.endsWith("|component199|gui"));
    }

    @Test
    public void multiSelectFilledFromExitGivesSelectedItems() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        // The choices come from UMAListComp, and "required" keeps Next disabled while nothing is
        // selected.
        host.drawMultiSelect("variable=components fill=exit:UMAListComp required select-buttons");
        host.select("");
        assertTrue(printed.toString().indexOf("Next is disabled") != -1);
        // Items 0 and 2 of "root |    base|gui" are "root " and "gui", which are joined again with
        // "|" into "root |gui".
        host.select("0 2");
        assertEquals("root |gui", var("components"));
    }

    @Test
    public void changeAccessGrantsRestrictsAndRemoves() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        set("username", "bob");
        set("authorities.component", "base");
        set("authorities.authority", "developer");
        // Granting developer on base also shows a grant on gui in the view.
        assertEquals("authlist", go("UMChgAcc", ""));
        String view = "report -general AccessView -select \"compName, accessType, authority\" -where \"userLogin='bob' order by compName, accessType\"";
        assertEquals("base|grant|developer\ngui|grant|developer", family(view));
        set("authorities.authority", "restrict");
        assertEquals("authlist", go("UMChgAcc", ""));
        // "restrict" adds a restrict row on base next to the existing grant instead of replacing
        // it.
        assertEquals("base|grant|developer\nbase|restrict|restrict\ngui|grant|developer", family(view));
        set("authorities.component", "gui");
        set("authorities.authority", "noauthority");
        // "noauthority" removes bob's access row on gui and leaves both rows on base.
        assertEquals("authlist", go("UMChgAcc", ""));
        assertEquals("base|grant|developer\nbase|restrict|restrict", family(view));
    }

    @Test
    public void editUserShowsAndSendsChanges() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        // "initialize" loads the record of the user named by userid into the panel variables.
        assertEquals("edituser", go("UMEditUser", "initialize"));
        assertEquals("edituser", var("path"));
        assertEquals("Bob Smith", var("fullname"));
        assertEquals("bob@localhost", var("mailname"));
        assertEquals("bob@bobpc", var("hostname"));
        assertEquals("no", var("super"));
        set("fullname", "Robert Smith");
        // "validate" sends the panel values to the family; the report after each call confirms
        // that one field changed.
        assertEquals("editconfirm2", go("UMEditUser", "validate"));
        assertEquals("Robert Smith", family("report -general \"Users U\" -select \"U.name\" -where \"U.login='bob'\""));
        set("super", "yes");
        assertEquals("editconfirm2", go("UMEditUser", "validate"));
        assertEquals("yes", family("report -general Users -select superUser -where \"login='bob'\""));
        set("super", "no");
        assertEquals("editconfirm2", go("UMEditUser", "validate"));
        assertEquals("no", family("report -general Users -select superUser -where \"login='bob'\""));
        // "initializelimited" loads the user who is logged on (admin), not the one named by
        // userid, and answers "edituser1".
        assertEquals("edituser1", go("UMEditUser", "initializelimited"));
        assertEquals("admin", var("userid"));
        assertEquals("Family Admin", var("fullname"));
    }

    @Test
    public void editUserChangesPassword() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        go("UMEditUser", "initialize");
        set("password", "bob");
        set("npassword", "new1");
        set("cpassword", "new2");
        // npassword and cpassword differ, so the exit answers "bad-password"; once they match, the
        // password is changed.
        assertEquals("bad-password", go("UMEditUser", "password"));
        set("cpassword", "new1");
        assertEquals("editconfirm2", go("UMEditUser", "password"));
        assertEquals(0, new WzCommand("tclogin -login -family demo -become bob -password new1").execute_rc());
    }

    @Test
    public void deleteUserHandsRecordsToReplacement() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        assertEquals("deleteuser", go("UMDeltUser", "initialize"));
        assertEquals("Bob Smith", var("fullname"));
        set("reassign-name", "carol");
        // On success, bob's records pass to the user named in reassign-name before bob is removed.
        assertEquals("deltconfirm", go("UMDeltUser", "delete"));
        // A "Could not modify" line in the host output would mean one of bob's records was not
        // handed on.
        assertFalse(printed.toString(), printed.toString().indexOf("Could not modify") != -1);
        assertEquals("EMPTY", family("report -general Users -select login -where \"login='bob'\""));
        // the release needs its approver and environment passed on
        assertEquals("carol", family("report -general ReleaseView -select userLogin -where \"name='r1'\""));
        // size and verification records of a defect are assigned as a defect's
        assertEquals("carol\ncarol", family("report -general SizeView -select userLogin -where \"releaseName='r1'\""));
        assertEquals("carol", family("report -general VerifyView -select userLogin -where \"name='101'\""));
        assertEquals("carol|carol", family("report -general DefectView -select \"ownerLogin, originLogin\" -where \"name='101'\""));
        assertEquals("EMPTY", family("report -general NotifyView -select compName -where \"userLogin='bob'\""));
        assertEquals("EMPTY", family("report -general HostView -select hostName -where \"userLogin='bob'\""));
    }

    @Test
    public void deleteUserStopsWhenRecordsCannotBeHandedOn() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        go("UMDeltUser", "initialize");
        set("reassign-name", "nosuch");
        // With a replacement user that does not exist, the exit answers "tcerror" and bob is kept.
        assertEquals("tcerror", go("UMDeltUser", "delete"));
        assertEquals("bob", family("report -general Users -select login -where \"login='bob'\""));
    }

    @Test
    public void clearPanelForgetsUserOrFamily() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        go("UMEditUser", "initialize");
        // The environment object lets the test see which family and user entries are cached.
        WzEnvironment env = (WzEnvironment) host.objects.get("myenvironment");
        assertTrue(env.wzenv_objects.containsKey("user:bob"));
        // Without an argument, the exit blanks the user fields to two spaces and drops the cached
        // user entry.
        assertEquals("user", go("UMClearPanel", ""));
        assertEquals("  ", var("username"));
        assertEquals("  ", var("hostname"));
        assertFalse(env.wzenv_objects.containsKey("user:bob"));
        // The "family" argument goes back to "main" and drops the family's entry as well.
        assertEquals("main", go("UMClearPanel", "family"));
        assertFalse(env.wzenv_objects.containsKey("demo"));
    }

    @Test
    public void resetGoesBackByLastPanel() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        set("userid", "bob");
        go("UMEditUser", "initialize");
        WzEnvironment env = (WzEnvironment) host.objects.get("myenvironment");
        set("sg-last-panel", "edituser");
        // When the last panel is the edit panel itself, the exit answers "LAST-SEEN" and clears
        // nothing.
        assertEquals("LAST-SEEN", go("UMReset", ""));
        set("sg-last-panel", "user");
        // A last panel of "user" clears the user entry, and "main" clears the family entry, as
        // UMClearPanel does.
        assertEquals("user", go("UMReset", ""));
        assertFalse(env.wzenv_objects.containsKey("user:bob"));
        set("sg-last-panel", "main");
        assertEquals("main", go("UMReset", ""));
        assertFalse(env.wzenv_objects.containsKey("demo"));
    }

    @Test
    public void exitLogsOutAndEndsHost() throws Exception {
        logon("admin", "admin");
        go("UMInitialize", "logon");
        // The exit answers an empty string, the host ends, and the family has no logon left.
        assertEquals("", go("UMExit", ""));
        assertTrue(printed.toString().indexOf("host ends") != -1);
        assertEquals("EMPTY", family("tclogin -view"));
    }
}

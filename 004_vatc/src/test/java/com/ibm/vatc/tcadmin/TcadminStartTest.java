/*
 * The test writes a tcadmin.ini into a temporary home naming one family on a port the system had
 * free, points user.home there and starts tcadmin.main on a daemon thread. It then polls the
 * frames until a tcadmin window shows and checks the family table's single row against the ini.
 * The @After step disposes every window, so the next test starts with none.
 */
package com.ibm.vatc.tcadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The start (fhcenv.cmd, admin directory checks, fhcmon, ~/tcadmin.ini) reaches the main window
 * with the family of tcadmin.ini listed.
 */
public class TcadminStartTest {

    @After
    public void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows())
                    w.dispose();
            }
        });
    }

    /**
     * Depth-first over the component tree, returning the first JTable in component order, or null
     * when the tree holds none.
     */
    private static JTable findTable(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTable)
                return (JTable) child;
            if (child instanceof Container) {
                JTable t = findTable((Container) child);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    @Test(timeout = 60000)
    public void startListsFamilyOfSettings() throws Exception {
        File home = Files.createTempDirectory("tcahome").toFile();
        File famDir = new File(home, "fam1");
        famDir.mkdirs();
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once, so only its
        // number is kept for fam1.socket.
        ServerSocket s = new ServerSocket(0);
        port = s.getLocalPort();
        s.close();
        FileWriter w = new FileWriter(new File(home, "tcadmin.ini"));
        // The families value lists names separated by spaces, here only fam1, with the trailing
        // space that TcaGui.writeIni also writes.
        w.write("geo=533x426+10+10\nfamilies=fam1 \n"
                + "fam1.dir=" + famDir.getAbsolutePath() + "\nfam1.socket=" + port + "\n"
                + "fam1.daemons=5\nfam1.refresh=5\nfam1.maintMode=false\n"
                + "fam1.set_geo=500x400+20+20\nfam1.serv_geo=500x400+30+30\nfam1.notify=1\n"
                + "fam1.mailexit=mailexit\nfam1.suLogin=admin\nfam1.suName=Admin\n"
                + "fam1.suHost=localhost\nfam1.suUser=admin\n");
        w.close();
        // Set before main starts, since the start reads ~/tcadmin.ini.
        System.setProperty("user.home", home.getAbsolutePath());

        // main runs on its own thread, so that a dialog it might open cannot block the test
        Thread t = new Thread(new Runnable() {
            public void run() { tcadmin.main(new String[0]); }
        });
        t.setDaemon(true);
        t.start();

        tcadmin main = null;
        // Polls every 200 ms with no bound of its own; the 60 s test timeout ends it. The last
        // tcadmin in getFrames wins.
        while (main == null || !main.isShowing()) {
            Thread.sleep(200);
            for (Frame f : Frame.getFrames())
                if (f instanceof tcadmin)
                    main = (tcadmin) f;
        }
        JTable families = findTable(main.getContentPane());
        assertNotNull(families);
        assertEquals(1, families.getRowCount());
        // Column 0 holds a JLabel with the family name; column 1 holds the directory as a plain
        // string.
        assertEquals("fam1", ((JLabel) families.getValueAt(0, 0)).getText());
        assertEquals(famDir.getAbsolutePath(), families.getValueAt(0, 1));
        assertTrue(main.getTitle().length() > 0);
    }
}

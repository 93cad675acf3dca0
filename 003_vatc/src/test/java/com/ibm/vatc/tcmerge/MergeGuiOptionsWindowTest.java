/*
 * Covers the Options, Window and Help menus, the About dialog, and the status-bar buttons that
 * toggle windows. Option changes are checked through the merge input and the number of differences
 * after Recalculate or an Ignore Unique choice. Window tests follow directory merges through the
 * collisions list, whose buttons load another file pair. Help tests set the HELP system property,
 * then watch the launch log named by VIEWER_LOG (or /tmp/viewer.log). Each help action should
 * append a netscape command line ending in the expected anchor of the shipped help page.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The Options, Window and Help menus and the buttons of the status bar. */
public class MergeGuiOptionsWindowTest extends MergeGuiTestSupport {

    @Test
    public void recalculateRerunsWithTheNewOptions() throws Exception {
        // Line two differs only in case in input 2, and line four differs in input 3: two
        // differences, falling to one when case is ignored.
        file("in1.txt", "A", "b", "c", "d");
        file("in2.txt", "A", "B", "c", "d");
        file("in3.txt", "A", "b", "c", "d in 3");
        start("in1.txt", "in2.txt", "in3.txt");
        assertEquals(2, gui.getMakeViews().totalDifferences);
        when(MergeOptionsDialog.class, new DialogAction<MergeOptionsDialog>() {
            public void run(MergeOptionsDialog d) throws Exception {
                d.ignoreCaseSensitiveCheckbox.setState(true);
                // Titles are set for all three inputs, and the first pane's title should then
                // include Base.
                setText(d.titlesTextField[0], "Base");
                setText(d.titlesTextField[1], "Mine");
                setText(d.titlesTextField[2], "Theirs");
                button(d, "OK");
            }
        });
        choose("ITEM_RECALCULATE");
        awaitDialogs();
        assertEquals("-i", gui.getDiffInput().getIgnoreCaseSensitive());
        assertEquals(1, gui.getMakeViews().totalDifferences);
        assertEquals(Arrays.asList("Base", "Mine", "Theirs"), gui.getDiffInput().getTitles());
        // titleFileZero is read through the field helper because the test has no getter for it.
        assertTrue(((Title) field(gui, "titleFileZero")).text.indexOf("Base") >= 0);
        // titles alone need no new comparison, but the panes show them
        when(MergeOptionsDialog.class, new DialogAction<MergeOptionsDialog>() {
            public void run(MergeOptionsDialog d) throws Exception {
                setText(d.titlesTextField[0], "Old");
                button(d, "OK");
            }
        });
        choose("ITEM_RECALCULATE");
        awaitDialogs();
        assertTrue(((Title) field(gui, "titleFileZero")).text.indexOf("Old") >= 0);
        // Cancel changes nothing
        when(MergeOptionsDialog.class, new DialogAction<MergeOptionsDialog>() {
            public void run(MergeOptionsDialog d) throws Exception {
                // The dialog keeps the tick from the first opening; unticking it and pressing
                // Cancel must leave the one-difference result.
                assertTrue(d.ignoreCaseSensitiveCheckbox.getState());
                d.ignoreCaseSensitiveCheckbox.setState(false);
                button(d, "Cancel");
            }
        });
        choose("ITEM_RECALCULATE");
        awaitDialogs();
        assertEquals(1, gui.getMakeViews().totalDifferences);
    }

    @Test
    public void ignoreUniqueDifferencesOfOneInput() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        choose("ITEM_IGNORE_UNIQUE_INPUT3");
        // The Ignore Unique setting holds the zero-based input index, so input 3 is stored as 2
        // and none as -1.
        assertEquals(2, gui.getDiffInput().getIgnoreDiff());
        assertEquals(2, gui.getMakeViews().totalDifferences);
        choose("ITEM_IGNORE_UNIQUE_INPUT2");
        assertEquals(2, gui.getMakeViews().totalDifferences);
        // After ignoring input 2's unique change, the row where difference 1 starts in the
        // composite table holds "six".
        assertEquals("six", ((TextComposite) gui.getMakeViews().getTableComposite().elementAt(
            ((DiffInfoComposite) gui.getMakeViews().getDiffTableComposite().elementAt(1)).getStart(0))).text);
        choose("ITEM_IGNORE_UNIQUE_NONE");
        assertEquals(-1, gui.getDiffInput().getIgnoreDiff());
        assertEquals(3, gui.getMakeViews().totalDifferences);
    }

    @Test
    public void navigatorLegendAndCollisionsWindows() throws Exception {
        File d1 = tmp.newFolder("d1");
        File d2 = tmp.newFolder("d2");
        // f.txt differs in its second and last lines, giving two differences; g.txt differs once.
        file("d1/f.txt", "same", "left f", "x", "y", "z", "tail f");
        file("d2/f.txt", "same", "right f", "x", "y", "z", "tail f 2");
        file("d1/g.txt", "same", "left g");
        file("d2/g.txt", "same", "right g");
        start("d1", "d2", "-out", "merged");
        assertEquals(2, gui.getMakeViews().totalDifferences);
        // the collisions list of a directory merge opens at the start; dm hides and shows it
        CollisionsDialog collisions = gui.getCollisionsDialog();
        assertTrue(collisions.isShowing());
        // The status-bar button hides the collisions list and clears the menu checkbox; the menu
        // item shows it again.
        press(gui.getRolloverCollisions());
        assertFalse(collisions.isShowing());
        assertFalse(gui.getItemCollisions().getState());
        toggle("ITEM_COLLISION");
        assertTrue(collisions.isShowing());
        // Next and previous in the collisions list load the other pair of files, each with its own
        // differences.
        press(collisions.nextColButton);
        assertEquals(new File(d1, "g.txt").getPath(), gui.getDiffInput().getInputFileAt(0));
        assertEquals(1, gui.getMakeViews().totalDifferences);
        press(collisions.prevColButton);
        assertEquals(new File(d1, "f.txt").getPath(), gui.getDiffInput().getInputFileAt(0));

        press(gui.getRolloverNavigator());
        NavigatorDialog nav = gui.getNavigatorDialog();
        assertTrue(nav.isShowing());
        assertTrue(gui.getItemNavigator().getState());
        press(nav.getRolloverNextDiff());
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        press(nav.getRolloverPlacement());
        // The placement button sets placement and clears contents.
        assertTrue(nav.placement && !nav.contents);
        press(nav.getRolloverPreviousDiff());
        assertEquals(0, gui.getViewParam().getCurrentDiff());
        toggle("ITEM_NAVIGATOR");
        assertFalse(nav.isShowing());

        press(gui.getRolloverLegend());
        Legend legend = null;
        // The legend is found by scanning every window; if there are several, the last one found
        // is kept.
        for (Window w : Window.getWindows()) {
            if (w instanceof Legend) {
                legend = (Legend) w;
            }
        }
        assertNotNull(legend);
        assertTrue(legend.isShowing());
        // The legend's first file name must include the path of the file pair now loaded.
        assertTrue(legend.filenames[0].indexOf(new File(d1, "f.txt").getPath()) >= 0);
        toggle("ITEM_LEGEND");
        assertFalse(legend.isShowing());
    }

    @Test
    public void aNewDirectoryMergeBringsItsOwnCollisionsList() throws Exception {
        tmp.newFolder("a1");
        tmp.newFolder("a2");
        final File b1 = tmp.newFolder("b1");
        final File b2 = tmp.newFolder("b2");
        for (String n : new String[] {"f.txt", "g.txt", "h.txt"}) {
            file("a1/" + n, "x", "a1 " + n);
            file("a2/" + n, "x", "a2 " + n);
        }
        for (String n : new String[] {"p.txt", "q.txt"}) {
            file("b1/" + n, "y", "b1 " + n);
            file("b2/" + n, "y", "b2 " + n);
        }
        start("a1", "a2", "-out", "m1");
        CollisionsDialog first = gui.getCollisionsDialog();
        press(first.nextColButton);
        press(first.nextColButton);
        // Selections count from 0, so two presses of next reach the third of the three files.
        assertEquals(2, first.currentSelection);
        // hidden, then a directory merge with two files
        press(gui.getRolloverCollisions());
        when(MergeDirectoriesDialog.class, new DialogAction<MergeDirectoriesDialog>() {
            public void run(MergeDirectoriesDialog d) throws Exception {
                setText(d.dir1TextField, b1.getPath());
                setText(d.dir2TextField, b2.getPath());
                setText(d.outputDirTextField, new File(dir, "m2").getPath());
                button(d, "OK");
            }
        });
        choose("ITEM_MERGE_DIRECTORY");
        awaitDialogs();
        // The new merge shows a fresh collisions list, starting at selection 0 and holding its own
        // two files.
        CollisionsDialog list = gui.getCollisionsDialog();
        assertTrue(list.isShowing());
        assertEquals(0, list.currentSelection);
        assertEquals(2, list.numOfFiles);
        press(list.nextColButton);
        assertEquals(new File(b1, "q.txt").getPath(), gui.getDiffInput().getInputFileAt(0));
    }

    /** Waits for the browser stand-in to log a line for this anchor and returns it. */
    private String viewed(String anchor, long since) throws Exception {
        // Polls for up to ten seconds, reading the log only from offset since onward. The offset
        // is cast to int, so this works only while the log stays below 2 GB.
        File log = new File(System.getenv("VIEWER_LOG") != null ? System.getenv("VIEWER_LOG") : "/tmp/viewer.log");
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (log.exists() && log.length() > since) {
                byte[] all = Files.readAllBytes(log.toPath());
                String tail = new String(all, (int) since, all.length - (int) since, "UTF-8");
                for (String line : tail.split("\n")) {
                    // A match must start with the netscape command and end with the anchor after
                    // #.
                    if (line.startsWith("netscape ") && line.endsWith("#" + anchor)) {
                        return line;
                    }
                }
            }
            Thread.sleep(100);
        }
        fail("browser not asked for #" + anchor);
        return null;
    }

    @Test
    public void helpOpensTheHelpPageAtTheAnchorsTheCodeNames() throws Exception {
        threeInputs();
        // The help page is looked up under classes relative to the working directory, so the test
        // must run from the project root.
        File helpDir = new File("classes/com/ibm/vatc/tcmerge").getAbsoluteFile();
        File page = new File(helpDir, "tcmerge.htm");
        assertTrue("help page shipped in " + helpDir, page.canRead());
        String html = new String(Files.readAllBytes(page.toPath()), "UTF-8");
        String old = System.getProperty("HELP");
        // The HELP path list starts with a folder that does not exist, so the lookup must move on
        // to the second entry to find the page.
        System.setProperty("HELP", "/nonexistent" + File.pathSeparator + helpDir.getPath());
        try {
            start("in1.txt", "in2.txt", "in3.txt");
            File log = new File(System.getenv("VIEWER_LOG") != null ? System.getenv("VIEWER_LOG") : "/tmp/viewer.log");
            // Every later check searches from this same offset, so each expected anchor may appear
            // anywhere after the first help request.
            long since = log.length();
            choose("ITEM_MERGE_TOOL_HELP");
            assertEquals("netscape file:" + page.getPath() + "#Header_1", viewed("Header_1", since));
            choose("ITEM_CONTENTS_AND_INDEX");
            viewed("ToC", since);
            // the Help buttons of the dialogs
            helpButton("ITEM_MERGE_FILE", MergeFilesDialog.class, "Cancel");
            viewed(TCMergeHelp.MERGE_FILES, since);
            helpButton("ITEM_MERGE_DIRECTORY", MergeDirectoriesDialog.class, "Cancel");
            viewed(TCMergeHelp.MERGE_DIRECTORIES, since);
            helpButton("ITEM_RECALCULATE", MergeOptionsDialog.class, "Cancel");
            viewed(TCMergeHelp.MERGE_OPTIONS, since);
            helpButton("ITEM_GOTO_DIFF", GoToDifferenceDialog.class, "Cancel");
            viewed(TCMergeHelp.GO_TO_DIFFERENCE, since);
            helpButton("ITEM_EDIT_CURR_DIFF", EditLineDialog.class, "Cancel");
            viewed(TCMergeHelp.EDIT_CURRENT_DIFFERENCE, since);
            // Each anchor requested above, plus PROPERTIES, must exist as a named anchor in the
            // shipped page.
            for (String anchor : new String[] {"ToC", "Header_1", TCMergeHelp.MERGE_FILES, TCMergeHelp.MERGE_OPTIONS,
                    TCMergeHelp.MERGE_DIRECTORIES, TCMergeHelp.PROPERTIES, TCMergeHelp.EDIT_CURRENT_DIFFERENCE,
                    TCMergeHelp.GO_TO_DIFFERENCE}) {
                assertTrue("anchor " + anchor, html.indexOf("<a name=\"" + anchor + "\">") >= 0);
            }
            // without the HELP setting the code's message is shown
            System.clearProperty("HELP");
            final String[] message = new String[1];
            when(WarningDialog.class, new DialogAction<WarningDialog>() {
                public void run(WarningDialog w) throws Exception {
                    message[0] = MergeGuiFileMenuTest.textOf(w);
                    button(w, tcmerge.locResource.getString("STR_OK"));
                }
            });
            choose("ITEM_MERGE_TOOL_HELP");
            awaitDialogs();
            // Without the HELP setting, help cannot be found, and the localized
            // STR_CANNOT_LOCATE_HELP text is shown.
            assertEquals(tcmerge.locResource.getString("STR_CANNOT_LOCATE_HELP"), message[0]);
        } finally {
            // The previous HELP value is restored, or the property cleared, so later tests see the
            // setting they started with.
            if (old != null) {
                System.setProperty("HELP", old);
            } else {
                System.clearProperty("HELP");
            }
        }
    }

    /**
     * Opens the dialog through the menu item, presses its Help button, waits, then closes the
     * dialog with the named button.
     */
    private <T extends Dialog> void helpButton(String item, Class<T> type, final String close) throws Exception {
        when(type, new DialogAction<T>() {
            public void run(T d) throws Exception {
                button(d, "Help");
                Thread.sleep(300);
                button(d, close);
            }
        });
        choose(item);
        awaitDialogs();
    }

    @Test
    public void aboutShowsTheAboutDialog() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        choose("ITEM_ABOUT_MERGE_TOOL");
        AboutDialog about = waitFor(AboutDialog.class);
        assertNotNull(about);
        // After OK and a flush, the About dialog must no longer be showing.
        button(about, tcmerge.locResource.getString("STR_OK"));
        Thread.sleep(300);
        flush();
        assertFalse(about.isShowing());
    }

    @Test
    public void doubleClickBelowTheLastCollisionRowChangesNothing() throws Exception {
        tmp.newFolder("a1");
        tmp.newFolder("a2");
        for (String n : new String[] {"f.txt", "g.txt", "h.txt"}) {
            file("a1/" + n, "x", "a1 " + n);
            file("a2/" + n, "x", "a2 " + n);
        }
        start("a1", "a2", "-out", "m1");
        CollisionsDialog list = gui.getCollisionsDialog();
        // the rows share the canvas height, which leaves a few pixels below the last row
        click(list.collisionsCanvas, list.collisionsCanvas.getHeight() - 1, 2, 0);
        assertEquals(0, list.currentSelection);
        assertEquals(new File(dir, "a1/f.txt").getPath(), gui.getDiffInput().getInputFileAt(0));
    }
}

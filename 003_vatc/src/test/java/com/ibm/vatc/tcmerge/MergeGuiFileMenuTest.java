/*
 * Drives the File menu and the File toolbar buttons of the merge window from start to finish. Each
 * test writes input files and starts the window on them. It then registers a handler for the
 * dialog that a menu item or button opens, chooses the item, and waits for the dialogs to finish.
 * Last, it checks the merge input, the computed differences and the files on disk. Handlers fill
 * fields, press buttons and answer follow-up warnings or questions. They pass what they saw back
 * through one-element arrays, because anonymous classes can only capture final locals. The exit
 * paths surface as ExitException, which the tests catch and check for status 0.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.MenuItem;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/** The File menu of the main window and its toolbar buttons. */
public class MergeGuiFileMenuTest extends MergeGuiTestSupport {

    /**
     * Reads the private field named text through reflection, so a test can compare the message a
     * WarningDialog or YesNoDialog shows. getDeclaredField does not search superclasses, so the
     * dialog's own class must declare text, or NoSuchFieldException is thrown. The other test
     * classes reuse this helper too.
     */
    static String textOf(Object dialog) throws Exception {
        Field f = dialog.getClass().getDeclaredField("text");
        f.setAccessible(true);
        return (String) f.get(dialog);
    }

    @Test
    public void mergeFilesStartsNewMergeWithEnteredFiles() throws Exception {
        // The three standard inputs exist only so that start has a merge to open; the dialog then
        // replaces it with a.txt and b.txt.
        threeInputs();
        final File a = file("a.txt", "x", "y", "z");
        // a and b differ only in their middle line, so the new merge should find exactly one
        // difference.
        final File b = file("b.txt", "x", "y2", "z");
        start("in1.txt", "in2.txt", "in3.txt");
        when(MergeFilesDialog.class, new DialogAction<MergeFilesDialog>() {
            public void run(MergeFilesDialog d) throws Exception {
                setText(d.file1TextField, a.getPath());
                setText(d.file2TextField, b.getPath());
                // An empty third field makes this a two-way merge, which the two-path input list
                // asserted below confirms.
                setText(d.file3TextField, "");
                setText(d.outputTextField, out("ab.txt").getPath());
                button(d, "OK");
            }
        });
        // The handler is registered before the item is chosen, so it is ready when the dialog
        // opens; awaitDialogs then waits for it to finish.
        choose("ITEM_MERGE_FILE");
        awaitDialogs();
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), gui.getDiffInput().getInputFiles());
        assertEquals(out("ab.txt").getPath(), gui.getDiffInput().getOutputFile());
        assertEquals(1, gui.getMakeViews().totalDifferences);
        // The composite table holds the shared x at row 0 and then the difference once per input,
        // y at row 1 and y2 at row 2, so row 2 carries input 2's line.
        assertEquals("y2", ((TextComposite) gui.getMakeViews().getTableComposite().elementAt(2)).text);
    }

    @Test
    public void mergeWithoutDifferencesClosesTheOpenNavigator() throws Exception {
        threeInputs();
        final File a = file("a.txt", "x");
        final File b = file("b.txt", "x");
        start("in1.txt", "in2.txt", "in3.txt");
        toggle("ITEM_NAVIGATOR");
        // The navigator is opened first so that its closing, and its menu checkbox being cleared,
        // can be observed.
        assertTrue(gui.getNavigatorDialog().isShowing());
        when(MergeFilesDialog.class, new DialogAction<MergeFilesDialog>() {
            public void run(MergeFilesDialog d) throws Exception {
                setText(d.file1TextField, a.getPath());
                setText(d.file2TextField, b.getPath());
                setText(d.file3TextField, "");
                button(d, "OK");
                // The no-differences warning appears while the handler is still running, so it is
                // read and dismissed here before the handler returns.
                WarningDialog w = waitFor(WarningDialog.class);
                assertEquals(tcmerge.locResource.getString("STR_NO_DIFFERENCES"), textOf(w));
                button(w, tcmerge.locResource.getString("STR_OK"));
            }
        });
        choose("ITEM_MERGE_FILE");
        awaitDialogs();
        assertEquals(0, gui.getMakeViews().totalDifferences);
        assertFalse(gui.getNavigatorDialog().isShowing());
        assertFalse(gui.getItemNavigator().getState());
    }

    @Test
    public void mergeFilesBrowseOptionsAndReplace() throws Exception {
        threeInputs();
        final File c = file("c.txt", "One", "two", "three", "four", "five", "six", "seven");
        final File existing = file("existing.txt", "old");
        start("in1.txt", "in2.txt", "in3.txt");
        final String[] message = new String[1];
        when(MergeFilesDialog.class, new DialogAction<MergeFilesDialog>() {
            public void run(final MergeFilesDialog d) throws Exception {
                // browse3 opens a FileDialog for the third input; choosing c.txt in it should fill
                // file3TextField.
                button(d, "browse3");
                final FileDialog fd = waitFor(FileDialog.class);
                // Setting the directory and file and then hiding the dialog on the event thread
                // acts as the user's pick. The trailing separator matters because the assertion
                // below expects exactly c's path in the field.
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        fd.setDirectory(dir.getPath() + File.separator);
                        fd.setFile("c.txt");
                        fd.setVisible(false);
                    }
                });
                // The pause lets the dialog's listener copy the chosen path into the text field
                // before it is checked.
                Thread.sleep(300);
                assertEquals(c.getPath(), d.file3TextField.getText());
                button(d, "mergeOptions");
                MergeOptionsDialog o = waitFor(MergeOptionsDialog.class);
                // Ticking ignore case here should reach the merge input as the -i flag asserted at
                // the end.
                o.ignoreCaseSensitiveCheckbox.setState(true);
                button(o, "OK");
                Thread.sleep(300);
                // an existing output file needs Replace
                setText(d.outputTextField, existing.getPath());
                // With Replace unticked, naming an existing output file is refused with a
                // TCMergeException of code 4 that names the file. Its text is saved in message for
                // the check after the dialogs close.
                d.replaceCheckbox.setState(false);
                button(d, "OK");
                WarningDialog w = waitFor(WarningDialog.class);
                message[0] = textOf(w);
                button(w, tcmerge.locResource.getString("STR_OK"));
                Thread.sleep(300);
                // Ticking Replace lets the same OK go through and start the merge.
                d.replaceCheckbox.setState(true);
                button(d, "OK");
            }
        });
        choose("ITEM_MERGE_FILE");
        awaitDialogs();
        // The expected text is built from the same exception class and code, so the test follows
        // any change in its wording.
        assertEquals(new TCMergeException(4, existing.getPath()).toString(), message[0]);
        // Index 2 is the third input, the file picked through the browse button.
        assertEquals(c.getPath(), gui.getDiffInput().getInputFileAt(2));
        assertEquals(existing.getPath(), gui.getDiffInput().getOutputFile());
        assertEquals("-i", gui.getDiffInput().getIgnoreCaseSensitive());
        // "One" and "one" are the same line when case is ignored
        assertEquals(2, gui.getMakeViews().totalDifferences);
    }

    @Test
    public void emptyInputFieldGivesMessageAndKeepsMerge() throws Exception {
        // The dialog is opened over a working three-way merge, so a refused OK must leave that
        // merge in place.
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        final String[] message = new String[1];
        when(MergeFilesDialog.class, new DialogAction<MergeFilesDialog>() {
            public void run(MergeFilesDialog d) throws Exception {
                // Emptying the first field alone is enough: OK is refused with a TCMergeException
                // of code 3 that names the STR_INPUT_FILE_1 label.
                setText(d.file1TextField, "");
                button(d, "OK");
                WarningDialog w = waitFor(WarningDialog.class);
                message[0] = textOf(w);
                button(w, tcmerge.locResource.getString("STR_OK"));
                Thread.sleep(200);
                // After the warning, the merge dialog must still be open so the user can correct
                // the field; Cancel then closes it.
                assertTrue("merge dialog stays open", d.isShowing());
                button(d, "Cancel");
            }
        });
        // the mf button of the toolbar opens the same dialog
        press(gui.getRolloverMergeFiles());
        awaitDialogs();
        assertEquals(new TCMergeException(3, tcmerge.locResource.getString("STR_INPUT_FILE_1")).toString(), message[0]);
        // The earlier merge is untouched: still three inputs and three differences.
        assertEquals(3, gui.getDiffInput().getInputFiles().size());
        assertEquals(3, gui.getMakeViews().totalDifferences);
    }

    @Test
    public void mergeDirectoriesWithBrowseMergesCommonFiles() throws Exception {
        threeInputs();
        final File d1 = tmp.newFolder("d1");
        final File d2 = tmp.newFolder("d2");
        // f.txt and g.txt exist in both folders and differ in their second line, while only1.txt
        // exists in d1 alone. The merge list should therefore hold the two shared names.
        for (String n : new String[] {"f.txt", "g.txt"}) {
            file("d1/" + n, "same", "left " + n);
            file("d2/" + n, "same", "right " + n);
        }
        file("d1/only1.txt", "alone");
        final File outDir = out("merged");
        start("in1.txt", "in2.txt", "in3.txt");
        when(MergeDirectoriesDialog.class, new DialogAction<MergeDirectoriesDialog>() {
            public void run(final MergeDirectoriesDialog d) throws Exception {
                button(d, "browse1");
                // browse1 opens the DirectoryDialog; the look-in folder and folder name are set on
                // the event thread before OK is pressed.
                final DirectoryDialog chooser = waitFor(DirectoryDialog.class);
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        chooser.setLookInDirectory(dir.getPath());
                        chooser.setFolderName("d1");
                    }
                });
                button(chooser, "OK");
                Thread.sleep(300);
                assertEquals(d1.getPath(), d.dir1TextField.getText());
                // the second directory is required
                button(d, "OK");
                WarningDialog w = waitFor(WarningDialog.class);
                // A missing second directory is refused with code 3 naming the STR_Directory2
                // label, the same code used for a missing input file.
                assertEquals(new TCMergeException(3, tcmerge.locResource.getString("STR_Directory2")).toString(), textOf(w));
                button(w, tcmerge.locResource.getString("STR_OK"));
                Thread.sleep(300);
                setText(d.dir2TextField, d2.getPath());
                setText(d.outputDirTextField, outDir.getPath());
                button(d, "OK");
            }
        });
        press(gui.getRolloverMergeDirectory());
        awaitDialogs();
        DiffInput in = gui.getDiffInput();
        assertEquals(2, in.getDirectoryMergeList().size());
        // The first pair in the list, f.txt from each folder, is loaded at once and gives its one
        // difference.
        assertEquals(Arrays.asList(new File(d1, "f.txt").getPath(), new File(d2, "f.txt").getPath()), in.getInputFiles());
        assertEquals(1, gui.getMakeViews().totalDifferences);
        assertTrue("collisions list shown", gui.getCollisionsDialog().isShowing());
        // the output directory is made, so the merged file can be saved into it
        choose("ITEM_FROM_INPUT2");
        choose("ITEM_SAVE_OUTPUT");
        assertEquals(Arrays.asList("same", "right f.txt"), read(new File(outDir, "f.txt")));
    }

    @Test
    public void saveOutputWritesTakenBlocks() throws Exception {
        threeInputs();
        // -out names the output file; without it, ITEM_SAVE_OUTPUT has no output file to write
        // (compare the Save As test, where the output file starts as the empty string).
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        choose("ITEM_FROM_INPUT2");
        // Taking a block marks the output unsaved until it is written.
        assertFalse(gui.getViewParam().getOutputSaved());
        choose("ITEM_SAVE_OUTPUT");
        // Taking input 2 at the first difference changes line two; the other differences keep the
        // default shown in the Save As test, so four and six are absent.
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "seven"), read(out("out.txt")));
        assertTrue(gui.getViewParam().getOutputSaved());
        // the sv button saves as well
        navigate("last");
        choose("ITEM_FROM_INPUT3");
        press(gui.getRolloverSave());
        // At the last difference, taking input 3 adds "six in 3", while the first difference keeps
        // input 2's line from the earlier save.
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "six in 3", "seven"), read(out("out.txt")));
    }

    @Test
    public void saveOutputAsAsksBeforeOverwriting() throws Exception {
        threeInputs();
        final File target = file("target.txt", "keep me");
        start("in1.txt", "in2.txt", "in3.txt");
        // The merge starts without -out, so the output file is the empty string until a Save As is
        // accepted.
        choose("ITEM_FROM_INPUT1");
        // first answer No: the existing file stays
        saveAsAnswering(target, "No");
        assertEquals(Arrays.asList("keep me"), read(target));
        // Answering No writes nothing and leaves the output file unset.
        assertEquals("", gui.getDiffInput().getOutputFile());
        // then Yes: it is written and becomes the output file
        saveAsAnswering(target, "Yes");
        assertEquals(Arrays.asList("one", "two", "three", "five", "seven"), read(target));
        assertEquals(target.getPath(), gui.getDiffInput().getOutputFile());
        assertTrue(gui.getViewParam().getOutputSaved());
    }

    /**
     * Registers a FileDialog handler that picks the target, then answers the overwrite question
     * with Yes or No. The question's text must contain the target's path. The handler then chooses
     * Save As and waits for both dialogs.
     */
    private void saveAsAnswering(final File target, final String answer) throws Exception {
        when(FileDialog.class, new DialogAction<FileDialog>() {
            public void run(final FileDialog fd) throws Exception {
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        fd.setDirectory(target.getParent() + File.separator);
                        fd.setFile(target.getName());
                        fd.setVisible(false);
                    }
                });
                YesNoDialog yn = waitFor(YesNoDialog.class);
                assertTrue(textOf(yn).indexOf(target.getPath()) >= 0);
                // Any answer other than the exact string Yes is sent as No.
                button(yn, tcmerge.locResource.getString(answer.equals("Yes") ? "STR_YES" : "STR_NO"));
            }
        });
        choose("ITEM_SAVE_OUTPUT_AS");
        awaitDialogs();
    }

    @Test
    public void recentMergeRerunsThatMerge() throws Exception {
        threeInputs();
        final File a = file("a.txt", "x", "y", "z");
        final File b = file("b.txt", "x", "y2", "z");
        start("in1.txt", "in2.txt", "in3.txt");
        // The input list is cleared and refilled in place, then the merge is run directly on the
        // event thread. This records a second merge, a plus b with one difference, beside the
        // first.
        gui.getDiffInput().getInputFiles().removeAllElements();
        gui.getDiffInput().addInputFile(a.getPath());
        gui.getDiffInput().addInputFile(b.getPath());
        edt(new Step() {
            public void run() {
                app.execute();
            }
        });
        assertEquals(1, gui.getMakeViews().totalDifferences);
        // Recent merges appear in the File menu labelled with their input file names joined by
        // commas.
        MenuItem recent = findRecent("in1.txt,in2.txt,in3.txt");
        choose(recent);
        // Choosing the entry restores all three inputs and their three differences.
        assertEquals(3, gui.getDiffInput().getInputFiles().size());
        assertEquals(new File(dir, "in3.txt").getPath(), gui.getDiffInput().getInputFileAt(2));
        assertEquals(3, gui.getMakeViews().totalDifferences);
        // the re-run merge moves to the top of the recent list, below the Print item
        java.awt.Menu fileMenu = gui.getMenuBar().getMenu(0);
        assertEquals("a.txt,b.txt", fileMenu.getItem(11).getLabel());
        assertEquals("in1.txt,in2.txt,in3.txt", fileMenu.getItem(10).getLabel());
        // Choosing the other entry swaps the two back, so the top slot always holds the merge run
        // most recently.
        choose(findRecent("a.txt,b.txt"));
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), gui.getDiffInput().getInputFiles());
        assertEquals("a.txt,b.txt", fileMenu.getItem(10).getLabel());
        assertEquals("in1.txt,in2.txt,in3.txt", fileMenu.getItem(11).getLabel());
    }

    /**
     * Searches the first menu of the menu bar for an item with exactly this label. fail throws an
     * AssertionError, so the trailing return null only satisfies the compiler.
     */
    private MenuItem findRecent(String label) {
        java.awt.Menu fileMenu = gui.getMenuBar().getMenu(0);
        for (int i = 0; i < fileMenu.getItemCount(); i++) {
            if (label.equals(fileMenu.getItem(i).getLabel())) {
                return fileMenu.getItem(i);
            }
        }
        fail("no recent merge " + label);
        return null;
    }

    @Test
    public void exitAndCloseAskAboutUnsavedOutput() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        // Taking a block leaves the output unsaved, which is the condition that makes each later
        // action ask about saving.
        choose("ITEM_FROM_INPUT2");
        // Cancel keeps the window
        answerSaveChanges("Cancel");
        choose("ITEM_EXIT");
        awaitDialogs();
        assertTrue(gui.isShowing());
        // a new merge, Recalculate and Ignore Unique ask too; Cancel leaves the merge alone
        answerSaveChanges("Cancel");
        choose("ITEM_MERGE_FILE");
        awaitDialogs();
        answerSaveChanges("Cancel");
        choose("ITEM_RECALCULATE");
        awaitDialogs();
        answerSaveChanges("Cancel");
        choose("ITEM_IGNORE_UNIQUE_INPUT1");
        awaitDialogs();
        // After Cancel the ignore-unique setting stays at -1, meaning none, and all three
        // differences remain.
        assertEquals(-1, gui.getDiffInput().getIgnoreDiff());
        assertEquals(3, gui.getMakeViews().totalDifferences);
        // closing the window with Save writes the output, then exits
        answerSaveChanges("Save");
        try {
            // Closing the window goes through the window listener. The exit may arrive as
            // ExitException itself or wrapped in an InvocationTargetException, and both are
            // accepted.
            dispatch(gui, new WindowEvent(gui, WindowEvent.WINDOW_CLOSING));
            fail("no exit");
        } catch (ExitException e) {
            assertEquals(0, e.status);
        } catch (java.lang.reflect.InvocationTargetException e) {
            assertTrue(e.getCause() instanceof ExitException);
        }
        awaitDialogs();
        // Save wrote the output with input 2's block before the exit.
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "seven"), read(out("out.txt")));
        // Exit with Proceed leaves without saving
        choose("ITEM_FROM_INPUT1");
        answerSaveChanges("Proceed");
        try {
            choose("ITEM_EXIT");
            fail("no exit");
        } catch (ExitException e) {
            assertEquals(0, e.status);
        }
        awaitDialogs();
        // Proceed exits without writing, so line two of out.txt still holds input 2's text and not
        // input 1's "two".
        assertEquals("two changed in 2", read(out("out.txt")).get(1));
    }

    /**
     * Maps the button name to its resource key: Cancel and Save map to their own keys, and any
     * other name maps to STR_PROCEED.
     */
    private void answerSaveChanges(final String button) {
        when(SaveChangesDialog.class, new DialogAction<SaveChangesDialog>() {
            public void run(SaveChangesDialog d) throws Exception {
                String key = button.equals("Cancel") ? "STR_CANCEL" : button.equals("Save") ? "STR_SAVE" : "STR_PROCEED";
                button(d, tcmerge.locResource.getString(key));
            }
        });
    }

    /** A changed three-way merge whose output can't be written: a folder stands where it goes. */
    private File changedMergeWithAnUnwritableOutput() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        choose("ITEM_FROM_INPUT2");
        File out = out("out.txt");
        // Putting a directory where out.txt should go makes the write fail. mkdir must succeed, or
        // the setup assertion fails before the test body runs.
        out.delete();
        assertTrue(out.mkdir());
        return out;
    }

    @Test
    public void aFailedSaveSaysSoAndLeavesTheOutputUnsaved() throws Exception {
        File out = changedMergeWithAnUnwritableOutput();
        final String[] message = new String[1];
        // The handler is registered before the save, because the failure warning appears during
        // ITEM_SAVE_OUTPUT.
        when(WarningDialog.class, new DialogAction<WarningDialog>() {
            public void run(WarningDialog w) throws Exception {
                message[0] = textOf(w);
                button(w, tcmerge.locResource.getString("STR_OK"));
            }
        });
        choose("ITEM_SAVE_OUTPUT");
        awaitDialogs();
        // The warning must name the path that could not be written, and the output stays marked
        // unsaved.
        assertTrue(message[0].indexOf(out.getPath()) >= 0);
        assertFalse(gui.getViewParam().getOutputSaved());
    }

    @Test
    public void mergeOptionsUntickedAgainCompareCase() throws Exception {
        // The inputs differ only in the case of their first line and in their third line. This
        // gives two differences when case counts and one when it is ignored.
        file("a.txt", "One", "two", "three");
        file("b.txt", "one", "two", "three in b");
        start("a.txt", "b.txt");
        when(MergeFilesDialog.class, new DialogAction<MergeFilesDialog>() {
            public void run(MergeFilesDialog d) throws Exception {
                // the options dialog is kept between openings
                for (boolean ignoreCase : new boolean[] {true, false}) {
                    button(d, "mergeOptions");
                    MergeOptionsDialog o = waitFor(MergeOptionsDialog.class);
                    // Ticking and then unticking in two separate openings checks that the last
                    // state wins; with it unticked, the flag is the empty string and two
                    // differences remain.
                    o.ignoreCaseSensitiveCheckbox.setState(ignoreCase);
                    button(o, "OK");
                    Thread.sleep(300);
                }
                button(d, "OK");
            }
        });
        choose("ITEM_MERGE_FILE");
        awaitDialogs();
        assertEquals("", gui.getDiffInput().getIgnoreCaseSensitive());
        assertEquals(2, gui.getMakeViews().totalDifferences);
    }

    @Test
    public void exitWithSaveStaysWhenTheSaveFails() throws Exception {
        // Save is answered first, then the warning for the failed write is acknowledged.
        changedMergeWithAnUnwritableOutput();
        answerSaveChanges("Save");
        when(WarningDialog.class, new DialogAction<WarningDialog>() {
            public void run(WarningDialog w) throws Exception {
                button(w, tcmerge.locResource.getString("STR_OK"));
            }
        });
        choose("ITEM_EXIT");
        awaitDialogs();
        // Because the save failed, the exit is abandoned and the window stays showing.
        assertTrue(gui.isShowing());
    }
}

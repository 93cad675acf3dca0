/*
 * Drives File > Print from start to finish. A DialogAction answers the tool's PrintDialog, then
 * printToFile answers the print job's own Swing dialog and its file chooser. printedText waits for
 * the PostScript file and pulls the drawn strings out of it. Each test sets up its inputs and
 * installs the dialog answer with printChoosing before the Print menu item opens the dialog, then
 * waits with awaitDialogs before reading the file. The polling helpers give up after fifteen
 * seconds, so a dialog or file that never appears fails the test.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Test;

/**
 * File > Print. No printer exists here, so the pages go to the print job's print-to-file
 * destination (the stand-in printer of stubs/ offers it) and the text drawn on them is read back.
 */
public class PrintDialogTest extends MergeGuiTestSupport {

    /**
     * Searches c's children depth-first and returns the first component of the given type. A null
     * text matches any such component. A given text matches only an AbstractButton whose getText
     * equals it, so a labelled component that is not a button is never found by text.
     */
    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && (text == null
                    || k instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) k).getText()))) {
                return (T) k;
            }
            if (k instanceof Container) {
                T found = find((Container) k, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A showing Swing dialog holding a component of the given kind. */
    static <T extends Component> T waitForSwing(Class<T> type, String text) throws Exception {
        // Polls every 50 ms for up to 15 seconds. Only JDialogs that are showing are searched, so
        // a hidden dialog left over from an earlier step is skipped.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    T found = find((Container) w, type, text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with " + type.getSimpleName() + " " + text);
    }

    /** Answers the print dialog of the print job: Print To File, into the given file. */
    static void printToFile(final File target) throws Exception {
        final JCheckBox toFile = waitForSwing(JCheckBox.class, "Print To File");
        // The Print button is looked up in the same dialog as the checkbox, so a button with that
        // text in another showing dialog is not picked.
        final JButton print = find(((JDialog) javax.swing.SwingUtilities.getWindowAncestor(toFile)).getContentPane(), JButton.class, "Print");
        assertNotNull(print);
        // The box is ticked on the event thread, and only when it is not ticked yet, because
        // doClick toggles it and a second click would clear it.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                if (!toFile.isSelected()) {
                    toFile.doClick();
                }
            }
        });
        // The Print click goes through invokeLater so that this thread stays free to wait for the
        // file chooser the click brings up.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                print.doClick();
            }
        });
        final JFileChooser chooser = waitForSwing(JFileChooser.class, null);
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Approving the chosen file makes it the target of the print job's output.
                chooser.setSelectedFile(target);
                chooser.approveSelection();
            }
        });
    }

    /** The strings drawn on the printed pages, in order (empty ones left out). */
    static List<String> printedText(File ps) throws Exception {
        // Reads the file as ISO-8859-1 so each byte becomes one char. It rereads every 100 ms
        // until the %%EOF trailer appears, since the file can exist before the job has finished
        // writing it.
        long end = System.currentTimeMillis() + 15000;
        String text = "";
        while (System.currentTimeMillis() < end) {
            if (ps.exists()) {
                text = new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1");
                if (text.indexOf("%%EOF") >= 0) {
                    break;
                }
            }
            Thread.sleep(100);
        }
        assertTrue("pages printed to " + ps, text.indexOf("%%EOF") >= 0);
        List<String> lines = new ArrayList<String>();
        // Each match is a hex string followed by three numbers and the S operator. Each pair of
        // hex digits becomes one character, so <4869> gives "Hi". The i + 1 bound drops an odd
        // last digit.
        Matcher m = Pattern.compile("<([0-9a-fA-F]*)> [-0-9.]+ [-0-9.]+ [-0-9.]+ S").matcher(text);
        while (m.find()) {
            String hex = m.group(1);
            StringBuffer s = new StringBuffer();
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                s.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
            }
            if (s.length() > 0) {
                lines.add(s.toString());
            }
        }
        return lines;
    }

    /**
     * Ticks the checkbox labelled by itemKey, presses Print, then hands the print job's dialog to
     * printToFile. With expectWarning, the first Print must raise the cannot-print-input-3
     * warning; after OK the composite box is ticked and Print is pressed again.
     */
    private void printChoosing(final String itemKey, final File target, final boolean expectWarning) {
        when(PrintDialog.class, new DialogAction<PrintDialog>() {
            public void run(PrintDialog d) throws Exception {
                if (expectWarning) {
                    choice(d, itemKey);
                    button(d, "Print");
                    WarningDialog w = waitFor(WarningDialog.class);
                    assertEquals(tcmerge.locResource.getString("STR_CANNOT_PRINT_INPUT3"), MergeGuiFileMenuTest.textOf(w));
                    button(w, tcmerge.locResource.getString("STR_OK"));
                    Thread.sleep(300);
                    choice(d, "ITEM_COMPOSITE");
                } else {
                    choice(d, itemKey);
                }
                button(d, "Print");
                printToFile(target);
            }
        });
    }

    /**
     * Ticks every Checkbox whose label is the localized text of key. setState sends no ItemEvent,
     * so the boxes' listeners are not told.
     */
    private static void choice(PrintDialog d, String key) {
        String label = tcmerge.locResource.getString(key);
        for (Checkbox c : all(d, Checkbox.class)) {
            if (label.equals(c.getLabel())) {
                c.setState(true);
            }
        }
    }

    @Test
    public void printOutputToFile() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        choose("ITEM_FROM_INPUT2");
        // a shift click inserts input 3's block after it, behind an empty line
        CompositeView cv = gui.getCompositeView();
        // charHeight is private, so reflection reads it to turn a row number into a pixel
        // position.
        java.lang.reflect.Field f = CompositeView.class.getDeclaredField("charHeight");
        f.setAccessible(true);
        int ch = f.getInt(cv);
        // y is the middle of composite row 3, counting from 0, less the vertical scroll. With
        // charHeight 14 and no scroll it is 42 + 7 = 49.
        click(cv, 3 * ch - cv.vAdj.getValue() + ch / 2, 1, InputEvent.SHIFT_DOWN_MASK);
        File ps = out("output.ps");
        // The answer is set up before the Print menu item below opens the dialog.
        printChoosing("ITEM_MAXIMIZE_OUTPUT", ps, false);
        choose("ITEM_PRINT");
        awaitDialogs();
        // unresolved differences print as >>>
        assertEquals(Arrays.asList("one", "two changed in 2", "two", "three", ">>>", "five", ">>>", "seven"), printedText(ps));
    }

    @Test
    public void printCompositeOfTwoFiles() throws Exception {
        file("a.txt", "x", "y", "z");
        file("b.txt", "x", "y2", "z");
        start("a.txt", "b.txt");
        File ps = out("composite.ps");
        // a two-way merge has no input 3 to print: the code says so, then the composite prints
        printChoosing("ITEM_MAXIMIZE_INPUT3", ps, true);
        choose("ITEM_PRINT");
        awaitDialogs();
        // In a two-way composite, each input's side of the difference is headed by its number, 1:
        // and 2:.
        assertEquals(Arrays.asList("x", "1:", "y", "2:", "y2", "z"), printedText(ps));
    }

    @Test
    public void wrappedLinesBreakThePage() throws Exception {
        // a line that wraps into some twenty printed lines starts near the bottom of the page
        String[] lines = new String[51];
        for (int i = 0; i < 50; i++) {
            lines[i] = "line " + i;
        }
        StringBuffer longLine = new StringBuffer();
        // 200 words of the form wordN make one line of about 1490 characters, far wider than a
        // page.
        for (int i = 0; i < 200; i++) {
            longLine.append("word").append(i).append(' ');
        }
        lines[50] = longLine.toString();
        file("a.txt", lines);
        file("b.txt", "x");
        start("a.txt", "b.txt", "-out", "o.txt");
        choose("ITEM_FROM_INPUT1");
        File ps = out("long.ps");
        printChoosing("ITEM_MAXIMIZE_OUTPUT", ps, false);
        choose("ITEM_PRINT");
        awaitDialogs();
        // Called only to wait for the finished file; the strings it returns are not checked here.
        printedText(ps);
        // every line is drawn above the bottom edge of its page
        String text = new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1");
        // Group 1 is the second number of the first /PageSize entry, the page height.
        Matcher size = Pattern.compile("/PageSize \\[[0-9.]+ ([0-9.]+)\\]").matcher(text);
        assertTrue(size.find());
        // Group 1 is the third number before each S, and each is compared with that page height.
        Matcher m = Pattern.compile("> [-0-9.]+ [-0-9.]+ ([-0-9.]+) S").matcher(text);
        while (m.find()) {
            assertTrue(m.group(1), Double.parseDouble(m.group(1)) < Double.parseDouble(size.group(1)));
        }
    }
}

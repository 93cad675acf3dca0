/*
 * Drives the Edit menu of a running merge window through helpers from MergeGuiTestSupport. choose
 * picks a menu item by its resource key, and navigate moves between differences. when queues a
 * handler for a dialog before the action that opens it. Each check saves the output to out.txt and
 * compares its lines, so every step is seen as it lands in the file.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.vatc.reuse.awt.ImageButton;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The Edit menu: undo, insert block, edit current difference, copy and paste. */
public class MergeGuiEditMenuTest extends MergeGuiTestSupport {

    private List<String> saved() throws Exception {
        // Saving first makes the read reflect the current output rather than an earlier save.
        choose("ITEM_SAVE_OUTPUT");
        return read(out("out.txt"));
    }

    private TextRefOutput row(int i) {
        // These are rows of the output table. textRef -1 goes with a row whose line is absent from
        // the saved file.
        return (TextRefOutput) gui.getMakeViews().getTableOutput().elementAt(i);
    }

    @Test
    public void insertBlockTakesTheInputAndUndoRestoresIt() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        navigate("last");
        choose("ITEM_FROM_INPUT2");
        // The last difference is entry 2, and taking input 2 there gives a two-line block.
        DiffInfoCommon last = (DiffInfoCommon) gui.getMakeViews().getDiffTableOutput().elementAt(2);
        assertEquals(2, last.getEndBlock() - last.getStartBlock() + 1);
        assertEquals(Arrays.asList("one", "three", "five", "six in 2", "six b in 2", "seven"), saved());
        // Input 3 replaces the two-line block with its single line. Each insert is one undo step,
        // so two undos return to the output before either insert.
        choose("ITEM_FROM_INPUT3");
        assertEquals(Arrays.asList("one", "three", "five", "six in 3", "seven"), saved());
        choose("ITEM_UNDO");
        assertEquals(Arrays.asList("one", "three", "five", "six in 2", "six b in 2", "seven"), saved());
        choose("ITEM_UNDO");
        assertEquals(-1, row(5).textRef);
        assertEquals(Arrays.asList("one", "three", "five", "seven"), saved());
        // with nothing left to undo the output stays as it is
        choose("ITEM_UNDO");
        assertEquals(Arrays.asList("one", "three", "five", "seven"), saved());
    }

    @Test
    public void editCurrentDifferenceAppliesEditedLines() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        navigate("last");
        choose("ITEM_FROM_INPUT2");
        final String[] warning = new String[1];
        // The handler is registered before choose opens the dialog. awaitDialogs later waits for
        // the handler to finish.
        when(EditLineDialog.class, new DialogAction<EditLineDialog>() {
            public void run(EditLineDialog d) throws Exception {
                assertEquals("6", d.lineNumberTextField.getText());
                assertEquals("six in 2", d.lineDataTextField.getText());
                List<ImageButton> arrows = all(d, ImageButton.class);
                // Arrow 1 steps to the next line of the block and arrow 0 steps back.
                press(arrows.get(1));
                assertEquals("7", d.lineNumberTextField.getText());
                assertEquals("six b in 2", d.lineDataTextField.getText());
                setText(d.lineDataTextField, "changed b");
                button(d, "Apply");
                // Apply keeps the dialog open. The pause lets the event queue handle the click
                // before the check.
                Thread.sleep(300);
                assertTrue(d.isShowing());
                // a line outside the block is refused with the code's message
                setText(d.lineNumberTextField, "2");
                button(d, "Go To");
                WarningDialog w = waitFor(WarningDialog.class);
                warning[0] = MergeGuiFileMenuTest.textOf(w);
                button(w, tcmerge.locResource.getString("STR_OK"));
                Thread.sleep(300);
                assertEquals("7", d.lineNumberTextField.getText());
                press(arrows.get(0));
                assertEquals("six in 2", d.lineDataTextField.getText());
                setText(d.lineDataTextField, "changed a");
                button(d, "OK");
            }
        });
        choose("ITEM_EDIT_CURR_DIFF");
        awaitDialogs();
        assertEquals(new TCMergeException(7, "2", "6", "7").toString(), warning[0]);
        assertFalse(gui.getViewParam().getOutputSaved());
        assertEquals(Arrays.asList("one", "three", "five", "changed a", "changed b", "seven"), saved());
        // the edit can be undone like any other change (Apply and OK each record one step)
        choose("ITEM_UNDO");
        assertEquals(Arrays.asList("one", "three", "five", "six in 2", "changed b", "seven"), saved());
    }

    @Test
    public void copyAndPasteTheCurrentBlock() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        choose("ITEM_FROM_INPUT2");
        choose("ITEM_COPY_CURR_DIFF");
        Clipboard cb = gui.getToolkit().getSystemClipboard();
        // Copy places each line of the current block, each followed by a newline, on the system
        // clipboard.
        assertEquals("two changed in 2\n", cb.getData(DataFlavor.stringFlavor));

        navigate("last");
        choose("ITEM_FROM_INPUT2");
        // Saving here marks the output saved, so the next check shows that paste clears the flag.
        saved();
        // as many lines as the block: they replace it
        cb.setContents(new StringSelection("p1\np2\n"), null);
        choose("ITEM_PASTE_CURR_DIFF");
        assertFalse(gui.getViewParam().getOutputSaved());
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "p1", "p2", "seven"), saved());
        // more lines than the block: No leaves it, Yes pastes the lines that fit
        cb.setContents(new StringSelection("q1\nq2\nq3\n"), null);
        // The answer is registered before the paste brings up its question. Over-long clipboard
        // text asks first.
        answerYesNo("No");
        choose("ITEM_PASTE_CURR_DIFF");
        awaitDialogs();
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "p1", "p2", "seven"), saved());
        answerYesNo("Yes");
        choose("ITEM_PASTE_CURR_DIFF");
        awaitDialogs();
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "q1", "q2", "seven"), saved());
        // fewer lines replace the first rows of the block
        cb.setContents(new StringSelection("r1\n"), null);
        choose("ITEM_PASTE_CURR_DIFF");
        // One line replaces only the first row, so q2 stays in the second.
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "r1", "q2", "seven"), saved());
    }

    private void answerYesNo(final String answer) {
        when(YesNoDialog.class, new DialogAction<YesNoDialog>() {
            public void run(YesNoDialog d) throws Exception {
                button(d, tcmerge.locResource.getString(answer.equals("Yes") ? "STR_YES" : "STR_NO"));
            }
        });
    }

    @Test
    public void pasteTakesALastLineWithoutNewline() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        navigate("last");
        choose("ITEM_FROM_INPUT2");
        // The clipboard text ends without a newline, yet p2 is still pasted as the last line.
        gui.getToolkit().getSystemClipboard().setContents(new StringSelection("p1\np2"), null);
        choose("ITEM_PASTE_CURR_DIFF");
        assertEquals(Arrays.asList("one", "three", "five", "p1", "p2", "seven"), saved());
    }
}

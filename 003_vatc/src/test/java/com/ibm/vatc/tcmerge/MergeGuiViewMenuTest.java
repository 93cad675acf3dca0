/*
 * Tests the View menu, its toolbar rollover buttons and the pane titles of a started merge window.
 * Each test writes its inputs into the temporary folder, starts tcmerge on them and then toggles
 * or chooses menu items, presses rollover buttons or double-clicks pane titles, each on the event
 * thread. After each step it checks the view parameters, which components are showing, or pane
 * sizes against a measured baseline. The Go To Difference dialog is answered from a helper thread
 * while the menu command waits on it.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.vatc.reuse.awt.Toolbar;

import java.awt.event.InputEvent;
import java.text.MessageFormat;

import org.junit.Test;

/** The View menu, its toolbar buttons and the pane titles. */
public class MergeGuiViewMenuTest extends MergeGuiTestSupport {

    /** 120 lines; differences at line 5 (input 3), 60 (input 2) and 110 (input 3). */
    protected void longInputs() throws Exception {
        String[] a = new String[120];
        String[] b = new String[120];
        String[] c = new String[120];
        for (int i = 0; i < 120; i++) {
            // The chained assignment gives all three arrays the same 120 lines, so only the three
            // entries set below differ.
            a[i] = b[i] = c[i] = "line " + (i + 1);
        }
        b[59] = "line 60 in 2";
        c[4] = "line 5 in 3";
        c[109] = "line 110 in 3";
        file("in1.txt", a);
        file("in2.txt", b);
        file("in3.txt", c);
    }

    @Test
    public void compositeAndSplitViewsAndBars() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        assertTrue(gui.getCompositeView().isShowing());
        // toggle flips the check box state and sends the item event, so this switches from the
        // composite view to the split view.
        toggle("ITEM_SPLIT");
        assertFalse(gui.getViewParam().getIsCompo());
        assertFalse(gui.getCompositeView().isShowing());
        assertTrue(gui.getFileZeroView().isShowing() && gui.getFileTwoView().isShowing());
        assertFalse(gui.getRolloverSplitView().isEnabled());
        press(gui.getRolloverCompositeView());
        assertTrue(gui.getViewParam().getIsCompo());
        assertTrue(gui.getCompositeView().isShowing());
        assertFalse(gui.getFileZeroView().isShowing());
        press(gui.getRolloverSplitView());
        assertTrue(gui.getFileOneView().isShowing());
        toggle("ITEM_COMPOSITE");
        assertTrue(gui.getCompositeView().isShowing());

        toggle("ITEM_SCROLL_TOGETHER");
        assertFalse(gui.getViewParam().getScrollTogether());
        toggle("ITEM_LINE_NUMBERS");
        assertFalse(gui.getViewParam().getIsLineShown());
        // The toolbar is taken as the parent of a rollover button before it is hidden, so the same
        // component can be checked in both directions.
        Toolbar toolbar = (Toolbar) gui.getRolloverMergeFiles().getParent();
        toggle("ITEM_TOOLBAR");
        assertFalse(toolbar.isShowing());
        toggle("ITEM_TOOLBAR");
        assertTrue(toolbar.isShowing());
        toggle("ITEM_STATUS_BAR");
        assertFalse(gui.getStatus().isShowing());
        toggle("ITEM_STATUS_BAR");
        assertTrue(gui.getStatus().isShowing());
    }

    @Test
    public void maximizeAndResetPanes() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        // This is the output width in the default layout; maximizing must make it more than 1.5
        // times as wide, and a reset must bring it back within 20 pixels.
        int half = gui.getOutputView().getWidth();
        choose("ITEM_MAXIMIZE_OUTPUT");
        assertTrue(gui.getViewParam().getIsMaximized());
        assertTrue(gui.getCompositeView().getWidth() < 20);
        assertTrue(gui.getOutputView().getWidth() > 1.5 * half);
        choose("ITEM_RESET_PANES");
        assertFalse(gui.getViewParam().getIsMaximized());
        assertTrue(Math.abs(gui.getOutputView().getWidth() - half) < 20);
        choose("ITEM_MAXIMIZE_INPUTS");
        assertTrue(gui.getOutputView().getWidth() < 20);
        // a double click on a pane title restores, the next one maximizes that pane
        TitleOutput titleOutput = all(gui, TitleOutput.class).get(0);
        // A click with count 2 is a double click: inputs are maximized here, so this one restores,
        // the next maximizes the output, the third restores, and then the composite title
        // maximizes the inputs.
        click(titleOutput, 5, 2, 0);
        assertFalse(gui.getViewParam().getIsMaximized());
        click(titleOutput, 5, 2, 0);
        assertTrue(gui.getCompositeView().getWidth() < 20);
        click(titleOutput, 5, 2, 0);
        TitleComposite titleComposite = all(gui, TitleComposite.class).get(0);
        click(titleComposite, 5, 2, 0);
        assertTrue(gui.getOutputView().getWidth() < 20);
        choose("ITEM_RESET_PANES");

        toggle("ITEM_SPLIT");
        choose("ITEM_MAXIMIZE_INPUT2");
        // Math.max(1, ...) keeps the test meaningful when the other pane collapses to height 0:
        // the maximized pane must still be more than 5 pixels high.
        assertTrue(gui.getFileOneView().getHeight() > 5 * Math.max(1, gui.getFileZeroView().getHeight()));
        assertTrue(gui.getFileOneView().getHeight() > 5 * Math.max(1, gui.getFileTwoView().getHeight()));
        choose("ITEM_MAXIMIZE_INPUT3");
        assertTrue(gui.getFileTwoView().getHeight() > 5 * Math.max(1, gui.getFileOneView().getHeight()));
        choose("ITEM_RESET_PANES");
        assertTrue(Math.abs(gui.getFileZeroView().getHeight() - gui.getFileTwoView().getHeight()) < 20);
        TitleFileZero titleZero = all(gui, TitleFileZero.class).get(0);
        click(titleZero, 5, 2, 0);
        assertTrue(gui.getFileZeroView().getHeight() > 5 * Math.max(1, gui.getFileOneView().getHeight()));
        click(titleZero, 5, 2, 0);
        assertFalse(gui.getViewParam().getIsMaximized());
    }

    /**
     * currentDiff is zero-based but the message is one-based: currentDiff 1 of 3 differences is
     * expected to read as 2 of 3.
     */
    private String status(int diff, int of) {
        return new MessageFormat(tcmerge.locResource.getString("STR_STATUS_MSG1")).format(new Object[] {new Integer(diff), new Integer(of)});
    }

    @Test
    public void navigateBetweenDifferences() throws Exception {
        longInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        // Navigation starts at index 0, so Previous starts disabled and one Next moves to index 1.
        assertEquals(3, gui.getMakeViews().totalDifferences);
        assertFalse(item("ITEM_PREVIOUS_DIFF").isEnabled());
        choose("ITEM_NEXT_DIFF");
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        assertEquals(status(2, 3), gui.getStatus().str1);
        press(gui.getRolloverNextDiff());
        assertEquals(2, gui.getViewParam().getCurrentDiff());
        assertFalse(item("ITEM_NEXT_DIFF").isEnabled());
        assertFalse(gui.getRolloverNextDiff().isEnabled());
        assertTrue("scrolled down to the difference", gui.getOutputView().vAdj.getValue() > 0);
        press(gui.getRolloverPreviousDiff());
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        choose("ITEM_FIRST_DIFF");
        assertEquals(0, gui.getViewParam().getCurrentDiff());
        assertFalse(gui.getRolloverPreviousDiff().isEnabled());
        choose("ITEM_LAST_DIFF");
        assertEquals(2, gui.getViewParam().getCurrentDiff());
        // the current difference is marked in the tables
        DiffInfoCommon d2 = (DiffInfoCommon) gui.getMakeViews().getDiffTableOutput().elementAt(2);
        // The start block of the third difference is the output table row that must carry the
        // CURRENTDIFF flag bit.
        TextRefOutput row = (TextRefOutput) gui.getMakeViews().getTableOutput().elementAt(d2.getStartBlock());
        assertTrue((row.flag & MakeViews.CURRENTDIFF) != 0);

        // Go To Difference: a number out of range is refused, a good one is taken
        final String[] warning = new String[1];
        // The helper types 7, which is outside 1 to 3, and answers the warning. It waits 200 ms
        // for the warning to close, then types 2, which gives the zero-based index 1.
        when(GoToDifferenceDialog.class, new DialogAction<GoToDifferenceDialog>() {
            public void run(GoToDifferenceDialog d) throws Exception {
                setText(d.textField, "7");
                button(d, "Go To");
                WarningDialog w = waitFor(WarningDialog.class);
                warning[0] = MergeGuiFileMenuTest.textOf(w);
                button(w, tcmerge.locResource.getString("STR_OK"));
                Thread.sleep(200);
                setText(d.textField, "2");
                button(d, "Go To");
            }
        });
        // The menu command blocks on the modal dialog until the helper finishes; awaitDialogs then
        // rethrows the first error of the helper.
        choose("ITEM_GOTO_DIFF");
        awaitDialogs();
        assertEquals(new TCMergeException(6, "7", "3").toString(), warning[0]);
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        assertTrue(item("ITEM_NEXT_DIFF").isEnabled());

        // Start and End of Difference scroll the output to the block's ends
        choose("ITEM_START_OF_DIFF");
        // The scroll value is reset to 0 on the event thread, so the value after End of Difference
        // comes from that command and is not left over from Start.
        int start = gui.getOutputView().vAdj.getValue();
        edt(new Step() {
            public void run() {
                gui.getOutputView().vAdj.setValue(0);
            }
        });
        choose("ITEM_END_OF_DIFF");
        int end = gui.getOutputView().vAdj.getValue();
        assertTrue(start > 0);
        assertTrue(start + " " + end, end > 0 && end < start);
    }

    @Test
    public void splitPanesKeepTheirDividersOverAZeroHeight() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        toggle("ITEM_SPLIT");
        // panelSplit is private and read by reflection. The loop shrinks it to height 0 and back,
        // calling the resize handler directly each time, and the top divider must end where it
        // began.
        final VDragPanel split = (VDragPanel) field(gui, "panelSplit");
        final int width = split.getWidth();
        final int height = split.getHeight();
        final int top = split.getTopDividerPos();
        // the window collapsed, then opened again
        for (final int h : new int[] {0, height}) {
            edt(new Step() {
                public void run() {
                    split.setSize(width, h);
                    split.componentResized(null);
                }
            });
        }
        assertEquals(top, split.getTopDividerPos());
    }
}

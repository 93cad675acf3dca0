/*
 * Exercises the key bindings and mouse handling of the merge panes with java.awt.Robot, so input
 * arrives from the platform rather than being posted to the components. Keys are typed only after
 * the output pane holds the keyboard focus. Clicks land at screen coordinates worked out from a
 * pane's row height and its vertical scroll offset. After each input the test sleeps and flushes,
 * then checks the current difference, the saved output, the system clipboard or pane sizes. Robot
 * throws AWTException in a headless environment, so these tests need a display.
 */
package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The keys of MergeGuiKeyListener, typed on the output pane, and the mouse on the panes. */
public class MergeGuiKeysMouseTest extends MergeGuiTestSupport {

    /**
     * Created anew by focusOutput and mouseClick; keys uses it, so focusOutput must run before the
     * first keys call or robot is still null.
     */
    private Robot robot;

    /** Types the keys together (pressed in order, released in reverse) on the focused pane. */
    private void keys(int... codes) throws Exception {
        // All keys are pressed before any is released, so modifiers such as Control and Shift are
        // held while the last key goes down.
        for (int c : codes) {
            robot.keyPress(c);
        }
        for (int i = codes.length - 1; i >= 0; i--) {
            robot.keyRelease(codes[i]);
        }
        // The sleeps and the two flushes let the events reach the pane and let any events they
        // post in turn be handled before the caller checks results.
        Thread.sleep(150);
        flush();
        Thread.sleep(50);
        flush();
    }

    private void focusOutput() throws Exception {
        robot = new Robot();
        gui.getOutputView().requestFocus();
        // Polls up to 50 times at 50 ms, about two and a half seconds, for the focus to arrive,
        // since requestFocus only asks for it.
        for (int i = 0; i < 50 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() != gui.getOutputView(); i++) {
            Thread.sleep(50);
        }
        assertTrue("output pane has the focus",
            KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == gui.getOutputView());
    }

    /** Clicks the middle of the component with the real mouse, so its peer takes the press. */
    private void mouseClick(java.awt.Component c) throws Exception {
        robot = new Robot();
        java.awt.Point p = c.getLocationOnScreen();
        // Aims at the centre of the component, using its on-screen location plus half its width
        // and height.
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Thread.sleep(300);
        flush();
    }

    @Test
    public void toolbarButtonsDisabledAtTheStartTakeClicksOnceEnabled() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt");
        // The next-difference button moves the current difference from 0 to 1, and the previous
        // button moves it back.
        mouseClick(gui.getRolloverNextDiff());
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        mouseClick(gui.getRolloverPreviousDiff());
        assertEquals(0, gui.getViewParam().getCurrentDiff());
        // The split-view button hides the composite pane, and the composite-view button shows it
        // again.
        mouseClick(gui.getRolloverSplitView());
        assertFalse(gui.getCompositeView().isShowing());
        mouseClick(gui.getRolloverCompositeView());
        assertTrue(gui.getCompositeView().isShowing());
    }

    /**
     * Saves and reads back out.txt, so it needs a merge started with -out out.txt.
     */
    private List<String> saved() throws Exception {
        choose("ITEM_SAVE_OUTPUT");
        return read(out("out.txt"));
    }

    @Test
    public void keysTakeCopyPasteAndMove() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        focusOutput();
        // ctrl shift 2 inserts the current difference of input 2
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_SHIFT, KeyEvent.VK_2);
        // A key-driven insertion marks the output unsaved, just as a menu choice does.
        assertFalse(gui.getViewParam().getOutputSaved());
        assertEquals(Arrays.asList("one", "", "two changed in 2", "three", "five", "seven"), saved());
        // N and P move between the differences
        keys(KeyEvent.VK_N);
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        keys(KeyEvent.VK_N);
        // With three differences, N twice then P ends on difference 1.
        keys(KeyEvent.VK_P);
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_SHIFT, KeyEvent.VK_3);
        // ctrl insert copies the block (the inserted empty line too), shift insert pastes it
        Clipboard cb = gui.getToolkit().getSystemClipboard();
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_INSERT);
        assertEquals("\nfour changed in 3\n", cb.getData(DataFlavor.stringFlavor));
        // The clipboard is set directly; pasting its two lines replaces the copied two-row block.
        cb.setContents(new StringSelection("pasted 1\npasted 2\n"), null);
        keys(KeyEvent.VK_SHIFT, KeyEvent.VK_INSERT);
        assertEquals(Arrays.asList("one", "", "two changed in 2", "three", "pasted 1", "pasted 2", "five", "seven"), saved());
        // ctrl c and ctrl v do the same; a longer clipboard is asked about once
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
        assertEquals("pasted 1\npasted 2\n", cb.getData(DataFlavor.stringFlavor));
        // Three lines are one more than the two-row block, which raises one YesNoDialog; asked
        // counts how often it appears.
        cb.setContents(new StringSelection("v1\nv2\nv3\n"), null);
        final int[] asked = new int[1];
        when(YesNoDialog.class, new DialogAction<YesNoDialog>() {
            public void run(YesNoDialog d) throws Exception {
                asked[0]++;
                button(d, tcmerge.locResource.getString("STR_YES"));
            }
        });
        keys(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        awaitDialogs();
        Thread.sleep(500);
        // A second prompt within the extra second would be returned and fail this check.
        assertNull("asked a second time", waitForNone(YesNoDialog.class));
        assertEquals(1, asked[0]);
        // Only v1 and v2 end up in the output, the block's two rows.
        assertEquals(Arrays.asList("one", "", "two changed in 2", "three", "v1", "v2", "five", "seven"), saved());
    }

    /** Returns a showing dialog of the class if one appears within a second, else null. */
    private static <T extends java.awt.Window> T waitForNone(Class<T> type) throws Exception {
        // Polls every 50 ms for one second. When a matching dialog shows, closeModals runs before
        // it is returned, so a failing assertion does not leave a modal window blocking later
        // tests.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    closeModals();
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void altKeysAndPaging() throws Exception {
        threeInputs();
        // 150 lines are more than one page, so paging has room to scroll; only row 75 differs
        // between the two files.
        String[] many = new String[150];
        for (int i = 0; i < many.length; i++) {
            many[i] = "row " + i;
        }
        file("long1.txt", many);
        many[75] = "row 75 changed";
        file("long2.txt", many);
        start("long1.txt", "long2.txt");
        focusOutput();
        // Alt O shrinks the composite pane below 20 pixels wide, and Alt R restores the layout and
        // clears the maximized flag.
        keys(KeyEvent.VK_ALT, KeyEvent.VK_O);
        assertTrue(gui.getCompositeView().getWidth() < 20);
        keys(KeyEvent.VK_ALT, KeyEvent.VK_R);
        assertFalse(gui.getViewParam().getIsMaximized());
        keys(KeyEvent.VK_ALT, KeyEvent.VK_I);
        assertTrue(gui.getOutputView().getWidth() < 20);
        keys(KeyEvent.VK_ALT, KeyEvent.VK_R);
        keys(KeyEvent.VK_ALT, KeyEvent.VK_L);
        assertTrue(gui.getItemLegend().getState());
        // Focus is taken back to the output pane after the legend is toggled, before the next key.
        focusOutput();
        keys(KeyEvent.VK_ALT, KeyEvent.VK_N);
        assertTrue(gui.getNavigatorDialog().isShowing());
        // The navigator window opened by Alt N can take the focus, so the output pane is focused
        // again before paging.
        focusOutput();
        int top = gui.getOutputView().vAdj.getValue();
        keys(KeyEvent.VK_PAGE_DOWN);
        int down = gui.getOutputView().vAdj.getValue();
        assertTrue(down > top);
        // Paging the output pane also scrolls the composite pane away from its top.
        assertTrue(gui.getCompositeView().vAdj.getValue() > 0);
        keys(KeyEvent.VK_PAGE_UP);
        assertTrue(gui.getOutputView().vAdj.getValue() < down);
    }

    private int charHeight(Object view) throws Exception {
        // Reads the private charHeight field through reflection; it stays 0 until the view has
        // painted.
        java.lang.reflect.Field f = view.getClass().getDeclaredField("charHeight");
        f.setAccessible(true);
        return f.getInt(view);
    }

    /** y inside the given row of a pane, taking its scrolling into account. */
    private int rowY(Object view, java.awt.Scrollbar v, int row) throws Exception {
        // the view learns its row height when it first paints
        for (int i = 0; i < 100 && charHeight(view) == 0; i++) {
            Thread.sleep(50);
        }
        int ch = charHeight(view);
        // Row start minus scroll offset plus half a row gives the row's middle. For example, with
        // a 15 pixel row, row 2 and no scrolling, y is 2 * 15 - 0 + 7 = 37.
        return row * ch - v.getValue() + ch / 2;
    }

    @Test
    public void clicksTakeInsertMoveAndEdit() throws Exception {
        threeInputs();
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        CompositeView cv = gui.getCompositeView();
        // composite rows: 1-3 are the first difference (inputs 1, 2, 3), 5-7 the second
        click(cv, rowY(cv, cv.vAdj, 2), 1, 0);
        assertEquals(Arrays.asList("one", "two changed in 2", "three", "five", "seven"), saved());
        // With Shift, the clicked input-3 line is added to the taken block instead of replacing
        // it, as the saved lines show.
        click(cv, rowY(cv, cv.vAdj, 3), 1, InputEvent.SHIFT_DOWN_MASK);
        assertEquals(Arrays.asList("one", "two changed in 2", "", "two", "three", "five", "seven"), saved());
        // a click on another difference makes it current
        click(cv, rowY(cv, cv.vAdj, 6), 1, 0);
        assertEquals(1, gui.getViewParam().getCurrentDiff());
        // Row 7 is input 3's line of the second difference and puts "four changed in 3" at output
        // index 5.
        click(cv, rowY(cv, cv.vAdj, 7), 1, 0);
        assertEquals("four changed in 3", saved().get(5));
        // in the split view the input panes take clicks the same way
        toggle("ITEM_SPLIT");
        FileOneView one = gui.getFileOneView();
        // In the split view, row 3 of the input-one pane lies in the second difference, so input
        // 1's "four" replaces the line at index 5.
        click(one, rowY(one, one.vAdj, 3), 1, 0);
        assertEquals("four", saved().get(5));
        // a double click on an output line of the current difference edits that line
        OutputView ov = gui.getOutputView();
        // Element 1 of the output difference table is the second difference; its start block is
        // the output row to double-click.
        DiffInfoCommon d1 = (DiffInfoCommon) gui.getMakeViews().getDiffTableOutput().elementAt(1);
        final String[] shown = new String[2];
        when(EditLineDialog.class, new DialogAction<EditLineDialog>() {
            public void run(EditLineDialog d) throws Exception {
                shown[0] = d.lineNumberTextField.getText();
                shown[1] = d.lineDataTextField.getText();
                button(d, "Cancel");
            }
        });
        click(ov, rowY(ov, ov.vAdj, d1.getStartBlock()), 2, 0);
        awaitDialogs();
        // The dialog shows a one-based line number, one more than the zero-based start block.
        assertEquals(String.valueOf(d1.getStartBlock() + 1), shown[0]);
        assertEquals("four", shown[1]);
    }
}

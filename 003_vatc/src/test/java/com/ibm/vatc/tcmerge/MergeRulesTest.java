package com.ibm.vatc.tcmerge;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules the output rests on (MakeViews): taking a block resizes it and moves the blocks after
 * it, inserting adds behind an empty line, undo goes back at most six steps, and ignoring an
 * input's unique differences takes the other inputs' text.
 */
public class MergeRulesTest extends MergeGuiTestSupport {

    private List<String> saved() throws Exception {
        choose("ITEM_SAVE_OUTPUT");
        return read(out("out.txt"));
    }

    private void startBlocks() throws Exception {
        file("in1.txt", "a", "b1", "c", "d", "e");
        file("in2.txt", "a", "b2x", "b2y", "b2z", "c", "d2", "e");
        file("in3.txt", "a", "c", "d", "e");
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        assertEquals(2, gui.getMakeViews().totalDifferences);
    }

    private void take(final int file, final int diff) throws Exception {
        edt(new Step() {
            public void run() {
                gui.getMakeViews().primeOneDiff(file, diff);
            }
        });
    }

    private void insert(final int file, final int diff) throws Exception {
        edt(new Step() {
            public void run() {
                gui.getMakeViews().insertOneDiff(file, diff);
            }
        });
    }

    @Test
    public void takingBlocksResizesAndUndoGoesBack() throws Exception {
        startBlocks();
        take(1, 0);
        assertEquals(Arrays.asList("a", "b2x", "b2y", "b2z", "c", "e"), saved());
        // input 3 has no lines here: its placeholder is not saved, and the block shrinks
        take(2, 0);
        assertEquals(Arrays.asList("a", "c", "e"), saved());
        take(1, 1);
        assertEquals(Arrays.asList("a", "c", "d2", "e"), saved());
        choose("ITEM_UNDO");
        choose("ITEM_UNDO");
        assertEquals(Arrays.asList("a", "b2x", "b2y", "b2z", "c", "e"), saved());
        // the second block still sits right after the first one
        take(1, 1);
        assertEquals(Arrays.asList("a", "b2x", "b2y", "b2z", "c", "d2", "e"), saved());
        // undo keeps the last six steps only: of these eight, the first two stay
        for (int i = 0; i < 4; i++) {
            take(0, 0);
            take(2, 0);
        }
        for (int i = 0; i < 10; i++) {
            choose("ITEM_UNDO");
        }
        assertEquals(Arrays.asList("a", "c", "d2", "e"), saved());
    }

    @Test
    public void insertingAddsBehindAnEmptyLine() throws Exception {
        startBlocks();
        insert(0, 0);
        assertEquals(Arrays.asList("a", "", "b1", "c", "e"), saved());
        insert(1, 0);
        assertEquals(Arrays.asList("a", "", "b1", "", "b2x", "b2y", "b2z", "c", "e"), saved());
        take(1, 1);
        assertEquals(Arrays.asList("a", "", "b1", "", "b2x", "b2y", "b2z", "c", "d2", "e"), saved());
        choose("ITEM_UNDO");
        choose("ITEM_UNDO");
        assertEquals(Arrays.asList("a", "", "b1", "c", "e"), saved());
    }

    @Test
    public void ignoringUniqueDifferencesTakesTheOtherInputs() throws Exception {
        file("in1.txt", "a", "b", "c", "d");
        file("in2.txt", "a", "b2", "c", "d");
        file("in3.txt", "a", "b", "c", "d3");
        start("in1.txt", "in2.txt", "in3.txt", "-out", "out.txt");
        // input 2's own change is no longer a difference: the common text of input 1 stands
        choose("ITEM_IGNORE_UNIQUE_INPUT2");
        assertEquals(1, gui.getMakeViews().totalDifferences);
        assertEquals(Arrays.asList("a", "b", "c"), saved());
        // ignoring input 1's unique differences keeps both changes, with input 3's text around them
        choose("ITEM_IGNORE_UNIQUE_INPUT1");
        assertEquals(2, gui.getMakeViews().totalDifferences);
        take(1, 0);
        take(2, 1);
        assertEquals(Arrays.asList("a", "b2", "c", "d3"), saved());
    }
}

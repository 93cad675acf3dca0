/*
 * Turns a mouse press on a toolbar button into the matching MergeGui action. The pressed source is
 * compared by identity with each button MergeGui exposes, and the first match runs its action; a
 * press on any other source does nothing.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.RollOverButton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class handles mouse pressed actions for the Toolbar.
 */
class ToolbarListener extends MouseAdapter
    {
    MergeGui mergeGui;

    ToolbarListener(MergeGui mergeGui)
    {
        this.mergeGui = mergeGui;
    }


    /**
     * Acts on press rather than click, so the action fires even if the mouse is then released off
     * the button.
     */
    public void mousePressed(MouseEvent mouseEvent)
        {
            // This cast needs the listener to be added only to RollOverButton components; any
            // other source throws ClassCastException.
            RollOverButton source = (RollOverButton) mouseEvent.getSource();
            // The == test matches object identity, so MergeGui's getters must return the same
            // button instances that were registered.
            if (source == mergeGui.getRolloverMergeFiles())
            {
                mergeGui.mergeFiles();
            }
            else if (source == mergeGui.getRolloverSave())
            {
                // Saving and navigation each build a fresh helper bound to mergeGui on every
                // press.
                FileSave save = new FileSave(mergeGui);
                save.saveOutputFile();
            }
            else if (source == mergeGui.getRolloverNextDiff())
            {
                Navigate navigate = new Navigate(mergeGui);
                navigate.nextDifference();
            }
            else if (source == mergeGui.getRolloverPreviousDiff())
            {
                Navigate navigate = new Navigate(mergeGui);
                navigate.previousDifference();
            }
            else if (source == mergeGui.getRolloverMergeDirectory())
            {
                mergeGui.mergeDirectories();
            }
            else if (source == mergeGui.getRolloverProperties())
            {
                mergeGui.propertiesWindow();
            }
            else if (source == mergeGui.getRolloverCompositeView())
            {
                mergeGui.showCompositeWindow();
            }
            else if (source == mergeGui.getRolloverSplitView())
            {
                mergeGui.showSplitWindow();
            }
            else if (source == mergeGui.getRolloverLegend())
            {
                mergeGui.legendWindow();
            }
            else if (source == mergeGui.getRolloverNavigator())
            {
                mergeGui.navigatorWindow();
            }
            else if (source == mergeGui.getRolloverCollisions())
            {
                mergeGui.collisionsWindow();
            }
        }
}

package com.ibm.vatc.tcmerge;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *Use this class to exit the merge tool if the window is closed
 * 
 */
class MergeGuiWindowListener extends WindowAdapter {
    private MergeGui mg;
    private ViewParam vp;

    MergeGuiWindowListener(MergeGui mg) {
        super();
        this.mg = mg;
        vp = this.mg.getViewParam();
    }

    public void windowClosing(WindowEvent evt) {
        int yn = -1;
        // When the output is already saved the tool exits at once. Otherwise it exits only if the
        // save prompt returns 0, and any other answer keeps the window open.
        if (!vp.getOutputSaved()) {
            FileSave fileSave = new FileSave(mg);
            yn = fileSave.isSaveNeeded();
        } else
            System.exit(0);

        if (yn == 0)
            System.exit(0);
    }
}

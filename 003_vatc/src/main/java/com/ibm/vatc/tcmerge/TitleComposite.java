package com.ibm.vatc.tcmerge;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This class is used to create a title for the composite input pane
 * <br>
 * It is a subclass of the Title class, which over-rides the super classes
 * implementation of setText and adds mouse handling to maximize the pane
 * or restore the pane view, depending on whether or not the pane is
 * currently maximized.
 *
 */
public class TitleComposite extends Title implements MouseListener
    {
    MergeGui mergeGui;

    /**
     * Constructor which stores the GUI and registers the mouse listener.
     */
    TitleComposite(MergeGui mergeGui)
        {
        super();
        this.mergeGui = mergeGui;
        addMouseListener(this);
    }   //end TitleComposite constructor

    /**
     * This method sets the text for the title.
     */
    public void setText()
        {
        setText(tcmerge.locResource.getString("STR_TITLE_COMPOSITE"));
        return;
    }   //end TitleComposite setText


    public void mousePressed(MouseEvent event)
        {
        return;
    }


    public void mouseReleased(MouseEvent event)
        {
        return;
    }


    public void mouseEntered(MouseEvent event)
        {
        return;
    }


    public void mouseExited(MouseEvent event)
        {
        return;
    }


    public void mouseClicked(MouseEvent event)
        {
        if (event.getClickCount() == 2)
        {
            if (!mergeGui.getViewParam().getIsMaximized())
            {
                mergeGui.maximizeComposite();
            }
            else
            {
				mergeGui.resetPanes();
            }   //endif isMaximized
        }   //endif clickCount
        return;
    }
}   //end of class TitleComposite

package com.ibm.vatc.tcmerge;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;

/**
 * This class is used to create a title for the output file pane
 * <br>
 * It is a subclass of the Title class, which over-rides the super classes
 * implementation of setText and adds mouse handling to maximize the pane
 * or restore the split pane view, depending on whether or not the pane is
 * currently maximized.
 *
 */
public class TitleOutput extends Title implements MouseListener
    {
    MergeGui mergeGui;

    /**
     * Constructor which stores the GUI and registers the mouse listener.
     */
    TitleOutput(MergeGui mergeGui)
        {
        super();
        this.mergeGui = mergeGui;
        addMouseListener(this);
    }   //end TitleOutput constructor
       
    /**
     * This method sets the text for the title, fully truncating the title
     * text if it does not fit.
     */
    public void setText()
        {
		int width;
		String label;
		String title = "";
		float fontWidth = 0f;

        title = mergeGui.getDiffInput().getOutputFile();

        // An empty output name is replaced by the localized not-specified text.
        if (title.equals(""))
        {
            title = tcmerge.locResource.getString("STR_NOT_SPECIFIED");
        }   //endif
        
        // An asterisk marks unsaved output.
        if (!mergeGui.getViewParam().getOutputSaved())
        {
			title = title + "*";
        }
        // The asterisk is measured together with the title, so it counts toward the truncation
        // below. Because truncation keeps the end of the text, the asterisk survives it.
        fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);

        /*
         * Because labels are all in pixel widths it is necessary to find
         * the number of pixels per character
         */
		fontWidth = (fontWidth / (title.length()));
		width = getSize().width;
        // Width reads 0 before layout, so half the initial window width minus 6 px is used.
        if (width == 0)
        {
			width = (java.lang.Math.round(mergeGui.INITIAL_WIDTH / 2) - 6);
        }   //endif

        // Nine characters are reserved for the surrounding label text. For example, a 40-character
        // title at 7 px per character needs 343 px and truncates in a 300 px pane.
        if ((fontWidth * (title.length() + 9)) > width)
        {
            // If fewer than 12 characters fit, the label is left empty.
            if (width > (fontWidth*12))
            {
				// The last round(width / fontWidth) - 12 characters are kept. For example, 300 px
				// at 7 px per character keeps 31, and then "..." is prefixed.
				String Addressing = new String(title.substring(title.length() - java.lang.Math.round(width / fontWidth) + 12, title.length()));
				Addressing = "..." + Addressing;
				Object[] args = {Addressing};
				MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_OUTPUT"));
				label = formatter.format(args);
            }
            else
            {
				label ="";
            }   //endif
        }
        else
        {
			Object[] args = {title};
			MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_OUTPUT"));
			label = formatter.format(args);
        }

        setText(label);
        return;
    }   //end TitleOutput setText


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
        // A double click maximizes the output pane, or restores the split view if the view is
        // already maximized.
        if (event.getClickCount() == 2)
        {
            if (!mergeGui.getViewParam().getIsMaximized())
            {
                mergeGui.maximizeOutput();
            }
            else
            {
				mergeGui.resetPanes();
            }   //endif isMaximized
        }   //endif clickCount
        return;
    }
}   //end of class TitleOutput

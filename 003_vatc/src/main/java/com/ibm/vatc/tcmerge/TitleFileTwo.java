package com.ibm.vatc.tcmerge;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;

/**
 * This class is used to create a title for the file two pane
 * <br>
 * It is a subclass of the Title class, which over-rides the super classes
 * implementation of setText and adds mouse handling to maximize the pane
 * or restore the split pane view, depending on whether or not the pane is
 * currently maximized.
 *
 */
public class TitleFileTwo extends Title implements MouseListener
    {
    MergeGui mergeGui;

    /**
     * Constructor which stores the GUI and registers the mouse listener.
     */
    TitleFileTwo(MergeGui mergeGui)
        {
    	super();
        this.mergeGui = mergeGui;
    	addMouseListener(this);
    }   //end TitleFileTwo constructor
    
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

        // This pane uses a title only when exactly three titles were given. With fewer, it shows
        // the third input file name, so the input file list must hold at least three entries.
        if (mergeGui.getDiffInput().getTitles().size() == 3)
        {
			title = (String)mergeGui.getDiffInput().getTitles().elementAt(2);
			fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);
        }
        else
        {
			title = (String)mergeGui.getDiffInput().getInputFiles().elementAt(2);
			fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);
        }

        /*
         * Because labels are all in pixel widths it is necessary to find
         * the number of pixels per character
         */
		fontWidth = (fontWidth / (title.length()));
		width = getSize().width;
        // An unlaid-out title reports width 0, so half the initial window width minus 6 px is used
        // as the available space.
        if (width == 0)
        {
			width = (java.lang.Math.round(mergeGui.INITIAL_WIDTH / 2) - 6);
        }   //endif

        // Room is reserved for nine characters of label text beyond the title. For example, at 7
        // px per character a 40-character title needs 343 px, so a 300 px pane truncates.
        if ((fontWidth * (title.length() + 9)) > width)
        {
            // Below room for 12 characters the label is left blank.
            if (width > (fontWidth*12))
            {
				// Only the tail of the title is kept, round(width / fontWidth) - 12 characters
				// long. For example, 300 px at 7 px per character keeps 31 characters, which are
				// then prefixed with "...".
				String Addressing = new String(title.substring(title.length() - java.lang.Math.round(width / fontWidth) + 12, title.length()));
				Addressing = "..." + Addressing;
				Object[] args = {Addressing};
				MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_INPUT3"));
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
			MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_INPUT3"));
			label = formatter.format(args);
        }

        setText(label);
        return;
    }   //end TitleFileTwo setText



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

    
    // Handler for the mouse click event.
    public void mouseClicked(MouseEvent event)
        {
        // A double click maximizes this pane, or returns to the split view if the view is already
        // maximized.
        if(event.getClickCount() == 2)
            {
            if (!mergeGui.getViewParam().getIsMaximized())
                {
                mergeGui.maximizeFileTwo();
                }
            else
                {
                mergeGui.resetPanes();
                }   //endif isMaximized
            }       //endif clickCount
        return;
    }
}   //end class TitleFileTwo

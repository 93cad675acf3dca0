package com.ibm.vatc.tcmerge;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;

/**
 * This class is used to create a title for the file zero pane
 * <br>
 * It is a subclass of the Title class, which over-rides the super classes
 * implementation of setText and adds mouse handling to maximize the pane
 * or restore the split pane view, depending on whether or not the pane is
 * currently maximized.
 *
 */
public class TitleFileZero extends Title implements MouseListener
    {
    MergeGui mergeGui;

    /**
     * Constructor which stores the GUI and registers the mouse listener.
     */
    TitleFileZero(MergeGui mergeGui)
        {
    	super();
        this.mergeGui = mergeGui;
    	addMouseListener(this);
    }   //end TitleFileZero constructor
    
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

        // If any title was given, the first title labels this pane. Otherwise the first input file
        // name is shown.
        if (mergeGui.getDiffInput().getTitles().size() >= 1)
        {
			title = (String)mergeGui.getDiffInput().getTitles().elementAt(0);
			fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);
        }
        else
        {
			title = (String)mergeGui.getDiffInput().getInputFiles().elementAt(0);
			fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);
        }

        /*
         * Because labels are all in pixel widths it is necessary to find
         * the number of pixels per character
         */
		fontWidth = (fontWidth / (title.length()));
		width = getSize().width;
        // Width is 0 before layout, so half the initial window width, less 6 px, is assumed.
        if (width == 0)
        {
			width = (java.lang.Math.round(mergeGui.INITIAL_WIDTH / 2) - 6);
        }   //endif

        // Nine characters are added for the label text surrounding the title. For example, 7 px
        // per character with a 40-character title needs 343 px, so a 300 px pane truncates.
        if ((fontWidth * (title.length() + 9)) > width)
        {
            // When not even 12 characters fit, the label becomes empty.
            if (width > (fontWidth*12))
            {
				// Keeps the final round(width / fontWidth) - 12 characters so the end of the text
				// remains visible. For example, at 300 px and 7 px per character, 31 characters
				// remain before "..." is prefixed.
				String Addressing = new String(title.substring(title.length() - java.lang.Math.round(width / fontWidth) + 12, title.length()));
				Addressing = "..." + Addressing;
				Object[] args = {Addressing};
				MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_INPUT1"));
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
			MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_INPUT1"));
			label = formatter.format(args);
        }

        setText(label);
        return;
    }   //end TitleFileZero setText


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
        // A double click maximizes this pane, or restores the split view if the view is already
        // maximized.
        if(event.getClickCount() == 2)
            {
            if (!mergeGui.getViewParam().getIsMaximized())
                {
                mergeGui.maximizeFileZero();
                }
            else
                {
				mergeGui.resetPanes();
				}   //endif isMaximized
            }       //endif clickCount
        return;
    }
}   //end class TitleFileZero

package com.ibm.vatc.tcmerge;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;

/**
 * This class is used to create a title for the file one pane
 * <br>
 * It is a subclass of the Title class, which over-rides the super classes
 * implementation of setText and adds mouse handling to maximize the pane
 * or restore the split pane view, depending on whether or not the pane is
 * currently maximized.
 *
 */
public class TitleFileOne extends Title implements MouseListener
    {
    MergeGui mergeGui;

    /**
     * Constructor which stores the GUI and registers the mouse listener.
     * @param mergeGui the main window of the program
     */
    TitleFileOne(MergeGui mergeGui)
        {
        super();
        this.mergeGui = mergeGui;
        addMouseListener(this);
    }
    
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

        // With at least two titles, the second one labels this pane. Otherwise the second input
        // file name is used, so the input file list must hold at least two entries.
        if (mergeGui.getDiffInput().getTitles().size() >= 2)
        {
			title = (String)mergeGui.getDiffInput().getTitles().elementAt(1);
			fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);
        }
        else
        {
			title = (String)mergeGui.getDiffInput().getInputFiles().elementAt(1);
			fontWidth = getToolkit().getFontMetrics(font).stringWidth(title);
        }

        /*
         * Because labels are all in pixel widths it is necessary to find
         * the number of pixels per character
         */
		fontWidth = (fontWidth / (title.length()));
		width = getSize().width;
        // Before the component is laid out its width is 0, so half the initial window width, less
        // 6 px, is used instead.
        if (width == 0)
        {
			width = (java.lang.Math.round(mergeGui.INITIAL_WIDTH / 2) - 6);
        }   //endif

        // Nine extra characters are allowed for the label text around the title. For example, 7 px
        // per character and a 40-character title need 7 * 49 = 343 px, so a 300 px pane truncates.
        if ((fontWidth * (title.length() + 9)) > width)
        {
            // If fewer than 12 characters fit, no label is shown at all.
            if (width > (fontWidth*12))
            {
				// Keeps the last round(width / fontWidth) - 12 characters, so the end of the text
				// stays visible. For example, 300 px at 7 px per character keeps 43 - 12 = 31
				// characters, and then "..." is prefixed.
				String Addressing = new String(title.substring(title.length() - java.lang.Math.round(width / fontWidth) + 12, title.length()));
				Addressing = "..." + Addressing;
				Object[] args = {Addressing};
				MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_INPUT2"));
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
			MessageFormat formatter = new MessageFormat(tcmerge.locResource.getString("STR_TITLE_INPUT2"));
			label = formatter.format(args);
        }

        setText(label);
        return;
    }   //end FileOne setText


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
        // A double click maximizes this pane, or restores the split view when the view is already
        // maximized.
        if (event.getClickCount() == 2)
        {
            if (!mergeGui.getViewParam().getIsMaximized())
            {
                mergeGui.maximizeFileOne();
            }
            else
            {
				mergeGui.resetPanes();
            }   //endif isMaximized
        }   //endif clickCount
        return;
    }
}   //end of class TitleFileOne

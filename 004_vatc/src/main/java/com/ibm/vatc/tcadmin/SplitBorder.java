package com.ibm.vatc.tcadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.AbstractBorder;

/*
 * class SplitBorder is a custom border that draws a horizontal split line
 * with an optional title.
 * 
 * To create a Split Border with text :
 * 
 * JPanel p = new JPanel(); SplitBorder splitBorder = new SplitBorder( "Test
 * Split Border"); p.setBorder( splitBorder );
 *  
 */
public class SplitBorder extends AbstractBorder {
    /**
     * A horizontal groove line across the top, with the title text drawn over the line.
     */
    protected String title; // The border title
    protected Font titleFont; // Title font
    protected Color titleColor; // Title Color

    protected static final int EDGE_SPACING = 2; // from edge top
    protected static final int TEXT_SPACING = 2; // vertical
    protected static final int TEXT_INSET_H = 5; // from left width

    /**
     * Creates a split border with the specified title.
     */
    public SplitBorder(String text) {
        this(text, null, null);
    }

    
    /**
     * Creates a split border with the specified title and font.
     */
    public SplitBorder(String text, Font font) {
        this(text, font, null);
    }

    
    /**
     * Creates a split border with the specified text, font, and color.
     */
    public SplitBorder(String text, Font font, Color color) {
        title = text;
        titleFont = font;
        titleColor = color;
    }

    
    /**
     * Paints the border for the specified component with the specified position and size.
     * 
     * @param c Component for which this border is being painted
     * @param g Paint graphics
     * @param x x position of painted border
     * @param y y position of painted border
     * @param width Width of painted border
     * @param height Height of painted border
     */

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {

        // Get border colors from the background color and the shadow value
        Color bg = c.getBackground();
        // Both groove colours come from the component background: twice brighter for the highlight
        // and twice darker for the shadow.
        Color shadow = bg;

        // The Graphics object is shared with other painting, so the font and color are put back at
        // the end.
        Color oldColor = g.getColor(); // get old color so can restore
        Font oldFont = g.getFont(); // get old font so can restore

        if ((getTitle() != null) && (!getTitle().equals(""))) {
            // Initialize graphics elements
            Rectangle grooveRect = new Rectangle(x + EDGE_SPACING, y + EDGE_SPACING, width
                    - (EDGE_SPACING * 2), height - (EDGE_SPACING * 2));
            g.setFont(getFont(c));
            FontMetrics fm = g.getFontMetrics();
            int fontHeight = fm.getHeight();
            int descent = fm.getDescent();
            int ascent = fm.getAscent();
            Point textLoc = new Point();

            // Calculate text position
            int nTextWidth = fm.stringWidth(getTitle());
            // Lowers the line to about the middle of the text. With ascent 12: 6 + 2 - 2 = 6, so
            // the line sits at y 8. With descent 3 the baseline is (8 - 3) + 15 / 2 = 12.
            int nAscent = Math.max(0, (ascent / 2) + (EDGE_SPACING) - (TEXT_SPACING));
            grooveRect.y += nAscent;
            grooveRect.height -= nAscent;
            textLoc.y = (grooveRect.y - descent) + (ascent + descent) / 2;

            // Paint the border of the panel
            g.setColor(shadow.brighter().brighter());
            g.drawLine(grooveRect.x, grooveRect.y + 1, grooveRect.x + grooveRect.width, grooveRect.y + 1); // top
            g.setColor(shadow.darker().darker());
            g.drawLine(grooveRect.x, grooveRect.y, grooveRect.x + grooveRect.width, grooveRect.y); // bottom

            // Paint the title to the border
            textLoc.x = grooveRect.x + TEXT_INSET_H;
            g.setColor(c.getBackground());
            // A patch in the background colour, 2 pixels wider on each side than the text, hides
            // the line behind the title.
            g.fillRect(textLoc.x - 2, textLoc.y - (fontHeight - descent), nTextWidth + 4, fontHeight
                    - descent);
            g.setColor(getTitleColor());
            g.drawString(getTitle(), textLoc.x, textLoc.y);

        } else {
            // Paint the border of the panel
            g.setColor(shadow.brighter().brighter());
            g.drawLine(x, y + 1, x + width, y + 1); // top
            g.setColor(shadow.darker().darker());
            g.drawLine(x, y, x + width, y); // bottom

        }

        // Restore font and color
        g.setFont(oldFont);
        g.setColor(oldColor);
    }

    
    /**
     * Returns the insets of the border.
     * 
     * @param c Component for which this border insets value applies
     */
    public Insets getBorderInsets(Component c) {
        int descent = 0; 
        int ascent = 16; // assume 16 pixel strings
        // Four pixels on every side. A title adds its ascent plus descent to the top, e.g. 12 + 3
        // gives a top of 19.
        Insets insets = new Insets((EDGE_SPACING + TEXT_SPACING), (EDGE_SPACING + TEXT_SPACING),
                (EDGE_SPACING + TEXT_SPACING), (EDGE_SPACING + TEXT_SPACING));

        if ((c != null) && (getTitle() != null) && (!getTitle().equals(""))) {
            FontMetrics fm = c.getFontMetrics(getFont(c));

            // Without font metrics the text is assumed to be 16 pixels tall with no descent.
            if (fm != null) {
                descent = fm.getDescent();
                ascent = fm.getAscent();
            }
            insets.top += ascent + descent;
            return insets;
        }

        return insets;
    }

    
    /**
     * Returns whether or not the border is opaque.
     */
    public boolean isBorderOpaque() {
        // Only the line and the title are painted; the rest of the border area is left unfilled.
        return false;
    }

    
    /**
     * Returns the title displayed by the border.
     */
    public String getTitle() {
        return title;
    }

    
    /**
     * Returns the font of the title displayed by the border.
     */
    public Font getTitleFont() {

        if (titleFont == null) {

            // The font is built once from localized resources and cached. A point size that is not
            // an integer makes parseInt throw.
            String FACENAME = (String) tcadmin.locResource.handleGetObject("STR_FONT_FACENAME");
            String strPointSize = (String) tcadmin.locResource.handleGetObject("STR_FONT_POINTSIZE");

            int style = Font.PLAIN;
            int pointSize = Integer.parseInt(strPointSize);
            titleFont = new java.awt.Font(FACENAME, style, pointSize);
        }
        return titleFont;
    }

    
    /**
     * Returns the color of the title displayed by the border.
     */
    public Color getTitleColor() {

        if (titleColor == null) {
            // Defaults to black and keeps that choice.
            titleColor = Color.black;
        }
        return titleColor;
    }

    /**
     * Sets the title of the border to the specified title.
     * 
     * @param title The title that should be displayed by the border.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the font of the title displayed by the border.
     */
    public void setTitleFont(Font titleFont) {
        this.titleFont = titleFont;
    }

    /**
     * Sets the color of the title displayed by the border.
     */
    public void setTitleColor(Color titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Returns the minimum dimensions this border requires in order to fully display the border and
     * title.
     */
    public Dimension getMinimumSize(Component c) {
        Dimension d = new Dimension(0, 0);
        FontMetrics fm = c.getFontMetrics(getFont(c));
        // Only the title width is required; the height stays 0.
        if (getTitle() != null) {
            d.width += fm.stringWidth(getTitle());
        }
        return d;
    }

    // Returns the font used to paint the title
    protected Font getFont(Component c) {
        Font font;

        if ((font = getTitleFont()) != null) {
            return font;
        }

        if ((c != null) && ((font = c.getFont()) != null)) {
            return font;
        }

        return new Font("Dialog", Font.PLAIN, 12);
    }
}

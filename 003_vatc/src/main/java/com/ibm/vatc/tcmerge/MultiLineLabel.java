package com.ibm.vatc.tcmerge;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A canvas that word-wraps a label to its own width. A newline at the start or end of a
 * space-separated word forces a line break.
 */
public class MultiLineLabel extends java.awt.Canvas
{
    protected String[] lines;
    protected String[] words;
    protected int num_lines;
    protected int num_words;
    protected int margin_width;
    protected int margin_height;
    protected int line_height;
    protected int line_ascent;
    protected int[] line_widths;
    protected int max_width;
    /**
     * Only LEFT and RIGHT are handled specially. Any other value draws centered.
     */
    protected int alignment = LEFT;
    protected int comp_width;
    protected int comp_height;

    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    /**
     * Splits on spaces only, so runs of spaces collapse. Tabs and newlines stay inside the words.
     */
    protected void newLabel( String label )
    {
        /* Break the label up into an array of words */
        java.util.StringTokenizer t = new java.util.StringTokenizer( label, " " );
        num_words = t.countTokens( );
        words = new String[ num_words ];
        for (int i = 0 ; i < num_words ; i++) 
        {
            words[ i ] = t.nextToken( );
        }
    }


    protected void measure( )
    {
        int i, j;

        String label_line = new String("");
        FontMetrics fm = getFontMetrics( getFont( ) );
        if ( fm == null )
        {
            /* We can't measure ourself if we don't know our font */
            return;
        }

        /* What's the size of the Component that contains us */
        Dimension d = getSize( );
        // With no size yet, the previous layout is kept unchanged.
        if ((d.height == 0) || (d.width == 0))
        {
            return;
        }

        comp_width = d.width;
        comp_height = d.height;

        int ind = 0;

        line_height = fm.getHeight( );
        line_ascent = fm.getAscent( );
                                                    
        /* We can't fit any more than this many lines in */
        num_lines = d.height / line_height + 1;
        lines = new String[ num_lines ];
        line_widths = new int[ num_lines ];
    
        /* the maximum width of each line (total horizontal drawing space) */
        max_width = d.width - 2 * margin_width;
                                                    
        /* initialize width of current line */
        int line_width = 0;

        boolean found_newline = false;
        boolean found_return = false;
        /* set after a forced break, so the next word gets no leading space */
        boolean line_broken = false;
        /* This is the width of a single space */
        int space_width = fm.stringWidth( " " );

        for ( i = 0 ; i < num_words && ind < num_lines ; i++ )
        {
            found_newline = false;
            found_return = false;
            int len = words[ i ].length( );

            /* A leading newline ends the current line */
            if ( words[ i ].charAt( 0 ) == '\n' )
            {
                line_widths[ ind ] = line_width;
                lines[ ind ] = label_line;
                ind++;
                /* take out the new line */
                words[ i ] = words[ i ].substring( 1 );
                label_line = new String( words[ i ] );
                line_width = 0;
                line_broken = false;
                // The word after a leading newline starts the new line and skips the fit test.
                found_return = true;
            }
            /* A trailing newline forces a break after this word */
            else if ( words[ i ].charAt( len - 1 ) == '\n' )
            {
                found_newline = true;
                words[ i ] = words[ i ].substring( 0, len - 1 );
            }
            
            /* How wide is the next word */
            int word_width = fm.stringWidth( words[ i ] );

            /* increment line size counter */
            line_width += ( word_width + space_width );

            if (!found_return)
            {

                // line_width counts one trailing space per word, so one space is taken off before
                // comparing. For example, widths 50 and 60 with a 5-pixel space give 115, which is
                // tested as 110.
                if ( line_width - space_width > max_width  )
                {
                    /* This means we have gone one word too far */
                    line_widths[ ind ] = line_width - word_width - 2 * space_width;
                    lines[ ind ] = label_line;
                    ind++;
                
                    // A word that both overflows and ends in a newline gets a line of its own when
                    // one remains.
                    if ( found_newline && ind < num_lines )
                    {
                        /* handle forced breaks */
                        line_widths[ ind ] = word_width;
                        lines[ ind ] = words[ i ];
                        ind++;                                    
                        label_line = new String( "" );
                        line_width = 0;
                        line_broken = true;
                    }
                    else 
                    {
                        label_line = new String( words[ i ] );
                        line_width = word_width + space_width;
                    }
                }
                else
                {
                    // A space goes before every word except the first and one that follows a
                    // forced break.
                    if ( i > 0 && !line_broken )
                    {
                        label_line = label_line.concat( " " );
                    }
                    line_broken = false;
                    label_line = label_line.concat( words[ i ] );
               
                    if ( found_newline )
                    {
                        /* handle forced breaks */
                        line_widths[ ind ] = line_width - space_width;
                        lines[ ind ] = label_line;
                        ind++;                                    
                        label_line = new String( "" );
                        line_width = 0;
                        line_broken = true;
                    }
                }
            }
        }

        // When capacity remains, the pending line is stored and num_lines shrinks to the lines
        // actually filled. Otherwise num_lines stays at capacity.
        if ( ind < num_lines )
        {
            /* Last line, since we didn't add the last word */
            line_widths[ ind ] = line_width - space_width;
            lines[ ind ] = label_line;
            ind++;       
            
            /* we can shrink the size of the actual lines to fit */ 
            num_lines = ind;
        }
    }

    public MultiLineLabel( String label, int margin_width, int margin_height, int alignment )
    {
        newLabel( label );
        this.margin_width = margin_width;
        this.margin_height = margin_height;
        this.alignment = alignment;
    }

    public MultiLineLabel( String label, int margin_width, int margin_height )
    {
        this( label, margin_width, margin_height, LEFT );
    }

    public MultiLineLabel( String label, int alignment )
    {
        // Margins default to 10 pixels.
        this( label, 10, 10, alignment );
    }
    
    public MultiLineLabel( String label )
    {
        this( label, 10, 10, LEFT );
    }    

    /* Set the label, and measure and redraw */
    public void setLabel( String label )
    {
        newLabel( label );
        measure( );
        repaint( );
    }


    /* If the font changes, must re-measure and repaint */
    public void setFont( java.awt.Font f )
    {
        super.setFont( f );
        measure( );
        repaint( );
    }

    /* If the foreground changes, we must repaint */
    public void setForeground( java.awt.Color c )
    {
        super.setForeground( c );
        repaint( );
    }

    /* If the aligment changes, we must repaint */
    public void setAlignment( int how )
    {
        alignment = how;
        repaint( );
    }

    /**
     * Margin changes only repaint. Wrapping keeps the old width until the next measure.
     */
    public void setMarginWidth( int wm )
    {
        margin_width = wm;
        repaint( );
    }

    public void setMarginHeight( int hm )
    {
        margin_height = hm;
        repaint( );
    }

    public int getAlignment( )
    {
        return alignment;
    }

    public int getMarginWidth( )
    {
        return margin_width;
    }

    public int getMarginHeight( )
    {
        return margin_height;
    }

    /* Measure once the peer exists and font metrics are available */
    public void addNotify( )
    {
        super.addNotify( );
        measure( );
    }
    
    public Dimension getPreferredSize( )
    {
        Dimension ps = super.getPreferredSize( );

        /* If we've been resized, re-measure */
        if ( ( ps.width != comp_width ) || ( ps.height != comp_height ) )
        {
            measure( );
        }

        return ps;
    }
        
    public Dimension getMinimumSize( )
    {
        Dimension ms = super.getMinimumSize( );
        return ms;
    }

    /* Go ahead and draw away */
    public void paint( Graphics g )
    {
        Dimension d = getSize( );
        int x;

        // A zero ascent or height means measure has not succeeded yet.
        if ( ( line_ascent == 0 ) || ( line_height == 0 ))
        {
            /* We haven't been measured yet, so do it now */
            measure( );
        }

        /* Start at the first line, centering vertically */
        int y = line_ascent + ( d.height - num_lines * line_height ) / 2;

        for ( int i = 0 ; i < num_lines ; i++ )
        {
            switch ( alignment )
            {
                case LEFT:
                    x = margin_width;
                    break;

                case RIGHT:
                    // For example, width 200, margin 10 and a line 80 wide start at x = 110.
                    x = d.width - margin_width - line_widths[ i ];
                    break;

                default:
                case CENTER:
                    x = ( d.width - line_widths[ i ] ) / 2;
                    break;
            }

            /* Draw the text then change the y for the next line */
            g.drawString( lines[ i ], x, y );
            y += line_height;
        }
    }    
}

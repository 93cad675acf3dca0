package com.ibm.vatc.tcadmin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.BreakIterator;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Vertical box holding one JLabel per wrapped line of text. The lines are rebuilt whenever the
 * text, font or bounds change.
 */
public class JMultiLineLabel extends Box {

	protected JLabel labels[]; // The labels themselves
	protected String lines[]; // The lines of the text label
	protected String words[]; // The words of the text label
	protected String text; // The full text of the label
	protected int num_lines; // number of lines
	protected int num_words; // number of words
	protected int num_chars; // number of chars
	protected int margin_width; // padding on the left and right
	protected int margin_height; // padding above and below the text
	protected int line_height; // height in pix of each line
	protected int max_width;
	protected int alignment = JLabel.LEFT;
	protected int comp_width, comp_height;
	protected Component parent;
	protected boolean resizing;
	protected Insets insets;
	protected boolean measured = false;

	protected void newLabel(String txt) {

		text = txt;
		measured = false;

	}

	// Breaks the text into word-wrapped lines and adds one label per
	// line to this box, growing the box if the lines do not fit.
	protected void measure() {

		FontMetrics fm = getFontMetrics(getFont());

		if(!isShowing()) return;
		
		if(fm == null) return;
		
				
		Dimension d = getSize();
		// A zero side falls back first to the maximum size, then to the screen size. If all three
		// have a zero side, nothing is measured.
		if(d.height == 0 || d.width == 0) d = getMaximumSize();
				
		if(d.height == 0 || d.width == 0)
		d = Toolkit.getDefaultToolkit().getScreenSize(); // start assuming we're as big as the screen

		if(d.height == 0 || d.width == 0) return;
		
		// remove the old labels, if there were any

		int i;
		// num_lines still holds the count from the previous pass, so exactly the labels added then
		// are removed.
		for (i = 0; i < num_lines; i++) {
			remove(labels[i]);
			labels[i] = null;
		}

		// Break the text into lines
		BreakIterator wid = BreakIterator.getLineInstance();
		wid.setText(text);

		int linestart = 0;
		String theline = text;

		comp_width = d.width;
		comp_height = d.height;
		line_height = fm.getHeight();
		line_height += fm.getLeading();

		// This is only a capacity estimate. For a 300-pixel height and a 15-pixel line, 300 / 15 +
		// 1 = 21, so lines gets 31 slots.
		num_lines = d.height / line_height + 1;

		lines = new String[num_lines + 10];

		max_width = d.width - 2 * margin_width;

		i = 0;
		// An explicit newline ends a line when the text before it fits, and lineend++ skips the
		// newline itself. Otherwise the rest of the text is cut back, break by break from its end,
		// until it fits max_width.
		while ( linestart < wid.last() ) {

			int lineend;
			if ( (lineend = text.indexOf('\n', linestart) ) != -1) {
				theline = text.substring(linestart, lineend);
				lineend++;
				if (fm.stringWidth(theline) > max_width) {
					lineend = -1;
				}
			}
			if (lineend == -1) {

				theline = text.substring(linestart);
				lineend = wid.last();

				while ( fm.stringWidth(theline) > max_width ) {
					lineend = wid.previous();
					if (lineend <= linestart) {
						lineend = wid.following(linestart);
						theline = text.substring(linestart, lineend);
						break;
					}
					theline = text.substring(linestart, lineend);
				}

			}
			if (i == lines.length) lines = Arrays.copyOf(lines, lines.length * 2);
			lines[i] = theline;
			linestart = lineend;

			i++;
		}
		num_lines = i; 

		labels = new JLabel[num_lines];
		
		for (int j = 0; j < num_lines; j++) {
			
			labels[j] = new JLabel(lines[j], null, alignment);
			labels[j].setFont(getFont());
			add(labels[j]);				
			labels[j].setVisible(true);
		}
		
		
		int ht = num_lines * line_height;
		
		// The first pass asks the parent to lay out again, so parent must be non-null by then.
		if(!measured) {
			measured = true;
			invalidate();
			parent.validate();
		}

		measured = true;
		
		
		if(ht > d.height) {
						
			// setSize reaches the overridden setBounds, which calls measure again. The resizing
			// flag stops that inner call from resizing once more.
			if(!resizing) {				
				resizing = true;
				d.height = num_lines * line_height;
				setSize(d);
				invalidate();
				parent.validate();
				resizing = false;
			}
		}
			

	}

	public JMultiLineLabel(Component p, String txt, int marginwidth, int marginheight, int a) {

		super(BoxLayout.Y_AXIS);
		newLabel(txt);
				
		margin_width = marginwidth;
		margin_height = marginheight;
		alignment = a;
		parent = p;

		insets = new Insets(marginheight, marginwidth, marginheight, marginwidth);
		
		num_lines = 0;
		resizing = false;
	}

	public JMultiLineLabel(Component p, String txt, int marginwidth, int marginheight) {
		this(p, txt, marginwidth, marginheight, SwingConstants.LEFT);
	}

	public JMultiLineLabel(Component p, String txt, int a) {

		this(p, txt, 10, 10, a); // give white space on left and right

	}

	public JMultiLineLabel(Component p, String txt) {

		this(p, txt, 10, 10, SwingConstants.LEFT); // give white space on left and right

	}

	public void setLabel(String txt) {
		newLabel(txt);
		measure();
	}

	// Set the font and re-do the word breaking
	public void setFont(Font f) {
		super.setFont(f);
		measure();
	}

	// Change the alignment of all the labels
	public void setAlignment(int a) {
		int i;
		alignment = a;
		for (i = 0; i < num_lines; i++)
			labels[i].setHorizontalAlignment(a);
	}
	
	/**
	 * The new margin is used for line breaking only at the next measure.
	 */
	public void setMarginWidth(int w){
		margin_width = w;
		insets.left = w;
		insets.right = w;
	}
	
	public void setMarginHeight(int w){
		margin_height = w;
		insets.top = w;
		insets.bottom = w;
	}
	
	public int getAlignment(){return alignment;}
	public int getMarginWidth(){return margin_width;}
	public int getMarginHeight(){return margin_height;}

	public void addNotify() {
		super.addNotify();
		measure();
	}

	// Re-do the word breaking whenever the bounds change.
	public void setBounds(Rectangle r) {
		super.setBounds(r);
		measure();
	}

	// Re-do the word breaking whenever the bounds change.
	public void setBounds(int a,int b,int c,int d) {
		super.setBounds(a,b,c,d);
		measure();
	}
	
	/**
	 * Returns the same Insets object each time, and the margin setters change it in place.
	 */
	public Insets getInsets() { return insets;}
	
	public Dimension getPreferredSize() {
		Dimension prefSize = super.getPreferredSize();
		
		// Re-breaks the text only when the size last measured differs from the preferred size.
		if(!(prefSize.width == comp_width && prefSize.height == comp_height)) {
			measure();
		}
		return prefSize;
		

	}
    public Dimension getMinimumSize() {
		Dimension minSize = super.getMinimumSize();

			
		return minSize;
	}

	public void paint(Graphics g){
		if(!measured) measure();
		super.paint(g);	
	}
	
}

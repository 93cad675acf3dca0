/*
 * Asks, in a modal dialog, whether to Save, Save As, Proceed without saving or Cancel. The caller
 * constructs the dialog, calls show() (the constructor does not show it), then reads getAction,
 * which returns "Proceed", "Save", "Save As" or "Cancel". The window close box and Escape both
 * give "Cancel". The buttons sit at fixed pixel bounds in a panel with no layout manager,
 * right-aligned from INITIAL_WIDTH, and CompListener re-aligns them from the panel's real width
 * whenever the dialog is resized.
 */
package com.ibm.vatc.tcmerge;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* <P>Title:  		SaveChangesDialog</P>
* <P>Description:	Dialog that asks user to Save, Save As, Don't Save (Proceed), or Cancel.</P>
*
* @see  MergeGui
*/
@SuppressWarnings("serial")
class SaveChangesDialog extends Dialog
{
	private Image			image;
	private ImageCanvas		imageCanvas;
	private MultiLineLabel	labelCanvas;
	private Button			proceedButton;
	private Button			cancelButton;
	private Button			saveButton;
	private Button			saveAsButton;
	private Panel			buttonPanel;

	/**
	 * These are public, static and not final. The constructor reads INITIAL_WIDTH for the button
	 * positions, so a change made before construction moves the buttons.
	 */
	public static int INITIAL_HEIGHT = 130;
	public static int INITIAL_WIDTH = 380;

    /**
     * Stays null until a button, Escape or the close box sets it.
     */
    protected String action;
    private String text = tcmerge.locResource.getString("STR_SAVE_CHANGES_LABEL");
		
	SaveChangesDialog(Frame f)
	{
		super(f, tcmerge.locResource.getString("STR_TCMERGE"), true);
		setLayout(new BorderLayout());

		setSize( SaveChangesDialog.INITIAL_WIDTH, SaveChangesDialog.INITIAL_HEIGHT );
		setResizable( false );

		imageCanvas = new ImageCanvas(getImage());
		
        String local = tcmerge.locResource.getString("STR_CANCEL");
		cancelButton = new Button(local);
		// Buttons are 60 px wide with 10 px gaps, placed right to left. With a width of 380,
		// Cancel starts at x=310, Save As at 240, Save at 170 and Proceed at 100.
		cancelButton.setBounds(INITIAL_WIDTH-70,2,60,24);                          
        local = tcmerge.locResource.getString("STR_SAVE_AS");
		saveAsButton = new Button(local);
        saveAsButton.setBounds(INITIAL_WIDTH-140,2,60,24);                          
        local = tcmerge.locResource.getString("STR_SAVE");
        saveButton = new Button(local);
        saveButton.setBounds(INITIAL_WIDTH-210,2,60,24);                          
        local = tcmerge.locResource.getString("STR_PROCEED");
        proceedButton = new Button(local);
        proceedButton.setBounds(INITIAL_WIDTH-280,2,60,24);

		labelCanvas = new MultiLineLabel( text );

		buttonPanel = new Panel();
		// A null layout keeps the setBounds positions. The 26 px panel height fits the 24 px
		// buttons placed at y=2.
		buttonPanel.setLayout(null);
		buttonPanel.setSize(INITIAL_WIDTH, 26);
		buttonPanel.add(cancelButton );
		buttonPanel.add(saveAsButton );
		buttonPanel.add(saveButton    );
		buttonPanel.add(proceedButton );

    	// Create and set up the window listeners
    	DialogListener handleDialogEvents = new DialogListener(this);
		// Create and set up the button listeners
		ButtonListener handleButtons = new ButtonListener();
		//Create and set up the keyboard listener
    	KeyboardListener keyListener = new KeyboardListener();
        //Create Component Listener
    	CompListener handleComponentEvents = new CompListener( this );


    	addWindowListener( handleDialogEvents);

		cancelButton.addActionListener(handleButtons);
		saveAsButton.addActionListener(handleButtons);
        saveButton.addActionListener(handleButtons);
		proceedButton.addActionListener(handleButtons);

		addKeyListener(keyListener);
        addComponentListener( handleComponentEvents );
		// Key events go to the focused component, so the listener is added to every child as well
		// as the dialog. That way Escape cancels wherever focus is.
		proceedButton.addKeyListener(keyListener);
		saveButton.addKeyListener(keyListener);
		saveAsButton.addKeyListener(keyListener);
		cancelButton.addKeyListener(keyListener);
		labelCanvas.addKeyListener(keyListener);
		imageCanvas.addKeyListener(keyListener);

		// The label fills the centre, the question image sits to its left and the buttons run
		// along the bottom.
		this.add("Center", labelCanvas);
		this.add("West", imageCanvas);
		this.add("South", buttonPanel);

        //Center dialog box in frame
        Dimension dimParent = f.getSize();
        Dimension dim       = getSize();
        Point     pt        = f.getLocationOnScreen();
        // Uses the size set above, since this dialog is never packed, to centre it over the parent
        // frame.
        setLocation( pt.x + (dimParent.width-dim.width)/2,
                     pt.y + (dimParent.height-dim.height)/2);
	}

	/**
	 * Loads Question.gif from this class's package resources the first time and caches it. If
	 * loading throws, an error is printed and the null image is what the constructor passes to
	 * ImageCanvas.
	 */
	private Image getImage()
	{
		if (image == null)
		{
	    	try{
                image = Toolkit.getDefaultToolkit().getImage(
	    			SaveChangesDialog.class.getResource("Question.gif")
	    			);
            }
	    	catch (Throwable th){
                System.err.println( tcmerge.locResource.getString("STR_IMAGE_ERROR1"));
            }
		}
		return image;
	}
	
	public String getAction()
	{
		return action;
	}

    /**
     * Small standalone harness: shows a frame, shows the dialog (which blocks because it is
     * modal), then prints the chosen action.
     */
    public static void main(String args[])
	{
		Frame	fr = new Frame();
        fr.setSize( 100, 100 );
        fr.setLocation( 100, 100 );
        fr.show();
		
        SaveChangesDialog dialog = new SaveChangesDialog(fr);
		dialog.setSize( SaveChangesDialog.INITIAL_WIDTH, SaveChangesDialog.INITIAL_HEIGHT );
		dialog.show();
	
		String b = dialog.getAction();
		System.out.println( b );
	}

    static class CompListener extends ComponentAdapter
    {
        private SaveChangesDialog owner;

        CompListener(SaveChangesDialog w)
        {
            super();
            owner = w;
        }

        /**
         * Uses the button panel's current width instead of INITIAL_WIDTH, so the buttons stay
         * right-aligned after a resize.
         */
        public void componentResized(ComponentEvent ce)
        {
            //Reposition the buttons
            owner.cancelButton.setBounds( owner.buttonPanel.getSize().width-70, 2, 60, 24 );
            owner.saveAsButton.setBounds( owner.buttonPanel.getSize().width-140, 2, 60, 24);
            owner.saveButton.setBounds( owner.buttonPanel.getSize().width-210, 2, 60, 24);
            owner.proceedButton.setBounds( owner.buttonPanel.getSize().width-280, 2, 60, 24);
            //Reset the label text for the new size
            owner.labelCanvas.setLabel( owner.text );
        }
    }

    /////////////////////////////////////////////////////////
    //
    // class name:   DialogListener
    //
    // description:  responsible for closing the dialog
    //
    /////////////////////////////////////////////////////////
    static class DialogListener extends WindowAdapter{
		private SaveChangesDialog owner;
	
		DialogListener(SaveChangesDialog w)
		{
			super();
			owner = w;
		}

		/**
		 * Sets mixed-case "Cancel", the same value the Cancel button sets. The dialog is hidden,
		 * not disposed.
		 */
		public void windowClosing(WindowEvent e)
		{
			 //handle closing of the window
			owner.action = "Cancel";
			owner.setVisible(false);
		}
	}


    /////////////////////////////////////////////////////////////
    //
    // class name:   ButtonListener
    //
    // Description:  Records which button was pressed and hides
    //		         the dialog.
    //
    ////////////////////////////////////////////////////////////
    class ButtonListener implements ActionListener{
        public void actionPerformed( ActionEvent se ) {
            // Only the four Buttons are registered with this listener, so the cast holds. Identity
            // comparison picks the action string.
            Button sourceButton = (Button)se.getSource();

            if(sourceButton == proceedButton) action = "Proceed";
            else if(sourceButton == saveButton) action = "Save";
            else if(sourceButton == saveAsButton) action = "Save As";
            else if(sourceButton == cancelButton) action = "Cancel";

            // Hiding the modal dialog returns control to the code that called show(), which then
            // reads getAction.
            setVisible(false);
            return;
        }
    }

	/////////////////////////////////////////////////////////////
	//
	// class name:   KeyboardListener
	//
	// Description:  Cancels the dialog when Escape is pressed
	//
	////////////////////////////////////////////////////////////
    class KeyboardListener implements KeyListener{

		// Handle keyboard events
		public void keyPressed(KeyEvent e){
			// if Escape key is hit
			if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
				// Escape gives the same result as the Cancel button.
				action = "Cancel";
				setVisible(false);
			}
		}
		public void keyReleased(KeyEvent e){}
		public void keyTyped(KeyEvent e){}
	}
}

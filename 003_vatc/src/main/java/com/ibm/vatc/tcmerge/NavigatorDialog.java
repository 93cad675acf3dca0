/*
 * Shows a non-resizable AWT dialog with a toolbar and a NavigatorCanvas for stepping through the
 * differences of the parent MergeGui. Toolbar presses move the selection through Navigate, redraw
 * the canvas in mode 1 when contents is true or mode 2 otherwise, and then call setButtons. The N
 * and P keys move the selection and refresh the buttons without redrawing. setButtons enables or
 * disables previous and next from the canvas's current and total counts. The contents and
 * placement flags are shared state that the toolbar listener keeps opposite, and Escape or a close
 * request only hides the dialog.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.RollOverButton;
import com.ibm.vatc.reuse.awt.Toolbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.ScrollPane;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class NavigatorDialog extends Dialog {
    
    // the parent frame set in the constructor
    MergeGui parentFrame;
    
    // the canvas
    NavigatorCanvas navigatorCanvas;
    
    Font font;

    private RollOverButton rolloverNextDiff;
    private RollOverButton rolloverPreviousDiff; 

    private RollOverButton rolloverContents;
    private RollOverButton rolloverPlacement; 


    private ScrollPane  scrollDiffs;    
    private Toolbar toolbar;
    
    /**
     * Display mode flags: contents selects canvas mode 1 and placement selects mode 2. The dialog
     * starts in contents mode.
     */
    boolean placement = false;
    boolean contents = true;
    public NavigatorDialog(MergeGui parentFrame) {
	super(parentFrame, tcmerge.locResource.getString("ITEM_NAVIGATOR"));

	this.parentFrame = parentFrame;
	// The Class object is looked up by name on first use and cached in the static
	// navigatorDialogClass, then passed to Toolbar.
	toolbar = new Toolbar(navigatorDialogClass != null ? navigatorDialogClass : (navigatorDialogClass = loadClass("com.ibm.vatc.tcmerge.NavigatorDialog")));
	setBackground(Color.gray);
	setForeground(Color.black);
	
	setLayout(new BorderLayout());
	
	// get the font
	font = new Font("Dialog", Font.PLAIN, 14);
	
	// add scrollbars for the contents of the canvas
	scrollDiffs = new ScrollPane( ScrollPane.SCROLLBARS_AS_NEEDED);

	// create a NavToolbarListener
	NavToolbarListener ntbl = new NavToolbarListener(this, this);
		
	// add the tools to the toolbar
	rolloverContents = toolbar.addTool("ctnoroll.gif", "ctgrey.gif", "ctroll.gif", "ctdown.gif", ntbl);
	rolloverPlacement = toolbar.addTool("mvnoroll.gif", "mvgrey.gif", "mvroll.gif", "mvdown.gif", ntbl);
	
	// A separator of 4 splits the two view-mode tools from the next and previous tools.
	toolbar.addSeparator(4);
	rolloverNextDiff = toolbar.addTool("ndnoroll.gif", "ndgrey.gif", "ndroll.gif", "nddown.gif", ntbl);
	rolloverPreviousDiff = toolbar.addTool("pdnoroll.gif", "pdgrey.gif", "pdroll.gif", "pddown.gif", ntbl);
	
	/// adding listeners
	addWindowListener(new DialogListener(this));
	// One key listener instance is shared by the dialog and the canvas, so N, P and Escape work
	// whichever of them has focus.
	KeyboardListener keyboardEvents = new KeyboardListener(this);
	addKeyListener(keyboardEvents);
	
	// create a navigator canvas
	navigatorCanvas = new NavigatorCanvas(scrollDiffs, parentFrame);
	// CanvasListener hands each mouse event to the canvas's own handler methods.
	navigatorCanvas.addCanvasListener(new CanvasListener(this));
	navigatorCanvas.addKeyListener(keyboardEvents);
	
	// adding components
	setResizable(false);
	add(navigatorCanvas, BorderLayout.CENTER);
	add(toolbar, BorderLayout.NORTH);

	// This must run after the canvas is created, because setButtons reads the canvas's selection
	// and difference count.
	setButtons();
    }
	
    /**
     * Redraws the canvas in the active mode and refreshes the buttons; it does not move the
     * selection.
     */
    public void updateNavigator(){

	if (contents){
	    navigatorCanvas.updateDifference(1);
	    setButtons();
	} else {
	    navigatorCanvas.updateDifference(2);
	    setButtons();
	}
    }

    public RollOverButton getRolloverContents() {
	return  rolloverContents;
    }
    public RollOverButton getRolloverPlacement() {
	return  rolloverPlacement;
    }

    public RollOverButton getRolloverPreviousDiff() {
	return  rolloverPreviousDiff;
    }

    public RollOverButton getRolloverNextDiff() {
	return  rolloverNextDiff;
    }

    /**
     * Sends a synthetic WINDOW_CLOSING through normal window-event processing, so DialogListener
     * hides the dialog just as it would for a real close request.
     */
    public void triggerWindowClosingEvents(){
	WindowEvent windowClosing = new WindowEvent(this, WindowEvent.WINDOW_CLOSING);
	processWindowEvent(windowClosing);	
    }

/**
 * Selections are zero-based, so previous is disabled at 0 and next at totalDifferences - 1. With 3
 * differences and selection 2, previous is enabled and next disabled; with 1 difference both are
 * disabled. Each button is toggled only when its state differs.
 */
private void setButtons(){
    int totalDifferences;
    int currentDifference;
    
    // disable or enable the previous and next buttons based on if currently viewing the first or last difference
    totalDifferences    = navigatorCanvas.GetTotalDiffs();
    currentDifference   = navigatorCanvas.GetCurrentSelection();
    
    if (currentDifference == 0) {
	if (rolloverPreviousDiff.isEnabled()){
	    rolloverPreviousDiff.setEnabled(false);
	}
    }
    else {
	if (!rolloverPreviousDiff.isEnabled()){
	    rolloverPreviousDiff.setEnabled(true);
	}
    }
    if (currentDifference == ( totalDifferences - 1) ) {
	if (rolloverNextDiff.isEnabled()){
	    rolloverNextDiff.setEnabled(false);
	}
    }
    else {
	if (!rolloverNextDiff.isEnabled()){
	    rolloverNextDiff.setEnabled(true);
	}
    }
}

    /***************************************************************/
    /**     private Listener classes and other one-off classes   ***/    
    /***************************************************************/
    static Class navigatorDialogClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the call can sit inside the constructor's expression.
     */
    static Class loadClass(String s) {
	try {
	    return Class.forName(s);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    // listener for the NavigatorDialog
     static class DialogListener extends WindowAdapter{
	private NavigatorDialog owner;
	
	// called when the window has been requested to be closed
	public void windowClosing(WindowEvent e){
	    // The dialog is hidden, not disposed, so it and its canvas keep their state for the next
	    // time it is shown.
	    owner.setVisible(false);
	    
	}
	
	public void windowActivated(WindowEvent e)
	{
	    // Gives the canvas keyboard focus each time the dialog activates, so its key listener gets
	    // N, P and Escape.
	    owner.navigatorCanvas.requestFocus();
	}
	
	DialogListener(NavigatorDialog owner){
	    this.owner = owner;
	}
    }
    
     static class KeyboardListener extends KeyAdapter {
	private NavigatorDialog owner;
	
	KeyboardListener(NavigatorDialog owner){
	    this.owner =owner;
	}
	

    public void keyTyped(KeyEvent e){
	}
    /**
     * A new Navigate is made on the parent frame for each N or P press; the canvas is not redrawn
     * here.
     */
    public void keyPressed(KeyEvent e){
	    
	    // listener for the ESC key to close the dialog
	    if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
		owner.triggerWindowClosingEvents();
	    } else if (e.getKeyCode() == KeyEvent.VK_N){
		new Navigate(owner.parentFrame).nextDifference();
		owner.setButtons();
	    } else if (e.getKeyCode() == KeyEvent.VK_P){
		new Navigate(owner.parentFrame).previousDifference();
		owner.setButtons();
	    }
	}
   public void keyReleased(KeyEvent e){
       }
    }
    


     static class NavToolbarListener extends MouseAdapter {
	
	 private NavigatorDialog owner;
	NavigatorDialog navigatorDialog;
	 
	 /**
	  * The dialog's constructor passes the same dialog as both owner and navigatorDialog.
	  */
	 NavToolbarListener(NavigatorDialog owner, NavigatorDialog navigatorDialog) { 
	     this.owner = owner; 
	     this.navigatorDialog = navigatorDialog;
	 }	
	 
	// handles presses on the toolbar buttons
	 public void mousePressed(MouseEvent e) {
	     RollOverButton o = (RollOverButton) e.getSource();
	     // The pressed button is matched by identity against the dialog's getters.
	     if (o == navigatorDialog.getRolloverNextDiff()) {
		 new Navigate(owner.parentFrame).nextDifference();
		 // After the move, the canvas is redrawn in the active mode, 1 for contents or 2 for
		 // placement.
		 if (owner.contents)
		    owner.navigatorCanvas.updateDifference(1);
		 else
		     owner.navigatorCanvas.updateDifference(2);
		 
		 owner.setButtons();
	     } else if (o == navigatorDialog.getRolloverPreviousDiff()) {
		 new Navigate(owner.parentFrame).previousDifference();
		 if (owner.contents)
		    owner.navigatorCanvas.updateDifference(1);
		 else
		     owner.navigatorCanvas.updateDifference(2);
		 owner.setButtons();
	     } else if (o == navigatorDialog.getRolloverContents()) {
		 // Pressing the mode button that is already active does nothing; switching flips both
		 // flags and redraws in the new mode.
		 if (!owner.contents){
		     owner.contents = true;
		     owner.placement = false;
		     owner.navigatorCanvas.updateDifference(1);
		     owner.setButtons();
		 }
	     } else if (o == navigatorDialog.getRolloverPlacement()) {
		 if (!owner.placement){
		     owner.placement = true;
		     owner.contents = false;
		     owner.navigatorCanvas.updateDifference(2);
		     owner.setButtons();
		 }
	     }
	 }
     }
   
    // Canvas listener for the Next Item Navigator
    static class CanvasListener extends MouseAdapter {
	// The owner of this CanvasListener
	private NavigatorDialog owner;
	
	
	// Mouse events are forwarded to the navigator canvas.
	public void mouseClicked(MouseEvent e){
	    owner.navigatorCanvas.MouseClick(e);
	}
	
	public void mousePressed(MouseEvent e){
	    owner.navigatorCanvas.MousePressed(e);
	}
	
	public void mouseReleased(MouseEvent e){
	    owner.navigatorCanvas.MouseReleased(e);
	}
	
	public void mouseDragged(MouseEvent e){
	    owner.navigatorCanvas.MouseDragged(e);
	}
	
	public void mouseMoved(MouseEvent e){
	    owner.navigatorCanvas.MouseMoved(e);
	}
	
	CanvasListener(NavigatorDialog owner) {this.owner = owner;}
	
    }
}

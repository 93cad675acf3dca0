package com.ibm.vatc.tcadmin;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 *  DialogKeyListener is a Class that listens for key presses within a window.
 *  It reacts to the "enter" key by generating an "O.K." button press event
 */

class DialogKeyListener
       extends KeyAdapter {

    /**
     * Reference to 'this' of the Object to which we're listening.
     */
    Object parent = null;
    /**
     * Source of the action event posted when enter is pressed
     */
    Object component = null;

    /**
     * This function saves the parent and the event source and calls the superclass's constructor
     *
     * @param    Object parent 
     * @param    Object component
     **/
    DialogKeyListener(Object parent, Object component) {
        super();
        this.parent = parent;
        this.component = component;
    }

    /**
     * Processes keypress events
     */
    public void keyPressed(KeyEvent e) {
        // Only Enter is handled; other keys fall through to the KeyAdapter no-ops.
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ENTER: {
                // The event is queued rather than dispatched directly, so listeners run later on
                // the event thread. The source is component, so a listener that compares
                // getSource() to its button reacts as if the button was pressed. The action
                // command is null.
                Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new ActionEvent(this.component, ActionEvent.ACTION_PERFORMED, null));
                break;
            }
        }
    }
}

/*
 * Shows a modal yes/no confirmation with the given message in a fixed-size, read-only text area.
 * Because the dialog is modal, the caller's setVisible(true) blocks until one of the listeners
 * hides it. The caller then reads getAction. The Yes and No buttons set action to "Yes" or "No",
 * while Escape and the window close button only hide the dialog.
 */
package com.ibm.vatc.tcmerge;

import com.ibm.vatc.reuse.awt.ButtonPanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DeleteSchemeDialog extends Dialog {

    Frame parentFrame;
    String action;
    String message;

    public DeleteSchemeDialog(Frame parent, String msg, String title) {
        // Passing true makes the dialog modal.
        super(parent, title, true);

        parentFrame = parent;
        message = msg;

        setSize ( 220, 125);
        setLayout(new BorderLayout());
        setResizable(false);
        addWindowListener(new DialogListener(this));

        // A single listener is registered on the dialog, the button panel and the text area, so
        // that Escape is caught on each of them.
        KeyboardListener keyListener = new KeyboardListener ();
        addKeyListener(keyListener);

        String buttons[][];
        // Each row pairs a localized label with a fixed word. ButtonListener compares the action
        // command against the localized labels.
        buttons = new String[][] {
            { tcmerge.locResource.getString("STR_YES"), "Yes" },
            { tcmerge.locResource.getString("STR_NO"), "No" }};
		
        ButtonPanel buttonPanel = new ButtonPanel(buttons, new ButtonListener());
        buttonPanel.addKeyListener(keyListener);

        add("South", buttonPanel);

        TextArea txtReason = new TextArea( message, 7, 26, TextArea.SCROLLBARS_NONE);
        txtReason.setEditable(false);
        txtReason.addKeyListener(keyListener);
        add("Center", txtReason);

    } /* Constructor of DeleteSchemeDialog */

    class KeyboardListener implements KeyListener {
        public void keyPressed (KeyEvent e) {

            int code = e.getKeyCode();

            if (code == KeyEvent.VK_ESCAPE) {
                setVisible(false);
            }
        } /* keyPressed */

        public void keyTyped (KeyEvent e) {}

        public void keyReleased (KeyEvent e) {}

    } /* KeyboardListener */

    static class  DialogListener extends WindowAdapter {

        private DeleteSchemeDialog owner;

        DialogListener (DeleteSchemeDialog dialog) {

            owner = dialog;

        } /* DialogListener */

        public void windowClosing (WindowEvent event) {

            owner.setVisible(false);
        }
    } /* DialogListener */
	
    class ButtonListener implements ActionListener {

        public void actionPerformed (ActionEvent actionevent) {

            // If the command matches neither label, action keeps the raw command and the dialog
            // stays open.
            action = actionevent.getActionCommand();
            if(action.equals(tcmerge.locResource.getString("STR_YES"))) {
                action = "Yes";
                setVisible(false);
            } else if(action.equals(tcmerge.locResource.getString("STR_NO"))) {
                action = "No";
                setVisible(false);
            }

        } /* actionPerformed */

    } /* ButtonListener */

    /**
     * Returns null if no button has been pressed yet. Escape and closing the window leave the
     * value unchanged.
     */
    public String getAction() {
        return action;
    }
} /* DeleteSchemeDialog */

/*
 * Stops a text component from accepting the '|' character, whether typed or pasted with Ctrl+V,
 * and beeps instead. filter builds an instance that saves the component's current key-typed action
 * and Ctrl+V action. It then switches the component to a keymap named NoColumnKeyMap, whose
 * default action and Ctrl+V binding are replaced by the two inner actions. Each inner action
 * checks for '|' and otherwise passes the event to the saved handler.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.TextAction;

public class NoColumnEntry {
    /**
     * Saved key-typed action; UndefinedAction forwards accepted characters to it.
     */
    javax.swing.Action   oldKeyHandler;
    /**
     * Saved Ctrl+V action; null when the original keymap binds none.
     */
    ActionListener       oldPasteHandler;

    static class UndefinedAction extends TextAction {
        private NoColumnEntry owner;

        public UndefinedAction(NoColumnEntry parent) {
            super(DefaultEditorKit.defaultKeyTypedAction);
            owner = parent;
            owner = parent;
        }

        /**
         * The action command carries the typed text. Any '|' in it gives a beep and no insertion,
         * and read-only components ignore the key entirely.
         */
        public void actionPerformed(ActionEvent e) {
            JTextComponent active_element = getTextComponent(e);
            if (!active_element.isEditable())
                return;
            if (e.getActionCommand().indexOf("|") != -1)
                Toolkit.getDefaultToolkit().beep();
            else
                owner.oldKeyHandler.actionPerformed(e);
        }
    }

    static class NoColumnInsertAction extends DefaultEditorKit.PasteAction {
        private NoColumnEntry owner;

        NoColumnInsertAction(NoColumnEntry parent) {
            super();
            owner = parent;
            owner = parent;
        }

        public void actionPerformed(ActionEvent ae) {
            JTextComponent active_element = getTextComponent(ae);
            if (!active_element.isEditable())
                return;

            Clipboard system_clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable contents;
            String content_string;

            // Null contents mean there is nothing to paste, so the method returns quietly without
            // a beep.
            contents = system_clipboard.getContents(active_element);
            if (contents == null)
                return;
            try {
                // Contents with no string flavour throw here and are caught below, which beeps.
                content_string = (String) contents.getTransferData(DataFlavor.stringFlavor);
                // A string containing '|' is rejected whole, not filtered. Otherwise the saved
                // Ctrl+V action inserts it, or the standard DefaultEditorKit paste does when none
                // was saved.
                if (content_string.indexOf("|") != -1)
                    Toolkit.getDefaultToolkit().beep();
                else if (owner.oldPasteHandler != null)
                    owner.oldPasteHandler.actionPerformed(ae);
                else
                    super.actionPerformed(ae);
            } catch (Exception e) {
                Toolkit.getDefaultToolkit().beep();
            }

            return;
        }
    }

    private NoColumnEntry(JTextComponent target) {

        oldKeyHandler = target.getKeymap().getDefaultAction();

        javax.swing.KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);
        oldPasteHandler = target.getKeymap().getAction(ks);

        // Keymaps added through JTextComponent.addKeymap are registered by name for the whole
        // program, so this lookup finds the map on every call after the first. The map is built
        // only once, and its actions keep delegating to the handlers saved by that first instance.
        Keymap notColKey = JTextComponent.getKeymap("NoColumnKeyMap");

        if (notColKey == null) {
            // The target's keymap becomes the parent, so keys not bound here still resolve through
            // it.
            notColKey = JTextComponent.addKeymap("NoColumnKeyMap", target.getKeymap());
            notColKey.setDefaultAction(new UndefinedAction(this));
            notColKey.removeKeyStrokeBinding(ks);
            notColKey.addActionForKeyStroke(ks, new NoColumnInsertAction(this));
        }
        target.setKeymap(notColKey);
    }

    public static void filter(JTextComponent target) {
        new NoColumnEntry(target);
    }

}

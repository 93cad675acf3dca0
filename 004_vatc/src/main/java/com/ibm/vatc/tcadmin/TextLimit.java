package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.TextAction;

/**
 * This is an example to illustrate how to limit the input characters of
 * a key for JTextComponent.
 */
public class TextLimit {

    //
    // Handlers taken from the component's original keymap, called when
    // the input stays within the limit.
    //
    ActionListener oldKeyHandler;
    ActionListener oldPasteHandler;

    //
    //  The default action is performed when no action is found for a key 
    //  event.  We intercept the action if it is a valid input and the current
    //  count is less than a limit.  We check the modifier - if the ALT bit is
    //  set we know it is normally not a text character.  This implementation is somewhat
    //  naive - it does not understand complex input method that combines
    //  multiple key strokes into a single character.
    //
    static class UndefinedAction extends TextAction {

	private TextLimit textLimit;

	public UndefinedAction(TextLimit textRequestor) {

	    super("default-typed");
	    this.textLimit = textRequestor;
	}

	public void actionPerformed(ActionEvent evt) {

	    JTextComponent target = this.getTextComponent(evt);
	    boolean invalidData = false;

	    // A read-only component ignores typed keys without a beep.
	    if (target.isEditable()) {

		int occurrence = 0;
		String select = target.getSelectedText();

		if (select != null) {

		    // Selected text is replaced by the paste, so its bytes do not count toward the result.
		    occurrence = select.getBytes().length;
		}

		byte[] content = target.getText().getBytes();

		//
		// Capture the value before it is used
		//
		String ch = evt.getActionCommand();
		byte[] append = (ch != null) ? ch.getBytes() : null;

		int mod = evt.getModifiers();

		// ALT combinations are dropped without a beep.
		if ((ch != null) && (ch.length() > 0) && ((mod & ActionEvent.ALT_MASK) == 0)) {

		    char c = ch.charAt(0);

		    // Control characters and DEL are neither passed on nor beeped at; they are dropped
		    // silently.
		    if (c >= 0x20 && c != 0x7F) {

			// Sizes are in bytes of the platform default charset, not chars, and the selection is
			// subtracted because the typed text replaces it. With limit 10, 8 bytes of text and 2
			// selected: 8 - 2 + 1 = 7, so the key is accepted.
			if (((content.length - occurrence + append.length) <= this.textLimit.limit)) {

		            this.textLimit.oldKeyHandler.actionPerformed(evt);
			}
		        else {
		            invalidData = true; 
		        }
		    }
		}

		if (invalidData) {
		    Toolkit.getDefaultToolkit().beep();
		}
		
	    }
	}
    }

    //
    // Prevent exceed the limit by the rejecting the action if the
    // resulting size in selection removed and text to insert is greater
    // then the limit.  This implementation does not properly handle 
    // two code point formation. 
    //
    static class InsertLimitAction extends DefaultEditorKit.PasteAction {

	private TextLimit textLimit;
	
	InsertLimitAction(TextLimit textRequestor) {

	    super();
	    this.textLimit = textRequestor;

	}

	public void actionPerformed(ActionEvent evt) {

	    JTextComponent target = this.getTextComponent(evt);

	    if (target.isEditable()) {

		int occurrence = 0;
		String select = target.getSelectedText();

		if (select != null) {

		    occurrence = select.getBytes().length;
		}

		byte[] content = target.getText().getBytes();

		Transferable clipData = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(target);
		byte[] append = null;

		if (clipData != null) {

		    try {

			// Clipboard content that cannot be read as a string ends the paste with a beep.
			append = ((String) clipData.getTransferData(DataFlavor.stringFlavor)).getBytes();
		    } 
		    catch (Exception e) {

			Toolkit.getDefaultToolkit().beep();
			
			return;
		    }

		    //
		    // It is necessary to append the clipboard contents and get the 
		    // length to properly determine if the proposed resulting string 
		    // is greater than the limit.
		    //
		    if ((content.length - occurrence + append.length) <= this.textLimit.limit) {

			// When the component had no Ctrl+V binding, PasteAction's own behaviour is used
			// instead.
			if (this.textLimit.oldPasteHandler != null) {

			    this.textLimit.oldPasteHandler.actionPerformed(evt);
			} 
			else {

			    super.actionPerformed(evt);
			}
		    } 
		    else {

			Toolkit.getDefaultToolkit().beep();
		    }   
		} 
		else {

		    //
		    // Nothing on the clipboard to paste
		    //
		    Toolkit.getDefaultToolkit().beep();

		    return;
		}
	    }
	}
    }

    //
    // Maximum number of bytes the component accepts
    //
    int limit = 32;

    /**
     * Only the keymap registered first for a limit value gets UndefinedAction and
     * InsertLimitAction, and they are tied to that first instance. Later components with the same
     * value reuse that keymap, so their own saved handlers and limit are not used.
     */
    private TextLimit(JTextComponent textRequester, int limitValue) {

	KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK);

	//
	// Save the original paste and default handlers.
	//
	this.oldPasteHandler = textRequester.getKeymap().getAction(keyStroke);
	this.oldKeyHandler = textRequester.getKeymap().getDefaultAction();

	Keymap lim = JTextComponent.getKeymap("LimitedTextKeyMap" + limitValue);    

	if (lim == null) {

	    lim = JTextComponent.addKeymap("LimitedTextKeyMap" + limitValue, textRequester.getKeymap());
    
	    lim.setDefaultAction(new UndefinedAction(this));

	    //  Replace the keymapping for the paste action.
	    lim.removeKeyStrokeBinding(keyStroke);
	    lim.addActionForKeyStroke(keyStroke, new InsertLimitAction(this));
	}

	textRequester.setKeymap(lim);
	// Both actions read limit on each event, so setting it after the keymap is installed still
	// takes effect.
	this.limit = limitValue;
    }

    /**
     * Factory method to apply limit to a component.
     */
    public static void limit(JTextComponent target, int limitValue) {

	new TextLimit(target, limitValue);
    }

    public static void main(String[] args) {

	JFrame frame = new JFrame("Key limit of JTextComponent"); 
	JTextField field = new JTextField("Limit 10");
	JTextArea area =  new JTextArea("Limit 50");

	frame.getContentPane().add(field, BorderLayout.NORTH);
	frame.getContentPane().add(area, BorderLayout.CENTER);
	
	limit(field, 10);
	limit(area, 50);

	frame.setSize(640,480);
	frame.setVisible(true);
    }

}

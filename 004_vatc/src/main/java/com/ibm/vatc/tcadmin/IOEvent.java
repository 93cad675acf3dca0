/*
 * Wraps one piece of text captured from a process's standard output or standard error, or an
 * end-of-process notice, as an AWT event whose id gives the kind.
 */
package com.ibm.vatc.tcadmin;

import java.awt.AWTEvent;

public class IOEvent extends AWTEvent {

    /**
     * redirected from Stdout
     */
    public static final int STDOUT = 1;

    /**
     * redirected from Stderr
     */
    public static final int STDERR = 2;

    /**
     * End of process signalled
     */
    public static final int ENDPROCESS = -1;

    /**
     * Text carried by this event, passed unchanged from the constructor.
     */
    private String output;

    public IOEvent(Object source, int type, String output) {
        super(source, type);
	this.output = output;
    }

    public String getOutput() {
        return output;
    }

    public String paramString() {
        String typeString = "unknown type";
        // Any id other than the three constants prints as unknown type.
        switch(id) {
        case ENDPROCESS:
            typeString = "ENDPROCESS";
            break;
        case STDOUT:
            typeString = "STDOUT";
            break;
        case STDERR:
            typeString = "STDERR";
            break;
        }
        return typeString + ",output=" + output;
    }
}

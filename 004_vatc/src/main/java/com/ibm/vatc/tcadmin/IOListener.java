/*
 * Callback through which receivers are handed IOEvent output and end-of-process notices.
 */
package com.ibm.vatc.tcadmin;

import java.util.EventListener;

/**
 * IO Listener class
 *
 */

public interface IOListener extends EventListener {
   public void ioPerformed(IOEvent event);
}

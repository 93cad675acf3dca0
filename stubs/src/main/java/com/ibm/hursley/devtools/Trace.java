package com.ibm.hursley.devtools;

/**
 * Stand-in for the trace call of the outside devtools trace library
 * (used by 005_tcgr): writes the trace record to standard error.
 */
public class Trace {

   public static void trace(String component, String text) {
      System.err.println(new StringBuffer("Trace ").append(component)
                           .append(": ").append(text).toString());
   }
}

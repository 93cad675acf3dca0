package com.ibm.vatc.tcgr;

import java.io.PrintStream;
import java.util.ResourceBundle;

/**
 * What the chart classes share: the messages of one bundle, the
 * settings and the trace.
 */
public class Global {
   private static Global  global;
   private ResourceBundle messages;
   private PrintStream    traceStream = System.err;
   private int            traceLevel  = 0;
   private boolean        tracing     = false;

   private Global(String bundle) {
      messages = ResourceBundle.getBundle(
                    new StringBuffer("com.ibm.vatc.tcgr.").append(bundle)
                                                          .toString());
   }

   /**
    * Set up the shared object.
    *
    * @param bundle  Name of the message bundle, e.g. "TCGraphMsg".
    *
    * @return  The shared object.
    */
   public static Global init(String bundle) {
      global = new Global(bundle);
      return global;
   }

   /**
    * @return  The shared object made by init().
    */
   public static Global getGlobal() {
      return global;
   }

   public String getMessage(String key) {
      return messages.getString(key);
   }

   /**
    * Settings are taken from the system properties (-Dname=value).
    */
   public String getProperty(String key) {
      return System.getProperty(key);
   }

   public String getProperty(String key, String def) {
      return System.getProperty(key, def);
   }

   public void setTraceStream(PrintStream ps) {
      traceStream = ps;
   }

   public void setTraceLevel(int level) {
      traceLevel = level;
   }

   public void turnTracingOn() {
      tracing = true;
   }

   /**
    * Trace the entry to a method, at level 5.
    */
   public void entry(String where, String method) {
      trace(5, where, new StringBuffer(method).append(" entry").toString());
   }

   /**
    * Print a trace line when tracing is on and level is no higher
    * than the trace level.
    */
   public void trace(int level, String where, String text) {
      if (tracing && level <= traceLevel) {
         traceStream.println(new StringBuffer(where).append(": ").append(text)
                                                    .toString());
      }
   }
}

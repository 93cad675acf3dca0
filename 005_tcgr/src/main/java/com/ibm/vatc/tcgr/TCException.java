package com.ibm.vatc.tcgr;

/**
 * Thrown when the family server answers a request with an error, or with
 * nothing usable.
 */
public class TCException extends Exception {

   /**
    * @param msg  The text of the error.
    */
   public TCException(String msg) {
      super(msg);
   }
}

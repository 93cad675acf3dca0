package com.ibm.vatc.tcgr;

/**
 * A defect: the days (yyyy/mm/dd) it was opened, accepted, sent to
 * verify, closed or returned, from which its state on any day follows.
 */
public class Defect {
   private String openDate;
   private String acceptDate;
   private String verifyDate;
   private String closeDate;
   private String returnDate;

   public Defect(String state, String name, String open) {
      this.openDate = open;
   }

   /**
    * @param second  The day the defect was returned when the state is
    * returned, else the day it was accepted.
    */
   public Defect(String state, String name, String open, String second) {
      this(state, name, open);
      if (state.equals("returned")) {
         returnDate = second;
      } else {
         acceptDate = second;
      }
   }

   public Defect(String state, String name, String open, String accept,
                 String verify) {
      this(state, name, open, accept);
      verifyDate = verify;
   }

   public Defect(String state, String name, String open, String accept,
                 String verify, String close) {
      this(state, name, open, accept, verify);
      closeDate = close;
   }

   /**
    * The state the defect was in at the end of a day: that of the last
    * step taken by then.
    *
    * @param day  The day, yyyy/mm/dd.
    *
    * @return  open, working, verify, closed or returned, null when the
    * defect was not open yet.
    */
   public String getState(String day) {
      String dates[]  = {openDate, acceptDate, verifyDate, closeDate, returnDate};
      String states[] = {"open", "working", "verify", "closed", "returned"};
      String when     = "";
      String stateVal = null;
      for (int i = 0; i < dates.length; i++) {
         if (dates[i] != null && dates[i].compareTo(day) <= 0
                              && dates[i].compareTo(when) >= 0) {
            when     = dates[i];
            stateVal = states[i];
         }
      }
      return stateVal;
   }
}

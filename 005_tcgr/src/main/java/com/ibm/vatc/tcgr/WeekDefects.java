package com.ibm.vatc.tcgr;

/**
 * The defects of one week: how many were open, working, verify and
 * returned at its end.
 */
public class WeekDefects {
   private String beginDate;
   private String endDate;
   private int    open;
   private int    working;
   private int    verify;
   private int    returned;

   public WeekDefects() {
   }

   /**
    * @param beginDate  First day of the week, yyyy/mm/dd.
    * @param endDate    Last day of the week, yyyy/mm/dd.
    */
   public void setDates(String beginDate, String endDate) {
      this.beginDate = beginDate;
      this.endDate   = endDate;
   }

   /**
    * Count a defect in the state it had at the end of the week.
    */
   public void addDefect(Defect defect) {
      String state = defect.getState(endDate);
      if ("open".equals(state)) {
         open++;
      } else if ("working".equals(state)) {
         working++;
      } else if ("verify".equals(state)) {
         verify++;
      } else if ("returned".equals(state)) {
         returned++;
      }
   }

   /**
    * @return  The week as a row of the table getHTMLHeader starts.
    */
   public String toString() {
      return new StringBuffer("<tr><td>").append(beginDate)
                   .append("<td>").append(open)
                   .append("<td>").append(working)
                   .append("<td>").append(verify)
                   .append("<td>").append(returned)
                   .toString();
   }
}

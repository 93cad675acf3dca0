package com.ibm.vatc.tcgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The weeks from a start date to today, each counting the defects
 * added in the states they had in it.
 */
public class DefectCalendar {
   private SimpleDateFormat tcFormat = new SimpleDateFormat("yyyy/MM/dd");
   private String startDate;
   private Vector weeks = new Vector();

   /**
    * @param startDate    First day, yyyy/mm/dd; null for twelve weeks
    * before today.
    * @param periodClass  Name of the class that counts one week, e.g.
    * "com.ibm.vatc.tcgr.WeekDefects".
    */
   public DefectCalendar(String startDate, String periodClass) {
      Calendar day = Calendar.getInstance();
      Calendar today = (Calendar)day.clone();
      if (startDate == null) {
         day.add(Calendar.DATE, -7 * 12);
      } else {
         try {
            day.setTime(tcFormat.parse(startDate));
         } catch (ParseException pe) {
            throw new IllegalArgumentException(
                  new StringBuffer("Not a date: ").append(startDate).toString());
         }
      }
      this.startDate = tcFormat.format(day.getTime());
      while (!day.after(today)) {
         String begin = tcFormat.format(day.getTime());
         day.add(Calendar.DATE, 6);
         String end = tcFormat.format(day.getTime());
         day.add(Calendar.DATE, 1);
         WeekDefects week;
         try {
            week = (WeekDefects)Class.forName(periodClass).newInstance();
         } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
         }
         week.setDates(begin, end);
         weeks.addElement(week);
      }
   }

   public String getStartDate() {
      return startDate;
   }

   public void addDefectState(Defect defect) {
      for (Enumeration e = weeks.elements(); e.hasMoreElements();) {
         ((WeekDefects)e.nextElement()).addDefect(defect);
      }
   }

   /**
    * @return  The weeks, a Vector of WeekDefects.
    */
   public Vector getData() {
      return weeks;
   }
}

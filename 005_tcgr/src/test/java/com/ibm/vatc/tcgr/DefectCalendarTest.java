/*
 * Checks DefectCalendar with WeekDefects as the period class. Each week counts a defect in the
 * state it holds on the week's last day. Weeks run from the start date, or twelve weeks back by
 * default, up to the week that begins on or before today.
 */
package com.ibm.vatc.tcgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import org.junit.Test;

public class DefectCalendarTest {
   private static final String WEEK = "com.ibm.vatc.tcgr.WeekDefects";

   @Test
   public void countsEachDefectInItsStateAtWeekEnd() {
      DefectCalendar cal = new DefectCalendar("2026/10/01", WEEK);
      cal.addDefectState(new Defect("closed", "", "2026/10/03", "2026/10/05",
                                    "2026/10/12", "2026/10/20"));
      cal.addDefectState(new Defect("returned", "", "2026/10/07", "2026/10/15"));
      cal.addDefectState(new Defect("open", "", "2026/10/08"));
      Vector weeks = cal.getData();
      // In the week of 10/01 to 10/07, the first defect was accepted on 10/05 (working), the
      // second opened on 10/07 (open), and the third was not open yet.
      assertEquals("<tr><td>2026/10/01<td>1<td>1<td>0<td>0", weeks.elementAt(0).toString());
      assertEquals("<tr><td>2026/10/08<td>2<td>0<td>1<td>0", weeks.elementAt(1).toString());
      // By 10/21 the first defect is closed, and WeekDefects has no column for that, so it drops
      // out; the second was returned on 10/15.
      assertEquals("<tr><td>2026/10/15<td>1<td>0<td>0<td>1", weeks.elementAt(2).toString());
   }

   @Test
   public void weeksRunFromStartDateToToday() throws Exception {
      SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
      Calendar start = Calendar.getInstance();
      start.add(Calendar.DATE, -7 * 12);
      DefectCalendar cal = new DefectCalendar(null, WEEK);
      assertEquals(f.format(start.getTime()), cal.getStartDate());
      // Twelve weeks back to today spans thirteen week starts, the last of them being today
      // itself.
      assertEquals(13, cal.getData().size());

      cal = new DefectCalendar("2026/10/01", WEEK);
      Vector weeks = cal.getData();
      // Characters 8 to 18 of the row are the week's begin date, just after "<tr><td>".
      String last = weeks.lastElement().toString().substring(8, 18);
      Calendar lastBegin = Calendar.getInstance();
      lastBegin.setTime(f.parse(last));
      Calendar today = Calendar.getInstance();
      // The last week must begin no later than today, and a week after it must begin after today.
      assertTrue(last, !lastBegin.after(today));
      lastBegin.add(Calendar.DATE, 7);
      assertTrue(last, lastBegin.after(today));
   }
}

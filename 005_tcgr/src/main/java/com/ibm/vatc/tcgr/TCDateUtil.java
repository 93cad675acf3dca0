package com.ibm.vatc.tcgr;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers.
 */
public class TCDateUtil {

   /**
    * Format an ISO 8601 date in basic form, e.g. 19981015T103000 or
    * 19981015, for display.
    *
    * @param iso  The date.
    *
    * @return  The date in the default locale's form, or iso as it is
    * when it is no such date.
    */
   public static String formattedDate(String iso) {
      String s = iso.trim();
      try {
         if (s.length() > 8) {
            Date d = new SimpleDateFormat("yyyyMMdd'T'HHmmss").parse(s);
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                  DateFormat.SHORT).format(d);
         }
         Date d = new SimpleDateFormat("yyyyMMdd").parse(s);
         return DateFormat.getDateInstance(DateFormat.MEDIUM).format(d);
      } catch (ParseException pe) {
         return iso;
      }
   }
}

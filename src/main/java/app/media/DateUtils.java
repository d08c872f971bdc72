/*
 * Decides whether two epoch-millisecond timestamps, given as decimal strings, fall on the same
 * calendar day in the default time zone; non-numeric input throws NumberFormatException.
 */
package app.media;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static boolean isSameDay(String ts1, String ts2) {
        long timeStamp1 = Long.parseLong(ts1);
        long timeStamp2 = Long.parseLong(ts2);
        Date date1=new Date(timeStamp1);
        Date date2=new Date(timeStamp2);
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // The years must match too, since the day-of-year number alone would equate day 40 of two
        // different years.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) &&
                (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }
}

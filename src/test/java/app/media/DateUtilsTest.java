/*
 * Checks DateUtils.isSameDay on millisecond strings built from calendar fields.
 */
package app.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    private static String at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds don't carry over from the
        // current time.
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return String.valueOf(calendar.getTimeInMillis());
    }

    @Test
    public void tellsSameAndDifferentDays() {
        assertTrue(DateUtils.isSameDay(at(2024, Calendar.MARCH, 5, 0), at(2024, Calendar.MARCH, 5, 23)));
        // 23:00 and the next day's 00:00 are an hour apart, yet fall on different days.
        assertFalse(DateUtils.isSameDay(at(2024, Calendar.MARCH, 5, 23), at(2024, Calendar.MARCH, 6, 0)));
        // The same day of the year, a year apart.
        assertFalse(DateUtils.isSameDay(at(2023, Calendar.MARCH, 6, 12), at(2024, Calendar.MARCH, 5, 12)));
    }
}

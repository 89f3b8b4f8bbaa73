/*
 * Computes month boundaries with a fresh Calendar for each call, in the default time zone and
 * locale; the last-day and previous-month results both start from getFirstDayOfMonth.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

/** Month boundaries of a date, in the default time zone. */
public class DateUtil {

    private static volatile DateUtil instance;

    private DateUtil() {}

    public static synchronized DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    /** Midnight of the first day of the date's month. */
    public Date getFirstDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Midnight of the last day of the date's month. */
    public Date getLastDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        // Starting from the first day keeps the result at midnight.
        c.setTime(getFirstDayOfMonth(date));
        // getActualMaximum gives the month's length: February 2024 has 29 days, so the result is
        // 29 February 2024, 00:00.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /** Midnight of the first day of the month before the date's. */
    public Date getStartOfPreviousMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getFirstDayOfMonth(date));
        // From day 1 the step back never clamps: 1 March gives 1 February.
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }
}

/*
 * Checks the month grid and the time fields that ClockCalendar builds from the current date and
 * time. The expected values are computed from java.time rather than fixed data, so the checks hold
 * on whatever day the tests run.
 */
package clock.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import model.CalendarDay;
import model.ClockTheme;
import org.junit.Test;
import types.CalendarDayType;

public class ClockCalendarTest {

    @Test
    public void monthGridIsHeadersThenSixWeeksAroundThisMonth() {
        LocalDate today = LocalDate.now();
        List<CalendarDay> days = ClockCalendar.getInstance().getCalendarDays();

        // Seven weekday headers come first, then 42 day cells, which is six full weeks whatever
        // the month's length or starting weekday.
        assertEquals(7 + 42, days.size());
        String[] headers = {"Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"};
        for (int i = 0; i < 7; i++) {
            assertEquals(headers[i], days.get(i).text);
            assertEquals(CalendarDayType.HEADER, days.get(i).type);
        }
        // The grid starts on Monday, and getValue is 1 for Monday. A month starting on a Wednesday
        // therefore has 2 leading cells from the previous month, and after a 31-day month they
        // read 30 and 31.
        int leading = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
        int prevLength = YearMonth.from(today.minusMonths(1)).lengthOfMonth();
        int length = YearMonth.from(today).lengthOfMonth();
        int cell = 7;
        for (int i = 0; i < leading; i++, cell++) {
            assertEquals(CalendarDayType.PREV, days.get(cell).type);
            assertEquals(String.valueOf(prevLength - leading + 1 + i), days.get(cell).text);
        }
        for (int d = 1; d <= length; d++, cell++) {
            CalendarDayType expected = d == today.getDayOfMonth() ? CalendarDayType.TODAY : CalendarDayType.CURRENT;
            assertEquals(expected, days.get(cell).type);
            assertEquals(String.valueOf(d), days.get(cell).text);
        }
        // The cells left after the current month count up from 1 in the next month. For example, 2
        // leading cells plus 30 days fill 32 of the 42 cells and leave 10, numbered 1 to 10.
        for (int next = 1; cell < days.size(); next++, cell++) {
            assertEquals(CalendarDayType.NEXT, days.get(cell).type);
            assertEquals(String.valueOf(next), days.get(cell).text);
        }
    }

    @Test
    public void currentTimeSplitsTwelveHourFieldsIntoAssetNames() {
        ClockTheme time = ClockCalendar.getInstance().getCurrentTime();
        assertTrue(time.getHourFirst().matches("[01]"));
        // Hours are in twelve-hour form, so the two digits together run from 01 to 12 and are
        // never 00 or 13.
        assertTrue((time.getHourFirst() + time.getHourLast()).matches("0[1-9]|1[0-2]"));
        assertTrue((time.getMinuteFirst() + time.getMinuteLast()).matches("[0-5][0-9]"));
        assertTrue((time.getMonthFirst() + time.getMonthLast()).matches("0[1-9]|1[0-2]"));
        assertTrue(time.getDayOfWeek().matches("MON|TUE|WED|THU|FRI|SAT|SUN"));
        assertTrue(time.getAmOrPm().matches("AM|PM"));
    }
}

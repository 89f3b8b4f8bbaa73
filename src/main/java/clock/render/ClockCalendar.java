/*
 * Builds the two data sets a clock widget draws from the device clock: a ClockTheme holding each
 * two-digit time and date field split into its first and last character, and a 42-cell month grid
 * of CalendarDay entries. Both methods read the current time on each call and keep no state
 * between calls, so the single shared instance from getInstance only serves as an access point.
 * The grid relies on DateUtil for the first and last days of this month and of the previous one.
 */
package clock.render;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.DateUtil;

import types.CalendarDayType;
import types.WeekDay;

import model.CalendarDay;
import model.ClockTheme;

public class ClockCalendar {

    private static volatile ClockCalendar instance;

    private ClockCalendar(){}

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static synchronized ClockCalendar getInstance(){
        if ( instance == null )
        {
            synchronized ( ClockCalendar.class )
            {
                if ( instance == null )
                {
                    instance = new ClockCalendar();
                }
            }
        }
        return instance;
    }

    /**
     * Every field is formatted from one Calendar snapshot in the UK locale, so the digits and the
     * uppercased weekday abbreviation do not vary with the device language. The patterns hh, mm,
     * MM and dd always give two digits, which is what lets substring(0, 1) and substring(1) split
     * them; for example 09:47 gives hour "0" and "9" and minutes "4" and "7".
     */
    public ClockTheme getCurrentTime() {
        Calendar c = Calendar.getInstance();
        String minutes = new SimpleDateFormat("mm", Locale.UK).format(c.getTime());
        String dayOfWeek = new SimpleDateFormat("EEE", Locale.UK).format(c.getTime()).toUpperCase(Locale.UK);
        // hh is the 12-hour clock, 01 to 12, which is paired with the AM/PM marker read below.
        String hour = new SimpleDateFormat("hh", Locale.UK).format(c.getTime());
        String month = new SimpleDateFormat("MM", Locale.UK).format(c.getTime());
        String amPm = new SimpleDateFormat("a", Locale.UK).format(c.getTime()).toUpperCase();
        String day = new SimpleDateFormat("dd", Locale.UK).format(c.getTime());
        ClockTheme clockTheme = new ClockTheme();
        clockTheme.setDayFirst(day.substring(0, 1));
        clockTheme.setDayLast(day.substring(1));
        clockTheme.setAmPm(amPm);
        clockTheme.setDayOfWeek(dayOfWeek);
        clockTheme.setHourFirst(hour.substring(0, 1));
        clockTheme.setHourLast(hour.substring(1));
        clockTheme.setMinuteFirst(minutes.substring(0, 1));
        clockTheme.setMinuteLast(minutes.substring(1));
        clockTheme.setMonthFirst(month.substring(0, 1));
        clockTheme.setMonthLast(month.substring(1));
        return clockTheme;
    }

    /**
     * Returns seven header cells Mo to Su, then exactly 42 day cells making six Monday-first
     * weeks: trailing days of the previous month, every day of this month with today marked TODAY,
     * then leading days of the next month. With start as the weekday number of the 1st and length
     * as the month length, there are start - 1 PREV cells, length CURRENT cells and 43 - start -
     * length NEXT cells, which always sums to 42.
     */
    public List<CalendarDay> getCalendarDays() {
        List<CalendarDay> list = new ArrayList<>();

        SimpleDateFormat day = new SimpleDateFormat("dd", Locale.getDefault());
        day.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat weekDay = new SimpleDateFormat("u", Locale.getDefault()); //u =1→ Monday x = 1
        weekDay.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat monthName = new SimpleDateFormat("MMMM", Locale.getDefault());
        monthName.setTimeZone(TimeZone.getDefault());

        Date date = new Date();
        int currentDay = Integer.parseInt(day.format(date.getTime())); //1 -> 31 of current month
        Date endDateCurrentMonth = DateUtil.getInstance().getLastDayOfMonth(date);
        Date monthStartDate = DateUtil.getInstance().getFirstDayOfMonth(date);
        int monthStartDateWeek = Integer.parseInt(weekDay.format(monthStartDate.getTime())); //1 -> 7
        int currentMonthEndDay = Integer.parseInt(day.format(endDateCurrentMonth.getTime())); //28 -> 31
        int currentMonthEndDayWeek = Integer.parseInt(weekDay.format(endDateCurrentMonth.getTime())); //1 -> 7

        Date startDatePrevMonth = DateUtil.getInstance().getStartOfPreviousMonth(date);
        Date endDatePrevMonth = DateUtil.getInstance().getLastDayOfMonth(startDatePrevMonth);
        int prevMonthEndDay = Integer.parseInt(day.format(endDatePrevMonth.getTime())); //28 -> 31
        int prevMonthEndDayWeek = Integer.parseInt(weekDay.format(endDatePrevMonth.getTime())); //1 -> 7

        list.add(new CalendarDay("Mo", CalendarDayType.HEADER));
        list.add(new CalendarDay("Tu", CalendarDayType.HEADER));
        list.add(new CalendarDay("We", CalendarDayType.HEADER));
        list.add(new CalendarDay("Th", CalendarDayType.HEADER));
        list.add(new CalendarDay("Fr", CalendarDayType.HEADER));
        list.add(new CalendarDay("Sa", CalendarDayType.HEADER));
        list.add(new CalendarDay("Su", CalendarDayType.HEADER));

        // Fills the week row before day 1. Taking WeekDay.MO as 1, a month starting on a Wednesday
        // (u = 3) after a previous month ending on Tuesday the 30th (u = 2) adds 30 - 2 + 1 = 29
        // and then 30.
        for(int i = WeekDay.MO.getValue(); i < monthStartDateWeek; i++ ){
            list.add(new CalendarDay( prevMonthEndDay - prevMonthEndDayWeek + i + "", CalendarDayType.PREV));
        }

        for(int i = WeekDay.MO.getValue(); i <= currentMonthEndDay; i++ ){
            if(i == currentDay){
                list.add(new CalendarDay(currentDay+"", CalendarDayType.TODAY));
            }else {
                list.add(new CalendarDay(i+"", CalendarDayType.CURRENT));
            }
        }

        // The end-day weekday cancels against the loop's start value, leaving 43 - start - length
        // NEXT cells; a 31-day month starting on a Wednesday gets 9 cells, numbered 1 to 9.
        int days = (6*7) - monthStartDateWeek + WeekDay.MO.getValue() - currentMonthEndDay + currentMonthEndDayWeek;
        int nextDay = 1;
        for(int i = currentMonthEndDayWeek; i < days; i++){
            list.add(new CalendarDay( nextDay +"", CalendarDayType.NEXT));
            nextDay++;
        }
        return list;
    }

}

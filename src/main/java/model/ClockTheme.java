/*
 * Mutable holder filled field by field. Getters return whatever the setters stored, null before
 * any set, with no check of length or content.
 */
package model;

/** The clock's time fields, each digit a one-character text that names its asset image. */
public class ClockTheme {

    /**
     * Tens and units digits of the hour: for 09 these are "0" and "9".
     */
    private String hourFirst;
    private String hourLast;
    private String minuteFirst;
    private String minuteLast;
    /**
     * The same split for day of month and month: day 25 gives "2" and "5", month 07 gives "0" and
     * "7".
     */
    private String dayFirst;
    private String dayLast;
    private String monthFirst;
    private String monthLast;
    /**
     * These two are not digits; each holds whatever text its setter received.
     */
    private String dayOfWeek;
    private String amPm;

    public String getHourFirst() { return hourFirst; }
    public void setHourFirst(String hourFirst) { this.hourFirst = hourFirst; }
    public String getHourLast() { return hourLast; }
    public void setHourLast(String hourLast) { this.hourLast = hourLast; }
    public String getMinuteFirst() { return minuteFirst; }
    public void setMinuteFirst(String minuteFirst) { this.minuteFirst = minuteFirst; }
    public String getMinuteLast() { return minuteLast; }
    public void setMinuteLast(String minuteLast) { this.minuteLast = minuteLast; }
    public String getDayFirst() { return dayFirst; }
    public void setDayFirst(String dayFirst) { this.dayFirst = dayFirst; }
    public String getDayLast() { return dayLast; }
    public void setDayLast(String dayLast) { this.dayLast = dayLast; }
    public String getMonthFirst() { return monthFirst; }
    public void setMonthFirst(String monthFirst) { this.monthFirst = monthFirst; }
    public String getMonthLast() { return monthLast; }
    public void setMonthLast(String monthLast) { this.monthLast = monthLast; }
    public String getDayOfWeek() { return dayOfWeek; }
    public void setDayOfWeek(String dayOfWeek) { this.dayOfWeek = dayOfWeek; }
    /**
     * The AM/PM text is read through getAmOrPm and written through setAmPm.
     */
    public String getAmOrPm() { return amPm; }
    public void setAmPm(String amPm) { this.amPm = amPm; }
}

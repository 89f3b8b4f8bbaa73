/*
 * Immutable cell value; the type's view type picks which layout the calendar adapters use for it.
 */
package model;

import types.CalendarDayType;

/** One cell of the month grid: its text and what kind of cell it is. */
public class CalendarDay {

    public final String text;
    public final CalendarDayType type;

    public CalendarDay(String text, CalendarDayType type) {
        this.text = text;
        this.type = type;
    }
}

/*
 * Renders calendar cells for a widget's grid from the day list that the ClockCalendar singleton
 * exposes. CalendarDateFactory takes that list at construction and on each data-set change. For
 * each position it chooses a layout for previous or next month, header, current month or today,
 * then sets the cell text. The list is cleared and released when the host destroys the factory.
 */
package com.widget.clocka.utils.widget.calendar;

import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.widget.clocka.R;

import java.util.List;

import clock.render.ClockCalendar;
import model.CalendarDay;
import types.CalendarDayType;

public class ClockZ3CalendarRVS extends RemoteViewsService {
    private class CalendarDateFactory implements RemoteViewsService.RemoteViewsFactory {
        /**
         * Points at the list last fetched from ClockCalendar, or is null once onDestroy has run.
         */
        private List<CalendarDay> days;

        public CalendarDateFactory() {
            days = ClockCalendar.getInstance().getCalendarDays();
        }
        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {
            // Refetches on every notify, so the cells follow ClockCalendar's current list.
            days = ClockCalendar.getInstance().getCalendarDays();
        }

        @Override
        public void onDestroy() {
            if (days != null) {
                // Clears the list's contents, then nulls the field, so getCount falls back to
                // zero.
                days.clear();
                days = null;
            }
        }

        @Override
        public int getCount() {
            // A missing list and an empty one are both counted as no cells.
            return days != null && !days.isEmpty() ? days.size() : 0;
        }

        @Override
        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews = null;
            CalendarDay day = days.get(i);
            // Days from the neighbouring months share the prev_next layout, and the header,
            // current-month and today cells each get their own.
            if (day.type == CalendarDayType.PREV || day.type == CalendarDayType.NEXT) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.item_calendar_prev_next);
                remoteViews.setTextViewText(R.id.tvDate, day.text);
            } else if (day.type == CalendarDayType.HEADER) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.item_calendar_header);
                remoteViews.setTextViewText(R.id.tvDate, day.text);
            } else if (day.type == CalendarDayType.CURRENT) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.item_calendar_current);
                remoteViews.setTextViewText(R.id.tvDate, day.text);
            } else if (day.type == CalendarDayType.TODAY) {
                remoteViews = new RemoteViews(getPackageName(), R.layout.item_calendar_today);
                remoteViews.setTextViewText(R.id.tvDate, day.text);
            }
            return remoteViews;
        }

        @Override
        public RemoteViews getLoadingView() {
            // The small placeholder shown while a cell is being built.
            return new RemoteViews(getPackageName(), R.layout.item_loading_35x30);
        }

        @Override
        public int getViewTypeCount() {
            // One type per enum constant, enough for the four distinct layouts above.
            return CalendarDayType.values().length;
        }

        @Override
        public long getItemId(int i) {
            // Each cell's id is its position, which hasStableIds declares fixed.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * Ignores the intent and builds a factory that reads its days from ClockCalendar.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarDateFactory();
    }
}

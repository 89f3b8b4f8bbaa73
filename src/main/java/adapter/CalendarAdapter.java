/*
 * Turns a list of calendar cells into grid views, picking one of four layouts by each cell's type.
 * getItemViewType and getViewTypeCount let the grid keep recycled views apart, so a view handed
 * back to getView was built for the same kind of cell. Its tagged holder therefore matches the
 * cast. Each holder writes the cell's text into its date view. The list is kept by reference, and
 * getCount reads its current size.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.widget.clocka.R;

import types.CalendarDayType;

import model.CalendarDay;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private final Context context;
    private final List<CalendarDay> items;
    /**
     * These fields only hold the holder last used for each layout; getView reads the holder from
     * the view's tag each time.
     */
    CurrentHolder currentHolder;
    HeaderHolder headerHolder;
    PrevNextHolder prevNextHolder;
    TodayHolder todayHolder;

    public CalendarAdapter(Context context, List<CalendarDay> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The grid needs this value to lie between 0 and getViewTypeCount() minus 1; it comes from
        // the type's own getViewType.
        return items.get(position).type.getViewType();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CalendarDay day = items.get(position);
        CalendarDayType type = day.type;
        // Each branch inflates its layout only when no recycled view is given and stores a new
        // holder in the tag. It then binds through the holder found in the tag.
        if (type == CalendarDayType.CURRENT) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_calendar_current, null);
                currentHolder = new CurrentHolder(view);
                view.setTag(currentHolder);
            }
            currentHolder = (CurrentHolder) view.getTag();
            currentHolder.bind(day);
        } else if (type == CalendarDayType.HEADER){
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_calendar_header, null);
                headerHolder = new HeaderHolder(view);
                view.setTag(headerHolder);
            }
            headerHolder = (HeaderHolder) view.getTag();
            headerHolder.bind(day);
        } else if (type == CalendarDayType.NEXT || type == CalendarDayType.PREV){
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_calendar_prev_next, null);
                prevNextHolder = new PrevNextHolder(view);
                view.setTag(prevNextHolder);
            }
            prevNextHolder = (PrevNextHolder) view.getTag();
            prevNextHolder.bind(day);
        } else if (type == CalendarDayType.TODAY){
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_calendar_today, null);
                todayHolder = new TodayHolder(view);
                view.setTag(todayHolder);
            }
            todayHolder = (TodayHolder) view.getTag();
            todayHolder.bind(day);
        }
        // A type that no branch matches returns the recycled view as given, which is null when
        // none was passed.
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Reserves one slot per CalendarDayType constant; every value from getItemViewType must
        // stay below this count.
        return CalendarDayType.values().length;
    }

    /**
     * The four holder classes are built alike, each finding a date text view in whichever layout
     * it is given.
     */
    static class TodayHolder {
        private final RelativeLayout layout;
        private final TextView dateText;

        TodayHolder(View view) {
            layout = view.findViewById(R.id.rlItemClockWidget);
            dateText = view.findViewById(R.id.tvDate);
        }

        void bind(CalendarDay item) {
            if (item == null) return;
            // The %s conversion turns a null text into the word null instead of leaving the view
            // empty.
            dateText.setText(String.format("%s", item.text));
        }
    }

    static class PrevNextHolder {
        private final RelativeLayout layout;
        private final TextView dateText;

        PrevNextHolder(View view) {
            layout = view.findViewById(R.id.rlItemClockWidget);
            dateText = view.findViewById(R.id.tvDate);
        }

        void bind(CalendarDay item) {
            if (item == null) return;
            dateText.setText(String.format("%s", item.text));
        }
    }

    static class HeaderHolder {
        private final RelativeLayout layout;
        private final TextView dateText;

        HeaderHolder(View view) {
            layout = view.findViewById(R.id.rlItemClockWidget);
            dateText = view.findViewById(R.id.tvDate);
        }

        void bind(CalendarDay item) {
            if (item == null) return;
            dateText.setText(String.format("%s", item.text));
        }
    }

    static class CurrentHolder {
        private final RelativeLayout layout;
        private final TextView dateText;

        CurrentHolder(View view) {
            layout = view.findViewById(R.id.rlItemClockWidget);
            dateText = view.findViewById(R.id.tvDate);
        }

        void bind(CalendarDay item) {
            if (item == null) return;
            dateText.setText(String.format("%s", item.text));
        }
    }

}

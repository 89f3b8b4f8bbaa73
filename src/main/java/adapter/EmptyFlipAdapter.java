/*
 * Gives an AdapterViewFlipper nothing to show: a count of zero means no child is built, yet
 * getView still returns a view, reusing convertView or making a blank one.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** The flipper's adapter while no icon frames are stored: it has no items. */
public class EmptyFlipAdapter extends BaseAdapter {

    /**
     * Used only to build the blank view in getView.
     */
    private final Context context;

    public EmptyFlipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}

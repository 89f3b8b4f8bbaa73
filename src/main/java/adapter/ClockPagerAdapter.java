/*
 * Supplies ViewPager2 with one clock fragment per widget item, chosen by the item's WidgetType.
 * Page ids are the types' hash codes. containsItem checks the same values so ViewPager2 can tell
 * which saved fragments still belong to a page. The list is kept by reference, and a null list
 * becomes an empty one.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.widget.clocka.fragment.ClockZ0Fragment;
import com.widget.clocka.fragment.ClockZ1Fragment;
import com.widget.clocka.fragment.ClockZ2Fragment;
import com.widget.clocka.fragment.ClockZ3Fragment;
import com.widget.clocka.fragment.ClockZ4Fragment;
import com.widget.clocka.fragment.ClockZ5Fragment;
import com.widget.clocka.fragment.ClockZ6Fragment;
import com.widget.clocka.fragment.ClockZ7Fragment;
import com.widget.clocka.fragment.ClockZ8Fragment;

import model.WidgetType;

import model.WidgetItem;

import java.util.ArrayList;
import java.util.List;

public class ClockPagerAdapter extends FragmentStateAdapter {

    private final List<WidgetItem> items;

    public ClockPagerAdapter(Fragment fragment, List<WidgetItem> items) {
        super(fragment);
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    // Item ids are the hash codes of the widget types.
    @Override
    public boolean containsItem(long itemId) {
        // This must agree with getItemId. If no type matches, it falls back to the default check,
        // which accepts ids from 0 up to the item count minus one.
        for (WidgetItem item : items) {
            if (item.type.hashCode() == itemId)
                return true;
        }
        return super.containsItem(itemId);
    }

    @Override
    public Fragment createFragment(int position) {
        // Types W_0 to W_8 each map to their own fragment class; any other type gets a blank
        // Fragment.
        WidgetType type = items.get(position).type;
        if (type == WidgetType.W_0) return new ClockZ0Fragment();
        else if (type == WidgetType.W_1) return new ClockZ1Fragment();
        else if (type == WidgetType.W_2) return new ClockZ2Fragment();
        else if (type == WidgetType.W_3) return new ClockZ3Fragment();
        else if (type == WidgetType.W_4) return new ClockZ4Fragment();
        else if (type == WidgetType.W_5) return new ClockZ5Fragment();
        else if (type == WidgetType.W_6) return new ClockZ6Fragment();
        else if (type == WidgetType.W_7) return new ClockZ7Fragment();
        else if (type == WidgetType.W_8) return new ClockZ8Fragment();
        else return new Fragment();
    }

    @Override
    public int getItemCount() {
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Each type may appear only once in the list, because two pages with the same type would
        // share an id.
        return items.get(position).type.hashCode();
    }
}

/*
 * Gives typed access to three children of a RelativeLayout root and to the root itself, each found
 * once by id; bind checks the children in order and throws on the first one absent, so a returned
 * instance has every field non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class CalendarWidgetBinding {
    private final RelativeLayout rootView;

    public final GridView gvCalendarWidget;

    public final ImageView ivBgWidget;

    /**
     * Refers to the root RelativeLayout itself, not to a child; bind passes the same cast object
     * for this and rootView.
     */
    public final RelativeLayout containerLayout;

    public final TextView tvTitleWidget;

    private CalendarWidgetBinding(RelativeLayout rootView,
            GridView gvCalendarWidget, ImageView ivBgWidget,
            RelativeLayout containerLayout, TextView tvTitleWidget) {
        this.rootView = rootView;
        this.gvCalendarWidget = gvCalendarWidget;
        this.ivBgWidget = ivBgWidget;
        this.containerLayout = containerLayout;
        this.tvTitleWidget = tvTitleWidget;
    }

    public static CalendarWidgetBinding bind(View rootView) {
        int id = R.id.gvCalendarWidget;
        GridView gvCalendarWidget = ViewBindings.findChildViewById(rootView, R.id.gvCalendarWidget);
        if (gvCalendarWidget != null) {
            id = R.id.ivBgWidget;
            ImageView ivBgWidget = ViewBindings.findChildViewById(rootView, R.id.ivBgWidget);
            if (ivBgWidget != null) {
                // The cast sits between lookups, so a root that is not a RelativeLayout but has
                // the first two children throws ClassCastException here, even when tvTitleWidget
                // is also missing.
                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                id = R.id.tvTitleWidget;
                TextView tvTitleWidget = ViewBindings.findChildViewById(rootView, R.id.tvTitleWidget);
                if (tvTitleWidget != null) {
                    return new CalendarWidgetBinding(relativeLayout, gvCalendarWidget, ivBgWidget,
                            relativeLayout, tvTitleWidget);
                }
            }
        }
        // id names the lookup that failed; for example, ivBgWidget if the grid was found but that
        // image was not.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

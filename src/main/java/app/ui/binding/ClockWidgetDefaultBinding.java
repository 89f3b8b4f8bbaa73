/*
 * Gives typed access to a widget layout's flipper, thirteen image views, a linear layout and its
 * RelativeLayout root, each found once by id. bind runs the fifteen lookups in a fixed nested
 * order, stops at the first that returns null and throws, so a returned instance never holds a
 * null field. It mirrors ClockWidgetBinding, except that the background image is looked up as
 * ivBgDefaultWidget and no ivFitCenterWidget is required.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class ClockWidgetDefaultBinding {
    private final RelativeLayout rootView;

    /**
     * Looked up first, so its absence is reported ahead of any other missing view.
     */
    public final AdapterViewFlipper adapterFlipper;

    public final ImageView ivAmOrPmWidget;

    /**
     * Bound from R.id.ivBgDefaultWidget; ClockWidgetBinding uses ivBgWidget for the image in the
     * same position.
     */
    public final ImageView ivBgDefaultWidget;

    public final ImageView ivDayFirstWidget;

    public final ImageView ivDayLastWidget;

    public final ImageView ivDayOfWeekWidget;

    public final ImageView ivHourFirstWidget;

    public final ImageView ivHourLastWidget;

    public final ImageView ivIndexDayMonthWidget;

    public final ImageView ivIndexHourMinuteWidget;

    public final ImageView ivMinuteFirstWidget;

    public final ImageView ivMinuteLastWidget;

    public final ImageView ivMonthFirstWidget;

    public final ImageView ivMonthLastWidget;

    public final LinearLayout llViewFlipper;

    /**
     * Set from the cast root in bind, so it always refers to the same object as the private
     * rootView.
     */
    public final RelativeLayout containerLayout;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ClockWidgetDefaultBinding(RelativeLayout rootView,
            AdapterViewFlipper adapterFlipper, ImageView ivAmOrPmWidget,
            ImageView ivBgDefaultWidget, ImageView ivDayFirstWidget,
            ImageView ivDayLastWidget, ImageView ivDayOfWeekWidget,
            ImageView ivHourFirstWidget, ImageView ivHourLastWidget,
            ImageView ivIndexDayMonthWidget, ImageView ivIndexHourMinuteWidget,
            ImageView ivMinuteFirstWidget, ImageView ivMinuteLastWidget,
            ImageView ivMonthFirstWidget, ImageView ivMonthLastWidget,
            LinearLayout llViewFlipper, RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.adapterFlipper = adapterFlipper;
        this.ivAmOrPmWidget = ivAmOrPmWidget;
        this.ivBgDefaultWidget = ivBgDefaultWidget;
        this.ivDayFirstWidget = ivDayFirstWidget;
        this.ivDayLastWidget = ivDayLastWidget;
        this.ivDayOfWeekWidget = ivDayOfWeekWidget;
        this.ivHourFirstWidget = ivHourFirstWidget;
        this.ivHourLastWidget = ivHourLastWidget;
        this.ivIndexDayMonthWidget = ivIndexDayMonthWidget;
        this.ivIndexHourMinuteWidget = ivIndexHourMinuteWidget;
        this.ivMinuteFirstWidget = ivMinuteFirstWidget;
        this.ivMinuteLastWidget = ivMinuteLastWidget;
        this.ivMonthFirstWidget = ivMonthFirstWidget;
        this.ivMonthLastWidget = ivMonthLastWidget;
        this.llViewFlipper = llViewFlipper;
        this.containerLayout = containerLayout;
    }

    /**
     * findChildViewById searches below rootView and never matches rootView itself, which is why
     * the root enters the result through a cast instead of a lookup. If rootView is not a
     * ViewGroup, no child can be found and the message names adapterFlipper.
     */
    public static ClockWidgetDefaultBinding bind(View rootView) {
        // Every step sets id before its lookup, so the final throw reports the first absent view;
        // with ivDayOfWeekWidget and ivMonthFirstWidget both absent, ivDayOfWeekWidget is named
        // and later views are never searched.
        int id = R.id.adapterFlipper;
        AdapterViewFlipper adapterFlipper = ViewBindings.findChildViewById(rootView, R.id.adapterFlipper);
        if (adapterFlipper != null) {
            id = R.id.ivAmOrPmWidget;
            ImageView ivAmOrPmWidget = ViewBindings.findChildViewById(rootView, R.id.ivAmOrPmWidget);
            if (ivAmOrPmWidget != null) {
                id = R.id.ivBgDefaultWidget;
                // The result is assigned to an ImageView, so a view of another class under this id
                // fails with ClassCastException instead of reaching the null check.
                ImageView ivBgDefaultWidget = ViewBindings.findChildViewById(rootView, R.id.ivBgDefaultWidget);
                if (ivBgDefaultWidget != null) {
                    id = R.id.ivDayFirstWidget;
                    ImageView ivDayFirstWidget = ViewBindings.findChildViewById(rootView, R.id.ivDayFirstWidget);
                    if (ivDayFirstWidget != null) {
                        id = R.id.ivDayLastWidget;
                        ImageView ivDayLastWidget = ViewBindings.findChildViewById(rootView, R.id.ivDayLastWidget);
                        if (ivDayLastWidget != null) {
                            id = R.id.ivDayOfWeekWidget;
                            ImageView ivDayOfWeekWidget = ViewBindings.findChildViewById(rootView, R.id.ivDayOfWeekWidget);
                            if (ivDayOfWeekWidget != null) {
                                // Unlike ClockWidgetBinding, no ivFitCenterWidget step comes
                                // between the day-of-week and hour lookups, so a root without that
                                // view still binds.
                                id = R.id.ivHourFirstWidget;
                                ImageView ivHourFirstWidget = ViewBindings.findChildViewById(rootView, R.id.ivHourFirstWidget);
                                if (ivHourFirstWidget != null) {
                                    id = R.id.ivHourLastWidget;
                                    ImageView ivHourLastWidget = ViewBindings.findChildViewById(rootView, R.id.ivHourLastWidget);
                                    if (ivHourLastWidget != null) {
                                        id = R.id.ivIndexDayMonthWidget;
                                        ImageView ivIndexDayMonthWidget = ViewBindings.findChildViewById(rootView, R.id.ivIndexDayMonthWidget);
                                        if (ivIndexDayMonthWidget != null) {
                                            id = R.id.ivIndexHourMinuteWidget;
                                            ImageView ivIndexHourMinuteWidget = ViewBindings.findChildViewById(rootView, R.id.ivIndexHourMinuteWidget);
                                            if (ivIndexHourMinuteWidget != null) {
                                                id = R.id.ivMinuteFirstWidget;
                                                ImageView ivMinuteFirstWidget = ViewBindings.findChildViewById(rootView, R.id.ivMinuteFirstWidget);
                                                if (ivMinuteFirstWidget != null) {
                                                    id = R.id.ivMinuteLastWidget;
                                                    ImageView ivMinuteLastWidget = ViewBindings.findChildViewById(rootView, R.id.ivMinuteLastWidget);
                                                    if (ivMinuteLastWidget != null) {
                                                        id = R.id.ivMonthFirstWidget;
                                                        ImageView ivMonthFirstWidget = ViewBindings.findChildViewById(rootView, R.id.ivMonthFirstWidget);
                                                        if (ivMonthFirstWidget != null) {
                                                            id = R.id.ivMonthLastWidget;
                                                            ImageView ivMonthLastWidget = ViewBindings.findChildViewById(rootView, R.id.ivMonthLastWidget);
                                                            if (ivMonthLastWidget != null) {
                                                                id = R.id.llViewFlipper;
                                                                // llViewFlipper is the last lookup; only after it
                                                                // succeeds is the root touched at all.
                                                                LinearLayout llViewFlipper = ViewBindings.findChildViewById(rootView, R.id.llViewFlipper);
                                                                if (llViewFlipper != null) {
                                                                    // A root of another class throws ClassCastException
                                                                    // here even though all fifteen children were found.
                                                                    RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                                    // Both the rootView argument and containerLayout
                                                                    // come from casting the same root.
                                                                    return new ClockWidgetDefaultBinding((RelativeLayout) rootView, adapterFlipper, ivAmOrPmWidget, ivBgDefaultWidget, ivDayFirstWidget, ivDayLastWidget, ivDayOfWeekWidget, ivHourFirstWidget, ivHourLastWidget, ivIndexDayMonthWidget, ivIndexHourMinuteWidget, ivMinuteFirstWidget, ivMinuteLastWidget, ivMonthFirstWidget, ivMonthLastWidget, llViewFlipper, relativeLayout);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; id still holds that lookup's id, resolved to its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

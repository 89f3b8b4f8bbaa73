/*
 * Gives typed access to a widget layout's flipper, fourteen image views, a linear layout and the
 * RelativeLayout root, each found once by id in bind. bind walks the sixteen lookups in a fixed
 * nesting, each reached only if the previous view exists, and throws on the first miss, so every
 * field of a returned instance is non-null. ClockWidgetDefaultBinding repeats this pattern for a
 * layout checked for ivBgDefaultWidget in place of ivBgWidget and without ivFitCenterWidget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class ClockWidgetBinding {
    /**
     * Kept private; bind publishes the same object as containerLayout.
     */
    private final RelativeLayout rootView;

    public final AdapterViewFlipper adapterFlipper;

    public final ImageView ivAmOrPmWidget;

    public final ImageView ivBgWidget;

    public final ImageView ivDayFirstWidget;

    public final ImageView ivDayLastWidget;

    public final ImageView ivDayOfWeekWidget;

    public final ImageView ivFitCenterWidget;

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
     * Not a child: bind fills it with the cast root, so it and rootView always refer to the same
     * instance.
     */
    public final RelativeLayout containerLayout;

    /**
     * Stores references only; it is reached through bind, which guarantees that no argument is
     * null.
     */
    private ClockWidgetBinding(RelativeLayout rootView,
            AdapterViewFlipper adapterFlipper, ImageView ivAmOrPmWidget,
            ImageView ivBgWidget, ImageView ivDayFirstWidget,
            ImageView ivDayLastWidget, ImageView ivDayOfWeekWidget,
            ImageView ivFitCenterWidget, ImageView ivHourFirstWidget,
            ImageView ivHourLastWidget, ImageView ivIndexDayMonthWidget,
            ImageView ivIndexHourMinuteWidget, ImageView ivMinuteFirstWidget,
            ImageView ivMinuteLastWidget, ImageView ivMonthFirstWidget,
            ImageView ivMonthLastWidget, LinearLayout llViewFlipper,
            RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.adapterFlipper = adapterFlipper;
        this.ivAmOrPmWidget = ivAmOrPmWidget;
        this.ivBgWidget = ivBgWidget;
        this.ivDayFirstWidget = ivDayFirstWidget;
        this.ivDayLastWidget = ivDayLastWidget;
        this.ivDayOfWeekWidget = ivDayOfWeekWidget;
        this.ivFitCenterWidget = ivFitCenterWidget;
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
     * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView and
     * not rootView itself, so a root that is not a ViewGroup returns null at once and the
     * exception names adapterFlipper. The results are assigned to typed locals, so a view of the
     * wrong class under a matching id fails with ClassCastException rather than the
     * NullPointerException at the end.
     */
    public static ClockWidgetBinding bind(View rootView) {
        // id is reassigned just before every lookup so that, on failure, it still holds the id of
        // the view not found; a layout lacking both ivHourLastWidget and llViewFlipper reports
        // ivHourLastWidget, since the search never gets further.
        int id = R.id.adapterFlipper;
        // adapterFlipper comes first, so its absence is reported even when every other view is
        // missing too.
        AdapterViewFlipper adapterFlipper = ViewBindings.findChildViewById(rootView, R.id.adapterFlipper);
        if (adapterFlipper != null) {
            id = R.id.ivAmOrPmWidget;
            ImageView ivAmOrPmWidget = ViewBindings.findChildViewById(rootView, R.id.ivAmOrPmWidget);
            if (ivAmOrPmWidget != null) {
                id = R.id.ivBgWidget;
                // Requires ivBgWidget; ClockWidgetDefaultBinding checks ivBgDefaultWidget at the
                // same position instead.
                ImageView ivBgWidget = ViewBindings.findChildViewById(rootView, R.id.ivBgWidget);
                if (ivBgWidget != null) {
                    id = R.id.ivDayFirstWidget;
                    ImageView ivDayFirstWidget = ViewBindings.findChildViewById(rootView, R.id.ivDayFirstWidget);
                    if (ivDayFirstWidget != null) {
                        id = R.id.ivDayLastWidget;
                        ImageView ivDayLastWidget = ViewBindings.findChildViewById(rootView, R.id.ivDayLastWidget);
                        if (ivDayLastWidget != null) {
                            id = R.id.ivDayOfWeekWidget;
                            ImageView ivDayOfWeekWidget = ViewBindings.findChildViewById(rootView, R.id.ivDayOfWeekWidget);
                            if (ivDayOfWeekWidget != null) {
                                id = R.id.ivFitCenterWidget;
                                // ivFitCenterWidget is required here, while
                                // ClockWidgetDefaultBinding does not look it up, so a root bound
                                // through this class must contain it.
                                ImageView ivFitCenterWidget = ViewBindings.findChildViewById(rootView, R.id.ivFitCenterWidget);
                                if (ivFitCenterWidget != null) {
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
                                                                    LinearLayout llViewFlipper = ViewBindings.findChildViewById(rootView, R.id.llViewFlipper);
                                                                    if (llViewFlipper != null) {
                                                                        // The root is cast only after all sixteen children
                                                                        // are found, and this reference becomes
                                                                        // containerLayout.
                                                                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                                        // The root is cast again for rootView; both casts
                                                                        // target one object, and a root of another class
                                                                        // throws ClassCastException here even though every
                                                                        // child is present.
                                                                        return new ClockWidgetBinding((RelativeLayout) rootView, adapterFlipper, ivAmOrPmWidget, ivBgWidget, ivDayFirstWidget, ivDayLastWidget, ivDayOfWeekWidget, ivFitCenterWidget, ivHourFirstWidget, ivHourLastWidget, ivIndexDayMonthWidget, ivIndexHourMinuteWidget, ivMinuteFirstWidget, ivMinuteLastWidget, ivMonthFirstWidget, ivMonthLastWidget, llViewFlipper, relativeLayout);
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
        }
        // Reached only through a failed null check; getResourceName turns id into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

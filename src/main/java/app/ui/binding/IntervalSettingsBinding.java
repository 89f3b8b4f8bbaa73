/*
 * Gives typed access to fourteen children of a ConstraintLayout root, eleven text views and three
 * plain views, found once by id in bind. The root is cast up front and also published as
 * rootLayout; the lookups then run in a fixed nested order, and the first that returns null ends
 * the search with an exception, so every field of a returned instance is non-null. There is no
 * inflate or getRoot here, so a caller must already hold the inflated root to pass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class IntervalSettingsBinding {
    /**
     * Private with no getter; rootLayout exposes the same object.
     */
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind passes the cast root for both this and rootView.
     */
    public final ConstraintLayout rootLayout;

    /**
     * tv30Interval through tv70Interval are looked up first, in ascending order of the number in
     * their names.
     */
    public final TextView tv30Interval;

    public final TextView tv40Interval;

    public final TextView tv50Interval;

    public final TextView tv60Interval;

    public final TextView tv70Interval;

    public final TextView tvMessIntervalRepeat;

    public final TextView tvResetBackground;

    public final TextView tvResetIcon;

    public final TextView tvTitleDefault;

    public final TextView tvTitleIntervalRepeat;

    public final TextView tvTitleResetDefault;

    /**
     * vBgSetting, vFake and vFakeV1 are typed as plain View, so any view class under their ids is
     * accepted and only absence fails.
     */
    public final View vBgSetting;

    public final View vFake;

    public final View vFakeV1;

    /**
     * Takes references as given; bind ensures none is null before calling.
     */
    private IntervalSettingsBinding(ConstraintLayout rootView,
            ConstraintLayout rootLayout, TextView tv30Interval,
            TextView tv40Interval, TextView tv50Interval,
            TextView tv60Interval, TextView tv70Interval,
            TextView tvMessIntervalRepeat, TextView tvResetBackground,
            TextView tvResetIcon, TextView tvTitleDefault,
            TextView tvTitleIntervalRepeat, TextView tvTitleResetDefault,
            View vBgSetting, View vFake, View vFakeV1) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tv30Interval = tv30Interval;
        this.tv40Interval = tv40Interval;
        this.tv50Interval = tv50Interval;
        this.tv60Interval = tv60Interval;
        this.tv70Interval = tv70Interval;
        this.tvMessIntervalRepeat = tvMessIntervalRepeat;
        this.tvResetBackground = tvResetBackground;
        this.tvResetIcon = tvResetIcon;
        this.tvTitleDefault = tvTitleDefault;
        this.tvTitleIntervalRepeat = tvTitleIntervalRepeat;
        this.tvTitleResetDefault = tvTitleResetDefault;
        this.vBgSetting = vBgSetting;
        this.vFake = vFake;
        this.vFakeV1 = vFakeV1;
    }

    /**
     * Each lookup searches the children of rootView, not rootView itself; the TextView lookups
     * also cast their result, so a view of another class under one of those ids throws
     * ClassCastException rather than the NullPointerException at the end.
     */
    public static IntervalSettingsBinding bind(View rootView) {
        // Unlike the other bindings here, the root is cast before any lookup, so a root that is
        // not a ConstraintLayout fails with ClassCastException immediately, whether or not its
        // children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is set before each lookup; if tv50Interval is missing, the throw names tv50Interval,
        // and nothing after it is searched, not even a missing vFake.
        int id = R.id.tv30Interval;
        TextView tv30Interval = ViewBindings.findChildViewById(rootView, R.id.tv30Interval);
        if (tv30Interval != null) {
            id = R.id.tv40Interval;
            TextView tv40Interval = ViewBindings.findChildViewById(rootView, R.id.tv40Interval);
            if (tv40Interval != null) {
                id = R.id.tv50Interval;
                TextView tv50Interval = ViewBindings.findChildViewById(rootView, R.id.tv50Interval);
                if (tv50Interval != null) {
                    id = R.id.tv60Interval;
                    TextView tv60Interval = ViewBindings.findChildViewById(rootView, R.id.tv60Interval);
                    if (tv60Interval != null) {
                        id = R.id.tv70Interval;
                        TextView tv70Interval = ViewBindings.findChildViewById(rootView, R.id.tv70Interval);
                        if (tv70Interval != null) {
                            id = R.id.tvMessIntervalRepeat;
                            TextView tvMessIntervalRepeat = ViewBindings.findChildViewById(rootView, R.id.tvMessIntervalRepeat);
                            if (tvMessIntervalRepeat != null) {
                                id = R.id.tvResetBackground;
                                TextView tvResetBackground = ViewBindings.findChildViewById(rootView, R.id.tvResetBackground);
                                if (tvResetBackground != null) {
                                    id = R.id.tvResetIcon;
                                    TextView tvResetIcon = ViewBindings.findChildViewById(rootView, R.id.tvResetIcon);
                                    if (tvResetIcon != null) {
                                        id = R.id.tvTitleDefault;
                                        TextView tvTitleDefault = ViewBindings.findChildViewById(rootView, R.id.tvTitleDefault);
                                        if (tvTitleDefault != null) {
                                            id = R.id.tvTitleIntervalRepeat;
                                            TextView tvTitleIntervalRepeat = ViewBindings.findChildViewById(rootView, R.id.tvTitleIntervalRepeat);
                                            if (tvTitleIntervalRepeat != null) {
                                                id = R.id.tvTitleResetDefault;
                                                TextView tvTitleResetDefault = ViewBindings.findChildViewById(rootView, R.id.tvTitleResetDefault);
                                                if (tvTitleResetDefault != null) {
                                                    // The last three lookups yield plain Views, so from
                                                    // here on only presence is checked.
                                                    id = R.id.vBgSetting;
                                                    View vBgSetting = ViewBindings.findChildViewById(rootView, R.id.vBgSetting);
                                                    if (vBgSetting != null) {
                                                        id = R.id.vFake;
                                                        View vFake = ViewBindings.findChildViewById(rootView, R.id.vFake);
                                                        if (vFake != null) {
                                                            id = R.id.vFakeV1;
                                                            View vFakeV1 = ViewBindings.findChildViewById(rootView, R.id.vFakeV1);
                                                            if (vFakeV1 != null) {
                                                                // The same instance is passed twice, making
                                                                // rootLayout and the private rootView identical.
                                                                return new IntervalSettingsBinding(constraintLayout,
                                                                        constraintLayout, tv30Interval, tv40Interval,
                                                                        tv50Interval, tv60Interval, tv70Interval,
                                                                        tvMessIntervalRepeat, tvResetBackground,
                                                                        tvResetIcon, tvTitleDefault,
                                                                        tvTitleIntervalRepeat, tvTitleResetDefault,
                                                                        vBgSetting, vFake, vFakeV1);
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
        // Reached only when a lookup returned null; getResourceName gives the full name of the id
        // recorded last.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

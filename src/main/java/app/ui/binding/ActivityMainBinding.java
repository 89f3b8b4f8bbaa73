/*
 * Wraps the view tree of the activity_main layout and exposes five of its children as typed
 * fields, each found once by id. Either inflate overload builds the tree and passes its root to
 * bind, or a caller hands an existing root straight to bind. bind checks the children in a fixed
 * order and throws at the first missing one instead of returning a partial object, so every public
 * field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class ActivityMainBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout adContainerView;

    public final FrameLayout frameLayoutContain;

    public final DownloadLoadingBinding includeLoading;

    public final ImageView ivBgActivity;

    public final FragmentContainerView navMainFragment;

    private ActivityMainBinding(ConstraintLayout rootView,
            FrameLayout adContainerView, FrameLayout frameLayoutContain,
            DownloadLoadingBinding includeLoading, ImageView ivBgActivity,
            FragmentContainerView navMainFragment) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.frameLayoutContain = frameLayoutContain;
        this.includeLoading = includeLoading;
        this.ivBgActivity = ivBgActivity;
        this.navMainFragment = navMainFragment;
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception at the end names exactly the
        // first view not found; if frameLayoutContain and ivBgActivity are both absent, only
        // frameLayoutContain is reported, since the search stops there.
        int id = R.id.adContainerView;
        FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, R.id.adContainerView);
        if (adContainerView != null) {
            id = R.id.frameLayoutContain;
            FrameLayout frameLayoutContain = ViewBindings.findChildViewById(rootView, R.id.frameLayoutContain);
            if (frameLayoutContain != null) {
                id = R.id.includeLoading;
                View includeLoadingView = ViewBindings.findChildViewById(rootView, R.id.includeLoading);
                if (includeLoadingView != null) {
                    DownloadLoadingBinding includeLoading = DownloadLoadingBinding.bind(includeLoadingView);
                    id = R.id.ivBgActivity;
                    ImageView ivBgActivity = ViewBindings.findChildViewById(rootView, R.id.ivBgActivity);
                    if (ivBgActivity != null) {
                        id = R.id.nav_main_fragment;
                        FragmentContainerView navMainFragment = ViewBindings.findChildViewById(rootView, R.id.nav_main_fragment);
                        if (navMainFragment != null) {
                            // The root is cast only once every child has been found, so a root
                            // that is not a ConstraintLayout fails here with ClassCastException
                            // rather than with the message below.
                            return new ActivityMainBinding((ConstraintLayout) rootView, adContainerView, frameLayoutContain, includeLoading, ivBgActivity, navMainFragment);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand keeps the returned view
        // as the layout's own root, which bind needs; with true, inflate would return parent
        // instead, while parent, when given, still supplies layout parameters.
        View inflatedView = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

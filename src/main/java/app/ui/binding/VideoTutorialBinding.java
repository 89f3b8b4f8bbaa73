/*
 * Gives typed access to three text views under a ConstraintLayout root, each found once by id;
 * bind checks them in order and throws on the first one absent, so a returned instance has no null
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class VideoTutorialBinding {
    /**
     * Private and without a getter, so the root cannot be reached from a returned instance.
     */
    private final ConstraintLayout rootView;

    public final TextView tvChangeAllBackground;

    public final TextView tvReduceFlicker;

    public final TextView tvTitleVideoTutorial;

    private VideoTutorialBinding(ConstraintLayout rootView,
            TextView tvChangeAllBackground, TextView tvReduceFlicker,
            TextView tvTitleVideoTutorial) {
        this.rootView = rootView;
        this.tvChangeAllBackground = tvChangeAllBackground;
        this.tvReduceFlicker = tvReduceFlicker;
        this.tvTitleVideoTutorial = tvTitleVideoTutorial;
    }

    public static VideoTutorialBinding bind(View rootView) {
        // id follows each lookup, so the throw names the first missing view; tvReduceFlicker is
        // named when it and tvTitleVideoTutorial are both absent.
        int id = R.id.tvChangeAllBackground;
        TextView tvChangeAllBackground = ViewBindings.findChildViewById(rootView, R.id.tvChangeAllBackground);
        if (tvChangeAllBackground != null) {
            id = R.id.tvReduceFlicker;
            TextView tvReduceFlicker = ViewBindings.findChildViewById(rootView, R.id.tvReduceFlicker);
            if (tvReduceFlicker != null) {
                id = R.id.tvTitleVideoTutorial;
                TextView tvTitleVideoTutorial = ViewBindings.findChildViewById(rootView, R.id.tvTitleVideoTutorial);
                if (tvTitleVideoTutorial != null) {
                    // The cast happens only after all three views are found; a root of another
                    // class then throws ClassCastException.
                    return new VideoTutorialBinding((ConstraintLayout) rootView, tvChangeAllBackground, tvReduceFlicker, tvTitleVideoTutorial);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

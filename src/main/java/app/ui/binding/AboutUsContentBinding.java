/*
 * Collects the three text views of an about-us section from the root it is given. Each view is
 * looked up by id in the order feedback, rate-us, title. The first one not found ends the lookup
 * with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class AboutUsContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvTitleAboutUs;

  private AboutUsContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFeedback,
      @NonNull TextView tvRateUs, @NonNull TextView tvTitleAboutUs) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvRateUs = tvRateUs;
    this.tvTitleAboutUs = tvTitleAboutUs;
  }

  @NonNull
  public static AboutUsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This root is not cast until construction, so a missing view is reported by name even when
      // the root is not a ConstraintLayout. A root that is not a ConstraintLayout fails only once
      // all three views are found.
      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvTitleAboutUs;
      TextView tvTitleAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAboutUs == null) {
        break missingId;
      }

      return new AboutUsContentBinding((ConstraintLayout) rootView, tvFeedback, tvRateUs,
          tvTitleAboutUs);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

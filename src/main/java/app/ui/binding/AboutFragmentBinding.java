/*
 * Wraps the already inflated root of an about screen. bind casts that root to ConstraintLayout and
 * looks up each required child by id, in a fixed order. It builds the two included sections
 * through their own bind methods and keeps every view in a final field. If any view is absent,
 * bind stops at the first one it misses and throws a NullPointerException that carries that view's
 * resource name. No inflate or getRoot exists here, so callers must supply a view that was
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class AboutFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the single root once and passes it for
   * both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This holds a binding built from the included view's own children, so a view missing inside
   * that section makes AboutUsContentBinding.bind throw before this outer bind finishes.
   */
  @NonNull
  public final AboutUsContentBinding includeAboutUs;

  @NonNull
  public final VideoTutorialBinding includeTutorials;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vFake;

  private AboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AboutUsContentBinding includeAboutUs,
      @NonNull VideoTutorialBinding includeTutorials, @NonNull TextView tvVersion,
      @NonNull View vFake) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.includeAboutUs = includeAboutUs;
    this.includeTutorials = includeTutorials;
    this.tvVersion = tvVersion;
    this.vFake = vFake;
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.includeAboutUs;
      View includeAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (includeAboutUs == null) {
        break missingId;
      }
      AboutUsContentBinding binding_includeAboutUs = AboutUsContentBinding.bind(includeAboutUs);

      id = R.id.includeTutorials;
      View includeTutorials = ViewBindings.findChildViewById(rootView, id);
      if (includeTutorials == null) {
        break missingId;
      }
      VideoTutorialBinding binding_includeTutorials = VideoTutorialBinding.bind(includeTutorials);

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vFake;
      View vFake = ViewBindings.findChildViewById(rootView, id);
      if (vFake == null) {
        break missingId;
      }

      return new AboutFragmentBinding((ConstraintLayout) rootView, rootLayout,
          binding_includeAboutUs, binding_includeTutorials, tvVersion, vFake);
    }
    // Only a break reaches this line, so id holds the last id assigned. For example, if both
    // includes are found but tvVersion is not, the message names R.id.tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

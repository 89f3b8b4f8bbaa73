/*
 * Binds the root of a change-background screen. bind casts the root to ConstraintLayout, then
 * finds a RecyclerView, a title text view and two plain views by id. It stops at the first one
 * that is missing and throws a NullPointerException naming that id. On success, the private
 * constructor stores every found view in a final field, so the references stay fixed for the life
 * of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class ChangeBackgroundBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself under a public name; it is never a separate child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvChildOne3Fragment;

  @NonNull
  public final TextView tvTitleDefault;

  @NonNull
  public final View vBgSetting;

  @NonNull
  public final View vFake;

  private ChangeBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvChildOne3Fragment,
      @NonNull TextView tvTitleDefault, @NonNull View vBgSetting, @NonNull View vFake) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvChildOne3Fragment = rvChildOne3Fragment;
    this.tvTitleDefault = tvTitleDefault;
    this.vBgSetting = vBgSetting;
    this.vFake = vFake;
  }

  @NonNull
  public static ChangeBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type fails with ClassCastException rather
      // than with a missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several views are absent. Here the
      // RecyclerView is checked first, so it is the one named if it and later views are all
      // missing.
      id = R.id.rvChildOne3Fragment;
      RecyclerView rvChildOne3Fragment = ViewBindings.findChildViewById(rootView, id);
      if (rvChildOne3Fragment == null) {
        break missingId;
      }

      id = R.id.tvTitleDefault;
      TextView tvTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      id = R.id.vBgSetting;
      View vBgSetting = ViewBindings.findChildViewById(rootView, id);
      if (vBgSetting == null) {
        break missingId;
      }

      id = R.id.vFake;
      View vFake = ViewBindings.findChildViewById(rootView, id);
      if (vFake == null) {
        break missingId;
      }

      return new ChangeBackgroundBinding((ConstraintLayout) rootView, rootLayout, rvChildOne3Fragment,
          tvTitleDefault, vBgSetting, vFake);
    }
    // id still holds whichever id failed. For example, if the RecyclerView and title are found but
    // vBgSetting is not, the message names R.id.vBgSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

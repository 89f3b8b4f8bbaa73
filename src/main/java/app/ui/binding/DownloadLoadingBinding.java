/*
 * Binds the root of a download-progress overlay. bind casts the root to ConstraintLayout and then
 * finds, in order, a Material LinearProgressIndicator, a status text view and a background view by
 * id. Any missing one ends binding with a NullPointerException that names its resource. Otherwise
 * the constructor keeps all of them in final fields for callers to update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.widget.clocka.R;

public final class DownloadLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the cast root exposed publicly. It is the same instance that the private rootView
   * field holds.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearProgressIndicator linPBDownloadLoading;

  @NonNull
  public final TextView tvStatusDownload;

  @NonNull
  public final View vBgDownloadLoading;

  private DownloadLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearProgressIndicator linPBDownloadLoading,
      @NonNull TextView tvStatusDownload, @NonNull View vBgDownloadLoading) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.linPBDownloadLoading = linPBDownloadLoading;
    this.tvStatusDownload = tvStatusDownload;
    this.vBgDownloadLoading = vBgDownloadLoading;
  }

  @NonNull
  public static DownloadLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another layout type fails here with ClassCastException
      // instead of reaching the id checks.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.linPBDownloadLoading;
      // findChildViewById returns its result typed to the variable, so a view with this id that is
      // not a LinearProgressIndicator would raise ClassCastException rather than break out.
      LinearProgressIndicator linPBDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (linPBDownloadLoading == null) {
        break missingId;
      }

      id = R.id.tvStatusDownload;
      TextView tvStatusDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDownload == null) {
        break missingId;
      }

      id = R.id.vBgDownloadLoading;
      View vBgDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (vBgDownloadLoading == null) {
        break missingId;
      }

      return new DownloadLoadingBinding((ConstraintLayout) rootView, rootLayout,
          linPBDownloadLoading, tvStatusDownload, vBgDownloadLoading);
    }
    // Only a failed lookup reaches here. For example, a present indicator with a missing
    // tvStatusDownload reports R.id.tvStatusDownload by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

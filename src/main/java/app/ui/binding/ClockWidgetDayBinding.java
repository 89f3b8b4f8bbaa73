package app.ui.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

/**
 * Holds the icon flipper of the clock that fragment_widget_z5 includes.
 */
public final class ClockWidgetDayBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdapterViewFlipper adapterFlipper;

  private ClockWidgetDayBinding(@NonNull RelativeLayout rootView,
      @NonNull AdapterViewFlipper adapterFlipper) {
    this.rootView = rootView;
    this.adapterFlipper = adapterFlipper;
  }

  @NonNull
  public static ClockWidgetDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapterFlipper;
      AdapterViewFlipper adapterFlipper = ViewBindings.findChildViewById(rootView, id);
      if (adapterFlipper == null) {
        break missingId;
      }

      return new ClockWidgetDayBinding((RelativeLayout) rootView, adapterFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

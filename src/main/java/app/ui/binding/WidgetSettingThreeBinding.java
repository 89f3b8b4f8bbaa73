/*
 * Holds the views of a widget settings screen built from the fragment_widget_z6 layout. inflate
 * creates the view tree, attaches it to the parent only on request and passes the root to bind.
 * bind casts the root to ConstraintLayout and checks eight child ids one after another. It binds
 * the included clock through ClockWidgetBinding2 as it goes. Binding stops at the first child not
 * found, and the resulting NullPointerException names that id's resource. When all are found, the
 * views are held in final fields and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

public final class WidgetSettingThreeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout fView;

  /**
   * This is a nested binding over the include's children. A view missing inside the include is
   * therefore reported by ClockWidgetBinding2.bind.
   */
  @NonNull
  public final ClockWidgetBinding2 includeClock;

  @NonNull
  public final ImageView ivSettingWidget;

  @NonNull
  public final TextView tvChangeBackground;

  @NonNull
  public final TextView tvChangeIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownloadWidget;

  @NonNull
  public final View vBgWidget;

  private WidgetSettingThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout fView,
      @NonNull ClockWidgetBinding2 includeClock, @NonNull ImageView ivSettingWidget,
      @NonNull TextView tvChangeBackground, @NonNull TextView tvChangeIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvDownloadWidget, @NonNull View vBgWidget) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fView = fView;
    this.includeClock = includeClock;
    this.ivSettingWidget = ivSettingWidget;
    this.tvChangeBackground = tvChangeBackground;
    this.tvChangeIcon = tvChangeIcon;
    this.tvDescription = tvDescription;
    this.tvDownloadWidget = tvDownloadWidget;
    this.vBgWidget = vBgWidget;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same object that rootLayout holds.
    return rootView;
  }

  @NonNull
  public static WidgetSettingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false means the parent only shapes the root's layout
    // params. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_widget_z6, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only when attachToParent is true, so that case needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of the wrong type fails right here with ClassCastException, before any id lookups
      // happen.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fView;
      RelativeLayout fView = ViewBindings.findChildViewById(rootView, id);
      if (fView == null) {
        break missingId;
      }

      id = R.id.includeClock;
      View includeClock = ViewBindings.findChildViewById(rootView, id);
      if (includeClock == null) {
        break missingId;
      }
      // This binds the include's inner views only after the include has been located under this
      // root.
      ClockWidgetBinding2 binding_includeClock = ClockWidgetBinding2.bind(includeClock);

      id = R.id.ivSettingWidget;
      ImageView ivSettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingWidget == null) {
        break missingId;
      }

      id = R.id.tvChangeBackground;
      TextView tvChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBackground == null) {
        break missingId;
      }

      id = R.id.tvChangeIcon;
      TextView tvChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDownloadWidget;
      TextView tvDownloadWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadWidget == null) {
        break missingId;
      }

      id = R.id.vBgWidget;
      View vBgWidget = ViewBindings.findChildViewById(rootView, id);
      if (vBgWidget == null) {
        break missingId;
      }

      return new WidgetSettingThreeBinding((ConstraintLayout) rootView, rootLayout, fView,
          binding_includeClock, ivSettingWidget, tvChangeBackground, tvChangeIcon, tvDescription,
          tvDownloadWidget, vBgWidget);
    }
    // id is whichever lookup broke out. For example, a layout missing tvChangeIcon but containing
    // every earlier view reports R.id.tvChangeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed view holder for the fragment_widget_z0 screen, either by inflating that layout
 * itself or by binding a root the caller already has. bind walks the children in a fixed order,
 * setting id before each search so the error path knows which child is missing. It hands the
 * included clock sub-tree to its own binding. The holder is built only when every lookup succeeds;
 * otherwise a NullPointerException carrying the missing view's resource name is thrown.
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

import com.widget.clocka.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_widget_z0. includeClock wraps the included clock layout through
 * CalendarWidgetBinding. contentLayout is the same object as the private rootView.
 */
public final class WidgetZ0Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout fView;

  @NonNull
  public final CalendarWidgetBinding includeClock;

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

  /**
   * Private, so a holder exists only after bind has found every view. The constructor stores
   * references and does no checks of its own.
   */
  private WidgetZ0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout fView,
      @NonNull CalendarWidgetBinding includeClock, @NonNull ImageView ivSettingWidget,
      @NonNull TextView tvChangeBackground, @NonNull TextView tvChangeIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvDownloadWidget,
      @NonNull View vBgWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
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
    return rootView;
  }

  @NonNull
  public static WidgetZ0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only shapes the root's layout parameters. If attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_widget_z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetZ0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fView;
      // The result type comes from the variable. A view with this id that is not a RelativeLayout
      // therefore throws ClassCastException, not the missing-view error.
      RelativeLayout fView = ViewBindings.findChildViewById(rootView, id);
      if (fView == null) {
        break missingId;
      }

      id = R.id.includeClock;
      // Kept as a plain View and passed whole to CalendarWidgetBinding.bind. Exceptions from that call
      // propagate out of this method unchanged.
      View includeClock = ViewBindings.findChildViewById(rootView, id);
      if (includeClock == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If it fails, its error reaches the
      // caller even when a later view such as vBgWidget is also missing.
      CalendarWidgetBinding binding_includeClock = CalendarWidgetBinding.bind(includeClock);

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

      // Arguments must follow the constructor's order. The four TextViews share a type, so
      // swapping two of them would still compile but bind the wrong fields.
      return new WidgetZ0Binding((ConstraintLayout) rootView, contentLayout, fView,
          binding_includeClock, ivSettingWidget, tvChangeBackground, tvChangeIcon, tvDescription,
          tvDownloadWidget, vBgWidget);
    }
    // Reached only via break. id still holds the last value assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

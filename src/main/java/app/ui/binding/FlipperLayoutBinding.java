/*
 * Maps the views of a layout built around an AdapterViewFlipper and many ImageViews to typed
 * fields, for a root view the caller has already inflated. The class has only bind, with no
 * inflate and no getRoot, so the root is reached through the public rootLayout field. bind
 * searches fifteen children in a fixed order and throws a NullPointerException naming the first
 * missing id. Only after all fifteen are found does it check that the root is a RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.widget.clocka.R;

import androidx.viewbinding.ViewBindings;

public final class FlipperLayoutBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdapterViewFlipper adapterFlipper;

  @NonNull
  public final ImageView ivAmOrPmWidget;

  @NonNull
  public final ImageView ivBgWidget;

  @NonNull
  public final ImageView ivDayFirstWidget;

  @NonNull
  public final ImageView ivDayLastWidget;

  @NonNull
  public final ImageView ivDayOfWeekWidget;

  @NonNull
  public final ImageView ivHourFirstWidget;

  @NonNull
  public final ImageView ivHourLastWidget;

  @NonNull
  public final ImageView ivIndexDayMonthWidget;

  @NonNull
  public final ImageView ivIndexHourMinuteWidget;

  @NonNull
  public final ImageView ivMinuteFirstWidget;

  @NonNull
  public final ImageView ivMinuteLastWidget;

  @NonNull
  public final ImageView ivMonthFirstWidget;

  @NonNull
  public final ImageView ivMonthLastWidget;

  @NonNull
  public final LinearLayout llViewFlipper;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so a holder is only created by bind once every child has been found and the root cast
   * has passed.
   */
  private FlipperLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AdapterViewFlipper adapterFlipper, @NonNull ImageView ivAmOrPmWidget,
      @NonNull ImageView ivBgWidget, @NonNull ImageView ivDayFirstWidget,
      @NonNull ImageView ivDayLastWidget, @NonNull ImageView ivDayOfWeekWidget,
      @NonNull ImageView ivHourFirstWidget, @NonNull ImageView ivHourLastWidget,
      @NonNull ImageView ivIndexDayMonthWidget, @NonNull ImageView ivIndexHourMinuteWidget,
      @NonNull ImageView ivMinuteFirstWidget, @NonNull ImageView ivMinuteLastWidget,
      @NonNull ImageView ivMonthFirstWidget, @NonNull ImageView ivMonthLastWidget,
      @NonNull LinearLayout llViewFlipper, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.adapterFlipper = adapterFlipper;
    this.ivAmOrPmWidget = ivAmOrPmWidget;
    this.ivBgWidget = ivBgWidget;
    this.ivDayFirstWidget = ivDayFirstWidget;
    this.ivDayLastWidget = ivDayLastWidget;
    this.ivDayOfWeekWidget = ivDayOfWeekWidget;
    this.ivHourFirstWidget = ivHourFirstWidget;
    this.ivHourLastWidget = ivHourLastWidget;
    this.ivIndexDayMonthWidget = ivIndexDayMonthWidget;
    this.ivIndexHourMinuteWidget = ivIndexHourMinuteWidget;
    this.ivMinuteFirstWidget = ivMinuteFirstWidget;
    this.ivMinuteLastWidget = ivMinuteLastWidget;
    this.ivMonthFirstWidget = ivMonthFirstWidget;
    this.ivMonthLastWidget = ivMonthLastWidget;
    this.llViewFlipper = llViewFlipper;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FlipperLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it holds the id of the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.adapterFlipper;
      // findChildViewById's result type is inferred from the variable. A view with this id but of
      // a different class therefore fails with ClassCastException rather than the missing-view
      // error.
      AdapterViewFlipper adapterFlipper = ViewBindings.findChildViewById(rootView, id);
      if (adapterFlipper == null) {
        break missingId;
      }

      id = R.id.ivAmOrPmWidget;
      ImageView ivAmOrPmWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivAmOrPmWidget == null) {
        break missingId;
      }

      id = R.id.ivBgWidget;
      ImageView ivBgWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWidget == null) {
        break missingId;
      }

      id = R.id.ivDayFirstWidget;
      ImageView ivDayFirstWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivDayFirstWidget == null) {
        break missingId;
      }

      id = R.id.ivDayLastWidget;
      ImageView ivDayLastWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivDayLastWidget == null) {
        break missingId;
      }

      id = R.id.ivDayOfWeekWidget;
      ImageView ivDayOfWeekWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivDayOfWeekWidget == null) {
        break missingId;
      }

      id = R.id.ivHourFirstWidget;
      ImageView ivHourFirstWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivHourFirstWidget == null) {
        break missingId;
      }

      id = R.id.ivHourLastWidget;
      ImageView ivHourLastWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivHourLastWidget == null) {
        break missingId;
      }

      id = R.id.ivIndexDayMonthWidget;
      ImageView ivIndexDayMonthWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexDayMonthWidget == null) {
        break missingId;
      }

      id = R.id.ivIndexHourMinuteWidget;
      ImageView ivIndexHourMinuteWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexHourMinuteWidget == null) {
        break missingId;
      }

      id = R.id.ivMinuteFirstWidget;
      ImageView ivMinuteFirstWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteFirstWidget == null) {
        break missingId;
      }

      id = R.id.ivMinuteLastWidget;
      ImageView ivMinuteLastWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteLastWidget == null) {
        break missingId;
      }

      id = R.id.ivMonthFirstWidget;
      ImageView ivMonthFirstWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthFirstWidget == null) {
        break missingId;
      }

      id = R.id.ivMonthLastWidget;
      ImageView ivMonthLastWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthLastWidget == null) {
        break missingId;
      }

      id = R.id.llViewFlipper;
      LinearLayout llViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (llViewFlipper == null) {
        break missingId;
      }

      // The root is cast only after every child lookup. A layout with a missing child reports that
      // id even when its root is not a RelativeLayout. When all children are present, a root of
      // another type throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Arguments must follow the constructor's parameter order exactly. Thirteen of them are
      // ImageViews, so swapping two would still compile but bind each field to the wrong view.
      return new FlipperLayoutBinding((RelativeLayout) rootView, adapterFlipper, ivAmOrPmWidget,
          ivBgWidget, ivDayFirstWidget, ivDayLastWidget, ivDayOfWeekWidget, ivHourFirstWidget,
          ivHourLastWidget, ivIndexDayMonthWidget, ivIndexHourMinuteWidget, ivMinuteFirstWidget,
          ivMinuteLastWidget, ivMonthFirstWidget, ivMonthLastWidget, llViewFlipper, rootLayout);
    }
    // Runs only after a break. The recorded id is turned into its resource name for the exception
    // message; if the first lookup failed, for example, the message would end in adapterFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

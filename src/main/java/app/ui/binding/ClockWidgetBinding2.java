/*
 * Finds the digit clock's views once by ID under a RelativeLayout root and keeps them in final
 * fields, so the code that draws the time can write straight to them. bind looks the IDs up in a
 * fixed order; the first one that is absent breaks out of the labelled block and becomes a
 * NullPointerException naming that ID's resource. The flipper and all twelve image views are
 * required, so once bind returns no field is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.widget.clocka.R;

/**
 * Holds the views of the digit clock that fragment_widget_z4 to fragment_widget_z7 include.
 */
public final class ClockWidgetBinding2 {
  /**
   * The view given to bind, kept as a RelativeLayout; the cast happens only after every lookup has
   * succeeded, so an absent ID is reported before a wrong root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like the others; its adapter, not this class, decides what it shows.
   */
  @NonNull
  public final AdapterViewFlipper adapterFlipper;

  /**
   * Each First/Last pair, here and below (hour, minute, day, month), is looked up separately, so
   * bind fails if either image of a pair is absent.
   */
  @NonNull
  public final ImageView hourFirstImage;

  @NonNull
  public final ImageView hourLastImage;

  @NonNull
  public final ImageView minuteFirstImage;

  @NonNull
  public final ImageView minuteLastImage;

  @NonNull
  public final ImageView dayFirstImage;

  @NonNull
  public final ImageView dayLastImage;

  @NonNull
  public final ImageView monthFirstImage;

  @NonNull
  public final ImageView monthLastImage;

  @NonNull
  public final ImageView amOrPmIcon;

  @NonNull
  public final ImageView indexDayMonthImage;

  @NonNull
  public final ImageView indexHourMinuteImage;

  @NonNull
  public final ImageView dayOfWeekImage;

  /**
   * Private: only bind makes an instance, once all thirteen lookups have returned views, and the
   * references are stored as given.
   */
  private ClockWidgetBinding2(@NonNull RelativeLayout rootView,
      @NonNull AdapterViewFlipper adapterFlipper,
      @NonNull ImageView hourFirstImage,
      @NonNull ImageView hourLastImage,
      @NonNull ImageView minuteFirstImage,
      @NonNull ImageView minuteLastImage,
      @NonNull ImageView dayFirstImage,
      @NonNull ImageView dayLastImage,
      @NonNull ImageView monthFirstImage,
      @NonNull ImageView monthLastImage,
      @NonNull ImageView amOrPmIcon,
      @NonNull ImageView indexDayMonthImage,
      @NonNull ImageView indexHourMinuteImage,
      @NonNull ImageView dayOfWeekImage) {
    this.rootView = rootView;
    this.adapterFlipper = adapterFlipper;
    this.hourFirstImage = hourFirstImage;
    this.hourLastImage = hourLastImage;
    this.minuteFirstImage = minuteFirstImage;
    this.minuteLastImage = minuteLastImage;
    this.dayFirstImage = dayFirstImage;
    this.dayLastImage = dayLastImage;
    this.monthFirstImage = monthFirstImage;
    this.monthLastImage = monthLastImage;
    this.amOrPmIcon = amOrPmIcon;
    this.indexDayMonthImage = indexDayMonthImage;
    this.indexHourMinuteImage = indexHourMinuteImage;
    this.dayOfWeekImage = dayOfWeekImage;
  }

  /**
   * rootView must be the layout's root; findChildViewById searches below it, so a root that itself
   * carries one of the IDs does not count.
   */
  @NonNull
  public static ClockWidgetBinding2 bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any break jumps to the lines after this block, so all thirteen views share one error path.
    missingId: {
      id = R.id.adapterFlipper;
      AdapterViewFlipper adapterFlipper = ViewBindings.findChildViewById(rootView, id);
      if (adapterFlipper == null) {
        break missingId;
      }

      id = R.id.hourFirstImage;
      ImageView hourFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (hourFirstImage == null) {
        break missingId;
      }

      id = R.id.hourLastImage;
      ImageView hourLastImage = ViewBindings.findChildViewById(rootView, id);
      if (hourLastImage == null) {
        break missingId;
      }

      id = R.id.minuteFirstImage;
      ImageView minuteFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (minuteFirstImage == null) {
        break missingId;
      }

      id = R.id.minuteLastImage;
      ImageView minuteLastImage = ViewBindings.findChildViewById(rootView, id);
      if (minuteLastImage == null) {
        break missingId;
      }

      id = R.id.dayFirstImage;
      ImageView dayFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (dayFirstImage == null) {
        break missingId;
      }

      id = R.id.dayLastImage;
      ImageView dayLastImage = ViewBindings.findChildViewById(rootView, id);
      if (dayLastImage == null) {
        break missingId;
      }

      id = R.id.monthFirstImage;
      ImageView monthFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (monthFirstImage == null) {
        break missingId;
      }

      id = R.id.monthLastImage;
      ImageView monthLastImage = ViewBindings.findChildViewById(rootView, id);
      if (monthLastImage == null) {
        break missingId;
      }

      id = R.id.amOrPmIcon;
      ImageView amOrPmIcon = ViewBindings.findChildViewById(rootView, id);
      if (amOrPmIcon == null) {
        break missingId;
      }

      id = R.id.indexDayMonthImage;
      ImageView indexDayMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (indexDayMonthImage == null) {
        break missingId;
      }

      id = R.id.indexHourMinuteImage;
      ImageView indexHourMinuteImage = ViewBindings.findChildViewById(rootView, id);
      if (indexHourMinuteImage == null) {
        break missingId;
      }

      id = R.id.dayOfWeekImage;
      ImageView dayOfWeekImage = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekImage == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the arguments must be in the constructor's
      // order.
      return new ClockWidgetBinding2((RelativeLayout) rootView, adapterFlipper, hourFirstImage, hourLastImage, minuteFirstImage, minuteLastImage, dayFirstImage, dayLastImage, monthFirstImage, monthLastImage, amOrPmIcon, indexDayMonthImage, indexHourMinuteImage, dayOfWeekImage);
    }
    // getResourceName gives the full name, in the form package:id/name, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

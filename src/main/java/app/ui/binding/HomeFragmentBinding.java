/*
 * Binds the fragment_home layout. Its root holds an ImageView, a TextView, a ViewPager2 and four
 * included sub-layouts, and each sub-layout is wrapped in its own binding class. inflate builds
 * the tree and calls bind. bind casts the root, then finds each child in turn, passing each
 * included layout's root view to that layout's bind, so the holder exposes nested bindings rather
 * than raw views. A missing child at this level ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.widget.clocka.R;

import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding {
  /**
   * Returned by getRoot. It is the same object as contentLayout, since bind uses the one cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ChangeBackgroundBinding includedChangeBackground;

  @NonNull
  public final ChangeIconBinding includedChangeIcon;

  @NonNull
  public final AboutFragmentBinding includedMenu;

  @NonNull
  public final IntervalSettingsBinding includedSettings;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager2 vp2Fragment;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ChangeBackgroundBinding includedChangeBackground,
      @NonNull ChangeIconBinding includedChangeIcon, @NonNull AboutFragmentBinding includedMenu,
      @NonNull IntervalSettingsBinding includedSettings, @NonNull ImageView ivMenu,
      @NonNull TextView tvIndex, @NonNull ViewPager2 vp2Fragment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedChangeBackground = includedChangeBackground;
    this.includedChangeIcon = includedChangeIcon;
    this.includedMenu = includedMenu;
    this.includedSettings = includedSettings;
    this.ivMenu = ivMenu;
    this.tvIndex = tvIndex;
    this.vp2Fragment = vp2Fragment;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater here. Passing attachToParent as true
    // requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.includedChangeBackground;
      View includedChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (includedChangeBackground == null) {
        break missingId;
      }
      // The included layout's root is handed whole to its own binding class. Anything that call
      // throws leaves this method unchanged, and the lookups after it do not run.
      ChangeBackgroundBinding binding_includedChangeBackground = ChangeBackgroundBinding.bind(includedChangeBackground);

      id = R.id.includedChangeIcon;
      View includedChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (includedChangeIcon == null) {
        break missingId;
      }
      ChangeIconBinding binding_includedChangeIcon = ChangeIconBinding.bind(includedChangeIcon);

      id = R.id.includedMenu;
      View includedMenu = ViewBindings.findChildViewById(rootView, id);
      if (includedMenu == null) {
        break missingId;
      }
      // The field is named includedMenu but holds an AboutFragmentBinding. The type of this call
      // must match the field's type, whatever the id is called.
      AboutFragmentBinding binding_includedMenu = AboutFragmentBinding.bind(includedMenu);

      id = R.id.includedSettings;
      View includedSettings = ViewBindings.findChildViewById(rootView, id);
      if (includedSettings == null) {
        break missingId;
      }
      IntervalSettingsBinding binding_includedSettings = IntervalSettingsBinding.bind(includedSettings);

      // Runs only after all four included layouts have bound. A missing ivMenu is therefore
      // reported only when those nested binds succeed.
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vp2Fragment;
      // The explicit cast gives the same check the other lookups get from type inference: a view
      // of another class with this id throws ClassCastException.
      ViewPager2 vp2Fragment = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2Fragment == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, contentLayout,
          binding_includedChangeBackground, binding_includedChangeIcon, binding_includedMenu,
          binding_includedSettings, ivMenu, tvIndex, vp2Fragment);
    }
    // Reached only through break. id holds the value set by the last lookup tried, which is the
    // one that returned null, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_dialog_exit layout. inflate builds the view tree
 * and passes its root to bind, or a caller can pass an already inflated root to bind directly.
 * bind looks up each required child by id and packs the results into one holder whose fields are
 * all final. If a required child is absent, bind throws a NullPointerException naming the first
 * missing id, and no holder is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.widget.clocka.R;

import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding {
  /**
   * Returned by getRoot. It is the same object as contentLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View fakeBottomV;

  @NonNull
  public final View fakeTopV;

  @NonNull
  public final View ivBgDialog;

  @NonNull
  public final TextView tvMessageExit;

  @NonNull
  public final TextView tvMessageRate;

  @NonNull
  public final TextView tvNoteExit;

  @NonNull
  public final View vDotted;

  /**
   * Private, so a holder is only created by bind after every lookup has succeeded.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ConstraintLayout contentLayout, @NonNull View fakeBottomV,
      @NonNull View fakeTopV, @NonNull View ivBgDialog, @NonNull TextView tvMessageExit,
      @NonNull TextView tvMessageRate, @NonNull TextView tvNoteExit, @NonNull View vDotted) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.contentLayout = contentLayout;
    this.fakeBottomV = fakeBottomV;
    this.fakeTopV = fakeTopV;
    this.ivBgDialog = ivBgDialog;
    this.tvMessageExit = tvMessageExit;
    this.tvMessageRate = tvMessageRate;
    this.tvNoteExit = tvNoteExit;
    this.vDotted = vDotted;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters for the
    // new root; any attaching is done in the next step. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. When the block is left early, id still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // This is a cast of the root itself, not a lookup. A root of another type throws
      // ClassCastException here, after btnNo and btnYes have already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fakeBottomV;
      View fakeBottomV = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomV == null) {
        break missingId;
      }

      id = R.id.fakeTopV;
      View fakeTopV = ViewBindings.findChildViewById(rootView, id);
      if (fakeTopV == null) {
        break missingId;
      }

      id = R.id.ivBgDialog;
      View ivBgDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDialog == null) {
        break missingId;
      }

      id = R.id.tvMessageExit;
      TextView tvMessageExit = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageExit == null) {
        break missingId;
      }

      id = R.id.tvMessageRate;
      TextView tvMessageRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRate == null) {
        break missingId;
      }

      id = R.id.tvNoteExit;
      TextView tvNoteExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteExit == null) {
        break missingId;
      }

      id = R.id.vDotted;
      View vDotted = ViewBindings.findChildViewById(rootView, id);
      if (vDotted == null) {
        break missingId;
      }

      return new ExitDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, contentLayout,
          fakeBottomV, fakeTopV, ivBgDialog, tvMessageExit, tvMessageRate, tvNoteExit, vDotted);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name, so if btnYes were absent the message would end in id/btnYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

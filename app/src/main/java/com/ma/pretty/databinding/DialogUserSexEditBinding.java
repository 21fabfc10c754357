/*
 * Binds the dialog_user_sex_edit layout to three TextView fields under a ConstraintLayout root.
 * inflate creates the view tree and hands its root to bind. bind looks the three ids up in order
 * and builds the binding only when all are present. A missing one raises a NullPointerException
 * carrying that id's resource name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogUserSexEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogUserSexCancelTv;

  @NonNull
  public final TextView dialogUserSexManTv;

  @NonNull
  public final TextView dialogUserSexWomanTv;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private DialogUserSexEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogUserSexCancelTv, @NonNull TextView dialogUserSexManTv,
      @NonNull TextView dialogUserSexWomanTv) {
    this.rootView = rootView;
    this.dialogUserSexCancelTv = dialogUserSexCancelTv;
    this.dialogUserSexManTv = dialogUserSexManTv;
    this.dialogUserSexWomanTv = dialogUserSexWomanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSexEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at this step; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_user_sex_edit, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSexEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out here, skipping the remaining ones.
    missingId: {
      id = R.id.dialog_user_sex_cancel_tv;
      TextView dialogUserSexCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserSexCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_user_sex_man_tv;
      TextView dialogUserSexManTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserSexManTv == null) {
        break missingId;
      }

      id = R.id.dialog_user_sex_woman_tv;
      TextView dialogUserSexWomanTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserSexWomanTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogUserSexEditBinding((ConstraintLayout) rootView, dialogUserSexCancelTv,
          dialogUserSexManTv, dialogUserSexWomanTv);
    }
    // id is whichever lookup failed first. For example, if only dialog_user_sex_woman_tv is
    // missing, the message names that id after the two earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

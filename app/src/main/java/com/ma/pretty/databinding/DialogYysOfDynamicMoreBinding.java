/*
 * Gives typed access to the three text views of the dialog_yys_of_dynamic_more layout, whose root
 * is a ConstraintLayout. Both inflate overloads funnel into bind, which finds the cancel, remove
 * and visible-text views by id. It builds the binding only when all three exist and otherwise
 * throws a NullPointerException naming the first absent id.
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

public final class DialogYysOfDynamicMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMenuCancel;

  @NonNull
  public final TextView dialogMenuRemove;

  @NonNull
  public final TextView dialogMenuVisibleTv;

  private DialogYysOfDynamicMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMenuCancel, @NonNull TextView dialogMenuRemove,
      @NonNull TextView dialogMenuVisibleTv) {
    this.rootView = rootView;
    this.dialogMenuCancel = dialogMenuCancel;
    this.dialogMenuRemove = dialogMenuRemove;
    this.dialogMenuVisibleTv = dialogMenuVisibleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYysOfDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYysOfDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the returned root this
    // layout's own view rather than the parent; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_yys_of_dynamic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYysOfDynamicMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, remove, then visible text, and id always holds the one being checked, so
    // a break reports the first missing view in that order.
    missingId: {
      id = R.id.dialog_menu_cancel;
      TextView dialogMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuCancel == null) {
        break missingId;
      }

      id = R.id.dialog_menu_remove;
      TextView dialogMenuRemove = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuRemove == null) {
        break missingId;
      }

      id = R.id.dialog_menu_visible_tv;
      TextView dialogMenuVisibleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuVisibleTv == null) {
        break missingId;
      }

      // A ClassCastException arises here if the given root is not a ConstraintLayout.
      return new DialogYysOfDynamicMoreBinding((ConstraintLayout) rootView, dialogMenuCancel,
          dialogMenuRemove, dialogMenuVisibleTv);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

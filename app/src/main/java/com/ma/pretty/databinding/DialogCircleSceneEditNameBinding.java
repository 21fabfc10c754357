/*
 * Binds the views of the dialog_circle_scene_edit_name layout: an editable text field, a count
 * label, a title and two round buttons. Either inflate overload builds the tree and calls bind.
 * bind resolves the five children by ID in order and builds the binding only if all are present;
 * otherwise it throws with the missing view's resource name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogCircleSceneEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundTextView dialogIpConfirmLeftBtn;

  @NonNull
  public final RoundTextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  /**
   * The editable input; the binding holds only the reference and adds no listeners or input
   * limits.
   */
  @NonNull
  public final EditText evtTitle;

  private DialogCircleSceneEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull RoundTextView dialogIpConfirmLeftBtn,
      @NonNull RoundTextView dialogIpConfirmRightBtn, @NonNull TextView dialogIpConfirmTitleTv,
      @NonNull EditText evtTitle) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.evtTitle = evtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleSceneEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleSceneEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the optional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_circle_scene_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleSceneEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so when several views are missing the error names the
    // first one; for example, countTv is reported before evtTitle.
    missingId: {
      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dialogIpConfirmLeftBtn;
      RoundTextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialogIpConfirmRightBtn;
      RoundTextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      id = R.id.dialogIpConfirmTitleTv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.evtTitle;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, which throws ClassCastException if the layout root is
      // another type.
      return new DialogCircleSceneEditNameBinding((ConstraintLayout) rootView, countTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn, dialogIpConfirmTitleTv, evtTitle);
    }
    // Builds the message from the resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_lv_photo_create layout: a ConstraintLayout root with a title TextView, an
 * EditText, and left and right RoundTextView buttons that reuse the dialogIpConfirm ids. inflate
 * creates the tree and bind resolves the four ids in order. Only a complete set reaches the
 * private constructor; the first missing id aborts with a NullPointerException naming it.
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

public final class DialogLvPhotoCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its id with the left button of DialogIpConfirmBinding; the lookup in bind searches only
   * under this binding's own root view.
   */
  @NonNull
  public final RoundTextView dialogIpConfirmLeftBtn;

  @NonNull
  public final RoundTextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  /**
   * Looked up by evt_title, the one id here not shared with the dialogIpConfirm set.
   */
  @NonNull
  public final EditText evtTitle;

  private DialogLvPhotoCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dialogIpConfirmLeftBtn,
      @NonNull RoundTextView dialogIpConfirmRightBtn, @NonNull TextView dialogIpConfirmTitleTv,
      @NonNull EditText evtTitle) {
    this.rootView = rootView;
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
  public static DialogLvPhotoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvPhotoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_lv_photo_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvPhotoCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is left, right, title, then evt_title. For example, if only evt_title is missing,
    // three lookups succeed and id equals R.id.evt_title when the block is left.
    missingId: {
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

      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots of most of the other bindings above, this root is cast to
      // ConstraintLayout, so the layout file's root must be one.
      return new DialogLvPhotoCreateBinding((ConstraintLayout) rootView, dialogIpConfirmLeftBtn,
          dialogIpConfirmRightBtn, dialogIpConfirmTitleTv, evtTitle);
    }
    // The prefix is fixed; only the resource name looked up here varies between failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

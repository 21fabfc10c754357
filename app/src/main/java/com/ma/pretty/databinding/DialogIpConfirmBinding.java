/*
 * Binds the dialog_ip_confirm layout: a LinearLayout root with a title TextView, a description
 * TextView, and left and right buttons typed as the roundview library's RoundTextView. inflate
 * creates the tree and passes it to bind. bind resolves the four ids in a fixed order and builds
 * the object only if all four exist; otherwise it throws, naming the first missing one. The same
 * ids also appear in DialogDestroyAccountConfirmBinding, where the buttons are plain TextViews.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogIpConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  /**
   * Must be a RoundTextView or a subclass of one in the layout; a plain TextView under this id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final RoundTextView dialogIpConfirmLeftBtn;

  @NonNull
  public final RoundTextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  private DialogIpConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull RoundTextView dialogIpConfirmLeftBtn,
      @NonNull RoundTextView dialogIpConfirmRightBtn, @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params during inflation only. With attachToParent true and no parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ip_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order desc, left, right, title, which is not field order. For example,
    // with both title and description missing, the exception names dialogIpConfirmDescTv, because
    // it is checked first.
    missingId: {
      id = R.id.dialogIpConfirmDescTv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogIpConfirmBinding((LinearLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn, dialogIpConfirmTitleTv);
    }
    // id is whatever was assigned just before the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

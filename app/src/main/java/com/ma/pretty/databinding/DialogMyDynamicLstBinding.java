/*
 * Binds the dialog_my_dynamic_lst layout to typed fields: a RecyclerView, two TextViews and two
 * RoundTextViews under a LinearLayout root. inflate builds the views and forwards the root to
 * bind. bind fetches the five children in field order and builds the binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogMyDynamicLstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actPubRv;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final RoundTextView dialogIpConfirmLeftBtn;

  @NonNull
  public final RoundTextView dialogIpConfirmRightBtn;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  /**
   * Private, so the only route to an instance is bind, after all five lookups succeed.
   */
  private DialogMyDynamicLstBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actPubRv,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull RoundTextView dialogIpConfirmLeftBtn,
      @NonNull RoundTextView dialogIpConfirmRightBtn, @NonNull TextView dialogIpConfirmTitleTv) {
    this.rootView = rootView;
    this.actPubRv = actPubRv;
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
  public static DialogMyDynamicLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyDynamicLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the check below so the returned
    // root is the layout's own.
    View root = inflater.inflate(R.layout.dialog_my_dynamic_lst, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyDynamicLstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any lookup jumps past the return to the exception below.
    missingId: {
      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_desc_tv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_left_btn;
      RoundTextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_right_btn;
      RoundTextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a root of any other type.
      return new DialogMyDynamicLstBinding((LinearLayout) rootView, actPubRv,
          dialogIpConfirmDescTv, dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn,
          dialogIpConfirmTitleTv);
    }
    // id names the first missing view. For example, if only dialog_ip_confirm_title_tv is absent,
    // all four earlier lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

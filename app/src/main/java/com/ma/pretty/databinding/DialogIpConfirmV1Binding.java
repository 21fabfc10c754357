/*
 * Binds the dialog_ip_confirm_v1 layout, a LinearLayout root with a description TextView and a
 * single left RoundTextView button. These are two of DialogIpConfirmBinding's ids. inflate builds
 * the tree and passes it to bind, which finds both ids in order and throws on the first one
 * missing.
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

public final class DialogIpConfirmV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final RoundTextView dialogIpConfirmLeftBtn;

  /**
   * Reached only from bind, once both views have been found.
   */
  private DialogIpConfirmV1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull RoundTextView dialogIpConfirmLeftBtn) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpConfirmV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpConfirmV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ip_confirm_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpConfirmV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If dialogIpConfirmDescTv is absent, the block is left at once and dialogIpConfirmLeftBtn is
    // never looked up.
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

      // This throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogIpConfirmV1Binding((LinearLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

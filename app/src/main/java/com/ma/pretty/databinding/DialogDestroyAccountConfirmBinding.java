/*
 * Gives typed access to the dialog_destroy_account_confirm layout: a LinearLayout root and three
 * TextViews, one for a description and one each for a left and a right button. inflate builds the
 * tree and hands it to bind. bind looks the three ids up in order and either constructs the object
 * or throws, naming the first id it could not find.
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

import com.ma.pretty.R;

public final class DialogDestroyAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmDescTv;

  @NonNull
  public final TextView dialogIpConfirmLeftBtn;

  @NonNull
  public final TextView dialogIpConfirmRightBtn;

  /**
   * Private; only bind calls it, after all three views were found, so no field is ever null.
   */
  private DialogDestroyAccountConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogIpConfirmDescTv, @NonNull TextView dialogIpConfirmLeftBtn,
      @NonNull TextView dialogIpConfirmRightBtn) {
    this.rootView = rootView;
    this.dialogIpConfirmDescTv = dialogIpConfirmDescTv;
    this.dialogIpConfirmLeftBtn = dialogIpConfirmLeftBtn;
    this.dialogIpConfirmRightBtn = dialogIpConfirmRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestroyAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestroyAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_destroy_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestroyAccountConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in the order desc, left, right. If both buttons were absent, only
    // dialogIpConfirmLeftBtn is reported, because the block is left at the first null.
    missingId: {
      id = R.id.dialogIpConfirmDescTv;
      TextView dialogIpConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.dialogIpConfirmLeftBtn;
      TextView dialogIpConfirmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialogIpConfirmRightBtn;
      TextView dialogIpConfirmRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmRightBtn == null) {
        break missingId;
      }

      // The layout file's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDestroyAccountConfirmBinding((LinearLayout) rootView, dialogIpConfirmDescTv,
          dialogIpConfirmLeftBtn, dialogIpConfirmRightBtn);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

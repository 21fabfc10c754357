/*
 * Binds the item_empty_view layout, keeping its root RelativeLayout, a RoundLinearLayout named as
 * a retry button container, and a TextView. The inflate overloads inflate the layout resource and
 * hand the tree to bind. bind resolves both children by ID and either returns a complete instance
 * or throws naming the first missing ID.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundLinearLayout;
import com.ma.pretty.R;

public final class ItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout itemEmptyViewRetryBtnLayout;

  @NonNull
  public final TextView itemEmptyViewTmp1;

  private ItemEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout itemEmptyViewRetryBtnLayout, @NonNull TextView itemEmptyViewTmp1) {
    this.rootView = rootView;
    this.itemEmptyViewRetryBtnLayout = itemEmptyViewRetryBtnLayout;
    this.itemEmptyViewTmp1 = itemEmptyViewTmp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params without adding the view.
    // attachToParent then controls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The retry layout is checked before the text view. If both are absent, the error reports
    // item_empty_view_retry_btn_layout, because the block exits at the first null.
    missingId: {
      id = R.id.item_empty_view_retry_btn_layout;
      RoundLinearLayout itemEmptyViewRetryBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyViewRetryBtnLayout == null) {
        break missingId;
      }

      id = R.id.item_empty_view_tmp1;
      TextView itemEmptyViewTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyViewTmp1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemEmptyViewBinding((RelativeLayout) rootView, itemEmptyViewRetryBtnLayout,
          itemEmptyViewTmp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

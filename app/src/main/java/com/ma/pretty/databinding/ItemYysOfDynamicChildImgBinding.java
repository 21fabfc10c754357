/*
 * Binds the item_yys_of_dynamic_child_img layout, whose ConstraintLayout root must hold an
 * ImageView with id item_yys_d_child_iv. Either inflate method creates the tree and passes it to
 * bind, which also works on an existing tree. bind fails with a NullPointerException naming the id
 * if the image view is absent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ItemYysOfDynamicChildImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemYysDChildIv;

  private ItemYysOfDynamicChildImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemYysDChildIv) {
    this.rootView = rootView;
    this.itemYysDChildIv = itemYysDChildIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYysOfDynamicChildImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYysOfDynamicChildImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yys_of_dynamic_child_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYysOfDynamicChildImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_yys_d_child_iv;
      ImageView itemYysDChildIv = ViewBindings.findChildViewById(rootView, R.id.item_yys_d_child_iv);
      if (itemYysDChildIv == null) {
        break missingId;
      }

      // The root is cast directly, so a root of another type raises ClassCastException rather than
      // the missing-view error.
      return new ItemYysOfDynamicChildImgBinding((ConstraintLayout) rootView, itemYysDChildIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

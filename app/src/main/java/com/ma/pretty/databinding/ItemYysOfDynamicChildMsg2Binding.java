/*
 * Binds the item_yys_of_dynamic_child_msg2 layout, a ConstraintLayout root with three TextViews: a
 * title and two user views. It looks up the same title and user ids as the msg1 layout plus
 * item_yys_msg_usr_tv2. inflate produces the tree and calls bind, which requires all three views
 * and throws naming the first absent one.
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

public final class ItemYysOfDynamicChildMsg2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemYysMsgTitleTv;

  @NonNull
  public final TextView itemYysMsgUsrTv;

  @NonNull
  public final TextView itemYysMsgUsrTv2;

  private ItemYysOfDynamicChildMsg2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemYysMsgTitleTv, @NonNull TextView itemYysMsgUsrTv,
      @NonNull TextView itemYysMsgUsrTv2) {
    this.rootView = rootView;
    this.itemYysMsgTitleTv = itemYysMsgTitleTv;
    this.itemYysMsgUsrTv = itemYysMsgUsrTv;
    this.itemYysMsgUsrTv2 = itemYysMsgUsrTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYysOfDynamicChildMsg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYysOfDynamicChildMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but not attached. Attaching
    // is done by the explicit addView only when requested.
    View root = inflater.inflate(R.layout.item_yys_of_dynamic_child_msg2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYysOfDynamicChildMsg2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_yys_msg_title_tv;
      TextView itemYysMsgTitleTv = ViewBindings.findChildViewById(rootView, R.id.item_yys_msg_title_tv);
      if (itemYysMsgTitleTv == null) {
        break missingId;
      }

      id = R.id.item_yys_msg_usr_tv;
      TextView itemYysMsgUsrTv = ViewBindings.findChildViewById(rootView, R.id.item_yys_msg_usr_tv);
      if (itemYysMsgUsrTv == null) {
        break missingId;
      }

      // The third lookup is reached only when the first two succeeded, so a layout lacking both
      // usr_tv and usr_tv2 reports usr_tv.
      id = R.id.item_yys_msg_usr_tv2;
      TextView itemYysMsgUsrTv2 = ViewBindings.findChildViewById(rootView, R.id.item_yys_msg_usr_tv2);
      if (itemYysMsgUsrTv2 == null) {
        break missingId;
      }

      // All three arguments are TextView, so their order here must match the constructor's
      // parameter order by position. A swap would compile and put views in the wrong fields.
      return new ItemYysOfDynamicChildMsg2Binding((ConstraintLayout) rootView, itemYysMsgTitleTv,
          itemYysMsgUsrTv, itemYysMsgUsrTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

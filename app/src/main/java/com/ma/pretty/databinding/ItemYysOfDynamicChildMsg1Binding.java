/*
 * Gives typed access to the item_yys_of_dynamic_child_msg1 layout: a ConstraintLayout root holding
 * a title TextView and a user TextView. inflate builds the tree and delegates to bind. bind finds
 * the two text views in order and returns a holder only when both exist; otherwise it throws.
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

public final class ItemYysOfDynamicChildMsg1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemYysMsgTitleTv;

  @NonNull
  public final TextView itemYysMsgUsrTv;

  private ItemYysOfDynamicChildMsg1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemYysMsgTitleTv, @NonNull TextView itemYysMsgUsrTv) {
    this.rootView = rootView;
    this.itemYysMsgTitleTv = itemYysMsgTitleTv;
    this.itemYysMsgUsrTv = itemYysMsgUsrTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYysOfDynamicChildMsg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYysOfDynamicChildMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yys_of_dynamic_child_msg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYysOfDynamicChildMsg1Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if the title view is found but item_yys_msg_usr_tv is
    // not, id holds the user view's id when the break leaves the block.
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

      // Arguments follow the constructor's order, title before user. Since both are TextView,
      // swapping them would still compile.
      return new ItemYysOfDynamicChildMsg1Binding((ConstraintLayout) rootView, itemYysMsgTitleTv,
          itemYysMsgUsrTv);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

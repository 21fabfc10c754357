/*
 * Binds the ConstraintLayout root of the item_own_friend_user_layout layout to three children: a
 * RoundTextView, a RoundImageView and a TextView. Either inflate overload creates the tree and
 * hands the root to bind, which resolves the children by id in that order. A missing child makes
 * bind throw a NullPointerException naming its id rather than return a partial binding.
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ItemOwnFriendUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView deleteTv;

  @NonNull
  public final RoundImageView iconRiv;

  @NonNull
  public final TextView userNickNameTv;

  private ItemOwnFriendUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView deleteTv, @NonNull RoundImageView iconRiv,
      @NonNull TextView userNickNameTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.iconRiv = iconRiv;
    this.userNickNameTv = userNickNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnFriendUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnFriendUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself; the parent, if given, only supplies layout
    // params, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_own_friend_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnFriendUserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing one: with
    // icon_riv absent, delete_tv is found first and the message names icon_riv.
    missingId: {
      id = R.id.delete_tv;
      RoundTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.icon_riv;
      RoundImageView iconRiv = ViewBindings.findChildViewById(rootView, id);
      if (iconRiv == null) {
        break missingId;
      }

      id = R.id.user_nick_name_tv;
      TextView userNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOwnFriendUserLayoutBinding((ConstraintLayout) rootView, deleteTv, iconRiv,
          userNickNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

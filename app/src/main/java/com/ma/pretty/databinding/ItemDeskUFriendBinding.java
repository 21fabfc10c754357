/*
 * Binds the item_desk_u_friend layout, whose root is a LinearLayout, and keeps seven child views:
 * two ImageViews, two RelativeLayouts, two CircleImageViews and a TextView. The inflate overloads
 * inflate the layout resource and pass the result to bind. bind resolves each child by resource ID
 * in declaration order and aborts at the first one it cannot find. A returned instance therefore
 * never holds a null field, and all references stay fixed after construction.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.CircleImageView;
import com.ma.pretty.R;

public final class ItemDeskUFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAddIv;

  @NonNull
  public final RelativeLayout iconAddLayout;

  @NonNull
  public final ImageView iconRemoveIv;

  @NonNull
  public final RelativeLayout iconRemoveLayout;

  @NonNull
  public final CircleImageView iconUsrIv;

  @NonNull
  public final CircleImageView iconUsrIvBak;

  @NonNull
  public final TextView usrNameTv;

  private ItemDeskUFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconAddIv,
      @NonNull RelativeLayout iconAddLayout, @NonNull ImageView iconRemoveIv,
      @NonNull RelativeLayout iconRemoveLayout, @NonNull CircleImageView iconUsrIv,
      @NonNull CircleImageView iconUsrIvBak, @NonNull TextView usrNameTv) {
    this.rootView = rootView;
    this.iconAddIv = iconAddIv;
    this.iconAddLayout = iconAddLayout;
    this.iconRemoveIv = iconRemoveIv;
    this.iconRemoveLayout = iconRemoveLayout;
    this.iconUsrIv = iconUsrIv;
    this.iconUsrIvBak = iconUsrIvBak;
    this.usrNameTv = usrNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskUFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskUFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attach false yields layout params suited to that
    // parent without adding the view. The explicit addView below then runs only when requested,
    // and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_desk_u_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskUFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All seven lookups share one exit. Because id is reassigned before every lookup, the value
    // left after a break identifies the single child that was missing. For example, a layout
    // lacking icon_usr_iv_bak passes the first five lookups and then reports icon_usr_iv_bak, and
    // usr_name_tv is never checked.
    missingId: {
      id = R.id.icon_add_iv;
      ImageView iconAddIv = ViewBindings.findChildViewById(rootView, id);
      if (iconAddIv == null) {
        break missingId;
      }

      id = R.id.icon_add_layout;
      RelativeLayout iconAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconAddLayout == null) {
        break missingId;
      }

      id = R.id.icon_remove_iv;
      ImageView iconRemoveIv = ViewBindings.findChildViewById(rootView, id);
      if (iconRemoveIv == null) {
        break missingId;
      }

      id = R.id.icon_remove_layout;
      RelativeLayout iconRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconRemoveLayout == null) {
        break missingId;
      }

      id = R.id.icon_usr_iv;
      CircleImageView iconUsrIv = ViewBindings.findChildViewById(rootView, id);
      if (iconUsrIv == null) {
        break missingId;
      }

      id = R.id.icon_usr_iv_bak;
      CircleImageView iconUsrIvBak = ViewBindings.findChildViewById(rootView, id);
      if (iconUsrIvBak == null) {
        break missingId;
      }

      id = R.id.usr_name_tv;
      TextView usrNameTv = ViewBindings.findChildViewById(rootView, id);
      if (usrNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ItemDeskUFriendBinding((LinearLayout) rootView, iconAddIv, iconAddLayout,
          iconRemoveIv, iconRemoveLayout, iconUsrIv, iconUsrIvBak, usrNameTv);
    }
    // The integer ID is converted to its package:type/entry name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

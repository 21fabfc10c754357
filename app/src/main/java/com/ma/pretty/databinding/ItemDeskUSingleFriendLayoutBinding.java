/*
 * Binds the item_desk_u_single_friend_layout layout, keeping a RoundImageView, its background
 * ImageView, a nickname TextView and the root ConstraintLayout. The inflate overloads inflate the
 * resource and then call bind. bind resolves the three children by ID in order, and it stores the
 * root both as rootView and as the public rootLayout field.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.ma.pretty.R;

public final class ItemDeskUSingleFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iconRiv;

  @NonNull
  public final ImageView iconRivBg;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemDeskUSingleFriendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iconRiv, @NonNull ImageView iconRivBg, @NonNull TextView nickNameTv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.iconRiv = iconRiv;
    this.iconRivBg = iconRivBg;
    this.nickNameTv = nickNameTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskUSingleFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskUSingleFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is a separate step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_desk_u_single_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskUSingleFriendLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon_riv;
      RoundImageView iconRiv = ViewBindings.findChildViewById(rootView, id);
      if (iconRiv == null) {
        break missingId;
      }

      id = R.id.icon_riv_bg;
      ImageView iconRivBg = ViewBindings.findChildViewById(rootView, id);
      if (iconRivBg == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      // rootLayout is not looked up by ID. It is the root view itself, so rootLayout and getRoot()
      // return the same object, and this step cannot fail except through the cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemDeskUSingleFriendLayoutBinding((ConstraintLayout) rootView, iconRiv, iconRivBg,
          nickNameTv, rootLayout);
    }
    // When control reaches this point, id holds whichever of the three lookups came back null
    // first, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

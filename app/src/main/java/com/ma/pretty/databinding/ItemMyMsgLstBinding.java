/*
 * Binds the ConstraintLayout root of the item_my_msg_lst layout to six child views, among them a
 * RoundImageView and a CircleImageView from the roundview library. Either inflate overload builds
 * the tree and passes its root to bind, which resolves the children by id in declaration order.
 * The binding is returned only when every lookup succeeds; otherwise bind throws a
 * NullPointerException whose message names the first id it could not find.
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

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundImageView;
import com.ma.pretty.R;

public final class ItemMyMsgLstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemYysMsgImgIv;

  @NonNull
  public final TextView itemYysMsgTimeTv;

  @NonNull
  public final TextView itemYysMsgTitleTv;

  @NonNull
  public final CircleImageView itemYysMsgUsrIv;

  @NonNull
  public final TextView itemYysMsgUsrTv;

  @NonNull
  public final ImageView itemYysMsgZanIv;

  /**
   * Private, so a binding only comes from bind after all six views were found.
   */
  private ItemMyMsgLstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemYysMsgImgIv, @NonNull TextView itemYysMsgTimeTv,
      @NonNull TextView itemYysMsgTitleTv, @NonNull CircleImageView itemYysMsgUsrIv,
      @NonNull TextView itemYysMsgUsrTv, @NonNull ImageView itemYysMsgZanIv) {
    this.rootView = rootView;
    this.itemYysMsgImgIv = itemYysMsgImgIv;
    this.itemYysMsgTimeTv = itemYysMsgTimeTv;
    this.itemYysMsgTitleTv = itemYysMsgTitleTv;
    this.itemYysMsgUsrIv = itemYysMsgUsrIv;
    this.itemYysMsgUsrTv = itemYysMsgUsrTv;
    this.itemYysMsgZanIv = itemYysMsgZanIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMsgLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMsgLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the new root rather than the parent;
    // attaching, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_msg_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMsgLstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the right view: if item_yys_msg_usr_iv is
    // missing, the first three lookups pass and the message ends with its resource name.
    missingId: {
      id = R.id.item_yys_msg_img_iv;
      // findChildViewById is generic, so its result is cast to the local's type; a child with this
      // id but another view class throws ClassCastException.
      RoundImageView itemYysMsgImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemYysMsgImgIv == null) {
        break missingId;
      }

      id = R.id.item_yys_msg_time_tv;
      TextView itemYysMsgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemYysMsgTimeTv == null) {
        break missingId;
      }

      id = R.id.item_yys_msg_title_tv;
      TextView itemYysMsgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemYysMsgTitleTv == null) {
        break missingId;
      }

      id = R.id.item_yys_msg_usr_iv;
      CircleImageView itemYysMsgUsrIv = ViewBindings.findChildViewById(rootView, id);
      if (itemYysMsgUsrIv == null) {
        break missingId;
      }

      id = R.id.item_yys_msg_usr_tv;
      TextView itemYysMsgUsrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemYysMsgUsrTv == null) {
        break missingId;
      }

      id = R.id.item_yys_msg_zan_iv;
      ImageView itemYysMsgZanIv = ViewBindings.findChildViewById(rootView, id);
      if (itemYysMsgZanIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMyMsgLstBinding((ConstraintLayout) rootView, itemYysMsgImgIv, itemYysMsgTimeTv,
          itemYysMsgTitleTv, itemYysMsgUsrIv, itemYysMsgUsrTv, itemYysMsgZanIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

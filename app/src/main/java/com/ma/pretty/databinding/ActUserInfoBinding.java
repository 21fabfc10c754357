/*
 * Holds typed references to the views of the act_user_info layout, so callers reach them as fields
 * instead of looking each one up by id. Both inflate overloads end in bind. bind looks up nineteen
 * child views by id in a fixed order, then either builds the binding from all of them or throws on
 * the first one absent. Because the constructor is private and only bind calls it, every public
 * field is non-null once an instance exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

/**
 * Implements ViewBinding so that generic code can take any binding and reach its top-level view
 * through getRoot without knowing the concrete layout.
 */
public final class ActUserInfoBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; it stays private and is exposed only through
   * getRoot, whose return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets the public fields once and they are final, so a binding points at the
   * same view objects for its whole life; a re-inflated layout needs a new instance from bind or
   * inflate.
   */
  @NonNull
  public final LinearLayoutCompat bindAccountLl;

  @NonNull
  public final LinearLayout bindBirthdayLayout;

  @NonNull
  public final TextView bindBirthdayTv;

  @NonNull
  public final LinearLayout bindNickNameLayout;

  @NonNull
  public final RelativeLayout bindQqLl;

  @NonNull
  public final TextView bindQqStatusTv;

  @NonNull
  public final TextView bindQqTv;

  @NonNull
  public final LinearLayout bindSexLayout;

  @NonNull
  public final TextView bindSexTv;

  @NonNull
  public final RelativeLayout bindWxLl;

  @NonNull
  public final TextView bindWxStatusTv;

  @NonNull
  public final TextView bindWxTv;

  @NonNull
  public final RoundTextView changeAccountTv;

  @NonNull
  public final TextView destroyAccountTv;

  @NonNull
  public final ImageView tmpArrow4;

  @NonNull
  public final ImageView tmpArrow5;

  @NonNull
  public final TextView userNickTv;

  @NonNull
  public final TextView userNumTv;

  @NonNull
  public final CircleImageView userPhotoIv;

  private ActUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bindAccountLl, @NonNull LinearLayout bindBirthdayLayout,
      @NonNull TextView bindBirthdayTv, @NonNull LinearLayout bindNickNameLayout,
      @NonNull RelativeLayout bindQqLl, @NonNull TextView bindQqStatusTv,
      @NonNull TextView bindQqTv, @NonNull LinearLayout bindSexLayout, @NonNull TextView bindSexTv,
      @NonNull RelativeLayout bindWxLl, @NonNull TextView bindWxStatusTv,
      @NonNull TextView bindWxTv, @NonNull RoundTextView changeAccountTv,
      @NonNull TextView destroyAccountTv, @NonNull ImageView tmpArrow4, @NonNull ImageView tmpArrow5,
      @NonNull TextView userNickTv, @NonNull TextView userNumTv,
      @NonNull CircleImageView userPhotoIv) {
    this.rootView = rootView;
    this.bindAccountLl = bindAccountLl;
    this.bindBirthdayLayout = bindBirthdayLayout;
    this.bindBirthdayTv = bindBirthdayTv;
    this.bindNickNameLayout = bindNickNameLayout;
    this.bindQqLl = bindQqLl;
    this.bindQqStatusTv = bindQqStatusTv;
    this.bindQqTv = bindQqTv;
    this.bindSexLayout = bindSexLayout;
    this.bindSexTv = bindSexTv;
    this.bindWxLl = bindWxLl;
    this.bindWxStatusTv = bindWxStatusTv;
    this.bindWxTv = bindWxTv;
    this.changeAccountTv = changeAccountTv;
    this.destroyAccountTv = destroyAccountTv;
    this.tmpArrow4 = tmpArrow4;
    this.tmpArrow5 = tmpArrow5;
    this.userNickTv = userNickTv;
    this.userNumTv = userNumTv;
    this.userPhotoIv = userPhotoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); with no parent, the inflater has no container
   * from which to derive the root's layout parameters.
   */
  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; handing over parent still
    // lets the inflater build the root's layout parameters from it, while attaching is left to the
    // flag.
    View root = inflater.inflate(R.layout.act_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id holding the first id not found; the lookups after it are never tried.
    missingId: {
      id = R.id.bind_account_ll;
      LinearLayoutCompat bindAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountLl == null) {
        break missingId;
      }

      id = R.id.bind_birthday_layout;
      LinearLayout bindBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.bind_birthday_tv;
      TextView bindBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (bindBirthdayTv == null) {
        break missingId;
      }

      id = R.id.bind_nick_name_layout;
      LinearLayout bindNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindNickNameLayout == null) {
        break missingId;
      }

      id = R.id.bind_qq_ll;
      RelativeLayout bindQqLl = ViewBindings.findChildViewById(rootView, id);
      if (bindQqLl == null) {
        break missingId;
      }

      id = R.id.bind_qq_status_tv;
      TextView bindQqStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindQqStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_qq_tv;
      TextView bindQqTv = ViewBindings.findChildViewById(rootView, id);
      if (bindQqTv == null) {
        break missingId;
      }

      id = R.id.bind_sex_layout;
      LinearLayout bindSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindSexLayout == null) {
        break missingId;
      }

      id = R.id.bind_sex_tv;
      TextView bindSexTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSexTv == null) {
        break missingId;
      }

      id = R.id.bind_wx_ll;
      RelativeLayout bindWxLl = ViewBindings.findChildViewById(rootView, id);
      if (bindWxLl == null) {
        break missingId;
      }

      id = R.id.bind_wx_status_tv;
      TextView bindWxStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bindWxStatusTv == null) {
        break missingId;
      }

      id = R.id.bind_wx_tv;
      TextView bindWxTv = ViewBindings.findChildViewById(rootView, id);
      if (bindWxTv == null) {
        break missingId;
      }

      id = R.id.change_account_tv;
      RoundTextView changeAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountTv == null) {
        break missingId;
      }

      id = R.id.destroy_account_tv;
      TextView destroyAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccountTv == null) {
        break missingId;
      }

      id = R.id.tmpArrow4;
      ImageView tmpArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpArrow4 == null) {
        break missingId;
      }

      id = R.id.tmpArrow5;
      ImageView tmpArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (tmpArrow5 == null) {
        break missingId;
      }

      id = R.id.user_nick_tv;
      TextView userNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickTv == null) {
        break missingId;
      }

      id = R.id.user_num_tv;
      TextView userNumTv = ViewBindings.findChildViewById(rootView, id);
      if (userNumTv == null) {
        break missingId;
      }

      id = R.id.user_photo_iv;
      CircleImageView userPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoIv == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's top-level LinearLayout; a view of another type
      // that happens to contain all nineteen ids fails here with ClassCastException.
      return new ActUserInfoBinding((LinearLayout) rootView, bindAccountLl, bindBirthdayLayout,
          bindBirthdayTv, bindNickNameLayout, bindQqLl, bindQqStatusTv, bindQqTv, bindSexLayout,
          bindSexTv, bindWxLl, bindWxStatusTv, bindWxTv, changeAccountTv, destroyAccountTv,
          tmpArrow4, tmpArrow5, userNickTv, userNumTv, userPhotoIv);
    }
    // getResourceName turns the int id back into its full resource name. For example, if
    // bind_sex_tv were absent, the eight lookups before it pass, id is R.id.bind_sex_tv, and the
    // message ends in a name of the form package:id/bind_sex_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind need no try block, and a
    // layout that lacks a bound id fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

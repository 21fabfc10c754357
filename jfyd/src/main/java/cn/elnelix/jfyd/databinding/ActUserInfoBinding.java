/*
 * Binds the act_user_info layout, exposing its LinearLayout root and fifteen child views as final
 * fields: layouts, seven TextViews, two ImageViews and two custom views. inflate creates the tree
 * and passes it to bind. bind looks up every child in a fixed order and stops at the first one
 * absent; otherwise it passes all of them to the private constructor. A returned binding thus
 * holds all fifteen references for its whole life, so keeping the binding keeps the view tree
 * reachable.
 */
package cn.elnelix.jfyd.databinding;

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

public final class ActUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayoutCompat, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat bindAccountLayout;

  @NonNull
  public final LinearLayout bindNickNameLayout;

  @NonNull
  public final RelativeLayout bindQqLl;

  @NonNull
  public final TextView bindQqStatusTv;

  @NonNull
  public final TextView bindQqTv;

  @NonNull
  public final RelativeLayout bindWxLl;

  @NonNull
  public final TextView bindWxStatusTv;

  @NonNull
  public final TextView bindWxTv;

  /**
   * changeAccountTv and userPhotoIv use custom view classes from an imported library. The views in
   * the layout with these ids must be of those classes, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView changeAccountTv;

  @NonNull
  public final TextView destroyAccountTv;

  /**
   * tmpArrow4 and tmpArrow5 are as required as every other child; dropping either id from the
   * layout makes bind throw.
   */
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

  /**
   * Parameters come in the same order bind looks the views up. Several share a type, such as the
   * seven TextViews, so swapping two arguments would still compile but would bind the wrong views.
   */
  private ActUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bindAccountLayout,
      @NonNull LinearLayout bindNickNameLayout, @NonNull RelativeLayout bindQqLl,
      @NonNull TextView bindQqStatusTv, @NonNull TextView bindQqTv,
      @NonNull RelativeLayout bindWxLl, @NonNull TextView bindWxStatusTv,
      @NonNull TextView bindWxTv, @NonNull RoundTextView changeAccountTv,
      @NonNull TextView destroyAccountTv, @NonNull ImageView tmpArrow4,
      @NonNull ImageView tmpArrow5, @NonNull TextView userNickTv, @NonNull TextView userNumTv,
      @NonNull CircleImageView userPhotoIv) {
    this.rootView = rootView;
    this.bindAccountLayout = bindAccountLayout;
    this.bindNickNameLayout = bindNickNameLayout;
    this.bindQqLl = bindQqLl;
    this.bindQqStatusTv = bindQqStatusTv;
    this.bindQqTv = bindQqTv;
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

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A given parent only shapes the root's layout params, and addView below
    // attaches only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.act_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView has already run, a failing bind leaves the new view attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if both bind_qq_tv and user_num_tv are
      // absent, the break happens at bind_qq_tv and only that name reaches the message.
      id = R.id.bind_account_layout;
      LinearLayoutCompat bindAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountLayout == null) {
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

      id = R.id.tmp_arrow_4;
      ImageView tmpArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (tmpArrow4 == null) {
        break missingId;
      }

      id = R.id.tmp_arrow_5;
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

      // The cast assumes the layout root is a LinearLayout, otherwise ClassCastException.
      return new ActUserInfoBinding((LinearLayout) rootView, bindAccountLayout, bindNickNameLayout,
          bindQqLl, bindQqStatusTv, bindQqTv, bindWxLl, bindWxStatusTv, bindWxTv, changeAccountTv,
          destroyAccountTv, tmpArrow4, tmpArrow5, userNickTv, userNumTv, userPhotoIv);
    }
    // id holds the resource id at which the block was left; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the activity_event_home_page layout, including a
 * SwipeRecyclerView, an empty-state container, background layers and a tip row with a button and
 * close icon. inflate builds the tree and passes its root to bind. bind resolves thirteen ids in a
 * fixed order and throws a NullPointerException naming the first missing one. The action bar is an
 * included layout, exposed as a nested LayoutActionBarDefaultBinding. All fields are final and set
 * once, so a binding never changes after bind returns.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityEventHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actPubInviteTipsBtnTv;

  @NonNull
  public final ImageView actPubInviteTipsCloseIv;

  @NonNull
  public final LinearLayout actPubInviteTipsLayout;

  /**
   * Binding of the included action bar, not a View; its own fields lead to the views inside it.
   */
  @NonNull
  public final LayoutActionBarDefaultBinding actionBar;

  @NonNull
  public final RoundFrameLayout bgLayer1;

  @NonNull
  public final RoundFrameLayout bgLayer2;

  @NonNull
  public final ImageView bottomLayer;

  @NonNull
  public final LinearLayout contentContainerLayout;

  /**
   * Bound alongside eventSrv; the binding holds both no matter which is shown.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SwipeRecyclerView eventSrv;

  @NonNull
  public final ImageView flagIv1;

  @NonNull
  public final ImageView flagIvKk;

  @NonNull
  public final TextView statusBarTv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check.
   */
  private ActivityEventHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actPubInviteTipsBtnTv, @NonNull ImageView actPubInviteTipsCloseIv,
      @NonNull LinearLayout actPubInviteTipsLayout, @NonNull LayoutActionBarDefaultBinding actionBar,
      @NonNull RoundFrameLayout bgLayer1, @NonNull RoundFrameLayout bgLayer2,
      @NonNull ImageView bottomLayer, @NonNull LinearLayout contentContainerLayout,
      @NonNull LinearLayout emptyLayout, @NonNull SwipeRecyclerView eventSrv,
      @NonNull ImageView flagIv1, @NonNull ImageView flagIvKk, @NonNull TextView statusBarTv) {
    this.rootView = rootView;
    this.actPubInviteTipsBtnTv = actPubInviteTipsBtnTv;
    this.actPubInviteTipsCloseIv = actPubInviteTipsCloseIv;
    this.actPubInviteTipsLayout = actPubInviteTipsLayout;
    this.actionBar = actionBar;
    this.bgLayer1 = bgLayer1;
    this.bgLayer2 = bgLayer2;
    this.bottomLayer = bottomLayer;
    this.contentContainerLayout = contentContainerLayout;
    this.emptyLayout = emptyLayout;
    this.eventSrv = eventSrv;
    this.flagIv1 = flagIv1;
    this.flagIvKk = flagIvKk;
    this.statusBarTv = statusBarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root. With true it would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_event_home_page, parent, false);
    if (attachToParent) {
      // parent is @Nullable only for the unattached case; asking to attach with a null parent
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks to the code after this block. A full pass
    // returns from inside, so that code runs only on failure.
    missingId: {
      RoundTextView actPubInviteTipsBtnTv = ViewBindings.findChildViewById(rootView, R.id.act_pub_invite_tips_btn_tv);
      if (actPubInviteTipsBtnTv == null) {
        id = R.id.act_pub_invite_tips_btn_tv;
        break missingId;
      }
      ImageView actPubInviteTipsCloseIv = ViewBindings.findChildViewById(rootView, R.id.act_pub_invite_tips_close_iv);
      if (actPubInviteTipsCloseIv == null) {
        id = R.id.act_pub_invite_tips_close_iv;
        break missingId;
      }
      LinearLayout actPubInviteTipsLayout = ViewBindings.findChildViewById(rootView, R.id.act_pub_invite_tips_layout);
      if (actPubInviteTipsLayout == null) {
        id = R.id.act_pub_invite_tips_layout;
        break missingId;
      }
      // The action bar id belongs to the base module's resources.
      View actionBar = ViewBindings.findChildViewById(rootView, com.ma.base.R.id.action_bar);
      if (actionBar == null) {
        id = com.ma.base.R.id.action_bar;
        break missingId;
      }
      // The included action bar is wrapped right after it is found, before the remaining lookups.
      // So its nested binding is built even if a later id turns out to be missing.
      LayoutActionBarDefaultBinding binding_actionBar = LayoutActionBarDefaultBinding.bind(actionBar);
      RoundFrameLayout bgLayer1 = ViewBindings.findChildViewById(rootView, R.id.bg_layer1);
      if (bgLayer1 == null) {
        id = R.id.bg_layer1;
        break missingId;
      }
      RoundFrameLayout bgLayer2 = ViewBindings.findChildViewById(rootView, R.id.bg_layer2);
      if (bgLayer2 == null) {
        id = R.id.bg_layer2;
        break missingId;
      }
      ImageView bottomLayer = ViewBindings.findChildViewById(rootView, R.id.bottom_layer);
      if (bottomLayer == null) {
        id = R.id.bottom_layer;
        break missingId;
      }
      LinearLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, R.id.content_container_layout);
      if (contentContainerLayout == null) {
        id = R.id.content_container_layout;
        break missingId;
      }
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
      if (emptyLayout == null) {
        id = R.id.empty_layout;
        break missingId;
      }
      SwipeRecyclerView eventSrv = ViewBindings.findChildViewById(rootView, R.id.event_srv);
      if (eventSrv == null) {
        id = R.id.event_srv;
        break missingId;
      }
      ImageView flagIv1 = ViewBindings.findChildViewById(rootView, R.id.flag_iv1);
      if (flagIv1 == null) {
        id = R.id.flag_iv1;
        break missingId;
      }
      ImageView flagIvKk = ViewBindings.findChildViewById(rootView, R.id.flag_iv_kk);
      if (flagIvKk == null) {
        id = R.id.flag_iv_kk;
        break missingId;
      }
      // status_bar_tv is checked last. If it alone is missing, all twelve earlier lookups and the
      // action bar binding succeed and are discarded when the exception is thrown.
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, R.id.status_bar_tv);
      if (statusBarTv == null) {
        id = R.id.status_bar_tv;
        break missingId;
      }
      // The root cast expects a ConstraintLayout; a different root type ends in ClassCastException
      // even after every id was found.
      return new ActivityEventHomePageBinding((ConstraintLayout) rootView, actPubInviteTipsBtnTv,
          actPubInviteTipsCloseIv, actPubInviteTipsLayout, binding_actionBar, bgLayer1, bgLayer2,
          bottomLayer, contentContainerLayout, emptyLayout, eventSrv, flagIv1, flagIvKk,
          statusBarTv);
    }
    // Example: with only flag_iv_kk absent, id holds that resource's int, and getResourceName maps
    // it to the package:type/entry string. The message is then the fixed prefix followed by that
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

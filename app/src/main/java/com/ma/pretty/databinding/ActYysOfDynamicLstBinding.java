/*
 * Exposes the seven required children of the act_yys_of_dynamic_lst layout under a LinearLayout
 * root: a CustomTabLayout, a CustomViewPager, two RoundTextViews, an ImageView and two
 * LinearLayouts. inflate builds the view tree and passes its root to bind. bind checks each id in
 * turn and builds the binding only when all seven are present; otherwise it throws with the absent
 * id's name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.ma.pretty.widget.CustomTabLayout;
import com.ma.pretty.widget.CustomViewPager;

/**
 * The app's own CustomTabLayout and CustomViewPager are looked up like platform views; their
 * classes must match the ones the layout creates, or the assignment in bind fails with
 * ClassCastException.
 */
public final class ActYysOfDynamicLstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView actPubInviteTipsBtnTv;

  @NonNull
  public final ImageView actPubInviteTipsCloseIv;

  @NonNull
  public final LinearLayout actPubInviteTipsLayout;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final RoundTextView actTabMsgCountTv;

  @NonNull
  public final LinearLayout actTopLayoutA;

  @NonNull
  public final CustomViewPager actViewPager;

  /**
   * bind is the only caller, and it passes arguments in field order, so the two RoundTextView and
   * two LinearLayout parameters must not be swapped, since a swap would still compile.
   */
  private ActYysOfDynamicLstBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView actPubInviteTipsBtnTv, @NonNull ImageView actPubInviteTipsCloseIv,
      @NonNull LinearLayout actPubInviteTipsLayout, @NonNull CustomTabLayout actTabLayout,
      @NonNull RoundTextView actTabMsgCountTv, @NonNull LinearLayout actTopLayoutA,
      @NonNull CustomViewPager actViewPager) {
    this.rootView = rootView;
    this.actPubInviteTipsBtnTv = actPubInviteTipsBtnTv;
    this.actPubInviteTipsCloseIv = actPubInviteTipsCloseIv;
    this.actPubInviteTipsLayout = actPubInviteTipsLayout;
    this.actTabLayout = actTabLayout;
    this.actTabMsgCountTv = actTabMsgCountTv;
    this.actTopLayoutA = actTopLayoutA;
    this.actViewPager = actViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYysOfDynamicLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYysOfDynamicLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split, so the parent supplies layout parameters even when
    // attachToParent is false; with true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.act_yys_of_dynamic_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYysOfDynamicLstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if act_tab_layout is missing, the three invite-tip lookups succeed, id becomes
    // R.id.act_tab_layout, and the break sends control to the throw with that name.
    missingId: {
      id = R.id.act_pub_invite_tips_btn_tv;
      RoundTextView actPubInviteTipsBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubInviteTipsBtnTv == null) {
        break missingId;
      }

      id = R.id.act_pub_invite_tips_close_iv;
      ImageView actPubInviteTipsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actPubInviteTipsCloseIv == null) {
        break missingId;
      }

      id = R.id.act_pub_invite_tips_layout;
      LinearLayout actPubInviteTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubInviteTipsLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_layout;
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_msg_count_tv;
      RoundTextView actTabMsgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actTabMsgCountTv == null) {
        break missingId;
      }

      id = R.id.act_top_layout_a;
      LinearLayout actTopLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (actTopLayoutA == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      // All seven children were found; the cast still requires the root itself to be a
      // LinearLayout.
      return new ActYysOfDynamicLstBinding((LinearLayout) rootView, actPubInviteTipsBtnTv,
          actPubInviteTipsCloseIv, actPubInviteTipsLayout, actTabLayout, actTabMsgCountTv,
          actTopLayoutA, actViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_circle_invite tree, with a ConstraintLayout root, in typed references to its
 * children. It also holds a nested binding for the included loading layout. inflate builds the
 * tree and calls bind. bind checks each required child in a fixed order, builds the nested binding
 * when it reaches the loading view, and throws on the first ID it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.csdn.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;

public final class DialogCircleInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canInviteCountTv;

  @NonNull
  public final ViewPager2 circleMemberVp2;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final TextView inviteTipTv;

  /**
   * Holds a LayoutLoadingBinding, not a view; its getRoot returns the view found under
   * R.id.loadingLayout.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public final RoundTextView qrInviteTv;

  @NonNull
  public final RoundTextView sendTipTv;

  @NonNull
  public final TextView shareQqIv;

  @NonNull
  public final TextView shareWxIv;

  @NonNull
  public final TabLayout tabV;

  private DialogCircleInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canInviteCountTv, @NonNull ViewPager2 circleMemberVp2,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView dividerTv,
      @NonNull TextView inviteTipTv, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull TextView memberTitleTv, @NonNull RoundTextView qrInviteTv,
      @NonNull RoundTextView sendTipTv, @NonNull TextView shareQqIv, @NonNull TextView shareWxIv,
      @NonNull TabLayout tabV) {
    this.rootView = rootView;
    this.canInviteCountTv = canInviteCountTv;
    this.circleMemberVp2 = circleMemberVp2;
    this.containerLayout = containerLayout;
    this.dividerTv = dividerTv;
    this.inviteTipTv = inviteTipTv;
    this.loadingLayout = loadingLayout;
    this.memberTitleTv = memberTitleTv;
    this.qrInviteTv = qrInviteTv;
    this.sendTipTv = sendTipTv;
    this.shareQqIv = shareQqIv;
    this.shareWxIv = shareWxIv;
    this.tabV = tabV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and the root is added afterwards, so bind gets the
   * inflated root itself. attachToParent true with a null parent fails in addView.
   */
  @NonNull
  public static DialogCircleInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_circle_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before searching, so on a miss id names the failing view. With no
      // can_invite_count_tv, this first check breaks out and no later view is looked up.
      id = R.id.can_invite_count_tv;
      TextView canInviteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (canInviteCountTv == null) {
        break missingId;
      }

      id = R.id.circle_member_vp2;
      ViewPager2 circleMemberVp2 = ViewBindings.findChildViewById(rootView, id);
      if (circleMemberVp2 == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dividerTv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.invite_tip_tv;
      TextView inviteTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTipTv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Fetched as a plain View because the field stores the nested binding built from it on the
      // next step.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind looks up its own children and can throw for an ID inside the included
      // layout. That message then names the inner ID, not loadingLayout. Because it runs before
      // the lookups below, a later miss is reported only after this step has succeeded.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.member_title_tv;
      TextView memberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      id = R.id.qr_invite_tv;
      RoundTextView qrInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (qrInviteTv == null) {
        break missingId;
      }

      id = R.id.send_tip_tv;
      RoundTextView sendTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTipTv == null) {
        break missingId;
      }

      id = R.id.share_qq_iv;
      TextView shareQqIv = ViewBindings.findChildViewById(rootView, id);
      if (shareQqIv == null) {
        break missingId;
      }

      id = R.id.share_wx_iv;
      TextView shareWxIv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxIv == null) {
        break missingId;
      }

      id = R.id.tab_v;
      TabLayout tabV = ViewBindings.findChildViewById(rootView, id);
      if (tabV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new DialogCircleInviteBinding((ConstraintLayout) rootView, canInviteCountTv,
          circleMemberVp2, containerLayout, dividerTv, inviteTipTv, binding_loadingLayout,
          memberTitleTv, qrInviteTv, sendTipTv, shareQqIv, shareWxIv, tabV);
    }
    // Converts the saved id into its resource name so the message is readable, for example one
    // ending in id/tab_v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

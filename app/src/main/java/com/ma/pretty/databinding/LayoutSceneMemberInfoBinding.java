/*
 * Binds layout_scene_member_info, a ConstraintLayout root with nine required children: plain and
 * rounded text views, plain and rounded image views, a LinearLayout, a RoundFrameLayout and a
 * nested ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the children in alphabetical id order and constructs the binding only when every one is
 * present. The fields are public and final, so callers read and update the same view instances for
 * the binding's whole life, while rootView stays private behind getRoot.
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
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class LayoutSceneMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout memberHasStateLayout;

  @NonNull
  public final RoundTextView memberNickNameTv;

  @NonNull
  public final TextView memberNoStateTv;

  @NonNull
  public final ImageView memberProfIv;

  @NonNull
  public final RoundImageView memberStateIv;

  @NonNull
  public final RoundFrameLayout memberStateLayout;

  /**
   * A nested ConstraintLayout, distinct from the private rootView returned by getRoot. Both are
   * ConstraintLayouts, so the type alone does not tell them apart.
   */
  @NonNull
  public final ConstraintLayout memberStateRootLayout;

  @NonNull
  public final TextView memberStateTv;

  @NonNull
  public final RoundTextView stateBottomFlagTv;

  private LayoutSceneMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout memberHasStateLayout, @NonNull RoundTextView memberNickNameTv,
      @NonNull TextView memberNoStateTv, @NonNull ImageView memberProfIv,
      @NonNull RoundImageView memberStateIv, @NonNull RoundFrameLayout memberStateLayout,
      @NonNull ConstraintLayout memberStateRootLayout, @NonNull TextView memberStateTv,
      @NonNull RoundTextView stateBottomFlagTv) {
    this.rootView = rootView;
    this.memberHasStateLayout = memberHasStateLayout;
    this.memberNickNameTv = memberNickNameTv;
    this.memberNoStateTv = memberNoStateTv;
    this.memberProfIv = memberProfIv;
    this.memberStateIv = memberStateIv;
    this.memberStateLayout = memberStateLayout;
    this.memberStateRootLayout = memberStateRootLayout;
    this.memberStateTv = memberStateTv;
    this.stateBottomFlagTv = stateBottomFlagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root is not yet in parent. The addView below
    // attaches it only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_scene_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, so this first lookup decides the message whenever
      // memberHasStateLayout is among several missing views.
      id = R.id.memberHasStateLayout;
      LinearLayout memberHasStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHasStateLayout == null) {
        break missingId;
      }

      id = R.id.memberNickNameTv;
      RoundTextView memberNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNickNameTv == null) {
        break missingId;
      }

      id = R.id.memberNoStateTv;
      TextView memberNoStateTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNoStateTv == null) {
        break missingId;
      }

      id = R.id.memberProfIv;
      ImageView memberProfIv = ViewBindings.findChildViewById(rootView, id);
      if (memberProfIv == null) {
        break missingId;
      }

      id = R.id.memberStateIv;
      RoundImageView memberStateIv = ViewBindings.findChildViewById(rootView, id);
      if (memberStateIv == null) {
        break missingId;
      }

      id = R.id.memberStateLayout;
      RoundFrameLayout memberStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberStateLayout == null) {
        break missingId;
      }

      id = R.id.memberStateRootLayout;
      ConstraintLayout memberStateRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberStateRootLayout == null) {
        break missingId;
      }

      id = R.id.memberStateTv;
      TextView memberStateTv = ViewBindings.findChildViewById(rootView, id);
      if (memberStateTv == null) {
        break missingId;
      }

      // stateBottomFlagTv is checked last, so it appears in the exception only when the other
      // eight were all found.
      id = R.id.stateBottomFlagTv;
      RoundTextView stateBottomFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (stateBottomFlagTv == null) {
        break missingId;
      }

      // All nine children are known non-null here. The cast of rootView fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutSceneMemberInfoBinding((ConstraintLayout) rootView, memberHasStateLayout,
          memberNickNameTv, memberNoStateTv, memberProfIv, memberStateIv, memberStateLayout,
          memberStateRootLayout, memberStateTv, stateBottomFlagTv);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in
    // id/memberStateTv, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

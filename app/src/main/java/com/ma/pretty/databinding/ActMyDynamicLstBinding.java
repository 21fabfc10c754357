/*
 * Binds the act_my_dynamic_lst layout, a ConstraintLayout root holding a RecyclerView and a bottom
 * LinearLayout split into left, middle and right parts. inflate builds the view tree and calls
 * bind. bind finds the five children in a fixed order and either returns the binding or throws
 * NullPointerException naming the first one absent. Fields are final and set only by the private
 * constructor, so a binding always holds all five views.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

/**
 * 我的动态列表
 */
public final class ActMyDynamicLstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actMyDBottomLayout;

  @NonNull
  public final LinearLayout actMyDBottomLayoutLeft;

  @NonNull
  public final LinearLayout actMyDBottomLayoutMiddle;

  @NonNull
  public final LinearLayout actMyDBottomLayoutRight;

  @NonNull
  public final RecyclerView actPubRv;

  private ActMyDynamicLstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actMyDBottomLayout, @NonNull LinearLayout actMyDBottomLayoutLeft,
      @NonNull LinearLayout actMyDBottomLayoutMiddle,
      @NonNull LinearLayout actMyDBottomLayoutRight, @NonNull RecyclerView actPubRv) {
    this.rootView = rootView;
    this.actMyDBottomLayout = actMyDBottomLayout;
    this.actMyDBottomLayoutLeft = actMyDBottomLayoutLeft;
    this.actMyDBottomLayoutMiddle = actMyDBottomLayoutMiddle;
    this.actMyDBottomLayoutRight = actMyDBottomLayoutRight;
    this.actPubRv = actPubRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyDynamicLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyDynamicLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout params, and
    // the addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_dynamic_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyDynamicLstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If both the bottom layout and
      // act_pub_rv were absent, only the bottom layout's id would be reported.
      id = R.id.act_my_d_bottom_layout;
      LinearLayout actMyDBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMyDBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_my_d_bottom_layout_left;
      LinearLayout actMyDBottomLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (actMyDBottomLayoutLeft == null) {
        break missingId;
      }

      id = R.id.act_my_d_bottom_layout_middle;
      LinearLayout actMyDBottomLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (actMyDBottomLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.act_my_d_bottom_layout_right;
      LinearLayout actMyDBottomLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (actMyDBottomLayoutRight == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout root has
      // another type.
      return new ActMyDynamicLstBinding((ConstraintLayout) rootView, actMyDBottomLayout,
          actMyDBottomLayoutLeft, actMyDBottomLayoutMiddle, actMyDBottomLayoutRight, actPubRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

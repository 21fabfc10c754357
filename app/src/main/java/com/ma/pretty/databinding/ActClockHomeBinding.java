/*
 * Binds the act_clock_home layout, whose root is a ConstraintLayout, to a tab layout, a view pager
 * and five views whose IDs start with layout_action_bar. inflate always ends in bind, which
 * resolves the seven children in field order. bind either wraps them through the private
 * constructor or throws a NullPointerException naming the first ID not found. The fields are
 * final, so views are never looked up again after the binding is built.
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

import com.ma.pretty.R;
import com.ma.pretty.widget.CustomTabLayout;
import com.ma.pretty.widget.CustomViewPager;

public final class ActClockHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout actTabLayout;

  @NonNull
  public final CustomViewPager actViewPager;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final ImageView layoutActionBarRightIv2;

  @NonNull
  public final TextView layoutActionBarRightTv;

  /**
   * Held as plain View, so callers get only the base View API for it unless they cast.
   */
  @NonNull
  public final View layoutActionBarStatusBarView;

  private ActClockHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout actTabLayout, @NonNull CustomViewPager actViewPager,
      @NonNull ImageView layoutActionBarBackIv, @NonNull ImageView layoutActionBarRightIv,
      @NonNull ImageView layoutActionBarRightIv2, @NonNull TextView layoutActionBarRightTv,
      @NonNull View layoutActionBarStatusBarView) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actViewPager = actViewPager;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightIv2 = layoutActionBarRightIv2;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActClockHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach, so bind always
   * receives the layout's own root. Passing attachToParent as true with a null parent throws on
   * addView.
   */
  @NonNull
  public static ActClockHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_clock_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActClockHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Lookups run in field order, so if several views are missing, only the first in this order,
    // starting with act_tab_layout, is reported.
    missingId: {
      id = R.id.act_tab_layout;
      CustomTabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_view_pager;
      CustomViewPager actViewPager = ViewBindings.findChildViewById(rootView, id);
      if (actViewPager == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so these action-bar views must be descendants
      // of the root, wherever they sit in that subtree.
      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv2;
      ImageView layoutActionBarRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightIv2 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarRightTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // All seven lookups succeeded. Casting rootView to ConstraintLayout throws
      // ClassCastException if bind is given a view of another type.
      return new ActClockHomeBinding((ConstraintLayout) rootView, actTabLayout, actViewPager,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightIv2,
          layoutActionBarRightTv, layoutActionBarStatusBarView);
    }
    // Runs only after a break, with id still set to the failed lookup, for example
    // com.ma.pretty:id/layout_action_bar_right_iv2 if that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

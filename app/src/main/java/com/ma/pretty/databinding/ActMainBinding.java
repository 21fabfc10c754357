/*
 * Gives typed access to the views of the act_main layout, whose root is a DrawerLayout holding a
 * body layout, a left-side LinearLayout, a CustomLazyViewPager and a TabLayout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id, then either builds the binding or throws NullPointerException naming the first id it could
 * not find.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;
import com.ma.pretty.widget.CustomLazyViewPager;

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * that was found under the same root.
 */
public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout actBodyLayout;

  /**
   * Same object as the root, because bind takes it from rootView instead of looking it up.
   */
  @NonNull
  public final DrawerLayout actDrawerLayout;

  @NonNull
  public final LinearLayout actLeftLayout;

  @NonNull
  public final CustomLazyViewPager actMainPagerView;

  @NonNull
  public final TabLayout actMainTabLayout;

  private ActMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout actBodyLayout,
      @NonNull DrawerLayout actDrawerLayout, @NonNull LinearLayout actLeftLayout,
      @NonNull CustomLazyViewPager actMainPagerView, @NonNull TabLayout actMainTabLayout) {
    this.rootView = rootView;
    this.actBodyLayout = actBodyLayout;
    this.actDrawerLayout = actDrawerLayout;
    this.actLeftLayout = actLeftLayout;
    this.actMainPagerView = actMainPagerView;
    this.actMainTabLayout = actMainTabLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; when attaching,
    // the caller must pass a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.act_body_layout;
      ConstraintLayout actBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actBodyLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, which findChildViewById does not search, so it is cast from
      // rootView; a root of another type throws ClassCastException here.
      DrawerLayout actDrawerLayout = (DrawerLayout) rootView;

      id = R.id.act_left_layout;
      LinearLayout actLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLeftLayout == null) {
        break missingId;
      }

      id = R.id.act_main_pager_view;
      CustomLazyViewPager actMainPagerView = ViewBindings.findChildViewById(rootView, id);
      if (actMainPagerView == null) {
        break missingId;
      }

      id = R.id.act_main_tab_layout;
      TabLayout actMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMainTabLayout == null) {
        break missingId;
      }

      return new ActMainBinding((DrawerLayout) rootView, actBodyLayout, actDrawerLayout,
          actLeftLayout, actMainPagerView, actMainTabLayout);
    }
    // For example, with act_left_layout absent, id still holds R.id.act_left_layout, so the
    // message ends with its full resource name in package:id/act_left_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_action_bar_course, a LinearLayout root holding a TabLayout, two ImageViews, a
 * TextView and a plain View, and exposes the root a second time as rootContentView. inflate
 * creates the tree and passes it to bind, which looks up the five child ids in order and throws
 * naming the first one absent. rootContentView is not looked up; it is the root itself, so it can
 * never be reported missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;

public final class LayoutActionBarCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout courseTabV;

  @NonNull
  public final ImageView layoutActionBarBackIv;

  @NonNull
  public final ImageView layoutActionBarRightIv;

  @NonNull
  public final TextView layoutActionBarRightTv;

  /**
   * This field is typed only as View, so any view class placed at this id satisfies bind.
   */
  @NonNull
  public final View layoutActionBarStatusBarView;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect the one
   * root LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout courseTabV, @NonNull ImageView layoutActionBarBackIv,
      @NonNull ImageView layoutActionBarRightIv, @NonNull TextView layoutActionBarRightTv,
      @NonNull View layoutActionBarStatusBarView, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.courseTabV = courseTabV;
    this.layoutActionBarBackIv = layoutActionBarBackIv;
    this.layoutActionBarRightIv = layoutActionBarRightIv;
    this.layoutActionBarRightTv = layoutActionBarRightTv;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the addView below
    // attaches the root, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.layout_action_bar_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TabLayout is resolved first, so a tree missing it reports course_tab_v even if other
      // ids are also absent.
      id = R.id.course_tab_v;
      TabLayout courseTabV = ViewBindings.findChildViewById(rootView, R.id.course_tab_v);
      if (courseTabV == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_back_iv;
      ImageView layoutActionBarBackIv = ViewBindings.findChildViewById(rootView, R.id.layout_action_bar_back_iv);
      if (layoutActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_iv;
      ImageView layoutActionBarRightIv = ViewBindings.findChildViewById(rootView, R.id.layout_action_bar_right_iv);
      if (layoutActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_right_tv;
      TextView layoutActionBarRightTv = ViewBindings.findChildViewById(rootView, R.id.layout_action_bar_right_tv);
      if (layoutActionBarRightTv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, R.id.layout_action_bar_status_bar_view);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the field is the root itself. The cast
      // requires a LinearLayout root, and a root of another type throws ClassCastException before
      // any holder is built.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarCourseBinding((LinearLayout) rootView, courseTabV,
          layoutActionBarBackIv, layoutActionBarRightIv, layoutActionBarRightTv,
          layoutActionBarStatusBarView, rootContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

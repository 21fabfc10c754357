/*
 * Binds the act_desk_u_course layout: a ConstraintLayout root holding an included action bar,
 * wrapped in its own LayoutActionBarCourseBinding, and a ViewPager2. bind resolves the action bar
 * first and then the pager, throwing with the resource name of whichever is absent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ma.base.R;

public final class ActDeskUCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutActionBarCourseBinding actionBar;

  @NonNull
  public final ViewPager2 courseVp2;

  private ActDeskUCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionBarCourseBinding actionBar, @NonNull ViewPager2 courseVp2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.courseVp2 = courseVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDeskUCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeskUCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ma.pretty.R.layout.act_desk_u_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeskUCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      // The bare R here is com.ma.base.R, so action_bar is an ID from that module, while the
      // layout and course_vp2 are qualified with com.ma.pretty.R.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, which resolves that binding's
      // own views. It runs before course_vp2 is looked up, so its failures surface first.
      LayoutActionBarCourseBinding binding_actionBar = LayoutActionBarCourseBinding.bind(actionBar);

      id = com.ma.pretty.R.id.course_vp2;
      ViewPager2 courseVp2 = ViewBindings.findChildViewById(rootView, id);
      if (courseVp2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActDeskUCourseBinding((ConstraintLayout) rootView, binding_actionBar, courseVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

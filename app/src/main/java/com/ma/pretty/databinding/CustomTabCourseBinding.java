/*
 * Binds the course tab layout, a title text view and a RoundTextView divider, to typed references.
 * Either inflate overload inflates the layout and calls bind on its root. bind resolves the
 * divider first, then the title, and throws with the resource name of the first missing id.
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

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class CustomTabCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tabTitleDividerTv;

  @NonNull
  public final TextView tabTitleTv;

  private CustomTabCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tabTitleDividerTv, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.tabTitleDividerTv = tabTitleDividerTv;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.custom_tab_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCourseBinding bind(@NonNull View rootView) {
    int id;
    // If the divider lookup returns null the title is never checked, so only one missing id is
    // reported.
    missingId: {
      id = R.id.tabTitleDividerTv;
      RoundTextView tabTitleDividerTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleDividerTv == null) {
        break missingId;
      }

      id = R.id.tabTitleTv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new CustomTabCourseBinding((ConstraintLayout) rootView, tabTitleDividerTv, tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

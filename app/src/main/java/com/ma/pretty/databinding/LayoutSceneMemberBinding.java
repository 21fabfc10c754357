/*
 * Binds layout_scene_member, a ConstraintLayout root with two required ImageViews,
 * memberEditScaleFlagIv and memberProfIv. Inflation always ends in bind, which checks both ids in
 * that order and only then calls the private constructor. getRoot returns the root for adding or
 * showing the tree.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class LayoutSceneMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memberEditScaleFlagIv;

  @NonNull
  public final ImageView memberProfIv;

  private LayoutSceneMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memberEditScaleFlagIv, @NonNull ImageView memberProfIv) {
    this.rootView = rootView;
    this.memberEditScaleFlagIv = memberEditScaleFlagIv;
    this.memberProfIv = memberProfIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the inflated root's layout params here. Attachment happens below
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_scene_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.memberEditScaleFlagIv;
      ImageView memberEditScaleFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (memberEditScaleFlagIv == null) {
        break missingId;
      }

      // Reached only once memberEditScaleFlagIv was found, so if both are missing the exception
      // names memberEditScaleFlagIv, not memberProfIv.
      id = R.id.memberProfIv;
      ImageView memberProfIv = ViewBindings.findChildViewById(rootView, id);
      if (memberProfIv == null) {
        break missingId;
      }

      // Both ImageViews are non-null here; a root that is not a ConstraintLayout fails at this
      // cast with ClassCastException.
      return new LayoutSceneMemberBinding((ConstraintLayout) rootView, memberEditScaleFlagIv,
          memberProfIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

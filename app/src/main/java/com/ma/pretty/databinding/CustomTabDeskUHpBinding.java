/*
 * Binds the tab layout named custom_tab_desk_u_hp to typed references for a title text view and a
 * RoundTextView divider. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up the divider, then the title, and throws with the first missing id's resource name.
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

public final class CustomTabDeskUHpBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tabTitleDividerTv;

  @NonNull
  public final TextView tabTitleTv;

  private CustomTabDeskUHpBinding(@NonNull ConstraintLayout rootView,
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
  public static CustomTabDeskUHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabDeskUHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; a non-null parent supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.custom_tab_desk_u_hp, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabDeskUHpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path, and id still holds
    // the id that failed.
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new CustomTabDeskUHpBinding((ConstraintLayout) rootView, tabTitleDividerTv, tabTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

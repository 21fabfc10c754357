/*
 * Binds a custom tab layout with a title, a divider and a layer text view to typed references, for
 * use where a tab needs its own view. The inflate overloads inflate the layout and hand its root
 * to bind. bind resolves the three ids in order and throws on the first one not found.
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

import com.ma.pretty.R;

public final class CustomTabCircleInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final TextView layerTv;

  @NonNull
  public final TextView tabTitleTv;

  private CustomTabCircleInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerTv, @NonNull TextView layerTv, @NonNull TextView tabTitleTv) {
    this.rootView = rootView;
    this.dividerTv = dividerTv;
    this.layerTv = layerTv;
    this.tabTitleTv = tabTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCircleInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCircleInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as this layout root; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_tab_circle_invite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCircleInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path below can name the view that broke out
    // of this block.
    missingId: {
      id = R.id.dividerTv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.layerTv;
      TextView layerTv = ViewBindings.findChildViewById(rootView, id);
      if (layerTv == null) {
        break missingId;
      }

      id = R.id.tabTitleTv;
      TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTv == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast throws a ClassCastException.
      return new CustomTabCircleInviteBinding((ConstraintLayout) rootView, dividerTv, layerTv,
          tabTitleTv);
    }
    // For example, if only layerTv is absent, id is R.id.layerTv here, because dividerTv passed
    // and tabTitleTv was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

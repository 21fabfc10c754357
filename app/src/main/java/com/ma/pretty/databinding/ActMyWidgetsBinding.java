/*
 * Binds the act_my_widgets layout, a CoordinatorLayout root around a single required
 * RelativeLayout that serves as a fragment container. inflate produces the view tree, and bind
 * checks for that one child, returning the binding or throwing NullPointerException with its
 * resource name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

/**
 * 我的小部件
 */
public final class ActMyWidgetsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actMyWidgetsFgContainer;

  private ActMyWidgetsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actMyWidgetsFgContainer) {
    this.rootView = rootView;
    this.actMyWidgetsFgContainer = actMyWidgetsFgContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent is used only for layout params; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_my_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWidgetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_my_widgets_fg_container;
      RelativeLayout actMyWidgetsFgContainer = ViewBindings.findChildViewById(rootView, id);
      if (actMyWidgetsFgContainer == null) {
        break missingId;
      }

      // Reached only when the container was found; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new ActMyWidgetsBinding((CoordinatorLayout) rootView, actMyWidgetsFgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

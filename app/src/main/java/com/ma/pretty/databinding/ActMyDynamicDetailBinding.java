/*
 * Binds the act_my_dynamic_detail layout: a CoordinatorLayout root with one required
 * RelativeLayout that holds fragment content. inflate creates the view tree and passes it to bind,
 * which returns the binding or throws NullPointerException if that child is missing.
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
 * 我的动态详情
 */
public final class ActMyDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actMyDDetailFgContainer;

  private ActMyDynamicDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actMyDDetailFgContainer) {
    this.rootView = rootView;
    this.actMyDDetailFgContainer = actMyDDetailFgContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_my_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup; if it fails, the labelled block is left with id set to the
    // container's id.
    missingId: {
      id = R.id.act_my_d_detail_fg_container;
      RelativeLayout actMyDDetailFgContainer = ViewBindings.findChildViewById(rootView, id);
      if (actMyDDetailFgContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new ActMyDynamicDetailBinding((CoordinatorLayout) rootView, actMyDDetailFgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fg_main layout: a LinearLayout root containing one required WrapRecyclerView under
 * act_main_wrap_recycler_view. Both inflation paths go through bind. bind returns the binding when
 * that view exists and otherwise throws a NullPointerException carrying the view's resource name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.base.ui.recycle.WrapRecyclerView;
import com.ma.pretty.R;

public final class FgMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView actMainWrapRecyclerView;

  private FgMainBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView actMainWrapRecyclerView) {
    this.rootView = rootView;
    this.actMainWrapRecyclerView = actMainWrapRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true adds the root to the parent after inflation, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fg_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_main_wrap_recycler_view;
      // findChildViewById searches below rootView, not rootView itself, so the recycler view must
      // be a descendant of the root rather than the root.
      WrapRecyclerView actMainWrapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actMainWrapRecyclerView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new FgMainBinding((LinearLayout) rootView, actMainWrapRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dynamic-list layout, a LinearLayout root with a SwipeRefreshLayout and a RecyclerView.
 * inflate creates the tree and bind resolves both children in field order. The private constructor
 * only stores them, so every instance holds non-null views from a single inflated tree.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class FgYysOfDynamicLstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fgYysDynamicRefreshLayout;

  @NonNull
  public final RecyclerView fgYysDynamicRv;

  private FgYysOfDynamicLstBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout fgYysDynamicRefreshLayout, @NonNull RecyclerView fgYysDynamicRv) {
    this.rootView = rootView;
    this.fgYysDynamicRefreshLayout = fgYysDynamicRefreshLayout;
    this.fgYysDynamicRv = fgYysDynamicRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgYysOfDynamicLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgYysOfDynamicLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params and the inflater does not attach. Adding the view is
    // left to the check below.
    View root = inflater.inflate(R.layout.fg_yys_of_dynamic_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgYysOfDynamicLstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order and stop at the first null. For example, if the refresh layout is
    // found but fgYysDynamicRv is not, id still holds R.id.fgYysDynamicRv and the message ends
    // with that ID's resource name.
    missingId: {
      id = R.id.fgYysDynamicRefreshLayout;
      SwipeRefreshLayout fgYysDynamicRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgYysDynamicRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fgYysDynamicRv;
      RecyclerView fgYysDynamicRv = ViewBindings.findChildViewById(rootView, id);
      if (fgYysDynamicRv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new FgYysOfDynamicLstBinding((LinearLayout) rootView, fgYysDynamicRefreshLayout,
          fgYysDynamicRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

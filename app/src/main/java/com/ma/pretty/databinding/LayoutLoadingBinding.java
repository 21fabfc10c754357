/*
 * Holds typed references to the views of the layout_loading layout: a ConstraintLayout root plus a
 * description TextView, a LinearLayout and a ProgressBar. Both inflate overloads build the view
 * tree from R.layout.layout_loading and hand its root to bind. bind resolves each child by id and
 * is the only caller of the private constructor. Callers place or show the tree through getRoot
 * and update it through the public final fields, which stay fixed to the same views once bound.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingDescTv;

  @NonNull
  public final LinearLayout loadingRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingDescTv, @NonNull LinearLayout loadingRootLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingDescTv = loadingDescTv;
    this.loadingRootLayout = loadingRootLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build root's layout params for that
    // parent without adding it. The addView below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loadingDescTv;
      TextView loadingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescTv == null) {
        break missingId;
      }

      id = R.id.loadingRootLayout;
      LinearLayout loadingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRootLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, loadingDescTv,
          loadingRootLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose only bound view is its LinearLayout root; inflate builds it from the layout
 * resource and bind casts it, with no child lookups.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ma.pretty.R;

public final class LayoutActionBarEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view object as rootView.
   */
  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_bar_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because the view is added to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarEmptyBinding bind(@NonNull View rootView) {
    // Explicit check, because without child lookups nothing else would touch a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout rootContentView = (LinearLayout) rootView;

    return new LayoutActionBarEmptyBinding((LinearLayout) rootView, rootContentView);
  }
}

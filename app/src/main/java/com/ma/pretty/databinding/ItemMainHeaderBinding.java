/*
 * Wraps the LinearLayout root of the item_main_header layout; bind checks only the root itself,
 * since no child views are bound.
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

public final class ItemMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMainHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeaderBinding bind(@NonNull View rootView) {
    // Guards the root explicitly because the annotation does not stop a null argument, and the
    // cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainHeaderBinding((LinearLayout) rootView);
  }
}

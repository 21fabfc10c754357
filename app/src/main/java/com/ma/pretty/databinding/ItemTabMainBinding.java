/*
 * Holds typed references into the item_tab_main layout: a RelativeLayout root with a LinearLayout
 * body, an ImageView and a TextView. The layout and all three ids are resolved through
 * com.ma.base.R, not this package's R class. inflate produces the tree and hands it to bind, which
 * checks the children in a fixed order and builds the holder only when all are found.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.base.R;

public final class ItemTabMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemTabBodyLayout;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  private ItemTabMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemTabBodyLayout, @NonNull ImageView ivTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.itemTabBodyLayout = itemTabBodyLayout;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach set to false, the root receives layout params from the parent
    // yet stays detached until the addView below.
    View root = inflater.inflate(R.layout.item_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run body layout, then icon, then label. id is updated before each one, so if both
    // iv_tab and tv_tab are missing the exception names iv_tab, the first failure.
    missingId: {
      id = R.id.item_tab_body_layout;
      LinearLayout itemTabBodyLayout = ViewBindings.findChildViewById(rootView, R.id.item_tab_body_layout);
      if (itemTabBodyLayout == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, R.id.iv_tab);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, R.id.tv_tab);
      if (tvTab == null) {
        break missingId;
      }

      return new ItemTabMainBinding((RelativeLayout) rootView, itemTabBodyLayout, ivTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

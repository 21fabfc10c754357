/*
 * Binds the RelativeLayout root of the item_life layout to its two image views and one text view.
 * Either inflate overload creates the tree and passes the root to bind, which finds the three
 * children by id in declaration order. If one is absent, bind throws a NullPointerException naming
 * the first missing id rather than returning a binding with a null field.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ItemLifeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemLifeArrowRight;

  @NonNull
  public final TextView itemLifeTitle;

  @NonNull
  public final ImageView itemLiftIv;

  private ItemLifeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemLifeArrowRight, @NonNull TextView itemLifeTitle,
      @NonNull ImageView itemLiftIv) {
    this.rootView = rootView;
    this.itemLifeArrowRight = itemLifeArrowRight;
    this.itemLifeTitle = itemLifeTitle;
    this.itemLiftIv = itemLiftIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item's own root; the parent,
    // when given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.item_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the lookup that failed; with item_life_title missing, the arrow
    // lookup passes and the error names item_life_title.
    missingId: {
      id = R.id.item_life_arrow_right;
      ImageView itemLifeArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (itemLifeArrowRight == null) {
        break missingId;
      }

      id = R.id.item_life_title;
      TextView itemLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLifeTitle == null) {
        break missingId;
      }

      id = R.id.item_lift_iv;
      ImageView itemLiftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLiftIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemLifeBinding((RelativeLayout) rootView, itemLifeArrowRight, itemLifeTitle,
          itemLiftIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

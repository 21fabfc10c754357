/*
 * Binds the item_desk_u_template_layout layout, keeping a checked-state ImageView, a
 * RoundImageView and the root ConstraintLayout. Unlike the neighbouring bindings, the
 * RoundImageView type here comes from com.ma.pretty.widget. inflate builds the tree and calls
 * bind, which resolves both children by ID and exposes the root a second time as rootLayout.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;
import com.ma.pretty.widget.RoundImageView;

public final class ItemDeskUTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDeskUTemplateCheckedIv;

  @NonNull
  public final RoundImageView itemDeskUTemplateRiv;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemDeskUTemplateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDeskUTemplateCheckedIv,
      @NonNull RoundImageView itemDeskUTemplateRiv, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.itemDeskUTemplateCheckedIv = itemDeskUTemplateCheckedIv;
    this.itemDeskUTemplateRiv = itemDeskUTemplateRiv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeskUTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeskUTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. The addView below is the
    // actual attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_desk_u_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeskUTemplateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_desk_u_template_checked_iv;
      ImageView itemDeskUTemplateCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeskUTemplateCheckedIv == null) {
        break missingId;
      }

      id = R.id.item_desk_u_template_riv;
      RoundImageView itemDeskUTemplateRiv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeskUTemplateRiv == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a separate child, so the field and getRoot() refer to
      // one object and no ID lookup is needed for it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemDeskUTemplateLayoutBinding((ConstraintLayout) rootView,
          itemDeskUTemplateCheckedIv, itemDeskUTemplateRiv, rootLayout);
    }
    // Only the two lookups above can bring control here. id names whichever of them failed first,
    // checked in the order checked icon, then image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

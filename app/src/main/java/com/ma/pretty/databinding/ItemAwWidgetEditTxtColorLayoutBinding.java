/*
 * Binds the item_aw_widget_edit_txt_color_layout layout by holding its root ConstraintLayout and
 * three ImageViews. inflate builds the tree from the layout resource and delegates to bind. bind
 * resolves each child by resource ID in a fixed order (icon, stoke, top layer) and stops at the
 * first absent one. A returned instance therefore carries all three views, and its fields are
 * final and never reassigned.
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

public final class ItemAwWidgetEditTxtColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorIconIv;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorStokeIv;

  @NonNull
  public final ImageView itemWidgetEditContainerTxtColorTopLayerIv;

  private ItemAwWidgetEditTxtColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemWidgetEditContainerTxtColorIconIv,
      @NonNull ImageView itemWidgetEditContainerTxtColorStokeIv,
      @NonNull ImageView itemWidgetEditContainerTxtColorTopLayerIv) {
    this.rootView = rootView;
    this.itemWidgetEditContainerTxtColorIconIv = itemWidgetEditContainerTxtColorIconIv;
    this.itemWidgetEditContainerTxtColorStokeIv = itemWidgetEditContainerTxtColorStokeIv;
    this.itemWidgetEditContainerTxtColorTopLayerIv = itemWidgetEditContainerTxtColorTopLayerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwWidgetEditTxtColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwWidgetEditTxtColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that parent
    // without adding it. The attachToParent flag then decides whether addView runs, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_aw_widget_edit_txt_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwWidgetEditTxtColorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is assigned before
    // each lookup, so after a break it still holds the ID that was not found. For example, if only
    // the stoke view is absent, the icon lookup has already passed and the error names
    // item_widget_edit_container_txt_color_stoke_iv.
    missingId: {
      id = R.id.item_widget_edit_container_txt_color_icon_iv;
      ImageView itemWidgetEditContainerTxtColorIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtColorIconIv == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_txt_color_stoke_iv;
      ImageView itemWidgetEditContainerTxtColorStokeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtColorStokeIv == null) {
        break missingId;
      }

      id = R.id.item_widget_edit_container_txt_color_top_layer_iv;
      ImageView itemWidgetEditContainerTxtColorTopLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (itemWidgetEditContainerTxtColorTopLayerIv == null) {
        break missingId;
      }

      return new ItemAwWidgetEditTxtColorLayoutBinding((ConstraintLayout) rootView,
          itemWidgetEditContainerTxtColorIconIv, itemWidgetEditContainerTxtColorStokeIv,
          itemWidgetEditContainerTxtColorTopLayerIv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_widget_edit_color_panel layout: a ConstraintLayout root holding a cancel
 * TextView, a save ImageView, a ColorPickerView and a ColorModulationPanelView. inflate builds the
 * tree and defers to bind. bind resolves the four children in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first missing id. The fields are final
 * and set once in the private constructor, so the references do not change for the life of the
 * binding.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;
import com.ma.pretty.widget.ColorModulationPanelView;
import com.ma.pretty.widget.ColorPickerView;

public final class LayoutWidgetEditColorPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorPanelCancelTv;

  @NonNull
  public final ImageView colorPanelSaveBtn;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ColorModulationPanelView psPanelV;

  private LayoutWidgetEditColorPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorPanelCancelTv, @NonNull ImageView colorPanelSaveBtn,
      @NonNull ColorPickerView colorPickerView, @NonNull ColorModulationPanelView psPanelV) {
    this.rootView = rootView;
    this.colorPanelCancelTv = colorPanelCancelTv;
    this.colorPanelSaveBtn = colorPanelSaveBtn;
    this.colorPickerView = colorPickerView;
    this.psPanelV = psPanelV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetEditColorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetEditColorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params. The addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_edit_color_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetEditColorPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.color_panel_cancel_tv;
      TextView colorPanelCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelCancelTv == null) {
        break missingId;
      }

      id = R.id.color_panel_save_btn;
      ImageView colorPanelSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelSaveBtn == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported. If both the picker and the panel were
      // absent, the message names colorPickerView, because the break happens here first.
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ps_panel_v;
      ColorModulationPanelView psPanelV = ViewBindings.findChildViewById(rootView, id);
      if (psPanelV == null) {
        break missingId;
      }

      // All four children are non-null here. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new LayoutWidgetEditColorPanelBinding((ConstraintLayout) rootView, colorPanelCancelTv,
          colorPanelSaveBtn, colorPickerView, psPanelV);
    }
    // getResourceName expands the id to its full package:type/entry name. It throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

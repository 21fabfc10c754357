/*
 * Binds layout_desk_u_template_xzt7: getRoot returns the ConstraintLayout root, and the fields
 * templateXzt7BgIv and templateXzt7Tv hold its image and text children. inflate creates the tree,
 * optionally adds it to a parent, then calls bind. bind finds both ids and builds the binding, or
 * throws a NullPointerException naming the missing one.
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

/**
 * Holds the views of layout_desk_u_template_xzt7: background and text.
 */
public final class LayoutDeskUTemplateXzt7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt7BgIv;

  @NonNull
  public final TextView templateXzt7Tv;

  private LayoutDeskUTemplateXzt7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt7BgIv, @NonNull TextView templateXzt7Tv) {
    this.rootView = rootView;
    this.templateXzt7BgIv = templateXzt7BgIv;
    this.templateXzt7Tv = templateXzt7Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; with attachToParent true and a null parent,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt7Binding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed for the return inside to run; any null breaks to the throw after
    // the block, with id still set.
    missingId: {
      id = R.id.template_xzt7_bg_iv;
      ImageView templateXzt7BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt7BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt7_tv;
      TextView templateXzt7Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt7Tv == null) {
        break missingId;
      }

      // The bound root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDeskUTemplateXzt7Binding((ConstraintLayout) rootView, templateXzt7BgIv,
          templateXzt7Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

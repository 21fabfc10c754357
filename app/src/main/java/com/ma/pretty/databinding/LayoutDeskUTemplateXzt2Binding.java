/*
 * Holds the ConstraintLayout root of layout_desk_u_template_xzt2 with its two children, the image
 * view templateXzt2BgIv and the text view templateXzt2Tv. Creation always ends in bind. bind
 * resolves both ids under the root and calls the private constructor only when both are found;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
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
 * Holds the views of layout_desk_u_template_xzt2: background and text.
 */
public final class LayoutDeskUTemplateXzt2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt2BgIv;

  @NonNull
  public final TextView templateXzt2Tv;

  private LayoutDeskUTemplateXzt2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt2BgIv, @NonNull TextView templateXzt2Tv) {
    this.rootView = rootView;
    this.templateXzt2BgIv = templateXzt2BgIv;
    this.templateXzt2Tv = templateXzt2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and the parent argument only lends LayoutParams. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt2Binding bind(@NonNull View rootView) {
    int id;
    // template_xzt2_bg_iv is resolved before template_xzt2_tv, so when both are absent the error
    // names the bg view.
    missingId: {
      id = R.id.template_xzt2_bg_iv;
      ImageView templateXzt2BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt2BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt2_tv;
      TextView templateXzt2Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt2Tv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout itself, not merely contain one, or the cast throws.
      return new LayoutDeskUTemplateXzt2Binding((ConstraintLayout) rootView, templateXzt2BgIv,
          templateXzt2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

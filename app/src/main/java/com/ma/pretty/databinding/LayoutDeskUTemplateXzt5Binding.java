/*
 * Exposes layout_desk_u_template_xzt5 as a binding: a ConstraintLayout root and two required
 * children, templateXzt5BgIv and templateXzt5Tv. inflate produces the tree and ends in bind. bind
 * looks up both ids and either constructs the binding or throws a NullPointerException with the
 * first missing id's name.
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
 * Holds the views of layout_desk_u_template_xzt5: background and text.
 */
public final class LayoutDeskUTemplateXzt5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt5BgIv;

  @NonNull
  public final TextView templateXzt5Tv;

  private LayoutDeskUTemplateXzt5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt5BgIv, @NonNull TextView templateXzt5Tv) {
    this.rootView = rootView;
    this.templateXzt5BgIv = templateXzt5BgIv;
    this.templateXzt5Tv = templateXzt5Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that addView already added stays in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt5Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return, so the only way past this block is a missing view.
    missingId: {
      id = R.id.template_xzt5_bg_iv;
      ImageView templateXzt5BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt5BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt5_tv;
      TextView templateXzt5Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt5Tv == null) {
        break missingId;
      }

      // Casts the given root; a root of another class fails here with ClassCastException after
      // both children were found.
      return new LayoutDeskUTemplateXzt5Binding((ConstraintLayout) rootView, templateXzt5BgIv,
          templateXzt5Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

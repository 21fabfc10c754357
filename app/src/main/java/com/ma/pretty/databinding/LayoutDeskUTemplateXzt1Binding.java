/*
 * Gives typed access to layout_desk_u_template_xzt1: its ConstraintLayout root, the image view
 * templateXzt1BgIv and the text view templateXzt1Tv. The views come either from inflate, which
 * builds the tree, optionally attaches it and then calls bind, or straight from bind for a tree
 * that already exists. bind resolves both ids or throws.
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
 * Holds the views of layout_desk_u_template_xzt1: background and text.
 */
public final class LayoutDeskUTemplateXzt1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt1BgIv;

  @NonNull
  public final TextView templateXzt1Tv;

  private LayoutDeskUTemplateXzt1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt1BgIv, @NonNull TextView templateXzt1Tv) {
    this.rootView = rootView;
    this.templateXzt1BgIv = templateXzt1BgIv;
    this.templateXzt1Tv = templateXzt1Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt1Binding bind(@NonNull View rootView) {
    int id;
    // The exit path for missing views: a null result breaks here with id pointing at that view,
    // and the code after the block reports it as a NullPointerException.
    missingId: {
      id = R.id.template_xzt1_bg_iv;
      ImageView templateXzt1BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt1BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt1_tv;
      TextView templateXzt1Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt1Tv == null) {
        break missingId;
      }

      // The given root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDeskUTemplateXzt1Binding((ConstraintLayout) rootView, templateXzt1BgIv,
          templateXzt1Tv);
    }
    // getResourceName maps the int id back to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

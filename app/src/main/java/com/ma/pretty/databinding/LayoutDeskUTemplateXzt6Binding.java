/*
 * Wraps layout_desk_u_template_xzt6 with direct fields for its two children, the image view
 * templateXzt6BgIv and the text view templateXzt6Tv, plus getRoot for the ConstraintLayout root.
 * Every instance comes from bind, whether called directly or through inflate. An instance exists
 * only if both children were found; otherwise bind throws a NullPointerException naming the
 * missing id.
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
 * Holds the views of layout_desk_u_template_xzt6: background and text.
 */
public final class LayoutDeskUTemplateXzt6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt6BgIv;

  @NonNull
  public final TextView templateXzt6Tv;

  private LayoutDeskUTemplateXzt6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt6BgIv, @NonNull TextView templateXzt6Tv) {
    this.rootView = rootView;
    this.templateXzt6BgIv = templateXzt6BgIv;
    this.templateXzt6Tv = templateXzt6Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt6Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always yields a detached root with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned rather than the parent; the parent
    // only contributes LayoutParams.
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt6Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view, checking the bg
    // view first and then the text view.
    missingId: {
      id = R.id.template_xzt6_bg_iv;
      ImageView templateXzt6BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt6BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt6_tv;
      TextView templateXzt6Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt6Tv == null) {
        break missingId;
      }

      return new LayoutDeskUTemplateXzt6Binding((ConstraintLayout) rootView, templateXzt6BgIv,
          templateXzt6Tv);
    }
    // Converts the int id into a readable package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

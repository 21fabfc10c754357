/*
 * Binds layout_desk_u_template_xzt3 to seven children under a ConstraintLayout root: the image
 * views templateXzt3BgIv and templateXzt3FgIv and the five text views templateXzt3Tv1 to
 * templateXzt3Tv5. inflate builds the tree and passes it to bind. bind fetches the ids in
 * declaration order and creates the binding only when all seven are present; otherwise it throws a
 * NullPointerException with the first missing id's name.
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
 * Holds the views of layout_desk_u_template_xzt3: background and text views.
 */
public final class LayoutDeskUTemplateXzt3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt3BgIv;

  @NonNull
  public final ImageView templateXzt3FgIv;

  @NonNull
  public final TextView templateXzt3Tv1;

  @NonNull
  public final TextView templateXzt3Tv2;

  @NonNull
  public final TextView templateXzt3Tv3;

  @NonNull
  public final TextView templateXzt3Tv4;

  @NonNull
  public final TextView templateXzt3Tv5;

  /**
   * Private and called only from bind, so all seven fields come from successful lookups and never
   * change.
   */
  private LayoutDeskUTemplateXzt3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt3BgIv, @NonNull ImageView templateXzt3FgIv,
      @NonNull TextView templateXzt3Tv1, @NonNull TextView templateXzt3Tv2,
      @NonNull TextView templateXzt3Tv3, @NonNull TextView templateXzt3Tv4,
      @NonNull TextView templateXzt3Tv5) {
    this.rootView = rootView;
    this.templateXzt3BgIv = templateXzt3BgIv;
    this.templateXzt3FgIv = templateXzt3FgIv;
    this.templateXzt3Tv1 = templateXzt3Tv1;
    this.templateXzt3Tv2 = templateXzt3Tv2;
    this.templateXzt3Tv3 = templateXzt3Tv3;
    this.templateXzt3Tv4 = templateXzt3Tv4;
    this.templateXzt3Tv5 = templateXzt3Tv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true; if bind later throws, the added
    // root stays in parent.
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id here, so a break leaves id on the view that was not found.
    missingId: {
      // The order matters only for reporting: with bg_iv and tv3 both missing, the message names
      // template_xzt3_bg_iv because it is looked up first.
      id = R.id.template_xzt3_bg_iv;
      ImageView templateXzt3BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt3_fg_iv;
      ImageView templateXzt3FgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3FgIv == null) {
        break missingId;
      }

      // The five text views are separate ids, tv1 through tv5. Each one is required, so a layout
      // with fewer text views fails at the first absent number.
      id = R.id.template_xzt3_tv1;
      TextView templateXzt3Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv1 == null) {
        break missingId;
      }

      id = R.id.template_xzt3_tv2;
      TextView templateXzt3Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv2 == null) {
        break missingId;
      }

      id = R.id.template_xzt3_tv3;
      TextView templateXzt3Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv3 == null) {
        break missingId;
      }

      id = R.id.template_xzt3_tv4;
      TextView templateXzt3Tv4 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv4 == null) {
        break missingId;
      }

      id = R.id.template_xzt3_tv5;
      TextView templateXzt3Tv5 = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt3Tv5 == null) {
        break missingId;
      }

      // The binding is built only after all seven lookups pass; a root that is not itself a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutDeskUTemplateXzt3Binding((ConstraintLayout) rootView, templateXzt3BgIv,
          templateXzt3FgIv, templateXzt3Tv1, templateXzt3Tv2, templateXzt3Tv3, templateXzt3Tv4,
          templateXzt3Tv5);
    }
    // The int id is turned into its package:type/entry resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

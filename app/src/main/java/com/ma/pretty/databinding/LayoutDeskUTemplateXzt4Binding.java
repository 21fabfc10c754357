/*
 * A typed holder for the views of layout_desk_u_template_xzt4: the ConstraintLayout root,
 * templateXzt4BgIv and templateXzt4Tv. The no-parent inflate delegates to the three-argument form,
 * which inflates, attaches if asked and calls bind. bind can also be used alone on a tree inflated
 * elsewhere, and it requires both ids to be present.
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
 * Holds the views of layout_desk_u_template_xzt4: background and text.
 */
public final class LayoutDeskUTemplateXzt4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateXzt4BgIv;

  @NonNull
  public final TextView templateXzt4Tv;

  /**
   * Reached only from bind after both lookups succeed, so neither public field is ever null.
   */
  private LayoutDeskUTemplateXzt4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateXzt4BgIv, @NonNull TextView templateXzt4Tv) {
    this.rootView = rootView;
    this.templateXzt4BgIv = templateXzt4BgIv;
    this.templateXzt4Tv = templateXzt4Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateXzt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_desk_u_template_xzt4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateXzt4Binding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id set to that lookup's id, and the lines after the block
    // turn it into the exception message.
    missingId: {
      id = R.id.template_xzt4_bg_iv;
      ImageView templateXzt4BgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt4BgIv == null) {
        break missingId;
      }

      id = R.id.template_xzt4_tv;
      TextView templateXzt4Tv = ViewBindings.findChildViewById(rootView, id);
      if (templateXzt4Tv == null) {
        break missingId;
      }

      // Casting the given root means bind accepts only a view that is itself a ConstraintLayout.
      return new LayoutDeskUTemplateXzt4Binding((ConstraintLayout) rootView, templateXzt4BgIv,
          templateXzt4Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

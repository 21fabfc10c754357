/*
 * Binds layout_desk_u_template_none, holding its ConstraintLayout root plus labelTv and
 * templateNoneBgIv. Both inflate overloads go through bind, the only path to the private
 * constructor, so every binding has both children resolved. A tree lacking either id makes bind
 * throw a NullPointerException with that id's resource name.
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
 * Holds the views of layout_desk_u_template_none: background and label.
 */
public final class LayoutDeskUTemplateNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView templateNoneBgIv;

  private LayoutDeskUTemplateNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull ImageView templateNoneBgIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.templateNoneBgIv = templateNoneBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplateNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplateNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; parent, if given, only sets the root's LayoutParams, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_desk_u_template_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplateNoneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. label_tv is
    // checked first, so it is the one reported when both ids are absent.
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.template_none_bg_iv;
      ImageView templateNoneBgIv = ViewBindings.findChildViewById(rootView, id);
      if (templateNoneBgIv == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not itself a
      // ConstraintLayout throws ClassCastException at this cast.
      return new LayoutDeskUTemplateNoneBinding((ConstraintLayout) rootView, labelTv,
          templateNoneBgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

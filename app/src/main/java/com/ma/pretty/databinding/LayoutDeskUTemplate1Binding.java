/*
 * Wraps a ConstraintLayout-rooted template with a background image, a centre RoundImageView and
 * four text views, and gives typed references to each. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up the six children by id and returns a binding only
 * if all of them are present.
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
import com.ma.pretty.widget.RoundImageView;

public final class LayoutDeskUTemplate1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomLTv;

  @NonNull
  public final TextView bottomRTv;

  @NonNull
  public final RoundImageView centerIv;

  @NonNull
  public final ImageView template1BgIv;

  @NonNull
  public final TextView topLTv;

  @NonNull
  public final TextView topRTv;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private LayoutDeskUTemplate1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLTv, @NonNull TextView bottomRTv, @NonNull RoundImageView centerIv,
      @NonNull ImageView template1BgIv, @NonNull TextView topLTv, @NonNull TextView topRTv) {
    this.rootView = rootView;
    this.bottomLTv = bottomLTv;
    this.bottomRTv = bottomRTv;
    this.centerIv = centerIv;
    this.template1BgIv = template1BgIv;
    this.topLTv = topLTv;
    this.topRTv = topRTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_desk_u_template1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups follow field-name order, so with both bottom_l_tv and top_r_tv missing, the message
    // names bottom_l_tv.
    missingId: {
      id = R.id.bottom_l_tv;
      TextView bottomLTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLTv == null) {
        break missingId;
      }

      id = R.id.bottom_r_tv;
      TextView bottomRTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRTv == null) {
        break missingId;
      }

      id = R.id.center_iv;
      // A view with this id that is not a RoundImageView throws ClassCastException here rather
      // than ending in the missing-view error.
      RoundImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.template1_bg_iv;
      ImageView template1BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template1BgIv == null) {
        break missingId;
      }

      id = R.id.top_l_tv;
      TextView topLTv = ViewBindings.findChildViewById(rootView, id);
      if (topLTv == null) {
        break missingId;
      }

      id = R.id.top_r_tv;
      TextView topRTv = ViewBindings.findChildViewById(rootView, id);
      if (topRTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDeskUTemplate1Binding((ConstraintLayout) rootView, bottomLTv, bottomRTv,
          centerIv, template1BgIv, topLTv, topRTv);
    }
    // id holds the failed lookup's resource id, turned into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

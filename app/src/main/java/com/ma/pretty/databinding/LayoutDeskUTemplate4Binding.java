/*
 * Binds layout_desk_u_template4 to three typed children under a ConstraintLayout root: labelTv,
 * the RoundImageView pictureIv and template4BgIv. inflate creates the view tree and hands it to
 * bind. bind looks each id up in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * Holds the views of layout_desk_u_template4: background, picture and label.
 */
public final class LayoutDeskUTemplate4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  /**
   * Typed as RoundImageView, so picture_iv in the layout must be that class or a subclass; a plain
   * ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView pictureIv;

  @NonNull
  public final ImageView template4BgIv;

  /**
   * Reached only from bind once all three views are found, so the public fields are never null.
   */
  private LayoutDeskUTemplate4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTv,
      @NonNull RoundImageView pictureIv, @NonNull ImageView template4BgIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.pictureIv = pictureIv;
    this.template4BgIv = template4BgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_desk_u_template4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate4Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id; success
    // returns from inside it.
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      RoundImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.template4_bg_iv;
      ImageView template4BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template4BgIv == null) {
        break missingId;
      }

      // The view given to bind must itself be a ConstraintLayout, or this cast throws.
      return new LayoutDeskUTemplate4Binding((ConstraintLayout) rootView, labelTv, pictureIv,
          template4BgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

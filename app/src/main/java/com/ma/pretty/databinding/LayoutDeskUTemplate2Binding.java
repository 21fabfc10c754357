/*
 * Wraps a ConstraintLayout-rooted template with a background image, a RoundImageView picture and
 * one text view. inflate builds the tree from the layout resource and passes it to bind, which
 * looks up the three children by id and throws with the first missing id.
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

public final class LayoutDeskUTemplate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView pictureIv;

  @NonNull
  public final ImageView template2BgIv;

  @NonNull
  public final TextView txtTv;

  /**
   * Private; only bind calls it, once all three children are found.
   */
  private LayoutDeskUTemplate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView pictureIv, @NonNull ImageView template2BgIv,
      @NonNull TextView txtTv) {
    this.rootView = rootView;
    this.pictureIv = pictureIv;
    this.template2BgIv = template2BgIv;
    this.txtTv = txtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_desk_u_template2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The picture is checked first, so with both picture_iv and txt_tv missing, the message names
    // picture_iv.
    missingId: {
      id = R.id.picture_iv;
      // A view with this id that is not a RoundImageView throws ClassCastException on assignment
      // instead of reaching the missing-view error.
      RoundImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.template2_bg_iv;
      ImageView template2BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template2BgIv == null) {
        break missingId;
      }

      id = R.id.txt_tv;
      TextView txtTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDeskUTemplate2Binding((ConstraintLayout) rootView, pictureIv, template2BgIv,
          txtTv);
    }
    // id holds the resource id of the failed lookup, turned into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

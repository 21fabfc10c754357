/*
 * Wraps a ConstraintLayout-rooted template with a background image, a RoundImageView picture and a
 * label text. inflate builds the tree from the layout resource and passes it to bind, which looks
 * up the three children by id and returns the binding only if all of them exist.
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

public final class LayoutDeskUTemplate3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RoundImageView pictureIv;

  @NonNull
  public final ImageView template3BgIv;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private LayoutDeskUTemplate3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull RoundImageView pictureIv,
      @NonNull ImageView template3BgIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.pictureIv = pictureIv;
    this.template3BgIv = template3BgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeskUTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeskUTemplate3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_desk_u_template3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeskUTemplate3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The label is checked first, so with both label_tv and template3_bg_iv missing, the message
    // names label_tv.
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      // The lookup runs only under this binding's root, so the same picture_iv id can also be used
      // in another layout without clashing.
      RoundImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.template3_bg_iv;
      ImageView template3BgIv = ViewBindings.findChildViewById(rootView, id);
      if (template3BgIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDeskUTemplate3Binding((ConstraintLayout) rootView, labelTv, pictureIv,
          template3BgIv);
    }
    // id holds the failed lookup's resource id; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

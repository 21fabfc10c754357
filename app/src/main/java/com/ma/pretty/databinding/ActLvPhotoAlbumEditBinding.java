/*
 * Binds layout act_lv_photo_album_edit, whose root is a LinearLayout, to three typed fields: an
 * EditText, a RoundImageView and an ImageView. The inflate overloads inflate the layout and then
 * call bind. bind looks up evt_title, ip_img and tmp_v1c_right in that order and throws naming the
 * first one absent, so a built binding never holds a null field.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.ma.pretty.R;

public final class ActLvPhotoAlbumEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evtTitle;

  @NonNull
  public final RoundImageView ipImg;

  @NonNull
  public final ImageView tmpV1cRight;

  private ActLvPhotoAlbumEditBinding(@NonNull LinearLayout rootView, @NonNull EditText evtTitle,
      @NonNull RoundImageView ipImg, @NonNull ImageView tmpV1cRight) {
    this.rootView = rootView;
    this.evtTitle = evtTitle;
    this.ipImg = ipImg;
    this.tmpV1cRight = tmpV1cRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.act_lv_photo_album_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvPhotoAlbumEditBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the id of the first missing view; with only evt_title present, id ends at
    // ip_img and the message names ip_img.
    missingId: {
      id = R.id.evt_title;
      EditText evtTitle = ViewBindings.findChildViewById(rootView, id);
      if (evtTitle == null) {
        break missingId;
      }

      id = R.id.ip_img;
      RoundImageView ipImg = ViewBindings.findChildViewById(rootView, id);
      if (ipImg == null) {
        break missingId;
      }

      id = R.id.tmp_v1c_right;
      ImageView tmpV1cRight = ViewBindings.findChildViewById(rootView, id);
      if (tmpV1cRight == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActLvPhotoAlbumEditBinding((LinearLayout) rootView, evtTitle, ipImg, tmpV1cRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

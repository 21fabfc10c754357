/*
 * Connects the act_yys_of_pic_browser layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up the one RecyclerView child by id and keeps it, with the
 * RelativeLayout root, in final fields. If that child is absent, it throws instead.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActYysOfPicBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  private ActYysOfPicBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actLvPhotoAlbumRv) {
    this.rootView = rootView;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYysOfPicBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYysOfPicBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. Attaching is done
    // by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_yys_of_pic_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYysOfPicBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, R.id.act_lv_photo_album_rv);
      if (actLvPhotoAlbumRv == null) {
        id = R.id.act_lv_photo_album_rv;
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ActYysOfPicBrowserBinding((RelativeLayout) rootView, actLvPhotoAlbumRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

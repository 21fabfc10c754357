/*
 * Binds layout act_lv_photo_album_manage, rooted at a RelativeLayout, to four LinearLayout fields
 * and a RecyclerView. inflate inflates the layout and passes the root to bind. bind looks the five
 * ids up in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException that names the first id not found. The same five ids and field names appear
 * in ActLvPictureBrowserBinding, which differs only in the layout resource it inflates.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActLvPhotoAlbumManageBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actAlbumBatchManagerLayout;

  @NonNull
  public final LinearLayout actAlbumBottomLayout;

  @NonNull
  public final LinearLayout actAlbumEditLayout;

  @NonNull
  public final LinearLayout actAlbumUploadLayout;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  /**
   * Only reached from bind, after each of the five views has been found.
   */
  private ActLvPhotoAlbumManageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actAlbumBatchManagerLayout, @NonNull LinearLayout actAlbumBottomLayout,
      @NonNull LinearLayout actAlbumEditLayout, @NonNull LinearLayout actAlbumUploadLayout,
      @NonNull RecyclerView actLvPhotoAlbumRv) {
    this.rootView = rootView;
    this.actAlbumBatchManagerLayout = actAlbumBatchManagerLayout;
    this.actAlbumBottomLayout = actAlbumBottomLayout;
    this.actAlbumEditLayout = actAlbumEditLayout;
    this.actAlbumUploadLayout = actAlbumUploadLayout;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned root has no container and must be added by the
    // caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPhotoAlbumManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; it is added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_lv_photo_album_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvPhotoAlbumManageBinding bind(@NonNull View rootView) {
    int id;
    // If act_album_upload_layout is absent, the first three lookups pass, the fourth breaks out,
    // and id still holds R.id.act_album_upload_layout for the message below.
    missingId: {
      id = R.id.act_album_batch_manager_layout;
      LinearLayout actAlbumBatchManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumBatchManagerLayout == null) {
        break missingId;
      }

      id = R.id.act_album_bottom_layout;
      LinearLayout actAlbumBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_album_edit_layout;
      LinearLayout actAlbumEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumEditLayout == null) {
        break missingId;
      }

      id = R.id.act_album_upload_layout;
      LinearLayout actAlbumUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumUploadLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another class throws ClassCastException
      // here.
      return new ActLvPhotoAlbumManageBinding((RelativeLayout) rootView, actAlbumBatchManagerLayout,
          actAlbumBottomLayout, actAlbumEditLayout, actAlbumUploadLayout, actLvPhotoAlbumRv);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

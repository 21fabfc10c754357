/*
 * Exposes the six child views of the layout_header_by_photo_album_detail resource as final, typed
 * fields on a LinearLayout root. The inflate overloads inflate without attaching, add the view to
 * the parent when asked and then call bind, which finds each id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.ma.pretty.R;

public final class LayoutHeaderByPhotoAlbumDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must be one; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoAlbumCountTv;

  /**
   * RoundImageView is from the com.csdn.roundview library; a different element type under this id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView photoAlbumCoverIv;

  @NonNull
  public final TextView photoAlbumCreatorTv;

  @NonNull
  public final ConstraintLayout photoAlbumHeaderBodyLayout;

  @NonNull
  public final TextView photoAlbumTimeTv;

  @NonNull
  public final TextView photoAlbumTitleTv;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private LayoutHeaderByPhotoAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoAlbumCountTv, @NonNull RoundImageView photoAlbumCoverIv,
      @NonNull TextView photoAlbumCreatorTv,
      @NonNull ConstraintLayout photoAlbumHeaderBodyLayout, @NonNull TextView photoAlbumTimeTv,
      @NonNull TextView photoAlbumTitleTv) {
    this.rootView = rootView;
    this.photoAlbumCountTv = photoAlbumCountTv;
    this.photoAlbumCoverIv = photoAlbumCoverIv;
    this.photoAlbumCreatorTv = photoAlbumCreatorTv;
    this.photoAlbumHeaderBodyLayout = photoAlbumHeaderBodyLayout;
    this.photoAlbumTimeTv = photoAlbumTimeTv;
    this.photoAlbumTitleTv = photoAlbumTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attachment: the caller receives a detached header and must add getRoot()
   * itself.
   */
  @NonNull
  public static LayoutHeaderByPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderByPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater uses parent only for layout parameters; a true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_header_by_photo_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderByPhotoAlbumDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can name the id whose lookup returned
    // null.
    int id;
    missingId: {
      // Order matters only for reporting: with photo_album_count_tv and photo_album_title_tv both
      // missing, the chain breaks at the first and reports photo_album_count_tv.
      id = R.id.photo_album_count_tv;
      TextView photoAlbumCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCountTv == null) {
        break missingId;
      }

      id = R.id.photo_album_cover_iv;
      RoundImageView photoAlbumCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCoverIv == null) {
        break missingId;
      }

      id = R.id.photo_album_creator_tv;
      TextView photoAlbumCreatorTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumCreatorTv == null) {
        break missingId;
      }

      id = R.id.photo_album_header_body_layout;
      ConstraintLayout photoAlbumHeaderBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumHeaderBodyLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_time_tv;
      TextView photoAlbumTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTimeTv == null) {
        break missingId;
      }

      id = R.id.photo_album_title_tv;
      TextView photoAlbumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTitleTv == null) {
        break missingId;
      }

      return new LayoutHeaderByPhotoAlbumDetailBinding((LinearLayout) rootView, photoAlbumCountTv,
          photoAlbumCoverIv, photoAlbumCreatorTv, photoAlbumHeaderBodyLayout, photoAlbumTimeTv,
          photoAlbumTitleTv);
    }
    // Maps the id to a package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout act_lv_picture_browser, rooted at a RelativeLayout, to four LinearLayout fields and
 * one RecyclerView. Both inflate overloads end in bind, which resolves the five ids in a fixed
 * order and returns a binding only if every view is present. The first absent id is reported by
 * name in a NullPointerException. Its ids and field names match ActLvPhotoAlbumManageBinding; only
 * the inflated layout resource differs.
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

public final class ActLvPictureBrowserBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot as a RelativeLayout.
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
   * Private, so instances come only from bind with all five views already resolved.
   */
  private ActLvPictureBrowserBinding(@NonNull RelativeLayout rootView,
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
  public static ActLvPictureBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPictureBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView; otherwise the view is added
    // only after inflation completes.
    View root = inflater.inflate(R.layout.act_lv_picture_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvPictureBrowserBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the code after this block with id set to the absent view,
    // skipping the remaining lookups and the constructor.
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

      // Last lookup. For example, a root holding only the four LinearLayouts fails here, and the
      // message names act_lv_photo_album_rv.
      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, so a wrong root class
      // surfaces as ClassCastException rather than the missing-view message.
      return new ActLvPictureBrowserBinding((RelativeLayout) rootView, actAlbumBatchManagerLayout,
          actAlbumBottomLayout, actAlbumEditLayout, actAlbumUploadLayout, actLvPhotoAlbumRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

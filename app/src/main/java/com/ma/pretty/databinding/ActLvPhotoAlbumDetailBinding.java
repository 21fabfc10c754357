/*
 * Binds the views of layout act_lv_photo_album_detail to typed final fields, so callers reach them
 * without their own id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves all eleven child ids in a fixed order and constructs the binding only once every one is
 * found, so every public field is non-null after construction. getRoot returns the top view, which
 * must be a RelativeLayout.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActLvPhotoAlbumDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is kept private and returned by getRoot with its concrete
   * RelativeLayout type.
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
  public final TextView actLvPhotoAlbumFreeSize;

  @NonNull
  public final LinearLayout actLvPhotoAlbumHeaderLayout;

  @NonNull
  public final TextView actLvPhotoAlbumRightTv;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  @NonNull
  public final RoundTextView btnUpload;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ImageView tmp4;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private ActLvPhotoAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actAlbumBatchManagerLayout, @NonNull LinearLayout actAlbumBottomLayout,
      @NonNull LinearLayout actAlbumEditLayout, @NonNull LinearLayout actAlbumUploadLayout,
      @NonNull TextView actLvPhotoAlbumFreeSize, @NonNull LinearLayout actLvPhotoAlbumHeaderLayout,
      @NonNull TextView actLvPhotoAlbumRightTv, @NonNull RecyclerView actLvPhotoAlbumRv,
      @NonNull RoundTextView btnUpload, @NonNull LinearLayout fgToolsNoDataLayout,
      @NonNull ImageView tmp4) {
    this.rootView = rootView;
    this.actAlbumBatchManagerLayout = actAlbumBatchManagerLayout;
    this.actAlbumBottomLayout = actAlbumBottomLayout;
    this.actAlbumEditLayout = actAlbumEditLayout;
    this.actAlbumUploadLayout = actAlbumUploadLayout;
    this.actLvPhotoAlbumFreeSize = actLvPhotoAlbumFreeSize;
    this.actLvPhotoAlbumHeaderLayout = actLvPhotoAlbumHeaderLayout;
    this.actLvPhotoAlbumRightTv = actLvPhotoAlbumRightTv;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.btnUpload = btnUpload;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.tmp4 = tmp4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // without adding it; attaching is done separately below. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.act_lv_photo_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both the attached and detached cases, so a missing id fails the same way either
    // way.
    return bind(root);
  }

  @NonNull
  public static ActLvPhotoAlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either finds its view or jumps out of this labeled block; id always holds the
    // last id tried, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if
      // act_album_bottom_layout is absent, the first lookup succeeds, the second returns null, and
      // the error names act_album_bottom_layout even if later views are absent too.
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

      id = R.id.act_lv_photo_album_free_size;
      TextView actLvPhotoAlbumFreeSize = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumFreeSize == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_header_layout;
      LinearLayout actLvPhotoAlbumHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumHeaderLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_right_tv;
      TextView actLvPhotoAlbumRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRightTv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      RoundTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      id = R.id.tmp4;
      ImageView tmp4 = ViewBindings.findChildViewById(rootView, id);
      if (tmp4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new ActLvPhotoAlbumDetailBinding((RelativeLayout) rootView, actAlbumBatchManagerLayout,
          actAlbumBottomLayout, actAlbumEditLayout, actAlbumUploadLayout, actLvPhotoAlbumFreeSize,
          actLvPhotoAlbumHeaderLayout, actLvPhotoAlbumRightTv, actLvPhotoAlbumRv, btnUpload,
          fgToolsNoDataLayout, tmp4);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

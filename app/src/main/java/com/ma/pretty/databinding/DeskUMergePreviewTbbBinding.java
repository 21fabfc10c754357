/*
 * Gives typed access to the views of the desk_u_merge_preview_tbb layout through one final field
 * per required view. Both inflate overloads build the view tree from the layout and pass it to
 * bind, and bind can also take a tree the caller already has. bind checks eleven ids in a set
 * order below the root and returns a binding only if none is missing. When one is missing, it
 * throws a NullPointerException with the full name of the first absent id. The root is cast to
 * ConstraintLayout, so a layout with another root type fails there instead.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

/**
 * Holds the views of desk_u_merge_preview_tbb: a merge photo split top and bottom, the camera half at the bottom.
 */
public final class DeskUMergePreviewTbbBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as it is and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePhotoLocTv;

  @NonNull
  public final ImageView mergePhotoIv;

  @NonNull
  public final TextView mergeWaitTv;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final TextView sendUserNickNameTv;

  @NonNull
  public final TextView sendUserNickNameTvHim;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ImageView viewFinderEffectIv;

  @NonNull
  public final FrameLayout viewFinderLayout;

  @NonNull
  public final TextView viewFinderLocationTv;

  @NonNull
  public final TextView viewFinderTxtTv;

  /**
   * Reached only from bind after each of the eleven lookups has found its view, which is why every
   * field can be declared NonNull.
   */
  private DeskUMergePreviewTbbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePhotoLocTv, @NonNull ImageView mergePhotoIv,
      @NonNull TextView mergeWaitTv, @NonNull LinearLayout previewLayout,
      @NonNull TextView sendUserNickNameTv, @NonNull TextView sendUserNickNameTvHim,
      @NonNull PreviewView viewFinder, @NonNull ImageView viewFinderEffectIv,
      @NonNull FrameLayout viewFinderLayout, @NonNull TextView viewFinderLocationTv,
      @NonNull TextView viewFinderTxtTv) {
    this.rootView = rootView;
    this.changePhotoLocTv = changePhotoLocTv;
    this.mergePhotoIv = mergePhotoIv;
    this.mergeWaitTv = mergeWaitTv;
    this.previewLayout = previewLayout;
    this.sendUserNickNameTv = sendUserNickNameTv;
    this.sendUserNickNameTvHim = sendUserNickNameTvHim;
    this.viewFinder = viewFinder;
    this.viewFinderEffectIv = viewFinderEffectIv;
    this.viewFinderLayout = viewFinderLayout;
    this.viewFinderLocationTv = viewFinderLocationTv;
    this.viewFinderTxtTv = viewFinderTxtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_ attributes do not yield layout params; a
   * caller that needs them must set params when adding the root.
   */
  @NonNull
  public static DeskUMergePreviewTbbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskUMergePreviewTbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params of its type for the root; the root
    // is attached separately just below.
    View root = inflater.inflate(R.layout.desk_u_merge_preview_tbb, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, since addView is
    // called on that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskUMergePreviewTbbBinding bind(@NonNull View rootView) {
    // Each step updates this before its lookup, so a break leaves it pointing at the view that
    // could not be found.
    int id;
    // Breaking out of the labelled block is the failure path: the return is skipped and control
    // falls through to the exception below. When several views are absent, only the earliest in
    // lookup order is reported.
    missingId: {
      id = R.id.change_photo_loc_tv;
      TextView changePhotoLocTv = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoLocTv == null) {
        break missingId;
      }

      id = R.id.merge_photo_iv;
      ImageView mergePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (mergePhotoIv == null) {
        break missingId;
      }

      id = R.id.merge_wait_tv;
      TextView mergeWaitTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeWaitTv == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.send_user_nick_name_tv;
      TextView sendUserNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sendUserNickNameTv == null) {
        break missingId;
      }

      id = R.id.send_user_nick_name_tv_him;
      TextView sendUserNickNameTvHim = ViewBindings.findChildViewById(rootView, id);
      if (sendUserNickNameTvHim == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.view_finder_effect_iv;
      ImageView viewFinderEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderEffectIv == null) {
        break missingId;
      }

      id = R.id.view_finder_layout;
      FrameLayout viewFinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderLayout == null) {
        break missingId;
      }

      id = R.id.view_finder_location_tv;
      TextView viewFinderLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderLocationTv == null) {
        break missingId;
      }

      id = R.id.view_finder_txt_tv;
      TextView viewFinderTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderTxtTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here, after all the
      // child lookups have passed.
      return new DeskUMergePreviewTbbBinding((ConstraintLayout) rootView, changePhotoLocTv,
          mergePhotoIv, mergeWaitTv, previewLayout, sendUserNickNameTv, sendUserNickNameTvHim,
          viewFinder, viewFinderEffectIv, viewFinderLayout, viewFinderLocationTv, viewFinderTxtTv);
    }
    // For example, if change_photo_loc_tv, merge_photo_iv and merge_wait_tv are found but
    // preview_layout is not, id holds R.id.preview_layout and the message ends with
    // id/preview_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_lv_picture_move layout, so callers avoid
 * repeated id lookups. Both inflate methods build the layout and hand its root to bind, which also
 * works on a view inflated elsewhere. bind finds all eight required child views in a fixed order
 * and passes them to the private constructor. If any child is missing, construction stops with a
 * NullPointerException naming the first absent id, so a returned binding has every field set. The
 * root must be a LinearLayout, because bind casts it.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogLvPictureMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actLvPhotoAlbumBtnLayout;

  @NonNull
  public final RoundTextView actLvPhotoAlbumBtnMove;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  @NonNull
  public final TextView actLvPictureCountTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogTmpEmptyV1;

  @NonNull
  public final LinearLayout dialogTmpEmptyV2;

  @NonNull
  public final LinearLayout dialogTmpEmptyV3;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private DialogLvPictureMoveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actLvPhotoAlbumBtnLayout, @NonNull RoundTextView actLvPhotoAlbumBtnMove,
      @NonNull RecyclerView actLvPhotoAlbumRv, @NonNull TextView actLvPictureCountTv,
      @NonNull View dialogTmpEmptyV1, @NonNull LinearLayout dialogTmpEmptyV2,
      @NonNull LinearLayout dialogTmpEmptyV3, @NonNull LinearLayout fgToolsNoDataLayout) {
    this.rootView = rootView;
    this.actLvPhotoAlbumBtnLayout = actLvPhotoAlbumBtnLayout;
    this.actLvPhotoAlbumBtnMove = actLvPhotoAlbumBtnMove;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.actLvPictureCountTv = actLvPictureCountTv;
    this.dialogTmpEmptyV1 = dialogTmpEmptyV1;
    this.dialogTmpEmptyV2 = dialogTmpEmptyV2;
    this.dialogTmpEmptyV3 = dialogTmpEmptyV3;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvPictureMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvPictureMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_lv_picture_move, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvPictureMoveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, so reaching the return inside it means every view
    // was found.
    missingId: {
      id = R.id.act_lv_photo_album_btn_layout;
      LinearLayout actLvPhotoAlbumBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumBtnLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_btn_move;
      RoundTextView actLvPhotoAlbumBtnMove = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumBtnMove == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.act_lv_picture_count_tv;
      TextView actLvPictureCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPictureCountTv == null) {
        break missingId;
      }

      id = R.id.dialog_tmp_empty_v_1;
      View dialogTmpEmptyV1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTmpEmptyV1 == null) {
        break missingId;
      }

      id = R.id.dialog_tmp_empty_v_2;
      LinearLayout dialogTmpEmptyV2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTmpEmptyV2 == null) {
        break missingId;
      }

      id = R.id.dialog_tmp_empty_v_3;
      LinearLayout dialogTmpEmptyV3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTmpEmptyV3 == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all the
      // child lookups have passed.
      return new DialogLvPictureMoveBinding((LinearLayout) rootView, actLvPhotoAlbumBtnLayout,
          actLvPhotoAlbumBtnMove, actLvPhotoAlbumRv, actLvPictureCountTv, dialogTmpEmptyV1,
          dialogTmpEmptyV2, dialogTmpEmptyV3, fgToolsNoDataLayout);
    }
    // id still holds the lookup that failed. For example, if the first three views exist but
    // act_lv_picture_count_tv does not, the message names that id, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

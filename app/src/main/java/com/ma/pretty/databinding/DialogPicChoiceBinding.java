/*
 * Wraps the dialog_pic_choice layout, a ConstraintLayout holding three TextViews, in an object
 * with one field per view. The inflate overloads create the layout and call bind. bind fails fast
 * with a NullPointerException naming the first of the three ids it cannot find.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogPicChoiceBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which hands back the view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogPicChoiceCancel;

  @NonNull
  public final TextView dialogPicChoiceFromCamera;

  @NonNull
  public final TextView dialogPicChoiceFromPhoto;

  /**
   * Private, so every instance has passed the three lookups in bind.
   */
  private DialogPicChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogPicChoiceCancel, @NonNull TextView dialogPicChoiceFromCamera,
      @NonNull TextView dialogPicChoiceFromPhoto) {
    this.rootView = rootView;
    this.dialogPicChoiceCancel = dialogPicChoiceCancel;
    this.dialogPicChoiceFromCamera = dialogPicChoiceFromCamera;
    this.dialogPicChoiceFromPhoto = dialogPicChoiceFromPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the view is added to it afterwards, and only on
    // request.
    View root = inflater.inflate(R.layout.dialog_pic_choice, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_pic_choice_cancel;
      TextView dialogPicChoiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPicChoiceCancel == null) {
        break missingId;
      }

      id = R.id.dialog_pic_choice_from_camera;
      TextView dialogPicChoiceFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogPicChoiceFromCamera == null) {
        break missingId;
      }

      id = R.id.dialog_pic_choice_from_photo;
      TextView dialogPicChoiceFromPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogPicChoiceFromPhoto == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a ConstraintLayout.
      return new DialogPicChoiceBinding((ConstraintLayout) rootView, dialogPicChoiceCancel,
          dialogPicChoiceFromCamera, dialogPicChoiceFromPhoto);
    }
    // Lookups stop at the first failure, so if both camera and photo views are missing, only
    // dialog_pic_choice_from_camera is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

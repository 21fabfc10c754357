/*
 * Binds the text-animation screen's layout to typed references for a camera preview, a capture
 * button and three text views. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child in order and builds the binding only if all five are present, throwing on
 * the first one that is missing.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;
import com.ma.pretty.widget.CaptureButton;

public final class ActivityTextAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureButton captureBtn;

  @NonNull
  public final TextView menuV;

  @NonNull
  public final PreviewView previewV;

  @NonNull
  public final TextView startAnim;

  @NonNull
  public final TextView stopAnim;

  private ActivityTextAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureButton captureBtn, @NonNull TextView menuV, @NonNull PreviewView previewV,
      @NonNull TextView startAnim, @NonNull TextView stopAnim) {
    this.rootView = rootView;
    this.captureBtn = captureBtn;
    this.menuV = menuV;
    this.previewV = previewV;
    this.startAnim = startAnim;
    this.stopAnim = stopAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_text_anim, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextAnimBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup skip to the error path below; because id is assigned
    // before each lookup, it identifies which view was missing.
    missingId: {
      id = R.id.captureBtn;
      CaptureButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.menuV;
      TextView menuV = ViewBindings.findChildViewById(rootView, id);
      if (menuV == null) {
        break missingId;
      }

      id = R.id.previewV;
      PreviewView previewV = ViewBindings.findChildViewById(rootView, id);
      if (previewV == null) {
        break missingId;
      }

      id = R.id.startAnim;
      TextView startAnim = ViewBindings.findChildViewById(rootView, id);
      if (startAnim == null) {
        break missingId;
      }

      id = R.id.stopAnim;
      TextView stopAnim = ViewBindings.findChildViewById(rootView, id);
      if (stopAnim == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityTextAnimBinding((ConstraintLayout) rootView, captureBtn, menuV, previewV,
          startAnim, stopAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

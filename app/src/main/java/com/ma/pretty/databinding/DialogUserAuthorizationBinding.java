/*
 * Binds the dialog_user_authorization layout, a ConstraintLayout with two TextViews and one
 * RoundTextView, to typed public fields. Each inflate overload inflates the layout and passes its
 * root to bind. bind resolves the three children in order and returns a binding only if every one
 * is found; otherwise it throws a NullPointerException naming the missing id.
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

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogUserAuthorizationBinding implements ViewBinding {
  /**
   * getRoot returns this field, the same root that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogIpConfirmTitleTv;

  @NonNull
  public final TextView dialogIpPrivacyEscTv;

  @NonNull
  public final RoundTextView dialogIpPrivacyOkRtv;

  /**
   * Private; callers obtain instances through inflate or bind, never with missing views.
   */
  private DialogUserAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogIpConfirmTitleTv, @NonNull TextView dialogIpPrivacyEscTv,
      @NonNull RoundTextView dialogIpPrivacyOkRtv) {
    this.rootView = rootView;
    this.dialogIpConfirmTitleTv = dialogIpConfirmTitleTv;
    this.dialogIpPrivacyEscTv = dialogIpPrivacyEscTv;
    this.dialogIpPrivacyOkRtv = dialogIpPrivacyOkRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields parent-based layout params without adding the
    // view, so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_user_authorization, parent, false);
    // Requires a non-null parent; passing null together with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block on any null lookup leads to the exception after it.
    missingId: {
      id = R.id.dialog_ip_confirm_title_tv;
      TextView dialogIpConfirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_esc_tv;
      TextView dialogIpPrivacyEscTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyEscTv == null) {
        break missingId;
      }

      id = R.id.dialog_ip_privacy_ok_rtv;
      RoundTextView dialogIpPrivacyOkRtv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyOkRtv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogUserAuthorizationBinding((ConstraintLayout) rootView, dialogIpConfirmTitleTv,
          dialogIpPrivacyEscTv, dialogIpPrivacyOkRtv);
    }
    // If dialog_ip_privacy_esc_tv is absent, id was last set to it before the break, so the
    // message names that id and dialog_ip_privacy_ok_rtv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

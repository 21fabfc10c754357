/*
 * Binds the act_login layout, a ConstraintLayout root, to seven views: four LinearLayouts, two
 * ImageViews and a TextView. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up every view by ID in field order and builds the binding through the private
 * constructor only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActLoginBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loginLayoutLl;

  @NonNull
  public final ImageView loginLogoIv;

  @NonNull
  public final LinearLayout loginQqLl;

  @NonNull
  public final LinearLayout loginWxLl;

  @NonNull
  public final ImageView userAgreeCheckedIv;

  @NonNull
  public final LinearLayout userAgreementLl;

  @NonNull
  public final TextView userAgreementTv;

  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout loginLayoutLl,
      @NonNull ImageView loginLogoIv, @NonNull LinearLayout loginQqLl,
      @NonNull LinearLayout loginWxLl, @NonNull ImageView userAgreeCheckedIv,
      @NonNull LinearLayout userAgreementLl, @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.loginLayoutLl = loginLayoutLl;
    this.loginLogoIv = loginLogoIv;
    this.loginQqLl = loginQqLl;
    this.loginWxLl = loginWxLl;
    this.userAgreeCheckedIv = userAgreeCheckedIv;
    this.userAgreementLl = userAgreementLl;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent, so the root gets no parent layout
   * params and is never attached.
   */
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; the parent, if any,
    // only contributes layout params.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // id is assigned before each lookup and read only after a break, so it always names the view
    // that failed. If login_qq_ll is missing, the two earlier lookups pass and the error reports
    // that ID.
    missingId: {
      id = R.id.login_layout_ll;
      LinearLayout loginLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutLl == null) {
        break missingId;
      }

      id = R.id.login_logo_iv;
      ImageView loginLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIv == null) {
        break missingId;
      }

      id = R.id.login_qq_ll;
      LinearLayout loginQqLl = ViewBindings.findChildViewById(rootView, id);
      if (loginQqLl == null) {
        break missingId;
      }

      id = R.id.login_wx_ll;
      LinearLayout loginWxLl = ViewBindings.findChildViewById(rootView, id);
      if (loginWxLl == null) {
        break missingId;
      }

      id = R.id.user_agree_checked_iv;
      ImageView userAgreeCheckedIv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeCheckedIv == null) {
        break missingId;
      }

      id = R.id.user_agreement_ll;
      LinearLayout userAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLl == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the view passed to bind is not a ConstraintLayout.
      return new ActLoginBinding((ConstraintLayout) rootView, loginLayoutLl, loginLogoIv,
          loginQqLl, loginWxLl, userAgreeCheckedIv, userAgreementLl, userAgreementTv);
    }
    // getResourceName yields a form such as com.ma.pretty:id/user_agreement_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

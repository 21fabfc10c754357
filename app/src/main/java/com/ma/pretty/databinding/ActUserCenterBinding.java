/*
 * Binds the act_user_center layout, a NestedScrollView root whose twelve required children include
 * text views, row layouts, a plain View and a CircleImageView. inflate builds the tree and calls
 * bind, which looks up each child by id in a fixed order, stops at the first that is missing and
 * throws NullPointerException with its resource name. When all are found, the private constructor
 * stores them in final fields, so a binding never holds a partial set of views.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.CircleImageView;
import com.ma.pretty.R;

public final class ActUserCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout amManagerLl;

  @NonNull
  public final TextView appVerTv;

  @NonNull
  public final TextView personalLoginTv;

  @NonNull
  public final RelativeLayout privacyDescriptionRl;

  @NonNull
  public final TextView privacyDescriptionTv;

  @NonNull
  public final LinearLayout questionFeedbackLl;

  @NonNull
  public final RelativeLayout userAgreementRl;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final View userHideView;

  @NonNull
  public final TextView userNickTv;

  /**
   * Typed as CircleImageView, so bind fails with ClassCastException if the layout declares another
   * view class under this id.
   */
  @NonNull
  public final CircleImageView userPhotoIv;

  @NonNull
  public final LinearLayout usingTutorialsLl;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActUserCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout amManagerLl, @NonNull TextView appVerTv,
      @NonNull TextView personalLoginTv, @NonNull RelativeLayout privacyDescriptionRl,
      @NonNull TextView privacyDescriptionTv, @NonNull LinearLayout questionFeedbackLl,
      @NonNull RelativeLayout userAgreementRl, @NonNull TextView userAgreementTv,
      @NonNull View userHideView, @NonNull TextView userNickTv, @NonNull CircleImageView userPhotoIv,
      @NonNull LinearLayout usingTutorialsLl) {
    this.rootView = rootView;
    this.amManagerLl = amManagerLl;
    this.appVerTv = appVerTv;
    this.personalLoginTv = personalLoginTv;
    this.privacyDescriptionRl = privacyDescriptionRl;
    this.privacyDescriptionTv = privacyDescriptionTv;
    this.questionFeedbackLl = questionFeedbackLl;
    this.userAgreementRl = userAgreementRl;
    this.userAgreementTv = userAgreementTv;
    this.userHideView = userHideView;
    this.userNickTv = userNickTv;
    this.userPhotoIv = userPhotoIv;
    this.usingTutorialsLl = usingTutorialsLl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only sets layout params; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow field order. If, say, both app_ver_tv and user_nick_tv are missing, id
      // holds R.id.app_ver_tv at the break and only that one is reported.
      id = R.id.am_manager_ll;
      LinearLayout amManagerLl = ViewBindings.findChildViewById(rootView, id);
      if (amManagerLl == null) {
        break missingId;
      }

      id = R.id.app_ver_tv;
      TextView appVerTv = ViewBindings.findChildViewById(rootView, id);
      if (appVerTv == null) {
        break missingId;
      }

      id = R.id.personal_login_tv;
      TextView personalLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (personalLoginTv == null) {
        break missingId;
      }

      id = R.id.privacy_description_rl;
      RelativeLayout privacyDescriptionRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescriptionRl == null) {
        break missingId;
      }

      id = R.id.privacy_description_tv;
      TextView privacyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.question_feedback_ll;
      LinearLayout questionFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (questionFeedbackLl == null) {
        break missingId;
      }

      id = R.id.user_agreement_rl;
      RelativeLayout userAgreementRl = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementRl == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // Any View class is accepted here, so this check fails only when no view with user_hide_view
      // exists below the root.
      id = R.id.user_hide_view;
      View userHideView = ViewBindings.findChildViewById(rootView, id);
      if (userHideView == null) {
        break missingId;
      }

      id = R.id.user_nick_tv;
      TextView userNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickTv == null) {
        break missingId;
      }

      id = R.id.user_photo_iv;
      CircleImageView userPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoIv == null) {
        break missingId;
      }

      id = R.id.using_tutorials_ll;
      LinearLayout usingTutorialsLl = ViewBindings.findChildViewById(rootView, id);
      if (usingTutorialsLl == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so the root is taken as the scroll view
      // by cast, which throws ClassCastException for any other root type.
      return new ActUserCenterBinding((NestedScrollView) rootView, amManagerLl, appVerTv,
          personalLoginTv, privacyDescriptionRl, privacyDescriptionTv, questionFeedbackLl,
          userAgreementRl, userAgreementTv, userHideView, userNickTv, userPhotoIv, usingTutorialsLl);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fg_left_menu layout, a RelativeLayout root holding a menu RecyclerView, a version
 * text, two rows each with a text view, two images, a bottom LinearLayout and a plain View under
 * tmp_status_bar_view. bind checks the ten child ids in the order the fields are declared and
 * builds the binding only if every one of them resolves. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The inflate overloads only put
 * inflation, and optional attachment to a parent, in front of bind.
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

import com.ma.pretty.R;

public final class FgLeftMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actLeftBottomLayout;

  @NonNull
  public final TextView appVerTv;

  @NonNull
  public final RecyclerView fgLeftMenuRv;

  @NonNull
  public final RelativeLayout privacyDescriptionRl;

  @NonNull
  public final TextView privacyDescriptionTv;

  @NonNull
  public final ImageView tmpBg1;

  @NonNull
  public final ImageView tmpBg2;

  /**
   * Typed as plain View, so callers get only View methods on it, and any view class declared under
   * this id satisfies the lookup.
   */
  @NonNull
  public final View tmpStatusBarView;

  @NonNull
  public final RelativeLayout userAgreementRl;

  @NonNull
  public final TextView userAgreementTv;

  private FgLeftMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actLeftBottomLayout, @NonNull TextView appVerTv,
      @NonNull RecyclerView fgLeftMenuRv, @NonNull RelativeLayout privacyDescriptionRl,
      @NonNull TextView privacyDescriptionTv, @NonNull ImageView tmpBg1, @NonNull ImageView tmpBg2,
      @NonNull View tmpStatusBarView, @NonNull RelativeLayout userAgreementRl,
      @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.actLeftBottomLayout = actLeftBottomLayout;
    this.appVerTv = appVerTv;
    this.fgLeftMenuRv = fgLeftMenuRv;
    this.privacyDescriptionRl = privacyDescriptionRl;
    this.privacyDescriptionTv = privacyDescriptionTv;
    this.tmpBg1 = tmpBg1;
    this.tmpBg2 = tmpBg2;
    this.tmpStatusBarView = tmpStatusBarView;
    this.userAgreementRl = userAgreementRl;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the returned root is this layout's view; the
    // parent, if given, only supplies layout params unless attachToParent asks for addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgLeftMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the break leaves it on the first absent view; if
    // app_ver_tv and user_agreement_tv are both missing, the message names app_ver_tv, the second
    // id checked.
    missingId: {
      id = R.id.act_left_bottom_layout;
      LinearLayout actLeftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.app_ver_tv;
      TextView appVerTv = ViewBindings.findChildViewById(rootView, id);
      if (appVerTv == null) {
        break missingId;
      }

      id = R.id.fg_left_menu_rv;
      RecyclerView fgLeftMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (fgLeftMenuRv == null) {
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

      id = R.id.tmp_bg1;
      ImageView tmpBg1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpBg1 == null) {
        break missingId;
      }

      id = R.id.tmp_bg2;
      ImageView tmpBg2 = ViewBindings.findChildViewById(rootView, id);
      if (tmpBg2 == null) {
        break missingId;
      }

      id = R.id.tmp_status_bar_view;
      // Only the absence of this id fails the check, since the expected type is View itself.
      View tmpStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (tmpStatusBarView == null) {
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

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all ten lookups have passed.
      return new FgLeftMenuBinding((RelativeLayout) rootView, actLeftBottomLayout, appVerTv,
          fgLeftMenuRv, privacyDescriptionRl, privacyDescriptionTv, tmpBg1, tmpBg2,
          tmpStatusBarView, userAgreementRl, userAgreementTv);
    }
    // Only a break reaches this line, and the resource name of the failing id becomes the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout act_lv_photo_album_lst, whose root is a ConstraintLayout, to sixteen typed final
 * fields covering images, text views, a RecyclerView, nested layouts and one plain View. Callers
 * go through inflate, which inflates and then calls bind, or call bind directly on a root they
 * already have. bind looks the ids up one after another and returns a binding only when all
 * sixteen are present. The first absent id stops the search and is reported by name in a
 * NullPointerException. The public fields are final, so each keeps pointing at the view found
 * during bind for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActLvPhotoAlbumLstBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Of the six actAlbumGuideTips fields, all but actAlbumGuideTipsSkipTv are ImageView; that one
   * is a RoundTextView. bind assigns each lookup result to the declared type, so a layout view of
   * another class fails with ClassCastException there.
   */
  @NonNull
  public final ImageView actAlbumGuideTipsIvBottom;

  @NonNull
  public final ImageView actAlbumGuideTipsMengCeng;

  @NonNull
  public final ImageView actAlbumGuideTipsShanGuang;

  @NonNull
  public final RoundTextView actAlbumGuideTipsSkipTv;

  @NonNull
  public final ImageView actAlbumGuideTipsTopBgIv;

  @NonNull
  public final ImageView actAlbumGuideTipsTopFgIv;

  @NonNull
  public final ConstraintLayout actLvPhotoAlbumBodyLayout;

  @NonNull
  public final TextView actLvPhotoAlbumCurPageTv;

  @NonNull
  public final TextView actLvPhotoAlbumNextPageTv;

  @NonNull
  public final TextView actLvPhotoAlbumPrePageTv;

  @NonNull
  public final RecyclerView actLvPhotoAlbumRv;

  @NonNull
  public final RoundTextView actPubInviteTipsBtnTv;

  @NonNull
  public final ImageView actPubInviteTipsCloseIv;

  @NonNull
  public final LinearLayout actPubInviteTipsLayout;

  @NonNull
  public final LinearLayout tmpStatusBarLayout;

  /**
   * Declared as a plain View, so bind accepts any view class for tmp_status_bar_view; callers get
   * only the View methods unless they cast.
   */
  @NonNull
  public final View tmpStatusBarView;

  /**
   * Private; the sixteen arguments are already non-null, because bind calls this only after every
   * lookup succeeds.
   */
  private ActLvPhotoAlbumLstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actAlbumGuideTipsIvBottom, @NonNull ImageView actAlbumGuideTipsMengCeng,
      @NonNull ImageView actAlbumGuideTipsShanGuang,
      @NonNull RoundTextView actAlbumGuideTipsSkipTv,
      @NonNull ImageView actAlbumGuideTipsTopBgIv, @NonNull ImageView actAlbumGuideTipsTopFgIv,
      @NonNull ConstraintLayout actLvPhotoAlbumBodyLayout,
      @NonNull TextView actLvPhotoAlbumCurPageTv, @NonNull TextView actLvPhotoAlbumNextPageTv,
      @NonNull TextView actLvPhotoAlbumPrePageTv, @NonNull RecyclerView actLvPhotoAlbumRv,
      @NonNull RoundTextView actPubInviteTipsBtnTv,
      @NonNull ImageView actPubInviteTipsCloseIv, @NonNull LinearLayout actPubInviteTipsLayout,
      @NonNull LinearLayout tmpStatusBarLayout, @NonNull View tmpStatusBarView) {
    this.rootView = rootView;
    this.actAlbumGuideTipsIvBottom = actAlbumGuideTipsIvBottom;
    this.actAlbumGuideTipsMengCeng = actAlbumGuideTipsMengCeng;
    this.actAlbumGuideTipsShanGuang = actAlbumGuideTipsShanGuang;
    this.actAlbumGuideTipsSkipTv = actAlbumGuideTipsSkipTv;
    this.actAlbumGuideTipsTopBgIv = actAlbumGuideTipsTopBgIv;
    this.actAlbumGuideTipsTopFgIv = actAlbumGuideTipsTopFgIv;
    this.actLvPhotoAlbumBodyLayout = actLvPhotoAlbumBodyLayout;
    this.actLvPhotoAlbumCurPageTv = actLvPhotoAlbumCurPageTv;
    this.actLvPhotoAlbumNextPageTv = actLvPhotoAlbumNextPageTv;
    this.actLvPhotoAlbumPrePageTv = actLvPhotoAlbumPrePageTv;
    this.actLvPhotoAlbumRv = actLvPhotoAlbumRv;
    this.actPubInviteTipsBtnTv = actPubInviteTipsBtnTv;
    this.actPubInviteTipsCloseIv = actPubInviteTipsCloseIv;
    this.actPubInviteTipsLayout = actPubInviteTipsLayout;
    this.tmpStatusBarLayout = tmpStatusBarLayout;
    this.tmpStatusBarView = tmpStatusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLvPhotoAlbumLstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLvPhotoAlbumLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the root always
    // exists as a standalone view before bind runs; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_lv_photo_album_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLvPhotoAlbumLstBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup skip the rest and the constructor call; id keeps
    // the value of the lookup that failed.
    missingId: {
      // The order of the lookups decides which id is reported. If both act_lv_photo_album_rv and
      // tmp_status_bar_view are absent, the search stops at act_lv_photo_album_rv, the eleventh
      // lookup, and only that name appears in the message.
      id = R.id.act_album_guide_tips_iv_bottom;
      ImageView actAlbumGuideTipsIvBottom = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumGuideTipsIvBottom == null) {
        break missingId;
      }

      id = R.id.act_album_guide_tips_meng_ceng;
      ImageView actAlbumGuideTipsMengCeng = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumGuideTipsMengCeng == null) {
        break missingId;
      }

      id = R.id.act_album_guide_tips_shan_guang;
      ImageView actAlbumGuideTipsShanGuang = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumGuideTipsShanGuang == null) {
        break missingId;
      }

      id = R.id.act_album_guide_tips_skip_tv;
      RoundTextView actAlbumGuideTipsSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumGuideTipsSkipTv == null) {
        break missingId;
      }

      id = R.id.act_album_guide_tips_top_bg_iv;
      ImageView actAlbumGuideTipsTopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumGuideTipsTopBgIv == null) {
        break missingId;
      }

      id = R.id.act_album_guide_tips_top_fg_iv;
      ImageView actAlbumGuideTipsTopFgIv = ViewBindings.findChildViewById(rootView, id);
      if (actAlbumGuideTipsTopFgIv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_body_layout;
      ConstraintLayout actLvPhotoAlbumBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_cur_page_tv;
      TextView actLvPhotoAlbumCurPageTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumCurPageTv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_next_page_tv;
      TextView actLvPhotoAlbumNextPageTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumNextPageTv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_pre_page_tv;
      TextView actLvPhotoAlbumPrePageTv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumPrePageTv == null) {
        break missingId;
      }

      id = R.id.act_lv_photo_album_rv;
      RecyclerView actLvPhotoAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (actLvPhotoAlbumRv == null) {
        break missingId;
      }

      id = R.id.act_pub_invite_tips_btn_tv;
      RoundTextView actPubInviteTipsBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (actPubInviteTipsBtnTv == null) {
        break missingId;
      }

      id = R.id.act_pub_invite_tips_close_iv;
      ImageView actPubInviteTipsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (actPubInviteTipsCloseIv == null) {
        break missingId;
      }

      id = R.id.act_pub_invite_tips_layout;
      LinearLayout actPubInviteTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPubInviteTipsLayout == null) {
        break missingId;
      }

      id = R.id.tmp_status_bar_layout;
      LinearLayout tmpStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.tmp_status_bar_view;
      // The last lookup; passing it means all sixteen views were found.
      View tmpStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (tmpStatusBarView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given a root of
      // another class, even if every child id was found.
      return new ActLvPhotoAlbumLstBinding((ConstraintLayout) rootView, actAlbumGuideTipsIvBottom,
          actAlbumGuideTipsMengCeng, actAlbumGuideTipsShanGuang, actAlbumGuideTipsSkipTv,
          actAlbumGuideTipsTopBgIv, actAlbumGuideTipsTopFgIv, actLvPhotoAlbumBodyLayout,
          actLvPhotoAlbumCurPageTv, actLvPhotoAlbumNextPageTv, actLvPhotoAlbumPrePageTv,
          actLvPhotoAlbumRv, actPubInviteTipsBtnTv, actPubInviteTipsCloseIv,
          actPubInviteTipsLayout, tmpStatusBarLayout, tmpStatusBarView);
    }
    // getResourceName gives the full name, package:id/entry, for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

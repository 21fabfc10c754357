/*
 * Binds the views of the fg_mine layout to typed fields. The inflate overloads inflate
 * R.layout.fg_mine and pass the root to bind. bind looks up each required id in turn below that
 * root and returns a binding only when all thirteen are found. On the first missing id it leaves
 * the labelled block and throws a NullPointerException naming that resource, so a returned binding
 * never holds a null field.
 */
package cn.elnelix.jfyd.databinding;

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

/**
 * Holds the views of fg_mine: the account header, the VIP row and the menu rows.
 */
public final class FgMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null, since bind constructs the
   * binding only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout fgMineContactUsLayout;

  @NonNull
  public final TextView fgMineItemValue1Tv;

  @NonNull
  public final TextView fgMineItemValue2Tv;

  @NonNull
  public final TextView fgMineItemValue3Tv;

  @NonNull
  public final TextView fgMinePlanTitleTv;

  @NonNull
  public final ImageView fgMineRightArrowIv;

  @NonNull
  public final LinearLayout fgMineT2Layout;

  @NonNull
  public final ConstraintLayout fgMineTopLayout;

  @NonNull
  public final ImageView fgMineUserIv;

  @NonNull
  public final TextView fgMineUserNickNameTv;

  @NonNull
  public final TextView fgMineValueIdTv;

  @NonNull
  public final TextView fgMineVipBtnTv;

  @NonNull
  public final TextView fgMineVipTipsTv;

  /**
   * Private, so bind is the only way in and its checks always run first.
   */
  private FgMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fgMineContactUsLayout,
      @NonNull TextView fgMineItemValue1Tv, @NonNull TextView fgMineItemValue2Tv,
      @NonNull TextView fgMineItemValue3Tv, @NonNull TextView fgMinePlanTitleTv,
      @NonNull ImageView fgMineRightArrowIv, @NonNull LinearLayout fgMineT2Layout,
      @NonNull ConstraintLayout fgMineTopLayout, @NonNull ImageView fgMineUserIv,
      @NonNull TextView fgMineUserNickNameTv, @NonNull TextView fgMineValueIdTv,
      @NonNull TextView fgMineVipBtnTv, @NonNull TextView fgMineVipTipsTv) {
    this.rootView = rootView;
    this.fgMineContactUsLayout = fgMineContactUsLayout;
    this.fgMineItemValue1Tv = fgMineItemValue1Tv;
    this.fgMineItemValue2Tv = fgMineItemValue2Tv;
    this.fgMineItemValue3Tv = fgMineItemValue3Tv;
    this.fgMinePlanTitleTv = fgMinePlanTitleTv;
    this.fgMineRightArrowIv = fgMineRightArrowIv;
    this.fgMineT2Layout = fgMineT2Layout;
    this.fgMineTopLayout = fgMineTopLayout;
    this.fgMineUserIv = fgMineUserIv;
    this.fgMineUserNickNameTv = fgMineUserNickNameTv;
    this.fgMineValueIdTv = fgMineValueIdTv;
    this.fgMineVipBtnTv = fgMineVipBtnTv;
    this.fgMineVipTipsTv = fgMineVipTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fg_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.fg_mine_contact_us_layout;
      // findChildViewById searches the root's descendants, not the root itself. A view of another
      // class under this id fails with ClassCastException on assignment rather than with the
      // missing-id error.
      LinearLayout fgMineContactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMineContactUsLayout == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_value1_tv;
      TextView fgMineItemValue1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemValue1Tv == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_value2_tv;
      TextView fgMineItemValue2Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemValue2Tv == null) {
        break missingId;
      }

      id = R.id.fg_mine_item_value3_tv;
      TextView fgMineItemValue3Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineItemValue3Tv == null) {
        break missingId;
      }

      id = R.id.fg_mine_plan_title_tv;
      TextView fgMinePlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMinePlanTitleTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_right_arrow_iv;
      ImageView fgMineRightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineRightArrowIv == null) {
        break missingId;
      }

      id = R.id.fg_mine_t2_layout;
      LinearLayout fgMineT2Layout = ViewBindings.findChildViewById(rootView, id);
      if (fgMineT2Layout == null) {
        break missingId;
      }

      id = R.id.fg_mine_top_layout;
      ConstraintLayout fgMineTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgMineTopLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order and stop at the first miss. For example, if
      // fg_mine_user_iv and fg_mine_vip_tips_tv were both absent, only fg_mine_user_iv is
      // reported.
      id = R.id.fg_mine_user_iv;
      ImageView fgMineUserIv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineUserIv == null) {
        break missingId;
      }

      id = R.id.fg_mine_user_nick_name_tv;
      TextView fgMineUserNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineUserNickNameTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_value_id_tv;
      TextView fgMineValueIdTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineValueIdTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_vip_btn_tv;
      TextView fgMineVipBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineVipBtnTv == null) {
        break missingId;
      }

      id = R.id.fg_mine_vip_tips_tv;
      TextView fgMineVipTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fgMineVipTipsTv == null) {
        break missingId;
      }

      return new FgMineBinding((LinearLayout) rootView, fgMineContactUsLayout, fgMineItemValue1Tv,
          fgMineItemValue2Tv, fgMineItemValue3Tv, fgMinePlanTitleTv, fgMineRightArrowIv,
          fgMineT2Layout, fgMineTopLayout, fgMineUserIv, fgMineUserNickNameTv, fgMineValueIdTv,
          fgMineVipBtnTv, fgMineVipTipsTv);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

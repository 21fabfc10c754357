/*
 * Holds typed references to the views of the act_vip_open layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass it to bind. bind resolves twenty-four child ids one after another. Only when every
 * one is found does it pass them, with the root, to the private constructor. The first id that
 * cannot be found stops the lookup and becomes a NullPointerException naming that resource, so a
 * binding is never built with a null view. All references are final and set once, so a binding
 * reflects only the tree it was made from.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActVipOpenBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it, and every public field
   * below was found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actPlanDisplayChildLayout;

  @NonNull
  public final NestedScrollView actPlanDisplayScrollView;

  @NonNull
  public final ConstraintLayout actPlanDisplayT7Layout;

  @NonNull
  public final RadioGroup actPlanDisplayT7RadioGroup;

  @NonNull
  public final RadioButton actPlanDisplayT7RbWx;

  @NonNull
  public final RadioButton actPlanDisplayT7RbZfb;

  @NonNull
  public final RecyclerView actPlanDisplayT7Rv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT8Layout;

  /**
   * This field and the next are typed as plain View. bind therefore accepts whatever view class
   * carries these ids, and callers who need text methods must cast.
   */
  @NonNull
  public final View actPlanDisplayT8Value1Tv;

  @NonNull
  public final View actPlanDisplayT8Value2Tv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9Layout;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9LeftLayout;

  @NonNull
  public final TextView actPlanDisplayT9OriginPriceTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9PayLayout;

  @NonNull
  public final TextView actPlanDisplayT9TargetPriceTv;

  @NonNull
  public final RelativeLayout actPlanDisplayTopBgLayout;

  @NonNull
  public final ImageView actTmpActionBarBackIv;

  @NonNull
  public final LinearLayout actTmpActionBarLayout;

  @NonNull
  public final ImageView actTmpActionBarRightIv;

  @NonNull
  public final TextView actTmpActionBarRightTv;

  @NonNull
  public final TextView actTmpActionBarTitleTv;

  @NonNull
  public final View actTmpBarStatusBarView;

  /**
   * The two guidelines are bound like any other child, so a layout without them makes bind throw.
   */
  @NonNull
  public final Guideline planGuideLineT7Start;

  @NonNull
  public final Guideline planGuideLineT7Top;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores them.
   */
  private ActVipOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actPlanDisplayChildLayout,
      @NonNull NestedScrollView actPlanDisplayScrollView, @NonNull ConstraintLayout actPlanDisplayT7Layout,
      @NonNull RadioGroup actPlanDisplayT7RadioGroup, @NonNull RadioButton actPlanDisplayT7RbWx,
      @NonNull RadioButton actPlanDisplayT7RbZfb, @NonNull RecyclerView actPlanDisplayT7Rv,
      @NonNull ConstraintLayout actPlanDisplayT8Layout, @NonNull View actPlanDisplayT8Value1Tv,
      @NonNull View actPlanDisplayT8Value2Tv, @NonNull ConstraintLayout actPlanDisplayT9Layout,
      @NonNull ConstraintLayout actPlanDisplayT9LeftLayout, @NonNull TextView actPlanDisplayT9OriginPriceTv,
      @NonNull ConstraintLayout actPlanDisplayT9PayLayout, @NonNull TextView actPlanDisplayT9TargetPriceTv,
      @NonNull RelativeLayout actPlanDisplayTopBgLayout, @NonNull ImageView actTmpActionBarBackIv,
      @NonNull LinearLayout actTmpActionBarLayout, @NonNull ImageView actTmpActionBarRightIv,
      @NonNull TextView actTmpActionBarRightTv, @NonNull TextView actTmpActionBarTitleTv,
      @NonNull View actTmpBarStatusBarView, @NonNull Guideline planGuideLineT7Start,
      @NonNull Guideline planGuideLineT7Top) {
    this.rootView = rootView;
    this.actPlanDisplayChildLayout = actPlanDisplayChildLayout;
    this.actPlanDisplayScrollView = actPlanDisplayScrollView;
    this.actPlanDisplayT7Layout = actPlanDisplayT7Layout;
    this.actPlanDisplayT7RadioGroup = actPlanDisplayT7RadioGroup;
    this.actPlanDisplayT7RbWx = actPlanDisplayT7RbWx;
    this.actPlanDisplayT7RbZfb = actPlanDisplayT7RbZfb;
    this.actPlanDisplayT7Rv = actPlanDisplayT7Rv;
    this.actPlanDisplayT8Layout = actPlanDisplayT8Layout;
    this.actPlanDisplayT8Value1Tv = actPlanDisplayT8Value1Tv;
    this.actPlanDisplayT8Value2Tv = actPlanDisplayT8Value2Tv;
    this.actPlanDisplayT9Layout = actPlanDisplayT9Layout;
    this.actPlanDisplayT9LeftLayout = actPlanDisplayT9LeftLayout;
    this.actPlanDisplayT9OriginPriceTv = actPlanDisplayT9OriginPriceTv;
    this.actPlanDisplayT9PayLayout = actPlanDisplayT9PayLayout;
    this.actPlanDisplayT9TargetPriceTv = actPlanDisplayT9TargetPriceTv;
    this.actPlanDisplayTopBgLayout = actPlanDisplayTopBgLayout;
    this.actTmpActionBarBackIv = actTmpActionBarBackIv;
    this.actTmpActionBarLayout = actTmpActionBarLayout;
    this.actTmpActionBarRightIv = actTmpActionBarRightIv;
    this.actTmpActionBarRightTv = actTmpActionBarRightTv;
    this.actTmpActionBarTitleTv = actTmpActionBarTitleTv;
    this.actTmpBarStatusBarView = actTmpBarStatusBarView;
    this.planGuideLineT7Start = planGuideLineT7Start;
    this.planGuideLineT7Top = planGuideLineT7Top;
  }

  /**
   * The narrower ConstraintLayout return type, which the ViewBinding contract allows, lets callers
   * use the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated from it. The false
    // keeps inflate from adding the view itself, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.act_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain all twenty-four ids and must itself be a ConstraintLayout.
   * Ids are checked in field order, so when several are missing only the earliest is reported.
   */
  @NonNull
  public static ActVipOpenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each successful lookup falls through to the next. The return statement is reached only when
    // all are found, and any other exit from the block leaves the failing id in id.
    missingId: {
      // id is reassigned before each lookup so that, whenever a break happens, it names exactly
      // the view that was not found.
      id = R.id.act_plan_display_child_layout;
      // findChildViewById returns null rather than throwing when nothing matches, which is why
      // every result is checked before moving on.
      ConstraintLayout actPlanDisplayChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayChildLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_scroll_view;
      NestedScrollView actPlanDisplayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayScrollView == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_layout;
      ConstraintLayout actPlanDisplayT7Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_radio_group;
      RadioGroup actPlanDisplayT7RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RadioGroup == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rb_wx;
      RadioButton actPlanDisplayT7RbWx = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RbWx == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rb_zfb;
      RadioButton actPlanDisplayT7RbZfb = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7RbZfb == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t7_rv;
      RecyclerView actPlanDisplayT7Rv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT7Rv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t8_layout;
      ConstraintLayout actPlanDisplayT8Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t8_value_1_tv;
      // Looked up as plain View, so no class constraint applies. For typed locals such as the
      // ConstraintLayout ones, a view of another class with the right id fails with
      // ClassCastException at the assignment instead of returning null.
      View actPlanDisplayT8Value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Value1Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t8_value_2_tv;
      View actPlanDisplayT8Value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT8Value2Tv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_layout;
      ConstraintLayout actPlanDisplayT9Layout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9Layout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_left_layout;
      ConstraintLayout actPlanDisplayT9LeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9LeftLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_origin_price_tv;
      TextView actPlanDisplayT9OriginPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_pay_layout;
      ConstraintLayout actPlanDisplayT9PayLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9PayLayout == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_target_price_tv;
      TextView actPlanDisplayT9TargetPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TargetPriceTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_top_bg_layout;
      RelativeLayout actPlanDisplayTopBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayTopBgLayout == null) {
        break missingId;
      }

      id = R.id.act_tmp_action_bar_back_iv;
      ImageView actTmpActionBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (actTmpActionBarBackIv == null) {
        break missingId;
      }

      id = R.id.act_tmp_action_bar_layout;
      LinearLayout actTmpActionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTmpActionBarLayout == null) {
        break missingId;
      }

      id = R.id.act_tmp_action_bar_right_iv;
      ImageView actTmpActionBarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (actTmpActionBarRightIv == null) {
        break missingId;
      }

      id = R.id.act_tmp_action_bar_right_tv;
      TextView actTmpActionBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actTmpActionBarRightTv == null) {
        break missingId;
      }

      id = R.id.act_tmp_action_bar_title_tv;
      TextView actTmpActionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actTmpActionBarTitleTv == null) {
        break missingId;
      }

      id = R.id.act_tmp_bar_status_bar_view;
      View actTmpBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (actTmpBarStatusBarView == null) {
        break missingId;
      }

      // Guidelines go through the same null check, so they count toward the all-or-nothing rule.
      id = R.id.plan_guide_line_t7_start;
      Guideline planGuideLineT7Start = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT7Start == null) {
        break missingId;
      }

      id = R.id.plan_guide_line_t7_top;
      Guideline planGuideLineT7Top = ViewBindings.findChildViewById(rootView, id);
      if (planGuideLineT7Top == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ActVipOpenBinding((ConstraintLayout) rootView, actPlanDisplayChildLayout,
          actPlanDisplayScrollView, actPlanDisplayT7Layout, actPlanDisplayT7RadioGroup,
          actPlanDisplayT7RbWx, actPlanDisplayT7RbZfb, actPlanDisplayT7Rv, actPlanDisplayT8Layout,
          actPlanDisplayT8Value1Tv, actPlanDisplayT8Value2Tv, actPlanDisplayT9Layout,
          actPlanDisplayT9LeftLayout, actPlanDisplayT9OriginPriceTv, actPlanDisplayT9PayLayout,
          actPlanDisplayT9TargetPriceTv, actPlanDisplayTopBgLayout, actTmpActionBarBackIv,
          actTmpActionBarLayout, actTmpActionBarRightIv, actTmpActionBarRightTv,
          actTmpActionBarTitleTv, actTmpBarStatusBarView, planGuideLineT7Start, planGuideLineT7Top);
    }
    // getResourceName gives the full package:type/entry name of the failing id. For example, if
    // act_plan_display_t7_rv was the first lookup to return null, the name ends in
    // id/act_plan_display_t7_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and both inflate overloads, so no partly filled binding
    // ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

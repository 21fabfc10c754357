/*
 * Wraps the act_temp layout so callers get its root ConstraintLayout and eight child views as
 * typed final fields, with no findViewById calls of their own. Both inflate overloads end in bind.
 * bind does every lookup once, in a fixed order, and then either builds the instance through the
 * private constructor or throws. A returned binding therefore never holds a null view. Callers
 * either inflate a fresh tree or pass an existing one to bind.
 */
package cn.elnelix.jfyd.databinding;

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

/**
 * Instances cannot change: every field is final and is set only in the constructor, which only
 * bind reaches.
 */
public final class ActTempBinding implements ViewBinding {
  /**
   * The same view object that was handed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView actPlanDisplayT9TopDescTv;

  @NonNull
  public final TextView actPlanDisplayT9TopFlagTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9TopLayout;

  /**
   * Private, so an instance exists only after bind has checked every view for null.
   */
  private ActTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actPlanDisplayT9Layout,
      @NonNull ConstraintLayout actPlanDisplayT9LeftLayout,
      @NonNull TextView actPlanDisplayT9OriginPriceTv,
      @NonNull ConstraintLayout actPlanDisplayT9PayLayout,
      @NonNull TextView actPlanDisplayT9TargetPriceTv,
      @NonNull TextView actPlanDisplayT9TopDescTv, @NonNull TextView actPlanDisplayT9TopFlagTv,
      @NonNull ConstraintLayout actPlanDisplayT9TopLayout) {
    this.rootView = rootView;
    this.actPlanDisplayT9Layout = actPlanDisplayT9Layout;
    this.actPlanDisplayT9LeftLayout = actPlanDisplayT9LeftLayout;
    this.actPlanDisplayT9OriginPriceTv = actPlanDisplayT9OriginPriceTv;
    this.actPlanDisplayT9PayLayout = actPlanDisplayT9PayLayout;
    this.actPlanDisplayT9TargetPriceTv = actPlanDisplayT9TargetPriceTv;
    this.actPlanDisplayT9TopDescTv = actPlanDisplayT9TopDescTv;
    this.actPlanDisplayT9TopFlagTv = actPlanDisplayT9TopFlagTv;
    this.actPlanDisplayT9TopLayout = actPlanDisplayT9TopLayout;
  }

  /**
   * The override narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated with no parent to size its root and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. A given parent
    // only shapes the root's layout params, and addView attaches it below only when asked. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a required id is missing the new view is already in parent
    // when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ActTempBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, with both top_desc and top_flag missing, id stays at
      // act_plan_display_t9_top_desc_tv.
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

      id = R.id.act_plan_display_t9_top_desc_tv;
      TextView actPlanDisplayT9TopDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TopDescTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_top_flag_tv;
      TextView actPlanDisplayT9TopFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TopFlagTv == null) {
        break missingId;
      }

      id = R.id.act_plan_display_t9_top_layout;
      ConstraintLayout actPlanDisplayT9TopLayout = ViewBindings.findChildViewById(rootView, id);
      if (actPlanDisplayT9TopLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException.
      return new ActTempBinding((ConstraintLayout) rootView, actPlanDisplayT9Layout,
          actPlanDisplayT9LeftLayout, actPlanDisplayT9OriginPriceTv, actPlanDisplayT9PayLayout,
          actPlanDisplayT9TargetPriceTv, actPlanDisplayT9TopDescTv, actPlanDisplayT9TopFlagTv,
          actPlanDisplayT9TopLayout);
    }
    // Reached only through a break, so id still holds the failed lookup's id; getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

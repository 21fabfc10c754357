/*
 * Gives typed access to the views of the dialog_by_pay layout: a radio group and its buttons,
 * price views with their containers, three guidelines, a body container and a cancel text view.
 * inflate creates the tree and passes it to bind. bind looks up twelve ids in turn and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id. Several ids are the same R.id constants used by ActVipOpenBinding, so renaming one
 * of them affects both bindings.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogByPayBinding implements ViewBinding {
  /**
   * Root of the dialog tree, stored after the cast in bind and returned from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup actPlanDisplayT7RadioGroup;

  @NonNull
  public final RadioButton actPlanDisplayT7RbWx;

  @NonNull
  public final RadioButton actPlanDisplayT7RbZfb;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9LeftLayout;

  @NonNull
  public final TextView actPlanDisplayT9OriginPriceTv;

  @NonNull
  public final ConstraintLayout actPlanDisplayT9PayLayout;

  @NonNull
  public final TextView actPlanDisplayT9TargetPriceTv;

  @NonNull
  public final Guideline dgByPayLineBottomA;

  @NonNull
  public final Guideline dgByPayLineBottomB;

  @NonNull
  public final Guideline dgByPayLineType;

  @NonNull
  public final ConstraintLayout dgPayBodyLayout;

  @NonNull
  public final TextView dgPayBtnCancelTv;

  /**
   * Only bind calls this, after all twelve lookups succeed, so every field is non-null for the
   * life of the binding.
   */
  private DialogByPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup actPlanDisplayT7RadioGroup, @NonNull RadioButton actPlanDisplayT7RbWx,
      @NonNull RadioButton actPlanDisplayT7RbZfb,
      @NonNull ConstraintLayout actPlanDisplayT9LeftLayout,
      @NonNull TextView actPlanDisplayT9OriginPriceTv,
      @NonNull ConstraintLayout actPlanDisplayT9PayLayout,
      @NonNull TextView actPlanDisplayT9TargetPriceTv, @NonNull Guideline dgByPayLineBottomA,
      @NonNull Guideline dgByPayLineBottomB, @NonNull Guideline dgByPayLineType,
      @NonNull ConstraintLayout dgPayBodyLayout, @NonNull TextView dgPayBtnCancelTv) {
    this.rootView = rootView;
    this.actPlanDisplayT7RadioGroup = actPlanDisplayT7RadioGroup;
    this.actPlanDisplayT7RbWx = actPlanDisplayT7RbWx;
    this.actPlanDisplayT7RbZfb = actPlanDisplayT7RbZfb;
    this.actPlanDisplayT9LeftLayout = actPlanDisplayT9LeftLayout;
    this.actPlanDisplayT9OriginPriceTv = actPlanDisplayT9OriginPriceTv;
    this.actPlanDisplayT9PayLayout = actPlanDisplayT9PayLayout;
    this.actPlanDisplayT9TargetPriceTv = actPlanDisplayT9TargetPriceTv;
    this.dgByPayLineBottomA = dgByPayLineBottomA;
    this.dgByPayLineBottomB = dgByPayLineBottomB;
    this.dgByPayLineType = dgByPayLineType;
    this.dgPayBodyLayout = dgPayBodyLayout;
    this.dgPayBtnCancelTv = dgPayBtnCancelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached and without layout parameters derived from a parent.
   */
  @NonNull
  public static DialogByPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. The explicit addView below is what attaches the
    // root, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_by_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in this order, so when more than one id is absent the exception names the
      // earliest one, starting with this radio group.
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

      // The three guidelines are required like the other views; if any is missing, bind throws.
      id = R.id.dg_by_pay_line_bottom_a;
      Guideline dgByPayLineBottomA = ViewBindings.findChildViewById(rootView, id);
      if (dgByPayLineBottomA == null) {
        break missingId;
      }

      id = R.id.dg_by_pay_line_bottom_b;
      Guideline dgByPayLineBottomB = ViewBindings.findChildViewById(rootView, id);
      if (dgByPayLineBottomB == null) {
        break missingId;
      }

      id = R.id.dg_by_pay_line_type;
      Guideline dgByPayLineType = ViewBindings.findChildViewById(rootView, id);
      if (dgByPayLineType == null) {
        break missingId;
      }

      id = R.id.dg_pay_body_layout;
      ConstraintLayout dgPayBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgPayBodyLayout == null) {
        break missingId;
      }

      id = R.id.dg_pay_btn_cancel_tv;
      TextView dgPayBtnCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dgPayBtnCancelTv == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass. A root of another class fails here with
      // ClassCastException instead of the missing-view error.
      return new DialogByPayBinding((ConstraintLayout) rootView, actPlanDisplayT7RadioGroup,
          actPlanDisplayT7RbWx, actPlanDisplayT7RbZfb, actPlanDisplayT9LeftLayout,
          actPlanDisplayT9OriginPriceTv, actPlanDisplayT9PayLayout, actPlanDisplayT9TargetPriceTv,
          dgByPayLineBottomA, dgByPayLineBottomB, dgByPayLineType, dgPayBodyLayout, dgPayBtnCancelTv);
    }
    // id still holds the value set just before the failed lookup, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root and eleven child views of the act_set_gender_and_birthday layout.
 * Among them are a RecyclerView, two WheelViews, two ProgressBars inside their own
 * ConstraintLayout, and a RoundTextView. Both inflate methods produce the view tree and pass it to
 * bind, which resolves all eleven children by ID before constructing the binding. The lookups
 * follow the constructor's parameter order, and the first child not found stops binding with a
 * NullPointerException naming it, so no instance exists with a missing view.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActSetGenderAndBirthdayBinding implements ViewBinding {
  /**
   * This is the same view bind received; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actSetGbBirthdayLayout;

  @NonNull
  public final LinearLayout actSetGbGenderLayout;

  @NonNull
  public final RecyclerView actSetGbGenderRv;

  @NonNull
  public final TextView actSetGbTitleTv;

  @NonNull
  public final WheelView actSetMonthWheelView;

  @NonNull
  public final ProgressBar actSetPbPartA;

  @NonNull
  public final ProgressBar actSetPbPartB;

  /**
   * This nested ConstraintLayout is located by ID from the root like every other child.
   * actSetPbPartA and actSetPbPartB are also found by searching from the root, not from this
   * container.
   */
  @NonNull
  public final ConstraintLayout actSetPbPartLayout;

  @NonNull
  public final RoundTextView actSetPubNextStepTv;

  /**
   * Typed as plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View actSetTmpMarginView;

  @NonNull
  public final WheelView actSetYearWheelView;

  /**
   * The constructor is private; its only caller is bind, after all eleven lookups succeed.
   */
  private ActSetGenderAndBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actSetGbBirthdayLayout, @NonNull LinearLayout actSetGbGenderLayout,
      @NonNull RecyclerView actSetGbGenderRv, @NonNull TextView actSetGbTitleTv,
      @NonNull WheelView actSetMonthWheelView, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv, @NonNull View actSetTmpMarginView,
      @NonNull WheelView actSetYearWheelView) {
    this.rootView = rootView;
    this.actSetGbBirthdayLayout = actSetGbBirthdayLayout;
    this.actSetGbGenderLayout = actSetGbGenderLayout;
    this.actSetGbGenderRv = actSetGbGenderRv;
    this.actSetGbTitleTv = actSetGbTitleTv;
    this.actSetMonthWheelView = actSetMonthWheelView;
    this.actSetPbPartA = actSetPbPartA;
    this.actSetPbPartB = actSetPbPartB;
    this.actSetPbPartLayout = actSetPbPartLayout;
    this.actSetPubNextStepTv = actSetPubNextStepTv;
    this.actSetTmpMarginView = actSetTmpMarginView;
    this.actSetYearWheelView = actSetYearWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetGenderAndBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetGenderAndBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build layout parameters
    // for that parent. Attaching happens afterwards through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_set_gender_and_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetGenderAndBirthdayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the child that
    // failed. For example, if only the year wheel, the last lookup, is missing, all ten earlier
    // checks pass and the message names act_set_year_wheel_view.
    missingId: {
      id = R.id.act_set_gb_birthday_layout;
      LinearLayout actSetGbBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.act_set_gb_gender_layout;
      LinearLayout actSetGbGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbGenderLayout == null) {
        break missingId;
      }

      id = R.id.act_set_gb_gender_rv;
      RecyclerView actSetGbGenderRv = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbGenderRv == null) {
        break missingId;
      }

      id = R.id.act_set_gb_title_tv;
      TextView actSetGbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbTitleTv == null) {
        break missingId;
      }

      id = R.id.act_set_month_wheel_view;
      // The lookup's result type comes from the local variable, so a view under this ID that is
      // not a WheelView throws ClassCastException here instead of the missing-view message.
      WheelView actSetMonthWheelView = ViewBindings.findChildViewById(rootView, id);
      if (actSetMonthWheelView == null) {
        break missingId;
      }

      id = R.id.act_set_pb_part_a;
      ProgressBar actSetPbPartA = ViewBindings.findChildViewById(rootView, id);
      if (actSetPbPartA == null) {
        break missingId;
      }

      id = R.id.act_set_pb_part_b;
      ProgressBar actSetPbPartB = ViewBindings.findChildViewById(rootView, id);
      if (actSetPbPartB == null) {
        break missingId;
      }

      id = R.id.act_set_pb_part_layout;
      ConstraintLayout actSetPbPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetPbPartLayout == null) {
        break missingId;
      }

      id = R.id.act_set_pub_next_step_tv;
      RoundTextView actSetPubNextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetPubNextStepTv == null) {
        break missingId;
      }

      id = R.id.act_set_tmp_margin_view;
      View actSetTmpMarginView = ViewBindings.findChildViewById(rootView, id);
      if (actSetTmpMarginView == null) {
        break missingId;
      }

      id = R.id.act_set_year_wheel_view;
      WheelView actSetYearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (actSetYearWheelView == null) {
        break missingId;
      }

      // A root of a class other than ConstraintLayout throws ClassCastException here, after all
      // children were already found.
      return new ActSetGenderAndBirthdayBinding((ConstraintLayout) rootView,
          actSetGbBirthdayLayout, actSetGbGenderLayout, actSetGbGenderRv, actSetGbTitleTv,
          actSetMonthWheelView, actSetPbPartA, actSetPbPartB, actSetPbPartLayout,
          actSetPubNextStepTv, actSetTmpMarginView, actSetYearWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

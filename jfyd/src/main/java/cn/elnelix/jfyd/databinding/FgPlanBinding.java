/*
 * Binds the views of the fg_plan layout to typed fields. Both inflate overloads inflate
 * R.layout.fg_plan and hand the root to bind, which checks the twelve required ids in turn below
 * that root. Only when every one is found does it build the binding. The first miss ends the
 * labelled block and throws a NullPointerException carrying that id's resource name.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ma.pretty.R;

/**
 * Holds the views of fg_plan: the plan summary above the pager of weeks.
 */
public final class FgPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget under this id is accepted; the other fields need their
   * exact class or a subclass.
   */
  @NonNull
  public final View fgPlanT0StatusBarView;

  @NonNull
  public final TextView fgPlanValueDateTv;

  @NonNull
  public final TextView fgPlanValueDescTv;

  @NonNull
  public final ImageView fgPlanValueGenderGifView;

  @NonNull
  public final TextView fgPlanValueLoseWeight1Tv;

  @NonNull
  public final TextView fgPlanValueLoseWeight2Tv;

  @NonNull
  public final ProgressBar fgPlanValueProgressBarVv;

  @NonNull
  public final ImageView fgPlanValueUsrIv;

  @NonNull
  public final TextView fgPlanValueWeekTv;

  @NonNull
  public final TextView fgPlanValueWeight1Tv;

  @NonNull
  public final TextView fgPlanValueWeight2Tv;

  @NonNull
  public final ViewPager2 fgPlanViewPagerVv;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private FgPlanBinding(@NonNull LinearLayout rootView, @NonNull View fgPlanT0StatusBarView,
      @NonNull TextView fgPlanValueDateTv, @NonNull TextView fgPlanValueDescTv,
      @NonNull ImageView fgPlanValueGenderGifView, @NonNull TextView fgPlanValueLoseWeight1Tv,
      @NonNull TextView fgPlanValueLoseWeight2Tv, @NonNull ProgressBar fgPlanValueProgressBarVv,
      @NonNull ImageView fgPlanValueUsrIv, @NonNull TextView fgPlanValueWeekTv,
      @NonNull TextView fgPlanValueWeight1Tv, @NonNull TextView fgPlanValueWeight2Tv,
      @NonNull ViewPager2 fgPlanViewPagerVv) {
    this.rootView = rootView;
    this.fgPlanT0StatusBarView = fgPlanT0StatusBarView;
    this.fgPlanValueDateTv = fgPlanValueDateTv;
    this.fgPlanValueDescTv = fgPlanValueDescTv;
    this.fgPlanValueGenderGifView = fgPlanValueGenderGifView;
    this.fgPlanValueLoseWeight1Tv = fgPlanValueLoseWeight1Tv;
    this.fgPlanValueLoseWeight2Tv = fgPlanValueLoseWeight2Tv;
    this.fgPlanValueProgressBarVv = fgPlanValueProgressBarVv;
    this.fgPlanValueUsrIv = fgPlanValueUsrIv;
    this.fgPlanValueWeekTv = fgPlanValueWeekTv;
    this.fgPlanValueWeight1Tv = fgPlanValueWeight1Tv;
    this.fgPlanValueWeight2Tv = fgPlanValueWeight2Tv;
    this.fgPlanViewPagerVv = fgPlanViewPagerVv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root then has no layout params built from
    // its XML attributes until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here even when attaching was requested, so the parent only supplies
    // layout params and the add happens just below.
    View root = inflater.inflate(R.layout.fg_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPlanBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.fg_plan_t0_status_bar_view;
      // Searches beneath rootView only; rootView itself is never matched.
      View fgPlanT0StatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanT0StatusBarView == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_date_tv;
      TextView fgPlanValueDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueDateTv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_desc_tv;
      TextView fgPlanValueDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueDescTv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_gender_gif_view;
      ImageView fgPlanValueGenderGifView = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueGenderGifView == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_lose_weight1_tv;
      TextView fgPlanValueLoseWeight1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueLoseWeight1Tv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_lose_weight2_tv;
      TextView fgPlanValueLoseWeight2Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueLoseWeight2Tv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_progress_bar_vv;
      // A view of another class under this id makes the assignment throw ClassCastException
      // instead of the missing-view error.
      ProgressBar fgPlanValueProgressBarVv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueProgressBarVv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_usr_iv;
      ImageView fgPlanValueUsrIv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueUsrIv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_week_tv;
      TextView fgPlanValueWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueWeekTv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_weight1_tv;
      TextView fgPlanValueWeight1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueWeight1Tv == null) {
        break missingId;
      }

      id = R.id.fg_plan_value_weight2_tv;
      TextView fgPlanValueWeight2Tv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanValueWeight2Tv == null) {
        break missingId;
      }

      // Ids are tried in alphabetical order and only the first miss is reported. For example, with
      // fg_plan_value_week_tv and fg_plan_view_pager_vv both absent, the message names
      // fg_plan_value_week_tv.
      id = R.id.fg_plan_view_pager_vv;
      ViewPager2 fgPlanViewPagerVv = ViewBindings.findChildViewById(rootView, id);
      if (fgPlanViewPagerVv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded.
      return new FgPlanBinding((LinearLayout) rootView, fgPlanT0StatusBarView, fgPlanValueDateTv,
          fgPlanValueDescTv, fgPlanValueGenderGifView, fgPlanValueLoseWeight1Tv,
          fgPlanValueLoseWeight2Tv, fgPlanValueProgressBarVv, fgPlanValueUsrIv, fgPlanValueWeekTv,
          fgPlanValueWeight1Tv, fgPlanValueWeight2Tv, fgPlanViewPagerVv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in package:id/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

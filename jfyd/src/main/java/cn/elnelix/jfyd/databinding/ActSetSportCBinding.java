/*
 * Holds typed references to the views of the act_set_sport_c layout. It reuses the gender, title,
 * step-progress and next-step ids of act_set_sport_b and adds a day-count label, a radio group
 * with three buttons and a tips text. Callers inflate through one of the inflate overloads or pass
 * an existing root to bind. bind finds thirteen views by id in order and only then calls the
 * private constructor. A missing view stops the lookups and raises an error naming its id, so any
 * instance has all fields set.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

/**
 * {@link ViewBinding} for {@code act_set_sport_c.xml}.
 */

public final class ActSetSportCBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actSetGbGenderLayout;

  @NonNull
  public final ImageView actSetGbPreStepTv;

  @NonNull
  public final TextView actSetGbTitleTv;

  @NonNull
  public final ProgressBar actSetPbPartA;

  @NonNull
  public final ProgressBar actSetPbPartB;

  @NonNull
  public final ConstraintLayout actSetPbPartLayout;

  @NonNull
  public final RoundTextView actSetPubNextStepTv;

  @NonNull
  public final TextView actSetSportCDayCountTv;

  /**
   * The group and its three buttons are held as separate fields, and the binding does not link
   * them, so checked state is read through the group or the buttons themselves.
   */
  @NonNull
  public final RadioGroup actSetSportCRadioGroup;

  @NonNull
  public final RadioButton actSetSportCRb3;

  @NonNull
  public final RadioButton actSetSportCRb4;

  @NonNull
  public final RadioButton actSetSportCRb5;

  @NonNull
  public final TextView actSetSprotCTipsTv;

  /**
   * Only bind calls this constructor, after checking each argument for null.
   */
  private ActSetSportCBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actSetGbGenderLayout, @NonNull ImageView actSetGbPreStepTv,
      @NonNull TextView actSetGbTitleTv, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv, @NonNull TextView actSetSportCDayCountTv,
      @NonNull RadioGroup actSetSportCRadioGroup, @NonNull RadioButton actSetSportCRb3,
      @NonNull RadioButton actSetSportCRb4, @NonNull RadioButton actSetSportCRb5,
      @NonNull TextView actSetSprotCTipsTv) {
    this.rootView = rootView;
    this.actSetGbGenderLayout = actSetGbGenderLayout;
    this.actSetGbPreStepTv = actSetGbPreStepTv;
    this.actSetGbTitleTv = actSetGbTitleTv;
    this.actSetPbPartA = actSetPbPartA;
    this.actSetPbPartB = actSetPbPartB;
    this.actSetPbPartLayout = actSetPbPartLayout;
    this.actSetPubNextStepTv = actSetPubNextStepTv;
    this.actSetSportCDayCountTv = actSetSportCDayCountTv;
    this.actSetSportCRadioGroup = actSetSportCRadioGroup;
    this.actSetSportCRb3 = actSetSportCRb3;
    this.actSetSportCRb4 = actSetSportCRb4;
    this.actSetSportCRb5 = actSetSportCRb5;
    this.actSetSprotCTipsTv = actSetSprotCTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActSetSportCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetSportCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when requested, happens in the next step through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_set_sport_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the thirteen ids. findChildViewById searches nested
   * children, so the radio buttons are found even when they sit inside the radio group.
   */
  @NonNull
  public static ActSetSportCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are assigned just before each lookup, so when a lookup fails the break carries that id
    // out. With the first seven views present and act_set_sport_c_day_count_tv absent, id ends as
    // R.id.act_set_sport_c_day_count_tv and the radio views are never looked up.
    missingId: {
      id = R.id.act_set_gb_gender_layout;
      LinearLayout actSetGbGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbGenderLayout == null) {
        break missingId;
      }

      id = R.id.act_set_gb_pre_step_tv;
      ImageView actSetGbPreStepTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbPreStepTv == null) {
        break missingId;
      }

      id = R.id.act_set_gb_title_tv;
      TextView actSetGbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetGbTitleTv == null) {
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

      id = R.id.act_set_sport_c_day_count_tv;
      TextView actSetSportCDayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCDayCountTv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_radio_group;
      RadioGroup actSetSportCRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCRadioGroup == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_rb_3;
      RadioButton actSetSportCRb3 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCRb3 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_rb_4;
      RadioButton actSetSportCRb4 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCRb4 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_rb_5;
      RadioButton actSetSportCRb5 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCRb5 == null) {
        break missingId;
      }

      id = R.id.act_set_sprot_c_tips_tv;
      TextView actSetSprotCTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSprotCTipsTv == null) {
        break missingId;
      }

      // The root is cast only at this point, after every lookup has passed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActSetSportCBinding((ConstraintLayout) rootView, actSetGbGenderLayout,
          actSetGbPreStepTv, actSetGbTitleTv, actSetPbPartA, actSetPbPartB, actSetPbPartLayout,
          actSetPubNextStepTv, actSetSportCDayCountTv, actSetSportCRadioGroup, actSetSportCRb3,
          actSetSportCRb4, actSetSportCRb5, actSetSprotCTipsTv);
    }
    // Only reached through a break; the error text carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

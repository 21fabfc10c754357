/*
 * Wraps the views of the act_set_sport_a layout, a ConstraintLayout root with eighteen required
 * child views: shared navigation and progress views, five part images, five matching background
 * images and one more image. inflate creates the tree and delegates to bind, and bind checks each
 * id in a fixed order before calling the private constructor. Callers can therefore use every
 * public field without null checks, since a layout lacking any of the eighteen ids makes bind
 * throw a NullPointerException that names the first missing id. The fields are final, so each
 * keeps pointing at the view found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActSetSportABinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that class, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first seven fields use the same ids as the act_set_height_v2 binding, so code that drives
   * those shared views can be written against either binding's fields.
   */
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

  /**
   * The five part images and the five background images are separate fields, one per id, not an
   * array; code that treats them as a group must list all five itself, and their numbering follows
   * the ids, 1 to 5.
   */
  @NonNull
  public final ImageView actSetSportAPart1;

  @NonNull
  public final ImageView actSetSportAPart2;

  @NonNull
  public final ImageView actSetSportAPart3;

  @NonNull
  public final ImageView actSetSportAPart4;

  @NonNull
  public final ImageView actSetSportAPart5;

  @NonNull
  public final ImageView actSetSportAPartBgIv1;

  @NonNull
  public final ImageView actSetSportAPartBgIv2;

  @NonNull
  public final ImageView actSetSportAPartBgIv3;

  @NonNull
  public final ImageView actSetSportAPartBgIv4;

  @NonNull
  public final ImageView actSetSportAPartBgIv5;

  @NonNull
  public final ImageView actSetSportPeopleIv;

  /**
   * Private, so instances come only from bind, after each of the eighteen views passed its null
   * check.
   */
  private ActSetSportABinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actSetGbGenderLayout, @NonNull ImageView actSetGbPreStepTv,
      @NonNull TextView actSetGbTitleTv, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv, @NonNull ImageView actSetSportAPart1,
      @NonNull ImageView actSetSportAPart2, @NonNull ImageView actSetSportAPart3,
      @NonNull ImageView actSetSportAPart4, @NonNull ImageView actSetSportAPart5,
      @NonNull ImageView actSetSportAPartBgIv1, @NonNull ImageView actSetSportAPartBgIv2,
      @NonNull ImageView actSetSportAPartBgIv3, @NonNull ImageView actSetSportAPartBgIv4,
      @NonNull ImageView actSetSportAPartBgIv5, @NonNull ImageView actSetSportPeopleIv) {
    this.rootView = rootView;
    this.actSetGbGenderLayout = actSetGbGenderLayout;
    this.actSetGbPreStepTv = actSetGbPreStepTv;
    this.actSetGbTitleTv = actSetGbTitleTv;
    this.actSetPbPartA = actSetPbPartA;
    this.actSetPbPartB = actSetPbPartB;
    this.actSetPbPartLayout = actSetPbPartLayout;
    this.actSetPubNextStepTv = actSetPubNextStepTv;
    this.actSetSportAPart1 = actSetSportAPart1;
    this.actSetSportAPart2 = actSetSportAPart2;
    this.actSetSportAPart3 = actSetSportAPart3;
    this.actSetSportAPart4 = actSetSportAPart4;
    this.actSetSportAPart5 = actSetSportAPart5;
    this.actSetSportAPartBgIv1 = actSetSportAPartBgIv1;
    this.actSetSportAPartBgIv2 = actSetSportAPartBgIv2;
    this.actSetSportAPartBgIv3 = actSetSportAPartBgIv3;
    this.actSetSportAPartBgIv4 = actSetSportAPartBgIv4;
    this.actSetSportAPartBgIv5 = actSetSportAPartBgIv5;
    this.actSetSportPeopleIv = actSetSportPeopleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetSportABinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetSportABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root, not parent, for bind to use;
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.act_set_sport_a, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, and the root is added before bind runs, so it
      // stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetSportABinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Each id is assigned before its lookup so a break leaves the failing id behind; views checked
    // later are not looked up at all once one is missing.
    missingId: {
      id = R.id.act_set_gb_gender_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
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

      // The part lookups run in order 1 to 5, so if parts 2 and 4 are both absent, only part 2's
      // id is reported.
      id = R.id.act_set_sport_a_part_1;
      ImageView actSetSportAPart1 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPart1 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_2;
      ImageView actSetSportAPart2 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPart2 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_3;
      ImageView actSetSportAPart3 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPart3 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_4;
      ImageView actSetSportAPart4 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPart4 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_5;
      ImageView actSetSportAPart5 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPart5 == null) {
        break missingId;
      }

      // A field declared as ImageView must get a view of that class or a subclass for this id; any
      // other class makes the assignment throw ClassCastException instead of taking the
      // missing-view path.
      id = R.id.act_set_sport_a_part_bg_iv1;
      ImageView actSetSportAPartBgIv1 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPartBgIv1 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_bg_iv2;
      ImageView actSetSportAPartBgIv2 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPartBgIv2 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_bg_iv3;
      ImageView actSetSportAPartBgIv3 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPartBgIv3 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_bg_iv4;
      ImageView actSetSportAPartBgIv4 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPartBgIv4 == null) {
        break missingId;
      }

      id = R.id.act_set_sport_a_part_bg_iv5;
      ImageView actSetSportAPartBgIv5 = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportAPartBgIv5 == null) {
        break missingId;
      }

      // Last check in the block; passing it means all eighteen views were found.
      id = R.id.act_set_sport_people_iv;
      ImageView actSetSportPeopleIv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportPeopleIv == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds and throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ActSetSportABinding((ConstraintLayout) rootView, actSetGbGenderLayout,
          actSetGbPreStepTv, actSetGbTitleTv, actSetPbPartA, actSetPbPartB, actSetPbPartLayout,
          actSetPubNextStepTv, actSetSportAPart1, actSetSportAPart2, actSetSportAPart3,
          actSetSportAPart4, actSetSportAPart5, actSetSportAPartBgIv1, actSetSportAPartBgIv2,
          actSetSportAPartBgIv3, actSetSportAPartBgIv4, actSetSportAPartBgIv5, actSetSportPeopleIv);
    }
    // getResourceName returns the id as package:type/entry, so a missing fifth background image
    // would give a message ending in id/act_set_sport_a_part_bg_iv5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

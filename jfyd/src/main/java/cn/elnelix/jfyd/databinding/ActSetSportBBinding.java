/*
 * Binds the views of the act_set_sport_b layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up fifteen descendants by id in a fixed order and passes them to the private constructor.
 * If any lookup returns null, bind stops at that view and throws with its resource name, so a
 * returned binding holds every field non-null. The object only stores references; it keeps no
 * other state and adds no behaviour to the views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

/**
 * {@link ViewBinding} for {@code act_set_sport_b.xml}.
 */

public final class ActSetSportBBinding implements ViewBinding {
  /**
   * The layout root that bind received; getRoot hands it back so callers can set it as content or
   * add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a view somewhere under rootView, found by bind under the id
   * of the same name. Because bind refuses to build a binding with a missing view, none of them is
   * null in a constructed instance.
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

  @NonNull
  public final TextView actSetSportBTargetStatusTv;

  @NonNull
  public final ConstraintLayout actSetSportCAfterIconLayout;

  @NonNull
  public final ConstraintLayout actSetSportCAfterLayout;

  @NonNull
  public final TextView actSetSportCCurStatusTitleTv;

  /**
   * Guidelines are looked up and null-checked like any visible view, so removing either guideline
   * id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline actSetSportCSepLineA;

  @NonNull
  public final Guideline actSetSportCSepLineB;

  @NonNull
  public final ImageView actSetSportCTargetIv;

  @NonNull
  public final RecyclerView actSetSportCTiTaiRv;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already passed
   * its null check.
   */
  private ActSetSportBBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actSetGbGenderLayout, @NonNull ImageView actSetGbPreStepTv,
      @NonNull TextView actSetGbTitleTv, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv, @NonNull TextView actSetSportBTargetStatusTv,
      @NonNull ConstraintLayout actSetSportCAfterIconLayout,
      @NonNull ConstraintLayout actSetSportCAfterLayout,
      @NonNull TextView actSetSportCCurStatusTitleTv, @NonNull Guideline actSetSportCSepLineA,
      @NonNull Guideline actSetSportCSepLineB, @NonNull ImageView actSetSportCTargetIv,
      @NonNull RecyclerView actSetSportCTiTaiRv) {
    this.rootView = rootView;
    this.actSetGbGenderLayout = actSetGbGenderLayout;
    this.actSetGbPreStepTv = actSetGbPreStepTv;
    this.actSetGbTitleTv = actSetGbTitleTv;
    this.actSetPbPartA = actSetPbPartA;
    this.actSetPbPartB = actSetPbPartB;
    this.actSetPbPartLayout = actSetPbPartLayout;
    this.actSetPubNextStepTv = actSetPubNextStepTv;
    this.actSetSportBTargetStatusTv = actSetSportBTargetStatusTv;
    this.actSetSportCAfterIconLayout = actSetSportCAfterIconLayout;
    this.actSetSportCAfterLayout = actSetSportCAfterLayout;
    this.actSetSportCCurStatusTitleTv = actSetSportCCurStatusTitleTv;
    this.actSetSportCSepLineA = actSetSportCSepLineA;
    this.actSetSportCSepLineB = actSetSportCSepLineB;
    this.actSetSportCTargetIv = actSetSportCTargetIv;
    this.actSetSportCTiTaiRv = actSetSportCTiTaiRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to create layout params from; the
   * result stands alone until the caller attaches it.
   */
  @NonNull
  public static ActSetSportBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetSportBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params suited to that parent,
    // while the addView below decides whether it is actually attached.
    View root = inflater.inflate(R.layout.act_set_sport_b, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root the caller inflated itself, not only one from inflate. Lookups use
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself.
   */
  @NonNull
  public static ActSetSportBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup assigns its id to id first, so a break leaves id naming the view that failed.
    // For example, if the lookups up to act_set_gb_title_tv succeed and act_set_pb_part_a returns
    // null, the block exits with id equal to R.id.act_set_pb_part_a, and later ids are never
    // checked.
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

      id = R.id.act_set_sport_b_target_status_tv;
      TextView actSetSportBTargetStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportBTargetStatusTv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_after_icon_layout;
      ConstraintLayout actSetSportCAfterIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCAfterIconLayout == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_after_layout;
      ConstraintLayout actSetSportCAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCAfterLayout == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_cur_status_title_tv;
      TextView actSetSportCCurStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCCurStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_sep_line_a;
      Guideline actSetSportCSepLineA = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCSepLineA == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_sep_line_b;
      Guideline actSetSportCSepLineB = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCSepLineB == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_target_iv;
      ImageView actSetSportCTargetIv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCTargetIv == null) {
        break missingId;
      }

      id = R.id.act_set_sport_c_ti_tai_rv;
      RecyclerView actSetSportCTiTaiRv = ViewBindings.findChildViewById(rootView, id);
      if (actSetSportCTiTaiRv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException rather than the missing-view
      // error.
      return new ActSetSportBBinding((ConstraintLayout) rootView, actSetGbGenderLayout,
          actSetGbPreStepTv, actSetGbTitleTv, actSetPbPartA, actSetPbPartB, actSetPbPartLayout,
          actSetPubNextStepTv, actSetSportBTargetStatusTv, actSetSportCAfterIconLayout,
          actSetSportCAfterLayout, actSetSportCCurStatusTitleTv, actSetSportCSepLineA,
          actSetSportCSepLineB, actSetSportCTargetIv, actSetSportCTiTaiRv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

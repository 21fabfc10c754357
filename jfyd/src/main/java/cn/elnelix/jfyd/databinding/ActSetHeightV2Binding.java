/*
 * Wraps the views of the act_set_height_v2 layout, a ConstraintLayout root with sixteen required
 * child views, among them ruler and scroll widgets from the app's ruler package and round-cornered
 * views from a library. Both inflate overloads end in bind, which resolves each id in turn and
 * builds the binding only when all sixteen are present. A missing view stops the lookups and
 * surfaces as a NullPointerException naming that view's resource id. Because the constructor is
 * private and is called only from bind, every public field holds a non-null view that does not
 * change after construction.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.elnelix.jfyd.widget.ruler.MyHeightRulerViewV2;
import cn.elnelix.jfyd.widget.ruler.MyHeightScrollView;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.csdn.roundview.RoundView;
import com.ma.pretty.R;

public final class ActSetHeightV2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot hands it back with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actJetpackCursorIv;

  @NonNull
  public final LinearLayout actJetpackCursorLayout;

  /**
   * Each field's class must match, or be a supertype of, the view the layout declares for its id;
   * otherwise the assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final RoundView actJetpackCursorLine;

  @NonNull
  public final TextView actJetpackCursorTv;

  @NonNull
  public final MyHeightRulerViewV2 actJetpackRuleView;

  @NonNull
  public final MyHeightScrollView actJetpackScrollView;

  @NonNull
  public final LinearLayout actSetGbGenderLayout;

  @NonNull
  public final ImageView actSetGbPreStepTv;

  @NonNull
  public final TextView actSetGbTitleTv;

  @NonNull
  public final RelativeLayout actSetHeightBodyLayout;

  @NonNull
  public final RoundRelativeLayout actSetHeightBodyParentLayout;

  @NonNull
  public final RoundView actSetHeightBorderV1;

  @NonNull
  public final ProgressBar actSetPbPartA;

  @NonNull
  public final ProgressBar actSetPbPartB;

  @NonNull
  public final ConstraintLayout actSetPbPartLayout;

  @NonNull
  public final RoundTextView actSetPubNextStepTv;

  /**
   * Private, so a binding exists only when bind has checked all sixteen views; callers never see a
   * partly filled instance.
   */
  private ActSetHeightV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actJetpackCursorIv, @NonNull LinearLayout actJetpackCursorLayout,
      @NonNull RoundView actJetpackCursorLine, @NonNull TextView actJetpackCursorTv,
      @NonNull MyHeightRulerViewV2 actJetpackRuleView,
      @NonNull MyHeightScrollView actJetpackScrollView,
      @NonNull LinearLayout actSetGbGenderLayout, @NonNull ImageView actSetGbPreStepTv,
      @NonNull TextView actSetGbTitleTv, @NonNull RelativeLayout actSetHeightBodyLayout,
      @NonNull RoundRelativeLayout actSetHeightBodyParentLayout,
      @NonNull RoundView actSetHeightBorderV1, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv) {
    this.rootView = rootView;
    this.actJetpackCursorIv = actJetpackCursorIv;
    this.actJetpackCursorLayout = actJetpackCursorLayout;
    this.actJetpackCursorLine = actJetpackCursorLine;
    this.actJetpackCursorTv = actJetpackCursorTv;
    this.actJetpackRuleView = actJetpackRuleView;
    this.actJetpackScrollView = actJetpackScrollView;
    this.actSetGbGenderLayout = actSetGbGenderLayout;
    this.actSetGbPreStepTv = actSetGbPreStepTv;
    this.actSetGbTitleTv = actSetGbTitleTv;
    this.actSetHeightBodyLayout = actSetHeightBodyLayout;
    this.actSetHeightBodyParentLayout = actSetHeightBodyParentLayout;
    this.actSetHeightBorderV1 = actSetHeightBorderV1;
    this.actSetPbPartA = actSetPbPartA;
    this.actSetPbPartB = actSetPbPartB;
    this.actSetPbPartLayout = actSetPbPartLayout;
    this.actSetPubNextStepTv = actSetPubNextStepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetHeightV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout attributes are not turned into LayoutParams
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetHeightV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, which bind needs,
    // while parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.act_set_height_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The root is already attached at this point when attachToParent is true, so callers see it in
    // the parent even if bind goes on to throw.
    return bind(root);
  }

  @NonNull
  public static ActSetHeightV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // The order of lookups decides which id is reported: with both the ruler view and the
    // next-step text absent, the ruler's id is named, because it is checked first.
    missingId: {
      id = R.id.act_jetpack_cursor_iv;
      // findChildViewById looks only below rootView, so a view whose id matches the root itself is
      // not found here.
      ImageView actJetpackCursorIv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorIv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_layout;
      LinearLayout actJetpackCursorLayout = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLayout == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_line;
      RoundView actJetpackCursorLine = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorLine == null) {
        break missingId;
      }

      id = R.id.act_jetpack_cursor_tv;
      TextView actJetpackCursorTv = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackCursorTv == null) {
        break missingId;
      }

      id = R.id.act_jetpack_rule_view;
      // The generic lookup result is cast to MyHeightRulerViewV2 on assignment, so a layout that
      // puts a different view class under this id fails here, not later.
      MyHeightRulerViewV2 actJetpackRuleView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackRuleView == null) {
        break missingId;
      }

      id = R.id.act_jetpack_scroll_view;
      MyHeightScrollView actJetpackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actJetpackScrollView == null) {
        break missingId;
      }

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

      id = R.id.act_set_height_body_layout;
      RelativeLayout actSetHeightBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetHeightBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_set_height_body_parent_layout;
      // Lookups always start from rootView and descend through every level, so nested containers
      // such as this one and the body layout are found no matter how deep they sit.
      RoundRelativeLayout actSetHeightBodyParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetHeightBodyParentLayout == null) {
        break missingId;
      }

      id = R.id.act_set_height_border_v1;
      RoundView actSetHeightBorderV1 = ViewBindings.findChildViewById(rootView, id);
      if (actSetHeightBorderV1 == null) {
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

      // Reached only after all sixteen checks pass; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new ActSetHeightV2Binding((ConstraintLayout) rootView, actJetpackCursorIv,
          actJetpackCursorLayout, actJetpackCursorLine, actJetpackCursorTv, actJetpackRuleView,
          actJetpackScrollView, actSetGbGenderLayout, actSetGbPreStepTv, actSetGbTitleTv,
          actSetHeightBodyLayout, actSetHeightBodyParentLayout, actSetHeightBorderV1, actSetPbPartA,
          actSetPbPartB, actSetPbPartLayout, actSetPubNextStepTv);
    }
    // The numeric id is turned into its package:type/entry name, so a missing progress bar A would
    // give a message ending in id/act_set_pb_part_a.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

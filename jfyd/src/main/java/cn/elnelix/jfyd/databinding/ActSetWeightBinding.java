/*
 * Gives typed access to the views of the act_set_weight layout, so callers reach each required
 * child through a final field instead of looking it up by id. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds every child, fails fast with the resource name
 * of the first one that is absent, and otherwise hands them all to the private constructor. The
 * root passed to bind must be a ConstraintLayout, because bind casts it and getRoot returns it.
 * Once built, the object only holds references and never looks anything up again.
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

import cn.elnelix.jfyd.widget.ruler.MyWeightRulerView;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.csdn.roundview.RoundView;
import com.ma.pretty.R;

/**
 * Instances come only from bind, so every field below is non-null and points into the single view
 * tree whose root is rootView.
 */
public final class ActSetWeightBinding implements ViewBinding {
  /**
   * Root of the bound tree; code outside reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actSetGbGenderLayout;

  /**
   * Held as an ImageView despite its name. bind assigns the generic lookup result to this type, so
   * a view of another class under this id fails there with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final ImageView actSetGbPreStepTv;

  @NonNull
  public final TextView actSetGbTitleTv;

  @NonNull
  public final RoundRelativeLayout actSetHeightBodyParentLayout;

  @NonNull
  public final RoundView actSetHeightBorderV1;

  @NonNull
  public final ProgressBar actSetPbPartA;

  @NonNull
  public final ProgressBar actSetPbPartB;

  /**
   * A nested ConstraintLayout found by id among the children, separate from the root even though
   * both have the same class.
   */
  @NonNull
  public final ConstraintLayout actSetPbPartLayout;

  @NonNull
  public final RoundTextView actSetPubNextStepTv;

  @NonNull
  public final TextView actSetWeightBmiTipsTv;

  @NonNull
  public final TextView actSetWeightBmiTitleTv;

  @NonNull
  public final TextView actSetWeightBmiValueTv;

  @NonNull
  public final TextView actSetWeightCurNumTv;

  @NonNull
  public final View actSetWeightLineBottom;

  /**
   * Custom ruler class from this app's widget package; it is required like every other child, so
   * bind fails if the tree lacks it.
   */
  @NonNull
  public final MyWeightRulerView actSetWeightRulerView;

  @NonNull
  public final View actSetWeightTmpLineVv;

  /**
   * Private, so bind is the only way in. It stores the references without checking them and relies
   * on bind having found every one.
   */
  private ActSetWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actSetGbGenderLayout, @NonNull ImageView actSetGbPreStepTv,
      @NonNull TextView actSetGbTitleTv, @NonNull RoundRelativeLayout actSetHeightBodyParentLayout,
      @NonNull RoundView actSetHeightBorderV1, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv, @NonNull TextView actSetWeightBmiTipsTv,
      @NonNull TextView actSetWeightBmiTitleTv, @NonNull TextView actSetWeightBmiValueTv,
      @NonNull TextView actSetWeightCurNumTv, @NonNull View actSetWeightLineBottom,
      @NonNull MyWeightRulerView actSetWeightRulerView, @NonNull View actSetWeightTmpLineVv) {
    this.rootView = rootView;
    this.actSetGbGenderLayout = actSetGbGenderLayout;
    this.actSetGbPreStepTv = actSetGbPreStepTv;
    this.actSetGbTitleTv = actSetGbTitleTv;
    this.actSetHeightBodyParentLayout = actSetHeightBodyParentLayout;
    this.actSetHeightBorderV1 = actSetHeightBorderV1;
    this.actSetPbPartA = actSetPbPartA;
    this.actSetPbPartB = actSetPbPartB;
    this.actSetPbPartLayout = actSetPbPartLayout;
    this.actSetPubNextStepTv = actSetPubNextStepTv;
    this.actSetWeightBmiTipsTv = actSetWeightBmiTipsTv;
    this.actSetWeightBmiTitleTv = actSetWeightBmiTitleTv;
    this.actSetWeightBmiValueTv = actSetWeightBmiValueTv;
    this.actSetWeightCurNumTv = actSetWeightCurNumTv;
    this.actSetWeightLineBottom = actSetWeightLineBottom;
    this.actSetWeightRulerView = actSetWeightRulerView;
    this.actSetWeightTmpLineVv = actSetWeightTmpLineVv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout parameters from a container.
   * The caller must attach it, for example through getRoot.
   */
  @NonNull
  public static ActSetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root's layout attributes are resolved against it, but always with attach
   * set to false, so the inflater returns the layout's own root, which bind needs. Attaching is
   * then done separately with addView. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActSetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_set_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a missing child surfaces here as the exception bind throws.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. It throws a NullPointerException naming the first missing
   * id in the order below, or a ClassCastException if rootView is not a ConstraintLayout or a
   * child has an unexpected class.
   */
  @NonNull
  public static ActSetWeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      id = R.id.act_set_height_body_parent_layout;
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

      id = R.id.act_set_weight_bmi_tips_tv;
      TextView actSetWeightBmiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightBmiTipsTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_bmi_title_tv;
      TextView actSetWeightBmiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightBmiTitleTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_bmi_value_tv;
      TextView actSetWeightBmiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightBmiValueTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_cur_num_tv;
      TextView actSetWeightCurNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightCurNumTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_line_bottom;
      View actSetWeightLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightLineBottom == null) {
        break missingId;
      }

      id = R.id.act_set_weight_ruler_view;
      MyWeightRulerView actSetWeightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightRulerView == null) {
        break missingId;
      }

      id = R.id.act_set_weight_tmp_line_vv;
      View actSetWeightTmpLineVv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightTmpLineVv == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found; the cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActSetWeightBinding((ConstraintLayout) rootView, actSetGbGenderLayout,
          actSetGbPreStepTv, actSetGbTitleTv, actSetHeightBodyParentLayout, actSetHeightBorderV1,
          actSetPbPartA, actSetPbPartB, actSetPbPartLayout, actSetPubNextStepTv,
          actSetWeightBmiTipsTv, actSetWeightBmiTitleTv, actSetWeightBmiValueTv,
          actSetWeightCurNumTv, actSetWeightLineBottom, actSetWeightRulerView,
          actSetWeightTmpLineVv);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName expands it
    // to the full package:type/entry name, which identifies the view in the message. This local
    // shares its name with the label, but Java keeps labels in a separate namespace, so the two do
    // not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the act_set_weight_target layout. inflate builds the tree and
 * calls bind, which looks up twenty required children in a fixed order. bind throws with the
 * resource name of the first absent child, or otherwise hands them all to the private constructor.
 * The root must be a ConstraintLayout, because bind casts it and getRoot returns it. Many ids
 * match those required by ActSetWeightBinding, but each class inflates its own layout and checks
 * its own id list.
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
 * Instances come only from bind, so all twenty public fields are non-null and point into the tree
 * rooted at rootView.
 */
public final class ActSetWeightTargetBinding implements ViewBinding {
  /**
   * Root of the bound tree; code outside reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actSetGbGenderLayout;

  /**
   * An ImageView despite its name. The lookup's generic result is assigned to this type in bind,
   * so a view of another class under this id throws ClassCastException there, before any
   * missing-view check for later ids.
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
   * A nested ConstraintLayout child found by id, not the root, even though both have the same
   * class.
   */
  @NonNull
  public final ConstraintLayout actSetPbPartLayout;

  @NonNull
  public final RoundTextView actSetPubNextStepTv;

  @NonNull
  public final TextView actSetWeightCurNumTv;

  @NonNull
  public final TextView actSetWeightDiffValueTv;

  @NonNull
  public final TextView actSetWeightFlagDescTv;

  /**
   * Also an ImageView; the same class rule applies as for the other typed fields, and the
   * assignment in bind enforces it.
   */
  @NonNull
  public final ImageView actSetWeightFlagIv;

  @NonNull
  public final TextView actSetWeightFlagTitleTv;

  /**
   * A second nested ConstraintLayout inside the tree. Like every field it is required, so a tree
   * lacking this id cannot be bound.
   */
  @NonNull
  public final ConstraintLayout actSetWeightHongQiLayout;

  @NonNull
  public final View actSetWeightLineBottom;

  @NonNull
  public final TextView actSetWeightOldValueTv;

  /**
   * Custom ruler class from this app's widget package, the same type used by ActSetWeightBinding.
   */
  @NonNull
  public final MyWeightRulerView actSetWeightRulerView;

  @NonNull
  public final TextView actSetWeightTipsLstTv;

  @NonNull
  public final View actSetWeightTmpLineVv;

  /**
   * Private, so bind is the only caller. It stores the references unchecked and relies on bind
   * having found all twenty.
   */
  private ActSetWeightTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actSetGbGenderLayout, @NonNull ImageView actSetGbPreStepTv,
      @NonNull TextView actSetGbTitleTv, @NonNull RoundRelativeLayout actSetHeightBodyParentLayout,
      @NonNull RoundView actSetHeightBorderV1, @NonNull ProgressBar actSetPbPartA,
      @NonNull ProgressBar actSetPbPartB, @NonNull ConstraintLayout actSetPbPartLayout,
      @NonNull RoundTextView actSetPubNextStepTv, @NonNull TextView actSetWeightCurNumTv,
      @NonNull TextView actSetWeightDiffValueTv, @NonNull TextView actSetWeightFlagDescTv,
      @NonNull ImageView actSetWeightFlagIv, @NonNull TextView actSetWeightFlagTitleTv,
      @NonNull ConstraintLayout actSetWeightHongQiLayout, @NonNull View actSetWeightLineBottom,
      @NonNull TextView actSetWeightOldValueTv, @NonNull MyWeightRulerView actSetWeightRulerView,
      @NonNull TextView actSetWeightTipsLstTv, @NonNull View actSetWeightTmpLineVv) {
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
    this.actSetWeightCurNumTv = actSetWeightCurNumTv;
    this.actSetWeightDiffValueTv = actSetWeightDiffValueTv;
    this.actSetWeightFlagDescTv = actSetWeightFlagDescTv;
    this.actSetWeightFlagIv = actSetWeightFlagIv;
    this.actSetWeightFlagTitleTv = actSetWeightFlagTitleTv;
    this.actSetWeightHongQiLayout = actSetWeightHongQiLayout;
    this.actSetWeightLineBottom = actSetWeightLineBottom;
    this.actSetWeightOldValueTv = actSetWeightOldValueTv;
    this.actSetWeightRulerView = actSetWeightRulerView;
    this.actSetWeightTipsLstTv = actSetWeightTipsLstTv;
    this.actSetWeightTmpLineVv = actSetWeightTmpLineVv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind, typed so callers need no cast.
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout parameters from a container;
   * the caller attaches it later, for example through getRoot.
   */
  @NonNull
  public static ActSetWeightTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to resolve the root's layout attributes during inflation. Attachment
   * happens afterwards through addView, so attachToParent set to true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static ActSetWeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.act_set_weight_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped child is reported by bind, not here.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. It throws a NullPointerException naming the first missing
   * id in the order below, or a ClassCastException when the root or a child has an unexpected
   * class.
   */
  @NonNull
  public static ActSetWeightTargetBinding bind(@NonNull View rootView) {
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

      id = R.id.act_set_weight_cur_num_tv;
      TextView actSetWeightCurNumTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightCurNumTv == null) {
        break missingId;
      }

      // This is the first id that ActSetWeightBinding does not require; from here on the two
      // lookup lists differ.
      id = R.id.act_set_weight_diff_value_tv;
      TextView actSetWeightDiffValueTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightDiffValueTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_flag_desc_tv;
      TextView actSetWeightFlagDescTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightFlagDescTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_flag_iv;
      ImageView actSetWeightFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightFlagIv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_flag_title_tv;
      TextView actSetWeightFlagTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightFlagTitleTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_hong_qi_layout;
      ConstraintLayout actSetWeightHongQiLayout = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightHongQiLayout == null) {
        break missingId;
      }

      id = R.id.act_set_weight_line_bottom;
      View actSetWeightLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightLineBottom == null) {
        break missingId;
      }

      id = R.id.act_set_weight_old_value_tv;
      TextView actSetWeightOldValueTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightOldValueTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_ruler_view;
      MyWeightRulerView actSetWeightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightRulerView == null) {
        break missingId;
      }

      id = R.id.act_set_weight_tips_lst_tv;
      TextView actSetWeightTipsLstTv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightTipsLstTv == null) {
        break missingId;
      }

      id = R.id.act_set_weight_tmp_line_vv;
      View actSetWeightTmpLineVv = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightTmpLineVv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActSetWeightTargetBinding((ConstraintLayout) rootView, actSetGbGenderLayout,
          actSetGbPreStepTv, actSetGbTitleTv, actSetHeightBodyParentLayout, actSetHeightBorderV1,
          actSetPbPartA, actSetPbPartB, actSetPbPartLayout, actSetPubNextStepTv,
          actSetWeightCurNumTv, actSetWeightDiffValueTv, actSetWeightFlagDescTv,
          actSetWeightFlagIv, actSetWeightFlagTitleTv, actSetWeightHongQiLayout,
          actSetWeightLineBottom, actSetWeightOldValueTv, actSetWeightRulerView,
          actSetWeightTipsLstTv, actSetWeightTmpLineVv);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName expands it to
    // the full package:type/entry name for the message. The local and the label share a name
    // without conflict, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

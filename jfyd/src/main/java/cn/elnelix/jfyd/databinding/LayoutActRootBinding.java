/*
 * Gives typed access to the views of the layout_act_root layout: seventeen child views plus the
 * ConstraintLayout at its top. Both inflate overloads end in bind, which looks up every child by
 * id in a fixed order and calls the private constructor only after all of them are found, so an
 * instance never has an unset field. A missing id stops the lookup at that point and raises a
 * NullPointerException that names it. The holder keeps no other state, and each final field refers
 * to a view that bind found under the root it was given.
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

/**
 * Instances only record views already found under the root; creating one does not change the view
 * tree.
 */
public final class LayoutActRootBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * top view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actRootBgIv;

  @NonNull
  public final ImageView actRootBgMcIv;

  @NonNull
  public final ImageView actRootBgTopIv;

  @NonNull
  public final LinearLayout actRootBodyLayout;

  @NonNull
  public final LinearLayout actRootHeaderLayout;

  @NonNull
  public final LinearLayout actRootLoadingLayout;

  @NonNull
  public final ImageView actRootNoDataIv;

  @NonNull
  public final ConstraintLayout actRootNoDataLayout;

  @NonNull
  public final TextView actRootNoDataTv;

  @NonNull
  public final TextView actRootProgressTv;

  @NonNull
  public final RoundTextView actRootRetryBtn;

  @NonNull
  public final ImageView actRootRetryIv;

  @NonNull
  public final ConstraintLayout actRootRetryLayout;

  @NonNull
  public final TextView actRootRetryTv;

  @NonNull
  public final TextView actRootTmpTv1;

  @NonNull
  public final TextView actRootTmpTv2;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every argument
   * has passed its null check.
   */
  private LayoutActRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actRootBgIv,
      @NonNull ImageView actRootBgMcIv, @NonNull ImageView actRootBgTopIv,
      @NonNull LinearLayout actRootBodyLayout, @NonNull LinearLayout actRootHeaderLayout,
      @NonNull LinearLayout actRootLoadingLayout, @NonNull ImageView actRootNoDataIv,
      @NonNull ConstraintLayout actRootNoDataLayout, @NonNull TextView actRootNoDataTv,
      @NonNull TextView actRootProgressTv, @NonNull RoundTextView actRootRetryBtn,
      @NonNull ImageView actRootRetryIv, @NonNull ConstraintLayout actRootRetryLayout,
      @NonNull TextView actRootRetryTv, @NonNull TextView actRootTmpTv1,
      @NonNull TextView actRootTmpTv2, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actRootBgIv = actRootBgIv;
    this.actRootBgMcIv = actRootBgMcIv;
    this.actRootBgTopIv = actRootBgTopIv;
    this.actRootBodyLayout = actRootBodyLayout;
    this.actRootHeaderLayout = actRootHeaderLayout;
    this.actRootLoadingLayout = actRootLoadingLayout;
    this.actRootNoDataIv = actRootNoDataIv;
    this.actRootNoDataLayout = actRootNoDataLayout;
    this.actRootNoDataTv = actRootNoDataTv;
    this.actRootProgressTv = actRootProgressTv;
    this.actRootRetryBtn = actRootRetryBtn;
    this.actRootRetryIv = actRootRetryIv;
    this.actRootRetryLayout = actRootRetryLayout;
    this.actRootRetryTv = actRootRetryTv;
    this.actRootTmpTv1 = actRootTmpTv1;
    this.actRootTmpTv2 = actRootTmpTv2;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; it is the same object that
   * bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the layout params of the top element and attaches the view
   * nowhere, so the caller decides where the view goes.
   */
  @NonNull
  public static LayoutActRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater make layout params that suit parent
    // without adding the view, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.layout_act_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the returned holder refers to the same views that
    // are now in parent's tree.
    return bind(root);
  }

  /**
   * Checks the ids one at a time, and the first one that cannot be found under rootView ends the
   * search, so the error names only that view even if later ones are also absent.
   */
  @NonNull
  public static LayoutActRootBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that failed,
    // which the message below reports.
    int id;
    // Labeled block: each break skips the return and falls through to the single throw after the
    // block, so no error message is needed per view.
    missingId: {
      id = R.id.act_root_bg_iv;
      ImageView actRootBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootBgIv == null) {
        break missingId;
      }

      id = R.id.act_root_bg_mc_iv;
      ImageView actRootBgMcIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootBgMcIv == null) {
        break missingId;
      }

      id = R.id.act_root_bg_top_iv;
      ImageView actRootBgTopIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootBgTopIv == null) {
        break missingId;
      }

      id = R.id.act_root_body_layout;
      LinearLayout actRootBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_root_header_layout;
      LinearLayout actRootHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootHeaderLayout == null) {
        break missingId;
      }

      id = R.id.act_root_loading_layout;
      LinearLayout actRootLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootLoadingLayout == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_iv;
      ImageView actRootNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootNoDataIv == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_layout;
      ConstraintLayout actRootNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootNoDataLayout == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_tv;
      TextView actRootNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (actRootNoDataTv == null) {
        break missingId;
      }

      id = R.id.act_root_progress_tv;
      TextView actRootProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (actRootProgressTv == null) {
        break missingId;
      }

      id = R.id.act_root_retry_btn;
      RoundTextView actRootRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryBtn == null) {
        break missingId;
      }

      id = R.id.act_root_retry_iv;
      ImageView actRootRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryIv == null) {
        break missingId;
      }

      id = R.id.act_root_retry_layout;
      ConstraintLayout actRootRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryLayout == null) {
        break missingId;
      }

      id = R.id.act_root_retry_tv;
      TextView actRootRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (actRootRetryTv == null) {
        break missingId;
      }

      id = R.id.act_root_tmp_tv_1;
      TextView actRootTmpTv1 = ViewBindings.findChildViewById(rootView, id);
      if (actRootTmpTv1 == null) {
        break missingId;
      }

      id = R.id.act_root_tmp_tv_2;
      TextView actRootTmpTv2 = ViewBindings.findChildViewById(rootView, id);
      if (actRootTmpTv2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; if the top view is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-id error.
      return new LayoutActRootBinding((ConstraintLayout) rootView, actRootBgIv, actRootBgMcIv,
          actRootBgTopIv, actRootBodyLayout, actRootHeaderLayout, actRootLoadingLayout,
          actRootNoDataIv, actRootNoDataLayout, actRootNoDataTv, actRootProgressTv, actRootRetryBtn,
          actRootRetryIv, actRootRetryLayout, actRootRetryTv, actRootTmpTv1, actRootTmpTv2,
          progressBar);
    }
    // getResourceName gives the full package:type/entry form; for example, if the ten lookups
    // before act_root_retry_btn pass and that one fails, the text ends with id/act_root_retry_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced, which keeps every
    // field @NonNull; the message carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

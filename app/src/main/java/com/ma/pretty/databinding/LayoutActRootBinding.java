/*
 * Binds the layout_act_root layout, whose ConstraintLayout root carries sixteen required
 * descendants: four image views, three linear layouts, two nested constraint layouts, five text
 * views, a RoundTextView and a progress bar. Callers inflate the layout or hand an existing tree
 * to bind. bind resolves each id in a fixed order and either returns a holder with every field set
 * or throws naming the first id it could not find. The holder keeps no other state and only
 * exposes these references.
 */
package com.ma.pretty.databinding;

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
 * Every field is final and assigned once in the private constructor, so a holder can only come
 * from bind and its references never change afterwards.
 */
public final class LayoutActRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actRootBgIv;

  @NonNull
  public final ImageView actRootBgMcIv;

  @NonNull
  public final LinearLayout actRootBodyLayout;

  @NonNull
  public final LinearLayout actRootHeaderLayout;

  @NonNull
  public final LinearLayout actRootLoadingLayout;

  @NonNull
  public final ImageView actRootNoDataIv;

  /**
   * This nested ConstraintLayout is found by id below the root. It is a separate object from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout actRootNoDataLayout;

  @NonNull
  public final TextView actRootNoDataTv;

  @NonNull
  public final TextView actRootProgressTv;

  /**
   * The lookup in bind is generic, so if the view at act_root_retry_btn is not a RoundTextView,
   * the assignment there fails with ClassCastException rather than the missing-view error.
   */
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
   * Parameters arrive in the same order bind resolves them, sorted by id name, with progressBar
   * last.
   */
  private LayoutActRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actRootBgIv,
      @NonNull ImageView actRootBgMcIv, @NonNull LinearLayout actRootBodyLayout,
      @NonNull LinearLayout actRootHeaderLayout, @NonNull LinearLayout actRootLoadingLayout,
      @NonNull ImageView actRootNoDataIv, @NonNull ConstraintLayout actRootNoDataLayout,
      @NonNull TextView actRootNoDataTv, @NonNull TextView actRootProgressTv,
      @NonNull RoundTextView actRootRetryBtn, @NonNull ImageView actRootRetryIv,
      @NonNull ConstraintLayout actRootRetryLayout, @NonNull TextView actRootRetryTv,
      @NonNull TextView actRootTmpTv1, @NonNull TextView actRootTmpTv2,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actRootBgIv = actRootBgIv;
    this.actRootBgMcIv = actRootBgMcIv;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_act_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActRootBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when the block is left through break it names the
    // view whose lookup just returned null. Later lookups are skipped.
    missingId: {
      id = R.id.act_root_bg_iv;
      ImageView actRootBgIv = ViewBindings.findChildViewById(rootView, R.id.act_root_bg_iv);
      if (actRootBgIv == null) {
        break missingId;
      }

      id = R.id.act_root_bg_mc_iv;
      ImageView actRootBgMcIv = ViewBindings.findChildViewById(rootView, R.id.act_root_bg_mc_iv);
      if (actRootBgMcIv == null) {
        break missingId;
      }

      id = R.id.act_root_body_layout;
      LinearLayout actRootBodyLayout = ViewBindings.findChildViewById(rootView, R.id.act_root_body_layout);
      if (actRootBodyLayout == null) {
        break missingId;
      }

      id = R.id.act_root_header_layout;
      LinearLayout actRootHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.act_root_header_layout);
      if (actRootHeaderLayout == null) {
        break missingId;
      }

      id = R.id.act_root_loading_layout;
      LinearLayout actRootLoadingLayout = ViewBindings.findChildViewById(rootView, R.id.act_root_loading_layout);
      if (actRootLoadingLayout == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_iv;
      ImageView actRootNoDataIv = ViewBindings.findChildViewById(rootView, R.id.act_root_no_data_iv);
      if (actRootNoDataIv == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_layout;
      ConstraintLayout actRootNoDataLayout = ViewBindings.findChildViewById(rootView, R.id.act_root_no_data_layout);
      if (actRootNoDataLayout == null) {
        break missingId;
      }

      id = R.id.act_root_no_data_tv;
      TextView actRootNoDataTv = ViewBindings.findChildViewById(rootView, R.id.act_root_no_data_tv);
      if (actRootNoDataTv == null) {
        break missingId;
      }

      id = R.id.act_root_progress_tv;
      TextView actRootProgressTv = ViewBindings.findChildViewById(rootView, R.id.act_root_progress_tv);
      if (actRootProgressTv == null) {
        break missingId;
      }

      id = R.id.act_root_retry_btn;
      RoundTextView actRootRetryBtn = ViewBindings.findChildViewById(rootView, R.id.act_root_retry_btn);
      if (actRootRetryBtn == null) {
        break missingId;
      }

      id = R.id.act_root_retry_iv;
      ImageView actRootRetryIv = ViewBindings.findChildViewById(rootView, R.id.act_root_retry_iv);
      if (actRootRetryIv == null) {
        break missingId;
      }

      id = R.id.act_root_retry_layout;
      ConstraintLayout actRootRetryLayout = ViewBindings.findChildViewById(rootView, R.id.act_root_retry_layout);
      if (actRootRetryLayout == null) {
        break missingId;
      }

      id = R.id.act_root_retry_tv;
      TextView actRootRetryTv = ViewBindings.findChildViewById(rootView, R.id.act_root_retry_tv);
      if (actRootRetryTv == null) {
        break missingId;
      }

      id = R.id.act_root_tmp_tv_1;
      TextView actRootTmpTv1 = ViewBindings.findChildViewById(rootView, R.id.act_root_tmp_tv_1);
      if (actRootTmpTv1 == null) {
        break missingId;
      }

      id = R.id.act_root_tmp_tv_2;
      TextView actRootTmpTv2 = ViewBindings.findChildViewById(rootView, R.id.act_root_tmp_tv_2);
      if (actRootTmpTv2 == null) {
        break missingId;
      }

      // progress_bar is the only id here without the act_root_ prefix. It is still searched under
      // this root, so it must sit inside this layout's tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // Several parameters share a type, for example five TextView and four ImageView, so the
      // argument list must keep the constructor's positional order. Swapping two TextViews would
      // compile and bind the wrong view to each field.
      return new LayoutActRootBinding((ConstraintLayout) rootView, actRootBgIv, actRootBgMcIv,
          actRootBodyLayout, actRootHeaderLayout, actRootLoadingLayout, actRootNoDataIv,
          actRootNoDataLayout, actRootNoDataTv, actRootProgressTv, actRootRetryBtn, actRootRetryIv,
          actRootRetryLayout, actRootRetryTv, actRootTmpTv1, actRootTmpTv2, progressBar);
    }
    // getResourceName gives a package:type/entry string, so a missing retry text view yields a
    // message ending in id/act_root_retry_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the child views of the layout_dialog_root resource as final, typed fields on a
 * ConstraintLayout root. Either inflate overload inflates the resource unattached, adds it to the
 * parent when asked, and hands the root to bind. bind looks up ten child ids in order and builds
 * the binding only if every one is found, otherwise throwing a NullPointerException that names the
 * first missing id.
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

public final class LayoutDialogRootBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to it; returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, since the constructor runs only after all
   * lookups succeed.
   */
  @NonNull
  public final LinearLayout fgRootBodyLayout;

  @NonNull
  public final LinearLayout fgRootLoadingLayout;

  @NonNull
  public final ImageView fgRootNoDataIv;

  @NonNull
  public final ConstraintLayout fgRootNoDataLayout;

  @NonNull
  public final TextView fgRootNoDataTv;

  /**
   * Type from the com.csdn.roundview library; the layout element with this id must be a
   * RoundTextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView fgRootRetryBtn;

  @NonNull
  public final ImageView fgRootRetryIv;

  @NonNull
  public final ConstraintLayout fgRootRetryLayout;

  @NonNull
  public final TextView fgRootRetryTv;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutDialogRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fgRootBodyLayout, @NonNull LinearLayout fgRootLoadingLayout,
      @NonNull ImageView fgRootNoDataIv, @NonNull ConstraintLayout fgRootNoDataLayout,
      @NonNull TextView fgRootNoDataTv, @NonNull RoundTextView fgRootRetryBtn,
      @NonNull ImageView fgRootRetryIv, @NonNull ConstraintLayout fgRootRetryLayout,
      @NonNull TextView fgRootRetryTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fgRootBodyLayout = fgRootBodyLayout;
    this.fgRootLoadingLayout = fgRootLoadingLayout;
    this.fgRootNoDataIv = fgRootNoDataIv;
    this.fgRootNoDataLayout = fgRootNoDataLayout;
    this.fgRootNoDataTv = fgRootNoDataTv;
    this.fgRootRetryBtn = fgRootRetryBtn;
    this.fgRootRetryIv = fgRootRetryIv;
    this.fgRootRetryLayout = fgRootRetryLayout;
    this.fgRootRetryTv = fgRootRetryTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the result is
   * detached and the caller must attach getRoot().
   */
  @NonNull
  public static LayoutDialogRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout parameters from it
    // without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.layout_dialog_root, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRootBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after the block can name the first one that
    // failed.
    int id;
    missingId: {
      id = R.id.fg_root_body_layout;
      LinearLayout fgRootBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootBodyLayout == null) {
        break missingId;
      }

      id = R.id.fg_root_loading_layout;
      LinearLayout fgRootLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fg_root_no_data_iv;
      ImageView fgRootNoDataIv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootNoDataIv == null) {
        break missingId;
      }

      id = R.id.fg_root_no_data_layout;
      ConstraintLayout fgRootNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootNoDataLayout == null) {
        break missingId;
      }

      id = R.id.fg_root_no_data_tv;
      TextView fgRootNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootNoDataTv == null) {
        break missingId;
      }

      id = R.id.fg_root_retry_btn;
      RoundTextView fgRootRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryBtn == null) {
        break missingId;
      }

      id = R.id.fg_root_retry_iv;
      ImageView fgRootRetryIv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryIv == null) {
        break missingId;
      }

      id = R.id.fg_root_retry_layout;
      ConstraintLayout fgRootRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryLayout == null) {
        break missingId;
      }

      id = R.id.fg_root_retry_tv;
      TextView fgRootRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootRetryTv == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all nine earlier ids were found; if both
      // fg_root_retry_tv and progressBar are missing, the message names fg_root_retry_tv.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even though
      // all lookups succeeded.
      return new LayoutDialogRootBinding((ConstraintLayout) rootView, fgRootBodyLayout,
          fgRootLoadingLayout, fgRootNoDataIv, fgRootNoDataLayout, fgRootNoDataTv, fgRootRetryBtn,
          fgRootRetryIv, fgRootRetryLayout, fgRootRetryTv, progressBar);
    }
    // Converts the numeric id to its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

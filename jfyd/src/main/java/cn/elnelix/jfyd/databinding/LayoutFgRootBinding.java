/*
 * Gives typed access to the views of the layout_fg_root layout: ten child views under a
 * RelativeLayout root. Its child views match the body, loading, no-data, retry and progress-text
 * views of the act_root binding, without that binding's background, header, temporary text and
 * ProgressBar views. Both inflate overloads build the tree and pass it to bind, which looks up
 * each child in a fixed order and builds the holder only when all of them are present. The first
 * missing child stops the lookup and is reported as a NullPointerException that names its id, so a
 * holder never exists with an unset field.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class LayoutFgRootBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the top view to that type; getRoot returns this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final TextView fgRootProgressTv;

  @NonNull
  public final RoundTextView fgRootRetryBtn;

  @NonNull
  public final ImageView fgRootRetryIv;

  @NonNull
  public final ConstraintLayout fgRootRetryLayout;

  @NonNull
  public final TextView fgRootRetryTv;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private LayoutFgRootBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fgRootBodyLayout, @NonNull LinearLayout fgRootLoadingLayout,
      @NonNull ImageView fgRootNoDataIv, @NonNull ConstraintLayout fgRootNoDataLayout,
      @NonNull TextView fgRootNoDataTv, @NonNull TextView fgRootProgressTv,
      @NonNull RoundTextView fgRootRetryBtn, @NonNull ImageView fgRootRetryIv,
      @NonNull ConstraintLayout fgRootRetryLayout, @NonNull TextView fgRootRetryTv) {
    this.rootView = rootView;
    this.fgRootBodyLayout = fgRootBodyLayout;
    this.fgRootLoadingLayout = fgRootLoadingLayout;
    this.fgRootNoDataIv = fgRootNoDataIv;
    this.fgRootNoDataLayout = fgRootNoDataLayout;
    this.fgRootNoDataTv = fgRootNoDataTv;
    this.fgRootProgressTv = fgRootProgressTv;
    this.fgRootRetryBtn = fgRootRetryBtn;
    this.fgRootRetryIv = fgRootRetryIv;
    this.fgRootRetryLayout = fgRootRetryLayout;
    this.fgRootRetryTv = fgRootRetryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFgRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the top element are dropped, and the caller decides
    // where the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFgRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given but attach is false, so the addView below is the only attach, and it happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fg_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the ten ids is searched for under rootView in the order below, and the search stops at
   * the first one that is not found.
   */
  @NonNull
  public static LayoutFgRootBinding bind(@NonNull View rootView) {
    int id;
    // A break ends the block early, and id keeps the last value assigned to it, which is the id
    // that failed.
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

      id = R.id.fg_root_progress_tv;
      TextView fgRootProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (fgRootProgressTv == null) {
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

      // Built only after all ten lookups succeed; a top view that is not a RelativeLayout fails
      // this cast with ClassCastException rather than the missing-id error.
      return new LayoutFgRootBinding((RelativeLayout) rootView, fgRootBodyLayout,
          fgRootLoadingLayout, fgRootNoDataIv, fgRootNoDataLayout, fgRootNoDataTv, fgRootProgressTv,
          fgRootRetryBtn, fgRootRetryIv, fgRootRetryLayout, fgRootRetryTv);
    }
    // For example, if fg_root_no_data_tv is absent, the four lookups before it pass, id holds
    // R.id.fg_root_no_data_tv, and getResourceName turns it into its package:id/fg_root_no_data_tv
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the child views of the layout_fg_root resource as final, typed fields on a
 * RelativeLayout root. The inflate overloads inflate the resource without attaching it, add it to
 * the parent on request and pass the root to bind. bind resolves ten child ids in a fixed order,
 * builds the binding only when every one exists, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.ma.pretty.databinding;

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
   * RelativeLayout is required here: bind casts the root to it, and getRoot returns that
   * reference.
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

  /**
   * Like every public view field here, set once and never null, because the constructor runs only
   * after its lookup succeeded.
   */
  @NonNull
  public final TextView fgRootProgressTv;

  /**
   * RoundTextView comes from the com.csdn.roundview library, so the layout element with this id
   * must be of that class or a subclass.
   */
  @NonNull
  public final RoundTextView fgRootRetryBtn;

  @NonNull
  public final ImageView fgRootRetryIv;

  @NonNull
  public final ConstraintLayout fgRootRetryLayout;

  @NonNull
  public final TextView fgRootRetryTv;

  /**
   * Private, reachable only through bind, and stores references without further checks.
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

  /**
   * Delegates with a null parent and false, leaving the inflated root detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static LayoutFgRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFgRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment is
    // deferred to addView, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fg_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failing bind leaves the new view already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFgRootBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the throw below can report which lookup failed.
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

      // Lookups stop at the first null: if fg_root_progress_tv is absent, the later retry views
      // are never searched and the message names fg_root_progress_tv even if they are missing too.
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

      // Reached only with all ten views found; the cast fails with ClassCastException if rootView
      // is not a RelativeLayout.
      return new LayoutFgRootBinding((RelativeLayout) rootView, fgRootBodyLayout,
          fgRootLoadingLayout, fgRootNoDataIv, fgRootNoDataLayout, fgRootNoDataTv, fgRootProgressTv,
          fgRootRetryBtn, fgRootRetryIv, fgRootRetryLayout, fgRootRetryTv);
    }
    // getResourceName yields a name like package:id/fg_root_progress_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

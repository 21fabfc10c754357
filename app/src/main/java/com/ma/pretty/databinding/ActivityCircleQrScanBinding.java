/*
 * Gives typed, non-null handles to the views of the activity_circle_qr_scan layout. inflate builds
 * the view tree and passes its root to bind. bind resolves ten ids in a fixed order and stops at
 * the first one it cannot find, reporting it by resource name in a NullPointerException. The
 * included loading layout is exposed as a nested binding rather than a raw view. Every field is
 * final and set once through the private constructor, so a returned binding never changes.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.king.zxing.ViewfinderView;
import com.ma.pretty.R;

public final class ActivityCircleQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitleTv;

  @NonNull
  public final ImageView iconBackIv;

  @NonNull
  public final ImageView ivTorch;

  /**
   * Not a view itself but the binding of the included loading layout; its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final RoundImageView myQrIv;

  @NonNull
  public final LinearLayout myQrIvLayout;

  @NonNull
  public final TextView myQrIvTipTv;

  @NonNull
  public final TextView statusBarTv;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCircleQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitleTv, @NonNull ImageView iconBackIv,
      @NonNull ImageView ivTorch, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull RoundImageView myQrIv, @NonNull LinearLayout myQrIvLayout,
      @NonNull TextView myQrIvTipTv, @NonNull TextView statusBarTv,
      @NonNull SurfaceView surfaceView, @NonNull ViewfinderView viewfinderview) {
    this.rootView = rootView;
    this.actionBarTitleTv = actionBarTitleTv;
    this.iconBackIv = iconBackIv;
    this.ivTorch = ivTorch;
    this.loadingLayout = loadingLayout;
    this.myQrIv = myQrIv;
    this.myQrIvLayout = myQrIvLayout;
    this.myQrIvTipTv = myQrIvTipTv;
    this.statusBarTv = statusBarTv;
    this.surfaceView = surfaceView;
    this.viewfinderview = viewfinderview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the inflated root even when a parent is given. Passing
    // true would return the parent instead, so the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_circle_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleQrScanBinding bind(@NonNull View rootView) {
    // id records which lookup failed. It is read only after a break out of the missingId block, so
    // every path that reaches the throw has assigned it.
    int id;
    missingId: {
      TextView actionBarTitleTv = ViewBindings.findChildViewById(rootView, R.id.action_bar_title_tv);
      if (actionBarTitleTv == null) {
        id = R.id.action_bar_title_tv;
        break missingId;
      }
      ImageView iconBackIv = ViewBindings.findChildViewById(rootView, R.id.icon_back_iv);
      if (iconBackIv == null) {
        id = R.id.icon_back_iv;
        break missingId;
      }
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, R.id.iv_torch);
      if (ivTorch == null) {
        id = R.id.iv_torch;
        break missingId;
      }
      // Looked up as a plain View because it is the root of an included layout. It is then wrapped
      // by LayoutLoadingBinding.bind before the lookups continue.
      View loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
      if (loadingLayout == null) {
        id = R.id.loading_layout;
        break missingId;
      }
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);
      RoundImageView myQrIv = ViewBindings.findChildViewById(rootView, R.id.my_qr_iv);
      if (myQrIv == null) {
        id = R.id.my_qr_iv;
        break missingId;
      }
      LinearLayout myQrIvLayout = ViewBindings.findChildViewById(rootView, R.id.my_qr_iv_layout);
      if (myQrIvLayout == null) {
        id = R.id.my_qr_iv_layout;
        break missingId;
      }
      TextView myQrIvTipTv = ViewBindings.findChildViewById(rootView, R.id.my_qr_iv_tip_tv);
      if (myQrIvTipTv == null) {
        id = R.id.my_qr_iv_tip_tv;
        break missingId;
      }
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, R.id.status_bar_tv);
      if (statusBarTv == null) {
        id = R.id.status_bar_tv;
        break missingId;
      }
      // Example: if the layout lacked surfaceView, the eight earlier lookups and the nested bind
      // would succeed. This check would then break out, and the message would end with the
      // resource name for surfaceView; viewfinderview would never be checked.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, R.id.surfaceView);
      if (surfaceView == null) {
        id = R.id.surfaceView;
        break missingId;
      }
      ViewfinderView viewfinderview = ViewBindings.findChildViewById(rootView, R.id.viewfinderview);
      if (viewfinderview == null) {
        id = R.id.viewfinderview;
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; otherwise construction fails
      // with ClassCastException.
      return new ActivityCircleQrScanBinding((ConstraintLayout) rootView, actionBarTitleTv,
          iconBackIv, ivTorch, binding_loadingLayout, myQrIv, myQrIvLayout, myQrIvTipTv,
          statusBarTv, surfaceView, viewfinderview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the merged-course layout: a ConstraintLayout root with a TextureView, a LinearLayout, a
 * ProgressBar and five image views, four of them step images. Both inflate overloads produce the
 * tree and pass it to bind. bind looks up the eight children in field order and builds the binding
 * only if all are found; otherwise it throws with the first missing ID. It has the same shape as
 * the single-course binding in this package except for the extra step4Iv, so this layout must
 * define step4Iv or bind throws.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class FragmentCourseByMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deskUCourseVideoIv;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView step1Iv;

  @NonNull
  public final ImageView step2Iv;

  @NonNull
  public final ImageView step3Iv;

  @NonNull
  public final ImageView step4Iv;

  /**
   * TextureView sits in the ordinary view hierarchy, so it is found like the other children. Its
   * SurfaceTexture becomes available only after the view is attached to a window.
   */
  @NonNull
  public final TextureView videoTextureV;

  private FragmentCourseByMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deskUCourseVideoIv, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView step1Iv, @NonNull ImageView step2Iv,
      @NonNull ImageView step3Iv, @NonNull ImageView step4Iv, @NonNull TextureView videoTextureV) {
    this.rootView = rootView;
    this.deskUCourseVideoIv = deskUCourseVideoIv;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.step1Iv = step1Iv;
    this.step2Iv = step2Iv;
    this.step3Iv = step3Iv;
    this.step4Iv = step4Iv;
    this.videoTextureV = videoTextureV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseByMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseByMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is supplied, layout params come from it, but attaching is done separately below.
    // A true flag therefore needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_course_by_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseByMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is rewritten before each lookup, so the break carries the failing ID out of the block.
    // For example, a layout with step1Iv to step3Iv but no step4Iv passes seven checks and then
    // throws naming step4Iv.
    missingId: {
      id = R.id.deskUCourseVideoIv;
      ImageView deskUCourseVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (deskUCourseVideoIv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step1Iv;
      ImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = R.id.step2Iv;
      ImageView step2Iv = ViewBindings.findChildViewById(rootView, id);
      if (step2Iv == null) {
        break missingId;
      }

      id = R.id.step3Iv;
      ImageView step3Iv = ViewBindings.findChildViewById(rootView, id);
      if (step3Iv == null) {
        break missingId;
      }

      id = R.id.step4Iv;
      ImageView step4Iv = ViewBindings.findChildViewById(rootView, id);
      if (step4Iv == null) {
        break missingId;
      }

      id = R.id.videoTextureV;
      TextureView videoTextureV = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureV == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout top element. Arguments go in constructor order, and
      // since five of them are ImageViews, a swap would compile but bind the wrong views to the
      // fields.
      return new FragmentCourseByMergeBinding((ConstraintLayout) rootView, deskUCourseVideoIv,
          loadingLayout, progressBar, step1Iv, step2Iv, step3Iv, step4Iv, videoTextureV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

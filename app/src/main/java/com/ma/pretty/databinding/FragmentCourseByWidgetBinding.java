/*
 * Holds typed references to the views in the fragment_course_by_widget layout: a ConstraintLayout
 * root with five ImageViews, a LinearLayout, a ProgressBar and a TextureView. Both inflate
 * overloads end in bind, and callers holding an already inflated root can call bind directly. bind
 * looks each child up by id and builds the instance only when all eight are found. Every field is
 * final and set once in the private constructor, so an instance stays tied to the view tree it was
 * built from.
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

public final class FragmentCourseByWidgetBinding implements ViewBinding {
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

  @NonNull
  public final TextureView videoTextureV;

  private FragmentCourseByWidgetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCourseByWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build root layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseByWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the explicit addView below. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_by_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseByWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.desk_u_course_video_iv;
      ImageView deskUCourseVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (deskUCourseVideoIv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step1_iv;
      ImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = R.id.step2_iv;
      ImageView step2Iv = ViewBindings.findChildViewById(rootView, id);
      if (step2Iv == null) {
        break missingId;
      }

      id = R.id.step3_iv;
      ImageView step3Iv = ViewBindings.findChildViewById(rootView, id);
      if (step3Iv == null) {
        break missingId;
      }

      id = R.id.step4_iv;
      ImageView step4Iv = ViewBindings.findChildViewById(rootView, id);
      if (step4Iv == null) {
        break missingId;
      }

      id = R.id.video_texture_v;
      TextureView videoTextureV = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureV == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentCourseByWidgetBinding((ConstraintLayout) rootView, deskUCourseVideoIv,
          loadingLayout, progressBar, step1Iv, step2Iv, step3Iv, step4Iv, videoTextureV);
    }
    // getResourceName turns the id into "package:type/entry" form. For example, if step3_iv is
    // absent, the message ends in ":id/step3_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

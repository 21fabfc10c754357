/*
 * Binds the single-course layout: a ConstraintLayout root with a TextureView, a LinearLayout, a
 * ProgressBar and four image views, three of them step images. Both inflate overloads build the
 * tree and defer to bind. bind resolves the seven children in order and returns a binding only
 * when all are present; otherwise it throws with the first missing ID. It matches the
 * merged-course binding in this package except that it has no step4Iv field, so nothing here looks
 * up that ID.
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

public final class FragmentCourseBySingleBinding implements ViewBinding {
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
  public final TextureView videoTextureV;

  /**
   * Only stores references. bind is its one caller and has already rejected every null.
   */
  private FragmentCourseBySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deskUCourseVideoIv, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView step1Iv, @NonNull ImageView step2Iv,
      @NonNull ImageView step3Iv, @NonNull TextureView videoTextureV) {
    this.rootView = rootView;
    this.deskUCourseVideoIv = deskUCourseVideoIv;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.step1Iv = step1Iv;
    this.step2Iv = step2Iv;
    this.step3Iv = step3Iv;
    this.videoTextureV = videoTextureV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only provides layout params to the inflater; attaching happens in the
    // next step. If attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_course_by_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBySingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. For example, if loadingLayout exists but progressBar does
    // not, the second check passes and the third breaks with id equal to R.id.progressBar.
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

      // The TextureView is matched by ID like the other views. Because it comes last, a missing
      // texture view is reported only when every earlier ID was found.
      id = R.id.videoTextureV;
      TextureView videoTextureV = ViewBindings.findChildViewById(rootView, id);
      if (videoTextureV == null) {
        break missingId;
      }

      return new FragmentCourseBySingleBinding((ConstraintLayout) rootView, deskUCourseVideoIv,
          loadingLayout, progressBar, step1Iv, step2Iv, step3Iv, videoTextureV);
    }
    // getResourceName expands the ID to its package:id/entry name for the message. The
    // NullPointerException then propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

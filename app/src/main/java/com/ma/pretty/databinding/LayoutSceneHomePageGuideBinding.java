/*
 * Binds layout_scene_home_page_guide, a ConstraintLayout root with fourteen required children: a
 * CircleSceneHomePageGuideBgV, seven ImageViews, two nested ConstraintLayouts, two RoundTextViews,
 * a TextView and a ConstraintLayout Group. Both inflate overloads create the tree and pass it to
 * bind. bind looks every child up by id and only then calls the private constructor, so a returned
 * binding never holds a null field. Callers work through getRoot and the public final fields,
 * which keep pointing at the same views for the binding's life.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.ma.pretty.widget.circle.CircleSceneHomePageGuideBgV;

public final class LayoutSceneHomePageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleSceneHomePageGuideBgV bgLayer;

  @NonNull
  public final ImageView bottomStarBIv;

  @NonNull
  public final ImageView bottomStarSIv;

  @NonNull
  public final ImageView guideIv;

  /**
   * guideIvLayout and profGuideLayout are nested ConstraintLayouts, separate from the private
   * root. Their own children are still found by the same id lookups, which search everything under
   * rootView.
   */
  @NonNull
  public final ConstraintLayout guideIvLayout;

  @NonNull
  public final ImageView guideTriIv;

  @NonNull
  public final RoundTextView nextStepRtv;

  @NonNull
  public final TextView proGuideNameTv;

  @NonNull
  public final ImageView proGuideProfIv;

  @NonNull
  public final ConstraintLayout profGuideLayout;

  @NonNull
  public final ImageView profGuideV;

  @NonNull
  public final RoundTextView skipRtv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility affects those views together. Which views it references is set in the
   * layout.
   */
  @NonNull
  public final Group stepGuideGroup;

  @NonNull
  public final ImageView topStarIv;

  /**
   * Private, so bind is the only way in; the fourteen child arguments follow the same alphabetical
   * id order as the lookups in bind.
   */
  private LayoutSceneHomePageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleSceneHomePageGuideBgV bgLayer, @NonNull ImageView bottomStarBIv,
      @NonNull ImageView bottomStarSIv, @NonNull ImageView guideIv,
      @NonNull ConstraintLayout guideIvLayout, @NonNull ImageView guideTriIv,
      @NonNull RoundTextView nextStepRtv, @NonNull TextView proGuideNameTv,
      @NonNull ImageView proGuideProfIv, @NonNull ConstraintLayout profGuideLayout,
      @NonNull ImageView profGuideV, @NonNull RoundTextView skipRtv, @NonNull Group stepGuideGroup,
      @NonNull ImageView topStarIv) {
    this.rootView = rootView;
    this.bgLayer = bgLayer;
    this.bottomStarBIv = bottomStarBIv;
    this.bottomStarSIv = bottomStarSIv;
    this.guideIv = guideIv;
    this.guideIvLayout = guideIvLayout;
    this.guideTriIv = guideTriIv;
    this.nextStepRtv = nextStepRtv;
    this.proGuideNameTv = proGuideNameTv;
    this.proGuideProfIv = proGuideProfIv;
    this.profGuideLayout = profGuideLayout;
    this.profGuideV = profGuideV;
    this.skipRtv = skipRtv;
    this.stepGuideGroup = stepGuideGroup;
    this.topStarIv = topStarIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneHomePageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneHomePageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and lets attachToParent decide on addView, so the root gets
    // parent-based layout params either way. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scene_home_page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneHomePageGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical id order, and with several views missing only the first in this
    // order is reported. Fixing it can then expose the next one; for example, proGuideNameTv is
    // reported before profGuideLayout.
    missingId: {
      id = R.id.bgLayer;
      CircleSceneHomePageGuideBgV bgLayer = ViewBindings.findChildViewById(rootView, id);
      if (bgLayer == null) {
        break missingId;
      }

      id = R.id.bottomStarBIv;
      ImageView bottomStarBIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStarBIv == null) {
        break missingId;
      }

      id = R.id.bottomStarSIv;
      ImageView bottomStarSIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStarSIv == null) {
        break missingId;
      }

      id = R.id.guideIv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guideIvLayout;
      ConstraintLayout guideIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideIvLayout == null) {
        break missingId;
      }

      id = R.id.guideTriIv;
      ImageView guideTriIv = ViewBindings.findChildViewById(rootView, id);
      if (guideTriIv == null) {
        break missingId;
      }

      id = R.id.nextStepRtv;
      // Each lookup's declared type must match the view's class in the layout. A mismatch, such as
      // a plain TextView under nextStepRtv, fails with ClassCastException at this assignment, not
      // with the missing-view message.
      RoundTextView nextStepRtv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepRtv == null) {
        break missingId;
      }

      id = R.id.proGuideNameTv;
      TextView proGuideNameTv = ViewBindings.findChildViewById(rootView, id);
      if (proGuideNameTv == null) {
        break missingId;
      }

      id = R.id.proGuideProfIv;
      ImageView proGuideProfIv = ViewBindings.findChildViewById(rootView, id);
      if (proGuideProfIv == null) {
        break missingId;
      }

      id = R.id.profGuideLayout;
      ConstraintLayout profGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (profGuideLayout == null) {
        break missingId;
      }

      id = R.id.profGuideV;
      ImageView profGuideV = ViewBindings.findChildViewById(rootView, id);
      if (profGuideV == null) {
        break missingId;
      }

      id = R.id.skipRtv;
      RoundTextView skipRtv = ViewBindings.findChildViewById(rootView, id);
      if (skipRtv == null) {
        break missingId;
      }

      id = R.id.stepGuideGroup;
      Group stepGuideGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepGuideGroup == null) {
        break missingId;
      }

      id = R.id.topStarIv;
      ImageView topStarIv = ViewBindings.findChildViewById(rootView, id);
      if (topStarIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new LayoutSceneHomePageGuideBinding((ConstraintLayout) rootView, bgLayer, bottomStarBIv,
          bottomStarSIv, guideIv, guideIvLayout, guideTriIv, nextStepRtv, proGuideNameTv,
          proGuideProfIv, profGuideLayout, profGuideV, skipRtv, stepGuideGroup, topStarIv);
    }
    // id still holds the value from the failed lookup, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

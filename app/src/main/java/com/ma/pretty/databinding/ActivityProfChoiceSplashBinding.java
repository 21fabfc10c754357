/*
 * Binds the profession-choice splash layout, which holds a ViewPager2 pager, name and index
 * labels, and submit and skip buttons, to typed view references. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the eight child ids in order and returns a
 * binding only when all are present. Otherwise it throws with the resource name of the first id
 * that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActivityProfChoiceSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView choiceSubmitRtv;

  @NonNull
  public final TextView choiceTipTv;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final TextView profIndexTv;

  @NonNull
  public final TextView profNameTv;

  @NonNull
  public final ViewPager2 profVp2;

  @NonNull
  public final RoundTextView skipRtv;

  @NonNull
  public final TextView statusBarTv;

  private ActivityProfChoiceSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView choiceSubmitRtv, @NonNull TextView choiceTipTv,
      @NonNull ImageView lightIv, @NonNull TextView profIndexTv, @NonNull TextView profNameTv,
      @NonNull ViewPager2 profVp2, @NonNull RoundTextView skipRtv,
      @NonNull TextView statusBarTv) {
    this.rootView = rootView;
    this.choiceSubmitRtv = choiceSubmitRtv;
    this.choiceTipTv = choiceTipTv;
    this.lightIv = lightIv;
    this.profIndexTv = profIndexTv;
    this.profNameTv = profNameTv;
    this.profVp2 = profVp2;
    this.skipRtv = skipRtv;
    this.statusBarTv = statusBarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfChoiceSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfChoiceSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_prof_choice_splash, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfChoiceSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This resource id is in snake case while the field is camel case, so renaming either one
      // means changing this line to match.
      id = R.id.choice_submit_rtv;
      RoundTextView choiceSubmitRtv = ViewBindings.findChildViewById(rootView, id);
      if (choiceSubmitRtv == null) {
        break missingId;
      }

      id = R.id.choiceTipTv;
      TextView choiceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceTipTv == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.profIndexTv;
      TextView profIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (profIndexTv == null) {
        break missingId;
      }

      id = R.id.profNameTv;
      TextView profNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profNameTv == null) {
        break missingId;
      }

      id = R.id.profVp2;
      // For example, if the pager is absent but the five views before it were found, the block
      // exits here with id equal to R.id.profVp2, and the thrown message names that id.
      ViewPager2 profVp2 = ViewBindings.findChildViewById(rootView, id);
      if (profVp2 == null) {
        break missingId;
      }

      id = R.id.skipRtv;
      RoundTextView skipRtv = ViewBindings.findChildViewById(rootView, id);
      if (skipRtv == null) {
        break missingId;
      }

      id = R.id.statusBarTv;
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ActivityProfChoiceSplashBinding((ConstraintLayout) rootView, choiceSubmitRtv,
          choiceTipTv, lightIv, profIndexTv, profNameTv, profVp2, skipRtv, statusBarTv);
    }
    // Only reached through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

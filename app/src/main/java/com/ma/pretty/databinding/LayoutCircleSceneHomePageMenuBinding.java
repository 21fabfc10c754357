/*
 * Wraps a ConstraintLayout-rooted menu with a toggle image and four feature groups: the desk,
 * event and photo groups each bind a container, a CircleImageView and a tip image, and the
 * change-scene group binds only a container and a tip image. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up all twelve children by id in a fixed order
 * and returns a binding only if every one is found. The returned object holds final references, so
 * it keeps pointing at the views it was bound to.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.CircleImageView;
import com.ma.pretty.R;

/**
 * Only bind creates instances, so all twelve view fields are non-null on any object a caller
 * receives.
 */
public final class LayoutCircleSceneHomePageMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat featureChangeSceneLayout;

  /**
   * Bound as an ImageView, like the other three tip fields, so callers have only image APIs on it,
   * not text ones.
   */
  @NonNull
  public final ImageView featureChangeTipTv;

  @NonNull
  public final CircleImageView featureDeskUCiv;

  @NonNull
  public final LinearLayoutCompat featureDeskULayout;

  @NonNull
  public final ImageView featureDeskUTipTv;

  @NonNull
  public final CircleImageView featureEventCiv;

  @NonNull
  public final LinearLayoutCompat featureEventLayout;

  @NonNull
  public final ImageView featureEventTipTv;

  @NonNull
  public final CircleImageView featurePhotoCiv;

  @NonNull
  public final LinearLayoutCompat featurePhotoLayout;

  @NonNull
  public final ImageView featurePhotoTipTv;

  @NonNull
  public final CircleImageView toggleIv;

  /**
   * Private; arguments arrive in the same order bind looks them up, which is alphabetical by field
   * name with toggleIv last.
   */
  private LayoutCircleSceneHomePageMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat featureChangeSceneLayout,
      @NonNull ImageView featureChangeTipTv, @NonNull CircleImageView featureDeskUCiv,
      @NonNull LinearLayoutCompat featureDeskULayout, @NonNull ImageView featureDeskUTipTv,
      @NonNull CircleImageView featureEventCiv, @NonNull LinearLayoutCompat featureEventLayout,
      @NonNull ImageView featureEventTipTv, @NonNull CircleImageView featurePhotoCiv,
      @NonNull LinearLayoutCompat featurePhotoLayout, @NonNull ImageView featurePhotoTipTv,
      @NonNull CircleImageView toggleIv) {
    this.rootView = rootView;
    this.featureChangeSceneLayout = featureChangeSceneLayout;
    this.featureChangeTipTv = featureChangeTipTv;
    this.featureDeskUCiv = featureDeskUCiv;
    this.featureDeskULayout = featureDeskULayout;
    this.featureDeskUTipTv = featureDeskUTipTv;
    this.featureEventCiv = featureEventCiv;
    this.featureEventLayout = featureEventLayout;
    this.featureEventTipTv = featureEventTipTv;
    this.featurePhotoCiv = featurePhotoCiv;
    this.featurePhotoLayout = featurePhotoLayout;
    this.featurePhotoTipTv = featurePhotoTipTv;
    this.toggleIv = toggleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleSceneHomePageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleSceneHomePageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while the add stays below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_circle_scene_home_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleSceneHomePageMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Only the first missing child is reported: if both feature_photo_civ and toggle_iv are
    // absent, the message names feature_photo_civ, because it is checked earlier.
    missingId: {
      id = R.id.feature_change_scene_layout;
      // The declared type fixes the cast of the lookup result, so a view that has this id but
      // another class throws ClassCastException here instead of yielding null.
      LinearLayoutCompat featureChangeSceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureChangeSceneLayout == null) {
        break missingId;
      }

      id = R.id.feature_change_tip_tv;
      ImageView featureChangeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (featureChangeTipTv == null) {
        break missingId;
      }

      id = R.id.feature_desk_u_civ;
      CircleImageView featureDeskUCiv = ViewBindings.findChildViewById(rootView, id);
      if (featureDeskUCiv == null) {
        break missingId;
      }

      id = R.id.feature_desk_u_layout;
      LinearLayoutCompat featureDeskULayout = ViewBindings.findChildViewById(rootView, id);
      if (featureDeskULayout == null) {
        break missingId;
      }

      id = R.id.feature_desk_u_tip_tv;
      ImageView featureDeskUTipTv = ViewBindings.findChildViewById(rootView, id);
      if (featureDeskUTipTv == null) {
        break missingId;
      }

      id = R.id.feature_event_civ;
      CircleImageView featureEventCiv = ViewBindings.findChildViewById(rootView, id);
      if (featureEventCiv == null) {
        break missingId;
      }

      id = R.id.feature_event_layout;
      LinearLayoutCompat featureEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureEventLayout == null) {
        break missingId;
      }

      id = R.id.feature_event_tip_tv;
      ImageView featureEventTipTv = ViewBindings.findChildViewById(rootView, id);
      if (featureEventTipTv == null) {
        break missingId;
      }

      id = R.id.feature_photo_civ;
      CircleImageView featurePhotoCiv = ViewBindings.findChildViewById(rootView, id);
      if (featurePhotoCiv == null) {
        break missingId;
      }

      id = R.id.feature_photo_layout;
      LinearLayoutCompat featurePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (featurePhotoLayout == null) {
        break missingId;
      }

      id = R.id.feature_photo_tip_tv;
      ImageView featurePhotoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (featurePhotoTipTv == null) {
        break missingId;
      }

      id = R.id.toggle_iv;
      CircleImageView toggleIv = ViewBindings.findChildViewById(rootView, id);
      if (toggleIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCircleSceneHomePageMenuBinding((ConstraintLayout) rootView,
          featureChangeSceneLayout, featureChangeTipTv, featureDeskUCiv, featureDeskULayout,
          featureDeskUTipTv, featureEventCiv, featureEventLayout, featureEventTipTv,
          featurePhotoCiv, featurePhotoLayout, featurePhotoTipTv, toggleIv);
    }
    // id holds the resource id of the failed lookup; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

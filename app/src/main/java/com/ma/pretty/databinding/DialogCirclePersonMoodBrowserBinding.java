/*
 * Wraps the dialog_circle_person_mood_browser tree in typed references for its ConstraintLayout
 * root and the member and mood views inside it. inflate builds the tree and calls bind, which
 * fetches each child by ID in a fixed order and passes them to the private constructor. No state
 * is kept between calls, so every bind searches the tree afresh and returns a new object.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundFrameLayout;
import com.ma.pretty.R;

public final class DialogCirclePersonMoodBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its ID name with the containerLayout of DialogCircleInviteBinding but is typed
   * LinearLayout here. The class used in this layout sets the type, and a mismatch surfaces as
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RoundFrameLayout memberMoodFlagIv;

  @NonNull
  public final TextView memberNickNameTv;

  @NonNull
  public final ImageView memberProfIv;

  @NonNull
  public final FrameLayout moodContainerLayout;

  private DialogCirclePersonMoodBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RoundFrameLayout memberMoodFlagIv,
      @NonNull TextView memberNickNameTv, @NonNull ImageView memberProfIv,
      @NonNull FrameLayout moodContainerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.memberMoodFlagIv = memberMoodFlagIv;
    this.memberNickNameTv = memberNickNameTv;
    this.memberProfIv = memberProfIv;
    this.moodContainerLayout = moodContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCirclePersonMoodBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since addView is then called on
   * the parent.
   */
  @NonNull
  public static DialogCirclePersonMoodBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_circle_person_mood_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCirclePersonMoodBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so this matches only a descendant with
      // R.id.containerLayout. A root that alone carried that ID would count as missing.
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.member_mood_flag_iv;
      RoundFrameLayout memberMoodFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (memberMoodFlagIv == null) {
        break missingId;
      }

      id = R.id.member_nick_name_tv;
      TextView memberNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNickNameTv == null) {
        break missingId;
      }

      id = R.id.member_prof_iv;
      ImageView memberProfIv = ViewBindings.findChildViewById(rootView, id);
      if (memberProfIv == null) {
        break missingId;
      }

      id = R.id.mood_container_layout;
      FrameLayout moodContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (moodContainerLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogCirclePersonMoodBrowserBinding((ConstraintLayout) rootView, containerLayout,
          memberMoodFlagIv, memberNickNameTv, memberProfIv, moodContainerLayout);
    }
    // id still holds the lookup that failed. For example, a missing mood_container_layout gives a
    // message ending in id/mood_container_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

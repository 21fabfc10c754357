/*
 * Gives typed access to the circle-scene home page layout: a ConstraintLayout root, twenty views
 * of standard and custom widget types, and one included layout exposed as its own
 * ItemEmptyViewBinding. Both inflate overloads build the tree and delegate to bind. bind resolves
 * all twenty-one IDs in a fixed order and passes them to the private constructor only when every
 * one is present. Callers therefore get either a binding whose fields are all non-null and come
 * from one inflated tree, or an exception naming the first ID that was not found.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;
import com.ma.pretty.widget.circle.CircleSceneHomePageGuideV;
import com.ma.pretty.widget.circle.CircleSceneHomePageMenuV;
import com.ma.pretty.widget.circle.SceneContainerLayout;

public final class FragmentCircleSceneHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleFriendIv;

  @NonNull
  public final RoundTextView circleIconBgLayerIv;

  @NonNull
  public final CircleImageView circleIconRiv;

  @NonNull
  public final CircleImageView circleMsgCountIv;

  @NonNull
  public final RoundTextView circleMsgCountTv;

  @NonNull
  public final RoundTextView circleTitleRtv;

  @NonNull
  public final CircleSceneHomePageGuideV guideV;

  @NonNull
  public final RoundLinearLayout inviteLayout;

  @NonNull
  public final CircleImageView mapIv;

  @NonNull
  public final ImageView memberEditCompleteIv;

  @NonNull
  public final ImageView memberEditExitIv;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout XML.
   */
  @NonNull
  public final Group memberEditGroup;

  @NonNull
  public final ConstraintLayout menuContainerLayout;

  @NonNull
  public final ImageView menuExpandBgLayerIv;

  @NonNull
  public final CircleSceneHomePageMenuV menuIv;

  @NonNull
  public final ImageView onePersonGuideClickIv;

  @NonNull
  public final ImageView onePersonGuideIv;

  /**
   * Unlike the other fields, this is not a View but the binding of an included layout. Its
   * children are reached through retryLayout, and its top view through retryLayout.getRoot().
   */
  @NonNull
  public final ItemEmptyViewBinding retryLayout;

  @NonNull
  public final SceneContainerLayout sceneContainerLayout;

  @NonNull
  public final FrameLayout sceneContainerRootLayout;

  @NonNull
  public final TextView statusBarTv;

  /**
   * Stores references only. All null checks happen in bind, which is the sole caller, so the
   * NonNull annotations hold for every instance.
   */
  private FragmentCircleSceneHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleFriendIv, @NonNull RoundTextView circleIconBgLayerIv,
      @NonNull CircleImageView circleIconRiv, @NonNull CircleImageView circleMsgCountIv,
      @NonNull RoundTextView circleMsgCountTv, @NonNull RoundTextView circleTitleRtv,
      @NonNull CircleSceneHomePageGuideV guideV, @NonNull RoundLinearLayout inviteLayout,
      @NonNull CircleImageView mapIv, @NonNull ImageView memberEditCompleteIv,
      @NonNull ImageView memberEditExitIv, @NonNull Group memberEditGroup,
      @NonNull ConstraintLayout menuContainerLayout, @NonNull ImageView menuExpandBgLayerIv,
      @NonNull CircleSceneHomePageMenuV menuIv, @NonNull ImageView onePersonGuideClickIv,
      @NonNull ImageView onePersonGuideIv, @NonNull ItemEmptyViewBinding retryLayout,
      @NonNull SceneContainerLayout sceneContainerLayout,
      @NonNull FrameLayout sceneContainerRootLayout, @NonNull TextView statusBarTv) {
    this.rootView = rootView;
    this.circleFriendIv = circleFriendIv;
    this.circleIconBgLayerIv = circleIconBgLayerIv;
    this.circleIconRiv = circleIconRiv;
    this.circleMsgCountIv = circleMsgCountIv;
    this.circleMsgCountTv = circleMsgCountTv;
    this.circleTitleRtv = circleTitleRtv;
    this.guideV = guideV;
    this.inviteLayout = inviteLayout;
    this.mapIv = mapIv;
    this.memberEditCompleteIv = memberEditCompleteIv;
    this.memberEditExitIv = memberEditExitIv;
    this.memberEditGroup = memberEditGroup;
    this.menuContainerLayout = menuContainerLayout;
    this.menuExpandBgLayerIv = menuExpandBgLayerIv;
    this.menuIv = menuIv;
    this.onePersonGuideClickIv = onePersonGuideClickIv;
    this.onePersonGuideIv = onePersonGuideIv;
    this.retryLayout = retryLayout;
    this.sceneContainerLayout = sceneContainerLayout;
    this.sceneContainerRootLayout = sceneContainerRootLayout;
    this.statusBarTv = statusBarTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleSceneHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleSceneHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach. With
    // attachToParent true the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_circle_scene_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleSceneHpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before looking it up, so when a break leaves this block, id names
    // the first view that was not found. For example, if the first six lookups succeed and guideV
    // is absent, id holds R.id.guideV and the later IDs are never searched.
    missingId: {
      id = R.id.circle_friend_iv;
      // The result type comes from the declared variable. If the view under this ID is of a
      // different class, the assignment fails with ClassCastException rather than the missing-view
      // exception.
      CircleImageView circleFriendIv = ViewBindings.findChildViewById(rootView, id);
      if (circleFriendIv == null) {
        break missingId;
      }

      id = R.id.circle_icon_bg_layer_iv;
      RoundTextView circleIconBgLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (circleIconBgLayerIv == null) {
        break missingId;
      }

      id = R.id.circle_icon_riv;
      CircleImageView circleIconRiv = ViewBindings.findChildViewById(rootView, id);
      if (circleIconRiv == null) {
        break missingId;
      }

      id = R.id.circle_msg_count_iv;
      CircleImageView circleMsgCountIv = ViewBindings.findChildViewById(rootView, id);
      if (circleMsgCountIv == null) {
        break missingId;
      }

      id = R.id.circle_msg_count_tv;
      RoundTextView circleMsgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (circleMsgCountTv == null) {
        break missingId;
      }

      id = R.id.circle_title_rtv;
      RoundTextView circleTitleRtv = ViewBindings.findChildViewById(rootView, id);
      if (circleTitleRtv == null) {
        break missingId;
      }

      id = R.id.guideV;
      CircleSceneHomePageGuideV guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RoundLinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.map_iv;
      CircleImageView mapIv = ViewBindings.findChildViewById(rootView, id);
      if (mapIv == null) {
        break missingId;
      }

      id = R.id.member_edit_complete_iv;
      ImageView memberEditCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (memberEditCompleteIv == null) {
        break missingId;
      }

      id = R.id.member_edit_exit_iv;
      ImageView memberEditExitIv = ViewBindings.findChildViewById(rootView, id);
      if (memberEditExitIv == null) {
        break missingId;
      }

      id = R.id.member_edit_group;
      Group memberEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberEditGroup == null) {
        break missingId;
      }

      id = R.id.menu_container_layout;
      ConstraintLayout menuContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContainerLayout == null) {
        break missingId;
      }

      id = R.id.menu_expand_bg_layer_iv;
      ImageView menuExpandBgLayerIv = ViewBindings.findChildViewById(rootView, id);
      if (menuExpandBgLayerIv == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      // menuIv is declared as the custom CircleSceneHomePageMenuV, so the element under this ID
      // must be that class or a subclass.
      CircleSceneHomePageMenuV menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.one_person_guide_click_iv;
      ImageView onePersonGuideClickIv = ViewBindings.findChildViewById(rootView, id);
      if (onePersonGuideClickIv == null) {
        break missingId;
      }

      id = R.id.one_person_guide_iv;
      ImageView onePersonGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (onePersonGuideIv == null) {
        break missingId;
      }

      // The included layout is first found as a plain View. Only its presence is checked before it
      // is wrapped.
      id = R.id.retry_layout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Any check on the included layout's own children is left to ItemEmptyViewBinding.bind. This
      // method only guarantees that the include's root exists.
      ItemEmptyViewBinding binding_retryLayout = ItemEmptyViewBinding.bind(retryLayout);

      id = R.id.sceneContainerLayout;
      SceneContainerLayout sceneContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainerLayout == null) {
        break missingId;
      }

      // sceneContainerRootLayout and sceneContainerLayout are looked up separately. The binding
      // does not check how they nest, only that both exist below rootView.
      id = R.id.sceneContainerRootLayout;
      FrameLayout sceneContainerRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainerRootLayout == null) {
        break missingId;
      }

      id = R.id.statusBarTv;
      TextView statusBarTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTv == null) {
        break missingId;
      }

      // This is reached only after all twenty-one lookups succeed. The cast assumes the layout's
      // top element is a ConstraintLayout. The argument order must match the constructor's
      // parameter order, since many parameters share a type and a swap would still compile.
      return new FragmentCircleSceneHpBinding((ConstraintLayout) rootView, circleFriendIv,
          circleIconBgLayerIv, circleIconRiv, circleMsgCountIv, circleMsgCountTv, circleTitleRtv,
          guideV, inviteLayout, mapIv, memberEditCompleteIv, memberEditExitIv, memberEditGroup,
          menuContainerLayout, menuExpandBgLayerIv, menuIv, onePersonGuideClickIv, onePersonGuideIv,
          binding_retryLayout, sceneContainerLayout, sceneContainerRootLayout, statusBarTv);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so in the example above
    // the message would end in id/guideV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

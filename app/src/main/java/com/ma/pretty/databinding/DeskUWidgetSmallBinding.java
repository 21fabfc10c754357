/*
 * Wraps the desk_u_widget_small view tree in an object whose public fields point straight at its
 * child views, so callers don't look views up one by one. Either inflate overload builds the tree
 * and hands its root to bind. bind can also be given a tree that was inflated elsewhere. bind
 * finds each required child by ID in a fixed order, passes them all to the private constructor,
 * and throws on the first ID it cannot find. The binding only holds references, so any change made
 * through a field shows up in the live view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DeskUWidgetSmallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView layoutWidget2x2IvU;

  @NonNull
  public final ImageView layoutWidget2x2TmpAbc;

  @NonNull
  public final RelativeLayout layoutWidget2x2UBottomLayout;

  @NonNull
  public final RelativeLayout layoutWidget2x2ULeftBottom;

  @NonNull
  public final ImageView layoutWidget2x2ULeftRightIv1;

  @NonNull
  public final ImageView layoutWidget2x2ULeftRightIv2;

  @NonNull
  public final RelativeLayout layoutWidget2x2ULeftTop;

  @NonNull
  public final RelativeLayout layoutWidget2x2UNickNameLayout;

  @NonNull
  public final TextView layoutWidget2x2UNickNameTv;

  @NonNull
  public final ImageView layoutWidget2x2URefreshIv;

  @NonNull
  public final LinearLayout layoutWidget2x2URightBottom;

  @NonNull
  public final RelativeLayout layoutWidget2x2URightTop;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout layoutWidget2x2URootLayout;

  @NonNull
  public final ImageView layoutWidget2x2UTipsBg;

  @NonNull
  public final TextView layoutWidget2x2UTipsTv;

  @NonNull
  public final ImageView layoutWidget2x2UTopBottomIv3;

  @NonNull
  public final ImageView layoutWidget2x2UTopBottomIv4;

  @NonNull
  public final ImageView tmpGuideIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private DeskUWidgetSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutWidget2x2IvU, @NonNull ImageView layoutWidget2x2TmpAbc,
      @NonNull RelativeLayout layoutWidget2x2UBottomLayout,
      @NonNull RelativeLayout layoutWidget2x2ULeftBottom,
      @NonNull ImageView layoutWidget2x2ULeftRightIv1,
      @NonNull ImageView layoutWidget2x2ULeftRightIv2,
      @NonNull RelativeLayout layoutWidget2x2ULeftTop,
      @NonNull RelativeLayout layoutWidget2x2UNickNameLayout,
      @NonNull TextView layoutWidget2x2UNickNameTv, @NonNull ImageView layoutWidget2x2URefreshIv,
      @NonNull LinearLayout layoutWidget2x2URightBottom,
      @NonNull RelativeLayout layoutWidget2x2URightTop,
      @NonNull RelativeLayout layoutWidget2x2URootLayout, @NonNull ImageView layoutWidget2x2UTipsBg,
      @NonNull TextView layoutWidget2x2UTipsTv, @NonNull ImageView layoutWidget2x2UTopBottomIv3,
      @NonNull ImageView layoutWidget2x2UTopBottomIv4, @NonNull ImageView tmpGuideIv) {
    this.rootView = rootView;
    this.layoutWidget2x2IvU = layoutWidget2x2IvU;
    this.layoutWidget2x2TmpAbc = layoutWidget2x2TmpAbc;
    this.layoutWidget2x2UBottomLayout = layoutWidget2x2UBottomLayout;
    this.layoutWidget2x2ULeftBottom = layoutWidget2x2ULeftBottom;
    this.layoutWidget2x2ULeftRightIv1 = layoutWidget2x2ULeftRightIv1;
    this.layoutWidget2x2ULeftRightIv2 = layoutWidget2x2ULeftRightIv2;
    this.layoutWidget2x2ULeftTop = layoutWidget2x2ULeftTop;
    this.layoutWidget2x2UNickNameLayout = layoutWidget2x2UNickNameLayout;
    this.layoutWidget2x2UNickNameTv = layoutWidget2x2UNickNameTv;
    this.layoutWidget2x2URefreshIv = layoutWidget2x2URefreshIv;
    this.layoutWidget2x2URightBottom = layoutWidget2x2URightBottom;
    this.layoutWidget2x2URightTop = layoutWidget2x2URightTop;
    this.layoutWidget2x2URootLayout = layoutWidget2x2URootLayout;
    this.layoutWidget2x2UTipsBg = layoutWidget2x2UTipsBg;
    this.layoutWidget2x2UTipsTv = layoutWidget2x2UTipsTv;
    this.layoutWidget2x2UTopBottomIv3 = layoutWidget2x2UTopBottomIv3;
    this.layoutWidget2x2UTopBottomIv4 = layoutWidget2x2UTopBottomIv4;
    this.tmpGuideIv = tmpGuideIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static DeskUWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so that inflate returns the inflated
   * root, not the parent, and bind gets the right view; attaching is then done with addView. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DeskUWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.desk_u_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskUWidgetSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed; a
    // full pass returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.layoutWidget_2x2_iv_u;
      // findChildViewById searches below rootView, not rootView itself. The result type is
      // inferred from the variable, so a view of another class under this ID throws
      // ClassCastException here instead of yielding null.
      ImageView layoutWidget2x2IvU = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2IvU == null) {
        break missingId;
      }

      // Example: if the layout lacks layoutWidget_2x2_tmp_abc, the lookup above succeeds, id
      // becomes R.id.layoutWidget_2x2_tmp_abc, the lookup here returns null, and the thrown
      // message names that ID.
      id = R.id.layoutWidget_2x2_tmp_abc;
      ImageView layoutWidget2x2TmpAbc = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2TmpAbc == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_bottom_layout;
      RelativeLayout layoutWidget2x2UBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UBottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_left_bottom;
      RelativeLayout layoutWidget2x2ULeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2ULeftBottom == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_left_right_iv_1;
      ImageView layoutWidget2x2ULeftRightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2ULeftRightIv1 == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_left_right_iv_2;
      ImageView layoutWidget2x2ULeftRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2ULeftRightIv2 == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_left_top;
      RelativeLayout layoutWidget2x2ULeftTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2ULeftTop == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_nick_name_layout;
      RelativeLayout layoutWidget2x2UNickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UNickNameLayout == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_nick_name_tv;
      TextView layoutWidget2x2UNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UNickNameTv == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_refresh_iv;
      ImageView layoutWidget2x2URefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2URefreshIv == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_right_bottom;
      LinearLayout layoutWidget2x2URightBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2URightBottom == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_right_top;
      RelativeLayout layoutWidget2x2URightTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2URightTop == null) {
        break missingId;
      }

      // The search skips the root, so the root layout is taken by cast. This succeeds only for a
      // RelativeLayout root and runs only after the earlier lookups succeed.
      RelativeLayout layoutWidget2x2URootLayout = (RelativeLayout) rootView;

      id = R.id.layoutWidget_2x2_u_tips_bg;
      ImageView layoutWidget2x2UTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UTipsBg == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_tips_tv;
      TextView layoutWidget2x2UTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UTipsTv == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_top_bottom_iv_3;
      ImageView layoutWidget2x2UTopBottomIv3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UTopBottomIv3 == null) {
        break missingId;
      }

      id = R.id.layoutWidget_2x2_u_top_bottom_iv_4;
      ImageView layoutWidget2x2UTopBottomIv4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidget2x2UTopBottomIv4 == null) {
        break missingId;
      }

      id = R.id.tmp_guide_iv;
      ImageView tmpGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideIv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every constructor argument really is
      // non-null.
      return new DeskUWidgetSmallBinding((RelativeLayout) rootView, layoutWidget2x2IvU,
          layoutWidget2x2TmpAbc, layoutWidget2x2UBottomLayout, layoutWidget2x2ULeftBottom,
          layoutWidget2x2ULeftRightIv1, layoutWidget2x2ULeftRightIv2, layoutWidget2x2ULeftTop,
          layoutWidget2x2UNickNameLayout, layoutWidget2x2UNickNameTv, layoutWidget2x2URefreshIv,
          layoutWidget2x2URightBottom, layoutWidget2x2URightTop, layoutWidget2x2URootLayout,
          layoutWidget2x2UTipsBg, layoutWidget2x2UTipsTv, layoutWidget2x2UTopBottomIv3,
          layoutWidget2x2UTopBottomIv4, tmpGuideIv);
    }
    // Turns the integer id into a readable resource name of the form package:id/entry, for example
    // ending in id/tmp_guide_iv when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A caller that wants to cope with a layout missing these
    // views has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_desk_u_hp layout: a ConstraintLayout root with a RelativeLayout, four
 * ImageViews, a ViewPager2, a LinearLayout, a plain View, a TextView and a Material TabLayout.
 * Inflation always funnels into bind, which looks each child up by id in field order and builds
 * the instance only when all ten are present. The action bar id comes from the com.ma.base
 * resource class while every other id comes from this app's R, so the layout must carry a view
 * with that id. The layout_action_bar_* views are separate fields beside actionBar rather than a
 * nested binding, so callers reach them directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;

public final class FragmentDeskUHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ViewPager2 deskUVp2;

  @NonNull
  public final ImageView layoutActionBarAddFriendIv;

  @NonNull
  public final ImageView layoutActionBarMyWidgets;

  @NonNull
  public final LinearLayout layoutActionBarStatusBarLayout;

  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final ImageView tabRunningStateIv;

  @NonNull
  public final TextView tabStatusV;

  @NonNull
  public final TabLayout tabV;

  private FragmentDeskUHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backIv, @NonNull ViewPager2 deskUVp2,
      @NonNull ImageView layoutActionBarAddFriendIv, @NonNull ImageView layoutActionBarMyWidgets,
      @NonNull LinearLayout layoutActionBarStatusBarLayout,
      @NonNull View layoutActionBarStatusBarView, @NonNull ImageView tabRunningStateIv,
      @NonNull TextView tabStatusV, @NonNull TabLayout tabV) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backIv = backIv;
    this.deskUVp2 = deskUVp2;
    this.layoutActionBarAddFriendIv = layoutActionBarAddFriendIv;
    this.layoutActionBarMyWidgets = layoutActionBarMyWidgets;
    this.layoutActionBarStatusBarLayout = layoutActionBarStatusBarLayout;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.tabRunningStateIv = tabRunningStateIv;
    this.tabStatusV = tabStatusV;
    this.tabV = tabV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUHpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but not attachment, so layout params come from parent while addView
    // below handles attaching; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_desk_u_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUHpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first; if the action bar is missing, the message reports a name from the
      // com.ma.base resources, for example ending in ":id/action_bar".
      id = com.ma.base.R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.desk_u_vp2;
      ViewPager2 deskUVp2 = ViewBindings.findChildViewById(rootView, id);
      if (deskUVp2 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_add_friend_iv;
      ImageView layoutActionBarAddFriendIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarAddFriendIv == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_my_widgets;
      ImageView layoutActionBarMyWidgets = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarMyWidgets == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_layout;
      LinearLayout layoutActionBarStatusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      id = R.id.tab_running_state_iv;
      ImageView tabRunningStateIv = ViewBindings.findChildViewById(rootView, id);
      if (tabRunningStateIv == null) {
        break missingId;
      }

      id = R.id.tab_status_v;
      TextView tabStatusV = ViewBindings.findChildViewById(rootView, id);
      if (tabStatusV == null) {
        break missingId;
      }

      id = R.id.tab_v;
      // The last lookup; the constructor below runs only after all ten references are non-null.
      TabLayout tabV = ViewBindings.findChildViewById(rootView, id);
      if (tabV == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a ConstraintLayout,
      // even after every child lookup has passed.
      return new FragmentDeskUHpBinding((ConstraintLayout) rootView, actionBar, backIv, deskUVp2,
          layoutActionBarAddFriendIv, layoutActionBarMyWidgets, layoutActionBarStatusBarLayout,
          layoutActionBarStatusBarView, tabRunningStateIv, tabStatusV, tabV);
    }
    // getResourceName gives "package:type/entry". If tab_v is the only absent view, the message
    // ends with ":id/tab_v" after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fg_my_widgets layout: a RelativeLayout root with a TabLayout, a RoundLinearLayout, a
 * top LinearLayout and a ViewPager. The inflate overloads inflate fg_my_widgets and pass the root
 * to bind. bind resolves the four ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing one.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.csdn.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;

public final class FgMyWidgetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout actTabLayout;

  /**
   * The lookup result is assigned to a RoundLinearLayout variable, so the layout must declare that
   * class or a subclass under act_tab_parent_layout; a plain LinearLayout there would fail with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundLinearLayout actTabParentLayout;

  @NonNull
  public final LinearLayout fgWidgetTopLayout;

  @NonNull
  public final ViewPager fgWidgetVp;

  private FgMyWidgetsBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout actTabLayout,
      @NonNull RoundLinearLayout actTabParentLayout, @NonNull LinearLayout fgWidgetTopLayout,
      @NonNull ViewPager fgWidgetVp) {
    this.rootView = rootView;
    this.actTabLayout = actTabLayout;
    this.actTabParentLayout = actTabParentLayout;
    this.fgWidgetTopLayout = fgWidgetTopLayout;
    this.fgWidgetVp = fgWidgetVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; addView below runs only when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_my_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyWidgetsBinding bind(@NonNull View rootView) {
    int id;
    // The order is tab layout, its parent layout, top layout, then pager, so a layout missing both
    // act_tab_layout and fg_widget_vp reports act_tab_layout.
    missingId: {
      id = R.id.act_tab_layout;
      TabLayout actTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabLayout == null) {
        break missingId;
      }

      id = R.id.act_tab_parent_layout;
      RoundLinearLayout actTabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTabParentLayout == null) {
        break missingId;
      }

      id = R.id.fg_widget_top_layout;
      LinearLayout fgWidgetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgWidgetTopLayout == null) {
        break missingId;
      }

      id = R.id.fg_widget_vp;
      ViewPager fgWidgetVp = ViewBindings.findChildViewById(rootView, id);
      if (fgWidgetVp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FgMyWidgetsBinding((RelativeLayout) rootView, actTabLayout, actTabParentLayout,
          fgWidgetTopLayout, fgWidgetVp);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

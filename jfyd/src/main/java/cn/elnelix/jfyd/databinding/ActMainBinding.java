/*
 * Gives typed access to the act_main layout's status bar view, TabLayout and ViewPager2. The
 * inflate methods build the view tree and hand it to bind. bind looks up the three children by ID
 * in order and only then constructs the instance, so a caller never gets a binding with a null
 * field.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actMainStatusBarView;

  @NonNull
  public final TabLayout actMainTabLayout;

  @NonNull
  public final ViewPager2 actMainVp2;

  private ActMainBinding(@NonNull RelativeLayout rootView, @NonNull View actMainStatusBarView,
      @NonNull TabLayout actMainTabLayout, @NonNull ViewPager2 actMainVp2) {
    this.rootView = rootView;
    this.actMainStatusBarView = actMainStatusBarView;
    this.actMainTabLayout = actMainTabLayout;
    this.actMainVp2 = actMainVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent while attaching is off, so it can build layout parameters for
    // that parent. The explicit addView below does the attaching, and with attachToParent true a
    // null parent throws there.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, leaving id set to that child's ID for the message.
    // For example, a layout lacking the tab layout passes the first check, breaks at the second,
    // and the message names act_main_tab_layout.
    missingId: {
      id = R.id.act_main_status_bar_view;
      View actMainStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (actMainStatusBarView == null) {
        break missingId;
      }

      id = R.id.act_main_tab_layout;
      TabLayout actMainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (actMainTabLayout == null) {
        break missingId;
      }

      id = R.id.act_main_vp2;
      ViewPager2 actMainVp2 = ViewBindings.findChildViewById(rootView, id);
      if (actMainVp2 == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActMainBinding((RelativeLayout) rootView, actMainStatusBarView, actMainTabLayout,
          actMainVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

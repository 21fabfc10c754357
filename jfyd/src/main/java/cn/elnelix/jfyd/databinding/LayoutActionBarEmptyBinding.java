/*
 * Binds the layout_action_bar_empty layout, whose only child looked up by id is the status bar
 * view. The LinearLayout root is stored twice, as rootView and as rootContentView. inflate creates
 * the tree, and bind checks that one id before it builds the holder.
 */
package cn.elnelix.jfyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class LayoutActionBarEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View layoutActionBarStatusBarView;

  @NonNull
  public final LinearLayout rootContentView;

  private LayoutActionBarEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutActionBarStatusBarView, @NonNull LinearLayout rootContentView) {
    this.rootView = rootView;
    this.layoutActionBarStatusBarView = layoutActionBarStatusBarView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_bar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_action_bar_status_bar_view;
      View layoutActionBarStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBarStatusBarView == null) {
        break missingId;
      }

      // This is the same object that getRoot() returns; the cast fails with ClassCastException if
      // the top view is not a LinearLayout.
      LinearLayout rootContentView = (LinearLayout) rootView;

      return new LayoutActionBarEmptyBinding((LinearLayout) rootView, layoutActionBarStatusBarView,
          rootContentView);
    }
    // The only way to get here is the single break above, so the message always names the status
    // bar view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

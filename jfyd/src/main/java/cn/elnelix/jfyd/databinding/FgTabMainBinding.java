/*
 * Holds typed references to an inflated fg_tab_main layout: its LinearLayout root and one
 * WrapRecyclerView. inflate creates the views and hands the root to bind, which finds the list by
 * id and throws if it is absent, so a returned binding never carries a null view.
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

import com.ma.base.ui.recycle.WrapRecyclerView;

import com.ma.pretty.R;

public final class FgTabMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView actMainWrapRecyclerView;

  private FgTabMainBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView actMainWrapRecyclerView) {
    this.rootView = rootView;
    this.actMainWrapRecyclerView = actMainWrapRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout's own root with parent-derived
    // layout params; addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgTabMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.act_main_wrap_recycler_view;
      WrapRecyclerView actMainWrapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actMainWrapRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FgTabMainBinding((LinearLayout) rootView, actMainWrapRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

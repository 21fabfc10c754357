/*
 * Wraps the user-center layout, a LinearLayout root holding one WrapRecyclerView, so callers get a
 * typed reference instead of repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks the recycler view up once and throws if it is absent. getRoot then
 * returns that same root for use as the screen content.
 */
package com.ma.pretty.databinding;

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

public final class FgUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView fgUserRecyclerView;

  private FgUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView fgUserRecyclerView) {
    this.rootView = rootView;
    this.fgUserRecyclerView = fgUserRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets the inflater take layout params from parent. The
    // attach is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgUserCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last ID tried, so after a break the exception below names exactly the view that
    // was not found.
    missingId: {
      id = R.id.fgUserRecyclerView;
      WrapRecyclerView fgUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fgUserRecyclerView == null) {
        break missingId;
      }

      return new FgUserCenterBinding((LinearLayout) rootView, fgUserRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

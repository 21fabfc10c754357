/*
 * Binds the fg_clock_a layout, whose ConstraintLayout root holds a single required MapView under
 * the map_v id. The inflate overloads inflate the layout and delegate to bind. bind either returns
 * the binding or throws a NullPointerException naming map_v when that view is absent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ma.pretty.R;

public final class FgClockABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapV;

  private FgClockABinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapV) {
    this.rootView = rootView;
    this.mapV = mapV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgClockABinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgClockABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below does the attaching, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_clock_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgClockABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so any break out of this block reports map_v.
      id = R.id.map_v;
      MapView mapV = ViewBindings.findChildViewById(rootView, id);
      if (mapV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FgClockABinding((ConstraintLayout) rootView, mapV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

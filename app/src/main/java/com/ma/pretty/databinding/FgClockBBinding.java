/*
 * Binds the fg_clock_b layout, which has a ConstraintLayout root and one required MapView found
 * under map_v. inflate adds inflation and optional attachment in front of bind. bind returns the
 * binding when the map view is present and otherwise throws a NullPointerException carrying
 * map_v's resource name.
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

public final class FgClockBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapV;

  private FgClockBBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapV) {
    this.rootView = rootView;
    this.mapV = mapV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgClockBBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgClockBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_clock_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgClockBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id has the same name as the one in fg_clock_a; the lookup cannot collide because
      // findChildViewById searches only below this rootView.
      id = R.id.map_v;
      MapView mapV = ViewBindings.findChildViewById(rootView, id);
      if (mapV == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new FgClockBBinding((ConstraintLayout) rootView, mapV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

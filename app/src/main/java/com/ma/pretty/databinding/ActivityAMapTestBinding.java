/*
 * Binds the activity_a_map_test layout, whose FrameLayout root holds a single MapView. inflate
 * creates the tree, then bind finds the map by id and keeps both views in final fields. If the map
 * is absent, bind throws a NullPointerException naming its id.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ma.pretty.R;

public final class ActivityAMapTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapV;

  private ActivityAMapTestBinding(@NonNull FrameLayout rootView, @NonNull MapView mapV) {
    this.rootView = rootView;
    this.mapV = mapV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAMapTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAMapTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root; with true it would return parent
    // instead. So the root is added by hand below, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_a_map_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAMapTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MapView mapV = ViewBindings.findChildViewById(rootView, R.id.map_v);
      if (mapV == null) {
        id = R.id.map_v;
        break missingId;
      }
      return new ActivityAMapTestBinding((FrameLayout) rootView, mapV);
    }
    // Reached only after a failed lookup. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

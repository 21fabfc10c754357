/*
 * Binds the pickerview_custom_lunar layout. The LinearLayout root holds six WheelViews (year,
 * month, day, hour, min, second), a TabLayout, an inner LinearLayout named timepicker and a
 * TextView named tvFinish. inflate produces the tree and hands it to bind. bind resolves all nine
 * children one by one and builds the binding only when none is missing. Callers reach the wheels,
 * tabs and finish view through public final fields, and the binding adds no listeners or state of
 * its own.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.ma.pretty.R;

public final class PickerviewCustomLunarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final WheelView year;

  /**
   * Parameters follow the alphabetical field order, and bind passes them by position. Five of them
   * are WheelViews of the same type, so swapping two arguments would still compile but would bind
   * the wrong wheel.
   */
  private PickerviewCustomLunarBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull TabLayout tabLayout, @NonNull LinearLayout timepicker,
      @NonNull TextView tvFinish, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.tabLayout = tabLayout;
    this.timepicker = timepicker;
    this.tvFinish = tvFinish;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomLunarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pickerview_custom_lunar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomLunarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names. When several wheels are missing,
      // the first one reported is day, even though year is looked up last.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new PickerviewCustomLunarBinding((LinearLayout) rootView, day, hour, min, month,
          second, tabLayout, timepicker, tvFinish, year);
    }
    // id still holds the failing lookup. For example, if only tv_finish is absent, the seven
    // earlier ids are found, the break leaves id at R.id.tv_finish, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

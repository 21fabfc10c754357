/*
 * Binds the activity_event_create layout: a name input inside a rounded frame, a target-day row,
 * and a repeat-mode section with a toggle and a radio group of week, month and year buttons.
 * inflate creates the tree and hands the root to bind. bind looks up all eleven ids in order and
 * throws a NullPointerException naming the first absent one. Nothing here links the toggle to the
 * radio group or reads the input; the binding only exposes the views, all final and set once.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundFrameLayout;
import com.ma.pretty.R;

public final class ActivityEventCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final EditText eventNameEdi;

  @NonNull
  public final RoundFrameLayout inputLayout;

  @NonNull
  public final LinearLayoutCompat repeatModeLayout;

  /**
   * Each radio button gets its own field as well as the enclosing repeatModeRg. Callers may either
   * query the group's checked id or test the buttons one by one.
   */
  @NonNull
  public final RadioButton repeatModeRbMonth;

  @NonNull
  public final RadioButton repeatModeRbWeek;

  @NonNull
  public final RadioButton repeatModeRbYear;

  @NonNull
  public final RadioGroup repeatModeRg;

  /**
   * A ToggleButton separate from the RadioGroup; any link between their states has to be made by
   * the caller.
   */
  @NonNull
  public final ToggleButton repeatModeTb;

  @NonNull
  public final LinearLayoutCompat targetDayLayout;

  @NonNull
  public final TextView targetDayTv;

  private ActivityEventCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerTv, @NonNull EditText eventNameEdi,
      @NonNull RoundFrameLayout inputLayout, @NonNull LinearLayoutCompat repeatModeLayout,
      @NonNull RadioButton repeatModeRbMonth, @NonNull RadioButton repeatModeRbWeek,
      @NonNull RadioButton repeatModeRbYear, @NonNull RadioGroup repeatModeRg,
      @NonNull ToggleButton repeatModeTb, @NonNull LinearLayoutCompat targetDayLayout,
      @NonNull TextView targetDayTv) {
    this.rootView = rootView;
    this.dividerTv = dividerTv;
    this.eventNameEdi = eventNameEdi;
    this.inputLayout = inputLayout;
    this.repeatModeLayout = repeatModeLayout;
    this.repeatModeRbMonth = repeatModeRbMonth;
    this.repeatModeRbWeek = repeatModeRbWeek;
    this.repeatModeRbYear = repeatModeRbYear;
    this.repeatModeRg = repeatModeRg;
    this.repeatModeTb = repeatModeTb;
    this.targetDayLayout = targetDayLayout;
    this.targetDayTv = targetDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater hands back the layout root. When attachToParent is true, the
    // root is added afterward, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_event_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventCreateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id set and skips the return. Success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      TextView dividerTv = ViewBindings.findChildViewById(rootView, R.id.divider_tv);
      if (dividerTv == null) {
        id = R.id.divider_tv;
        break missingId;
      }
      // findChildViewById has a generic return type. If a view with this id exists but is not an
      // EditText, the assignment fails with ClassCastException rather than yielding null.
      EditText eventNameEdi = ViewBindings.findChildViewById(rootView, R.id.event_name_edi);
      if (eventNameEdi == null) {
        id = R.id.event_name_edi;
        break missingId;
      }
      RoundFrameLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
      if (inputLayout == null) {
        id = R.id.input_layout;
        break missingId;
      }
      LinearLayoutCompat repeatModeLayout = ViewBindings.findChildViewById(rootView, R.id.repeat_mode_layout);
      if (repeatModeLayout == null) {
        id = R.id.repeat_mode_layout;
        break missingId;
      }
      RadioButton repeatModeRbMonth = ViewBindings.findChildViewById(rootView, R.id.repeat_mode_rb_month);
      if (repeatModeRbMonth == null) {
        id = R.id.repeat_mode_rb_month;
        break missingId;
      }
      RadioButton repeatModeRbWeek = ViewBindings.findChildViewById(rootView, R.id.repeat_mode_rb_week);
      if (repeatModeRbWeek == null) {
        id = R.id.repeat_mode_rb_week;
        break missingId;
      }
      RadioButton repeatModeRbYear = ViewBindings.findChildViewById(rootView, R.id.repeat_mode_rb_year);
      if (repeatModeRbYear == null) {
        id = R.id.repeat_mode_rb_year;
        break missingId;
      }
      RadioGroup repeatModeRg = ViewBindings.findChildViewById(rootView, R.id.repeat_mode_rg);
      if (repeatModeRg == null) {
        id = R.id.repeat_mode_rg;
        break missingId;
      }
      ToggleButton repeatModeTb = ViewBindings.findChildViewById(rootView, R.id.repeat_mode_tb);
      if (repeatModeTb == null) {
        id = R.id.repeat_mode_tb;
        break missingId;
      }
      LinearLayoutCompat targetDayLayout = ViewBindings.findChildViewById(rootView, R.id.target_day_layout);
      if (targetDayLayout == null) {
        id = R.id.target_day_layout;
        break missingId;
      }
      TextView targetDayTv = ViewBindings.findChildViewById(rootView, R.id.target_day_tv);
      if (targetDayTv == null) {
        id = R.id.target_day_tv;
        break missingId;
      }
      // Example: a layout with all eleven ids under a ConstraintLayout root passes every check and
      // reaches here. The same layout under any other root type fails on this cast.
      return new ActivityEventCreateBinding((ConstraintLayout) rootView, dividerTv, eventNameEdi,
          inputLayout, repeatModeLayout, repeatModeRbMonth, repeatModeRbWeek, repeatModeRbYear,
          repeatModeRg, repeatModeTb, targetDayLayout, targetDayTv);
    }
    // Turns the recorded int id into its package:type/entry name, so the exception message names
    // the layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ConstraintLayout root and six child views of the item_event_layout
 * layout. Both inflate overloads build the view tree and hand its root to bind, which looks each
 * child up by id in a fixed order and builds a binding only when all six are found. The first
 * absent child stops the lookup and raises a NullPointerException carrying its resource name, so
 * removing or renaming one of these ids fails at bind time.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ItemEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dayCountLayout;

  @NonNull
  public final TextView dayCountTipTv;

  @NonNull
  public final TextView dayCountTv;

  @NonNull
  public final TextView eventTitleTv;

  @NonNull
  public final ImageView repeatFlagIv;

  @NonNull
  public final TextView targetDayTv;

  private ItemEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dayCountLayout, @NonNull TextView dayCountTipTv,
      @NonNull TextView dayCountTv, @NonNull TextView eventTitleTv, @NonNull ImageView repeatFlagIv,
      @NonNull TextView targetDayTv) {
    this.rootView = rootView;
    this.dayCountLayout = dayCountLayout;
    this.dayCountTipTv = dayCountTipTv;
    this.dayCountTv = dayCountTv;
    this.eventTitleTv = eventTitleTv;
    this.repeatFlagIv = repeatFlagIv;
    this.targetDayTv = targetDayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested: with true, inflate would
    // return the parent instead of the new root, so the parent here only supplies layout params
    // and attaching happens below.
    View root = inflater.inflate(R.layout.item_event_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it still names the view not found; if
    // event_title_tv is absent, the first three lookups succeed and the message names
    // event_title_tv.
    missingId: {
      id = R.id.day_count_layout;
      LinearLayout dayCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayCountLayout == null) {
        break missingId;
      }

      id = R.id.day_count_tip_tv;
      TextView dayCountTipTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCountTipTv == null) {
        break missingId;
      }

      id = R.id.day_count_tv;
      TextView dayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCountTv == null) {
        break missingId;
      }

      id = R.id.event_title_tv;
      TextView eventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTv == null) {
        break missingId;
      }

      id = R.id.repeat_flag_iv;
      ImageView repeatFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (repeatFlagIv == null) {
        break missingId;
      }

      id = R.id.target_day_tv;
      TextView targetDayTv = ViewBindings.findChildViewById(rootView, id);
      if (targetDayTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemEventLayoutBinding((ConstraintLayout) rootView, dayCountLayout, dayCountTipTv,
          dayCountTv, eventTitleTv, repeatFlagIv, targetDayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

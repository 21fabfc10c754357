/*
 * Binds the act_yys_of_dynamic_create layout, a LinearLayout root with ten required children: an
 * EditText, a RecyclerView, two ToggleButtons, a RoundTextView, two TextViews and three
 * LinearLayout containers. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves the ten children in field order and hands them to the private constructor; a
 * single absent id stops the chain and throws. Callers then read and drive the views through the
 * final public fields and getRoot.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

/**
 * findChildViewById takes its return type from the assignment in bind. If the layout has a view of
 * a different class under one of these ids, that lookup fails with ClassCastException rather than
 * returning null.
 */
public final class ActYysOfDynamicCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field, constructor parameter, lookup in bind and constructor call must stay in the same order.
   * There are three LinearLayout and two ToggleButton parameters, so a swapped argument still
   * compiles but wires the wrong view.
   */
  @NonNull
  public final ToggleButton actYysDynamicCreateAutoDelCb;

  @NonNull
  public final LinearLayout actYysDynamicCreateAutoLayout;

  @NonNull
  public final RoundTextView actYysDynamicCreateBottomBtnOk;

  @NonNull
  public final ToggleButton actYysDynamicCreateBottomCb;

  @NonNull
  public final LinearLayout actYysDynamicCreateBottomCbLayout;

  @NonNull
  public final TextView actYysDynamicCreateBottomOtherCocTv;

  @NonNull
  public final EditText actYysDynamicCreateEt;

  @NonNull
  public final LinearLayout actYysDynamicCreateLocationLayout;

  @NonNull
  public final TextView actYysDynamicCreateLocationTv;

  @NonNull
  public final RecyclerView actYysDynamicCreateRv;

  /**
   * Private and only called by bind after all ten lookups have returned non-null views.
   */
  private ActYysOfDynamicCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton actYysDynamicCreateAutoDelCb,
      @NonNull LinearLayout actYysDynamicCreateAutoLayout,
      @NonNull RoundTextView actYysDynamicCreateBottomBtnOk,
      @NonNull ToggleButton actYysDynamicCreateBottomCb,
      @NonNull LinearLayout actYysDynamicCreateBottomCbLayout,
      @NonNull TextView actYysDynamicCreateBottomOtherCocTv,
      @NonNull EditText actYysDynamicCreateEt,
      @NonNull LinearLayout actYysDynamicCreateLocationLayout,
      @NonNull TextView actYysDynamicCreateLocationTv, @NonNull RecyclerView actYysDynamicCreateRv) {
    this.rootView = rootView;
    this.actYysDynamicCreateAutoDelCb = actYysDynamicCreateAutoDelCb;
    this.actYysDynamicCreateAutoLayout = actYysDynamicCreateAutoLayout;
    this.actYysDynamicCreateBottomBtnOk = actYysDynamicCreateBottomBtnOk;
    this.actYysDynamicCreateBottomCb = actYysDynamicCreateBottomCb;
    this.actYysDynamicCreateBottomCbLayout = actYysDynamicCreateBottomCbLayout;
    this.actYysDynamicCreateBottomOtherCocTv = actYysDynamicCreateBottomOtherCocTv;
    this.actYysDynamicCreateEt = actYysDynamicCreateEt;
    this.actYysDynamicCreateLocationLayout = actYysDynamicCreateLocationLayout;
    this.actYysDynamicCreateLocationTv = actYysDynamicCreateLocationTv;
    this.actYysDynamicCreateRv = actYysDynamicCreateRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYysOfDynamicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYysOfDynamicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's layout parameters, while
    // attaching is left to the flag; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.act_yys_of_dynamic_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYysOfDynamicCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The ten lookups run in the order below, and the first null one breaks out with id still set
    // to it. For example, a missing act_yys_dynamic_create_et is reported after six successful
    // lookups, and the location and RecyclerView ids are not checked.
    missingId: {
      id = R.id.act_yys_dynamic_create_auto_del_cb;
      ToggleButton actYysDynamicCreateAutoDelCb = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateAutoDelCb == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_auto_layout;
      LinearLayout actYysDynamicCreateAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateAutoLayout == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_bottom_btn_ok;
      RoundTextView actYysDynamicCreateBottomBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateBottomBtnOk == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_bottom_cb;
      ToggleButton actYysDynamicCreateBottomCb = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateBottomCb == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_bottom_cb_layout;
      LinearLayout actYysDynamicCreateBottomCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateBottomCbLayout == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_bottom_other_coc_tv;
      TextView actYysDynamicCreateBottomOtherCocTv = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateBottomOtherCocTv == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_et;
      EditText actYysDynamicCreateEt = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateEt == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_location_layout;
      LinearLayout actYysDynamicCreateLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateLocationLayout == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_location_tv;
      TextView actYysDynamicCreateLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateLocationTv == null) {
        break missingId;
      }

      id = R.id.act_yys_dynamic_create_rv;
      RecyclerView actYysDynamicCreateRv = ViewBindings.findChildViewById(rootView, id);
      if (actYysDynamicCreateRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires rootView to be the layout's
      // LinearLayout root.
      return new ActYysOfDynamicCreateBinding((LinearLayout) rootView, actYysDynamicCreateAutoDelCb,
          actYysDynamicCreateAutoLayout, actYysDynamicCreateBottomBtnOk, actYysDynamicCreateBottomCb,
          actYysDynamicCreateBottomCbLayout, actYysDynamicCreateBottomOtherCocTv, actYysDynamicCreateEt,
          actYysDynamicCreateLocationLayout, actYysDynamicCreateLocationTv, actYysDynamicCreateRv);
    }
    // The name is resolved through the root view's Resources; an id those resources do not contain
    // makes getResourceName throw Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

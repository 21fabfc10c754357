/*
 * Binds the fg_my_widgets_child layout: a RelativeLayout root with a RecyclerView, three
 * LinearLayout panels (empty, loading and no data), a ProgressBar, and an included empty-state
 * layout exposed as a nested ItemEmptyViewBinding. Both inflate overloads hand the inflated root
 * to bind. bind resolves each id in order and binds the include as soon as its root is found. It
 * builds the binding only when all six lookups succeed and otherwise reports the first absent id
 * in a NullPointerException.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class FgMyWidgetsChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name as the video dialog binding's empty layout; ids only need to be unique
   * within one layout, and each bind searches below its own root.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final RecyclerView fgMyWidgetsChildRv;

  @NonNull
  public final LinearLayout fgToolsEmptyView;

  @NonNull
  public final LinearLayout fgToolsLoadingLayout;

  @NonNull
  public final LinearLayout fgToolsNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FgMyWidgetsChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull RecyclerView fgMyWidgetsChildRv,
      @NonNull LinearLayout fgToolsEmptyView, @NonNull LinearLayout fgToolsLoadingLayout,
      @NonNull LinearLayout fgToolsNoDataLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.fgMyWidgetsChildRv = fgMyWidgetsChildRv;
    this.fgToolsEmptyView = fgToolsEmptyView;
    this.fgToolsLoadingLayout = fgToolsLoadingLayout;
    this.fgToolsNoDataLayout = fgToolsNoDataLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMyWidgetsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMyWidgetsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attachToParent set to true adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_my_widgets_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMyWidgetsChildBinding bind(@NonNull View rootView) {
    int id;
    // The include is checked first, so a layout missing both it and the RecyclerView reports
    // dialog_empty_layout rather than fg_my_widgets_child_rv.
    missingId: {
      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it exists even when a later
      // view turns out missing and bind throws anyway.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.fg_my_widgets_child_rv;
      RecyclerView fgMyWidgetsChildRv = ViewBindings.findChildViewById(rootView, id);
      if (fgMyWidgetsChildRv == null) {
        break missingId;
      }

      id = R.id.fg_tools_empty_view;
      LinearLayout fgToolsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsEmptyView == null) {
        break missingId;
      }

      id = R.id.fg_tools_loading_layout;
      LinearLayout fgToolsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fg_tools_no_data_layout;
      LinearLayout fgToolsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (fgToolsNoDataLayout == null) {
        break missingId;
      }

      // The video dialog binding also looks up progress_bar; the two lookups are independent
      // because each searches below its own root.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all six lookups have succeeded.
      return new FgMyWidgetsChildBinding((RelativeLayout) rootView, binding_dialogEmptyLayout,
          fgMyWidgetsChildRv, fgToolsEmptyView, fgToolsLoadingLayout, fgToolsNoDataLayout,
          progressBar);
    }
    // Reached only through a break; the name of the last id tried is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_video_play_desk_u layout, so callers skip
 * repeated id lookups. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing root to bind, and both paths end in bind. bind finds each child by id, wraps
 * the included empty-state layout in its own ItemEmptyViewBinding, and builds the instance. A root
 * that lacks any required child makes bind throw rather than return a partial binding.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogVideoPlayDeskUBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBtnClose;

  @NonNull
  public final CardView dialogCardView;

  /**
   * Wraps the view found under dialog_empty_layout in a nested binding, so callers reach that
   * include's inner views through it rather than through a plain View.
   */
  @NonNull
  public final ItemEmptyViewBinding dialogEmptyLayout;

  @NonNull
  public final LinearLayout dialogEmptyView;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final TextureView dialogTextureView;

  @NonNull
  public final ProgressBar progressBar;

  private DialogVideoPlayDeskUBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogBtnClose, @NonNull CardView dialogCardView,
      @NonNull ItemEmptyViewBinding dialogEmptyLayout, @NonNull LinearLayout dialogEmptyView,
      @NonNull LinearLayout dialogLoading, @NonNull TextureView dialogTextureView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogCardView = dialogCardView;
    this.dialogEmptyLayout = dialogEmptyLayout;
    this.dialogEmptyView = dialogEmptyView;
    this.dialogLoading = dialogLoading;
    this.dialogTextureView = dialogTextureView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayDeskUBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayDeskUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand, so the returned
    // root is this layout's own view; a given parent still supplies layout params for the root's
    // size attributes. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_video_play_desk_u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayDeskUBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view in lookup order; if both the close button and the texture view
    // are absent, the message names dialog_btn_close.
    missingId: {
      id = R.id.dialog_btn_close;
      ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_card_view;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      id = R.id.dialog_empty_layout;
      View dialogEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyLayout == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before the remaining lookups, so this
      // call runs even when a later view turns out to be missing.
      ItemEmptyViewBinding binding_dialogEmptyLayout = ItemEmptyViewBinding.bind(dialogEmptyLayout);

      id = R.id.dialog_empty_view;
      LinearLayout dialogEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_loading;
      LinearLayout dialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoading == null) {
        break missingId;
      }

      id = R.id.dialog_texture_view;
      TextureView dialogTextureView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextureView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type throws
      // ClassCastException here, after every lookup has succeeded.
      return new DialogVideoPlayDeskUBinding((RelativeLayout) rootView, dialogBtnClose,
          dialogCardView, binding_dialogEmptyLayout, dialogEmptyView, dialogLoading,
          dialogTextureView, progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

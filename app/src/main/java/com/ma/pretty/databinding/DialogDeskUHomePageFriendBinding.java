/*
 * Wraps the dialog_desk_u_home_page_friend layout in an object whose final fields hold nine child
 * views and the ConstraintLayout root. A caller can inflate a fresh view tree, which then goes to
 * bind, or call bind on a tree it already has. Both paths end in the private constructor, so every
 * instance has all fields filled. bind checks the ids in a fixed order, stops at the first one
 * that is absent and reports that id by name.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class DialogDeskUHomePageFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView friendRv;

  /**
   * Holds a nested binding built from the included view, not the view itself, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final TextView shareQqIv;

  @NonNull
  public final TextView shareTipsTv;

  @NonNull
  public final TextView shareTitleTv;

  @NonNull
  public final TextView shareWxIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogDeskUHomePageFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerTv, @NonNull TextView emptyTv, @NonNull RecyclerView friendRv,
      @NonNull LayoutLoadingBinding loadingLayout, @NonNull TextView shareQqIv,
      @NonNull TextView shareTipsTv, @NonNull TextView shareTitleTv, @NonNull TextView shareWxIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dividerTv = dividerTv;
    this.emptyTv = emptyTv;
    this.friendRv = friendRv;
    this.loadingLayout = loadingLayout;
    this.shareQqIv = shareQqIv;
    this.shareTipsTv = shareTipsTv;
    this.shareTitleTv = shareTitleTv;
    this.shareWxIv = shareWxIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskUHomePageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskUHomePageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is false here.
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_desk_u_home_page_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskUHomePageFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried. For
    // example, if friendRv is absent, dividerTv and emptyTv have been found and id equals
    // R.id.friendRv when control reaches the throw.
    missingId: {
      id = R.id.dividerTv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.friendRv;
      RecyclerView friendRv = ViewBindings.findChildViewById(rootView, id);
      if (friendRv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs before shareQqIv and the later ids are checked, so any exception it
      // throws surfaces first.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.shareQqIv;
      TextView shareQqIv = ViewBindings.findChildViewById(rootView, id);
      if (shareQqIv == null) {
        break missingId;
      }

      id = R.id.shareTipsTv;
      TextView shareTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsTv == null) {
        break missingId;
      }

      id = R.id.shareTitleTv;
      TextView shareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTv == null) {
        break missingId;
      }

      id = R.id.shareWxIv;
      TextView shareWxIv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DialogDeskUHomePageFriendBinding((ConstraintLayout) rootView, dividerTv, emptyTv,
          friendRv, binding_loadingLayout, shareQqIv, shareTipsTv, shareTitleTv, shareWxIv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view, for example with a name ending in id/friendRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

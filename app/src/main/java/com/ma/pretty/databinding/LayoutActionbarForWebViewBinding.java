/*
 * Wraps a RelativeLayout-rooted bar and gives typed references to its title text and back image.
 * inflate builds the tree from the layout resource and passes it to bind, which looks up both
 * children by id and throws if either is absent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class LayoutActionbarForWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actWebTitleTv;

  @NonNull
  public final ImageView actWebViewBackIv;

  /**
   * Private; only bind calls it, once both children have been found.
   */
  private LayoutActionbarForWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actWebTitleTv, @NonNull ImageView actWebViewBackIv) {
    this.rootView = rootView;
    this.actWebTitleTv = actWebTitleTv;
    this.actWebViewBackIv = actWebViewBackIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarForWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarForWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_actionbar_for_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarForWebViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The title is looked up before the back image, so if both are missing the message names the
    // title id.
    missingId: {
      id = R.id.act_web_title_tv;
      TextView actWebTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actWebTitleTv == null) {
        break missingId;
      }

      id = R.id.act_web_view_back_iv;
      ImageView actWebViewBackIv = ViewBindings.findChildViewById(rootView, id);
      if (actWebViewBackIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutActionbarForWebViewBinding((RelativeLayout) rootView, actWebTitleTv,
          actWebViewBackIv);
    }
    // id holds whichever lookup failed last, converted to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

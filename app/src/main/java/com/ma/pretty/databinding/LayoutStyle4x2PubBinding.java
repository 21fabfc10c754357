/*
 * Gives typed access to the views of the layout_style_4x2_pub layout: a RelativeLayout root,
 * background and tmpGuideIv ImageViews, and a foreground LinearLayout. Both inflate paths end in
 * bind, which resolves the three children in a fixed order and builds the binding only when all
 * are present. Its fields match the 2x2 binding one for one, including a field named
 * layoutWidget2x2EmptyRootLayout. The field names come from the view ids, which this layout
 * shares.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class LayoutStyle4x2PubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awWidgetPubContentBg;

  @NonNull
  public final LinearLayout awWidgetPubContentFg;

  /**
   * Refers to the root itself, the same object getRoot returns, not a child view.
   */
  @NonNull
  public final RelativeLayout layoutWidget2x2EmptyRootLayout;

  @NonNull
  public final ImageView tmpGuideIv;

  private LayoutStyle4x2PubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awWidgetPubContentBg, @NonNull LinearLayout awWidgetPubContentFg,
      @NonNull RelativeLayout layoutWidget2x2EmptyRootLayout, @NonNull ImageView tmpGuideIv) {
    this.rootView = rootView;
    this.awWidgetPubContentBg = awWidgetPubContentBg;
    this.awWidgetPubContentFg = awWidgetPubContentFg;
    this.layoutWidget2x2EmptyRootLayout = layoutWidget2x2EmptyRootLayout;
    this.tmpGuideIv = tmpGuideIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyle4x2PubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyle4x2PubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. When attachToParent
    // is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_style_4x2_pub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyle4x2PubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.aw_widget_pub_content_bg;
      ImageView awWidgetPubContentBg = ViewBindings.findChildViewById(rootView, id);
      if (awWidgetPubContentBg == null) {
        break missingId;
      }

      id = R.id.aw_widget_pub_content_fg;
      LinearLayout awWidgetPubContentFg = ViewBindings.findChildViewById(rootView, id);
      if (awWidgetPubContentFg == null) {
        break missingId;
      }

      // Must come from the root directly, since findChildViewById never returns the root. A root
      // of another type throws ClassCastException.
      RelativeLayout layoutWidget2x2EmptyRootLayout = (RelativeLayout) rootView;

      id = R.id.tmp_guide_iv;
      ImageView tmpGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuideIv == null) {
        break missingId;
      }

      return new LayoutStyle4x2PubBinding((RelativeLayout) rootView, awWidgetPubContentBg,
          awWidgetPubContentFg, layoutWidget2x2EmptyRootLayout, tmpGuideIv);
    }
    // id holds the last id tried, so the message reports the first missing view in order. If only
    // tmp_guide_iv is missing, both earlier lookups pass and the message names tmp_guide_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

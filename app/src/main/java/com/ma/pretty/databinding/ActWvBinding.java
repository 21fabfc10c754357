/*
 * Gives typed access to the act_wv layout, a RelativeLayout root holding one required LinearLayout
 * child with id act_wb_root_layout. Both inflate overloads end in bind, which either returns a
 * binding holding both views or throws, naming the missing id.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActWvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actWbRootLayout;

  private ActWvBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actWbRootLayout) {
    this.rootView = rootView;
    this.actWbRootLayout = actWbRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If act_wb_root_layout is absent, the break skips the return and the exception names that id
    // through getResourceName.
    missingId: {
      id = R.id.act_wb_root_layout;
      LinearLayout actWbRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (actWbRootLayout == null) {
        break missingId;
      }

      // The view handed to bind must be a RelativeLayout for this cast to succeed; the child
      // lookup above does not check the root's type.
      return new ActWvBinding((RelativeLayout) rootView, actWbRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_about layout, whose root must be a CoordinatorLayout, to typed references for its
 * two TextViews. The inflate overloads create the view tree and pass it to bind. bind looks up
 * each required child by id and builds the binding, after which callers use getRoot() as the
 * content view and the public fields to set text.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actAboutAppYszcTv;

  @NonNull
  public final TextView actAboutTvAppName;

  private ActAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actAboutAppYszcTv, @NonNull TextView actAboutTvAppName) {
    this.rootView = rootView;
    this.actAboutAppYszcTv = actAboutAppYszcTv;
    this.actAboutTvAppName = actAboutTvAppName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies the root's layout params.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when the block is left early id names the missing
    // view; with both absent, act_about_app_yszc_tv is the one reported.
    missingId: {
      id = R.id.act_about_app_yszc_tv;
      TextView actAboutAppYszcTv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutAppYszcTv == null) {
        break missingId;
      }

      id = R.id.act_about_tv_app_name;
      TextView actAboutTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (actAboutTvAppName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActAboutBinding((CoordinatorLayout) rootView, actAboutAppYszcTv, actAboutTvAppName
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

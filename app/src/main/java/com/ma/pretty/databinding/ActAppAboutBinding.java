/*
 * Binds the act_app_about layout, rooted in a ConstraintLayout, to a typed reference for its
 * single RecyclerView. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind. bind finds the list by id or throws with the resource name of the id it could not find.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class ActAppAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actAboutRv;

  private ActAppAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actAboutRv) {
    this.rootView = rootView;
    this.actAboutRv = actAboutRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAppAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; when attachToParent is true it must be
    // non-null, because the view is added by hand below.
    View root = inflater.inflate(R.layout.act_app_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAppAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_about_rv;
      RecyclerView actAboutRv = ViewBindings.findChildViewById(rootView, id);
      if (actAboutRv == null) {
        break missingId;
      }

      return new ActAppAboutBinding((ConstraintLayout) rootView, actAboutRv);
    }
    // Reached only through the break, so id is act_about_rv; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

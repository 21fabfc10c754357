/*
 * Binds the layout_tag_for_yys_coc_name layout, exposing its ConstraintLayout root and one
 * RoundTextView child. Both inflate overloads pass the new tree to bind, which finds the text view
 * by id and builds the binding only if it exists.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class LayoutTagForYysCocNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tagTextTv;

  private LayoutTagForYysCocNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tagTextTv) {
    this.rootView = rootView;
    this.tagTextTv = tagTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagForYysCocNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagForYysCocNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, parent only supplies layout params. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tag_for_yys_coc_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagForYysCocNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tag_text_tv;
      // Searches only the root's descendants, so a root that itself carries tag_text_tv is not
      // matched and bind fails.
      RoundTextView tagTextTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTextTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, even though
      // the child was found.
      return new LayoutTagForYysCocNameBinding((ConstraintLayout) rootView, tagTextTv);
    }
    // With a single lookup, id is always tag_text_tv at this point, so the exception message
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

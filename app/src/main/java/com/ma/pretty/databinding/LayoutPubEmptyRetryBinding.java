/*
 * Binds layout_pub_empty_retry: a ConstraintLayout root and one required TextView, emptyTipTv.
 * Inflating goes through bind, which checks for that one child and builds the instance through the
 * private constructor, throwing if the child is absent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class LayoutPubEmptyRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTipTv;

  private LayoutPubEmptyRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTipTv) {
    this.rootView = rootView;
    this.emptyTipTv = emptyTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPubEmptyRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPubEmptyRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach decision stays with attachToParent; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pub_empty_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPubEmptyRetryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyTipTv;
      TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      // With one child, the labeled block can only exit with id equal to R.id.emptyTipTv, so any
      // missing-view error names that id. A root that is not a ConstraintLayout fails at this cast
      // instead.
      return new LayoutPubEmptyRetryBinding((ConstraintLayout) rootView, emptyTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_empty layout to its ConstraintLayout root and one RecyclerView. Both inflate
 * overloads reach bind, which resolves the list by ID or throws a NullPointerException with that
 * ID's resource name.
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

public final class ActEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under ID act_pub_rv, which act_desk_u_history uses as well. Each binding searches
   * only its own root.
   */
  @NonNull
  public final RecyclerView actPubRv;

  private ActEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView actPubRv) {
    this.rootView = rootView;
    this.actPubRv = actPubRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, happens by addView below.
    View root = inflater.inflate(R.layout.act_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // With a single lookup, the only ID this block can report is act_pub_rv.
    missingId: {
      id = R.id.act_pub_rv;
      RecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActEmptyBinding((ConstraintLayout) rootView, actPubRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

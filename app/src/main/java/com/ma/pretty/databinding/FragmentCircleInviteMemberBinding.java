/*
 * Binds the invite-member layout, whose ConstraintLayout root holds a single RecyclerView. The
 * inflate overloads build the tree and pass it to bind. bind resolves the list once, so callers
 * reuse memberRv instead of searching the hierarchy each time.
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

public final class FragmentCircleInviteMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberRv;

  private FragmentCircleInviteMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberRv) {
    this.rootView = rootView;
    this.memberRv = memberRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching happens below, which is
    // why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle_invite_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleInviteMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A null result means the inflated tree has no matching view under rootView, and control
      // jumps straight to the exception.
      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      return new FragmentCircleInviteMemberBinding((ConstraintLayout) rootView, memberRv);
    }
    // getResourceName turns the numeric ID into its package:id/member_rv form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

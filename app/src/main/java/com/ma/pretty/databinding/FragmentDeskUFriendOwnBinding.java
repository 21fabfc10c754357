/*
 * Binds the fragment_desk_u_friend_own layout, whose ConstraintLayout root holds a
 * SwipeRecyclerView and a nested loading layout. Inflation passes the root to bind, which requires
 * both children and wraps the second in its own binding.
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

import com.ma.pretty.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentDeskUFriendOwnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView friendSrv;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  private FragmentDeskUFriendOwnBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView friendSrv, @NonNull LayoutLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.friendSrv = friendSrv;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUFriendOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUFriendOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_desk_u_friend_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUFriendOwnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Searched first, so if both children are absent the error names friend_srv.
      id = R.id.friend_srv;
      SwipeRecyclerView friendSrv = ViewBindings.findChildViewById(rootView, id);
      if (friendSrv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the found view.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      return new FragmentDeskUFriendOwnBinding((ConstraintLayout) rootView, friendSrv,
          binding_loadingLayout);
    }
    // Reached only through a break; id then names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

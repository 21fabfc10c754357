/*
 * Binds the fragment_desk_u_friend_add layout: a ConstraintLayout root with seven TextViews, one
 * EditText and a nested loading layout reached through its own LayoutLoadingBinding. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id in field
 * order and stops at the first one missing, throwing with that id's resource name. The nested
 * layout is bound only after its container view is found, so the outer binding owns a ready inner
 * binding when construction succeeds.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ma.pretty.R;

public final class FragmentDeskUFriendAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyUidTv;

  @NonNull
  public final TextView dividerTv;

  @NonNull
  public final TextView friendAddTv;

  @NonNull
  public final TextView friendCountTv;

  @NonNull
  public final EditText friendUidEdi;

  @NonNull
  public final TextView inviteFriendTv;

  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final TextView ownUidTitleTv;

  @NonNull
  public final TextView ownUidTv;

  private FragmentDeskUFriendAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyUidTv, @NonNull TextView dividerTv, @NonNull TextView friendAddTv,
      @NonNull TextView friendCountTv, @NonNull EditText friendUidEdi,
      @NonNull TextView inviteFriendTv, @NonNull LayoutLoadingBinding loadingLayout,
      @NonNull TextView ownUidTitleTv, @NonNull TextView ownUidTv) {
    this.rootView = rootView;
    this.copyUidTv = copyUidTv;
    this.dividerTv = dividerTv;
    this.friendAddTv = friendAddTv;
    this.friendCountTv = friendCountTv;
    this.friendUidEdi = friendUidEdi;
    this.inviteFriendTv = inviteFriendTv;
    this.loadingLayout = loadingLayout;
    this.ownUidTitleTv = ownUidTitleTv;
    this.ownUidTv = ownUidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeskUFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeskUFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the call below fails with a
    // NullPointerException instead of attaching.
    View root = inflater.inflate(R.layout.fragment_desk_u_friend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeskUFriendAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.copy_uid_tv;
      TextView copyUidTv = ViewBindings.findChildViewById(rootView, id);
      if (copyUidTv == null) {
        break missingId;
      }

      id = R.id.divider_tv;
      TextView dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.friend_add_tv;
      TextView friendAddTv = ViewBindings.findChildViewById(rootView, id);
      if (friendAddTv == null) {
        break missingId;
      }

      id = R.id.friend_count_tv;
      TextView friendCountTv = ViewBindings.findChildViewById(rootView, id);
      if (friendCountTv == null) {
        break missingId;
      }

      id = R.id.friend_uid_edi;
      EditText friendUidEdi = ViewBindings.findChildViewById(rootView, id);
      if (friendUidEdi == null) {
        break missingId;
      }

      id = R.id.invite_friend_tv;
      TextView inviteFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendTv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The include is located as a plain View, because its children are looked up separately by
      // LayoutLoadingBinding.bind below rather than here.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Called only after the null check above, so it always receives the found include root
      // rather than null.
      LayoutLoadingBinding binding_loadingLayout = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.own_uid_title_tv;
      TextView ownUidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ownUidTitleTv == null) {
        break missingId;
      }

      id = R.id.own_uid_tv;
      TextView ownUidTv = ViewBindings.findChildViewById(rootView, id);
      if (ownUidTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at this point, so a root of any other type raises
      // ClassCastException even when all nine children exist.
      return new FragmentDeskUFriendAddBinding((ConstraintLayout) rootView, copyUidTv, dividerTv,
          friendAddTv, friendCountTv, friendUidEdi, inviteFriendTv, binding_loadingLayout,
          ownUidTitleTv, ownUidTv);
    }
    // If own_uid_tv is the first absent view, id still holds R.id.own_uid_tv, and the message
    // reports its full resource name with the type "id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

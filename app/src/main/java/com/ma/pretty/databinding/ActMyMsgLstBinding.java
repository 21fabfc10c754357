/*
 * Binds the act_my_msg_lst layout, a ConstraintLayout root with one required SwipeRecyclerView.
 * inflate creates the tree and hands it to bind, which returns the binding or throws
 * NullPointerException with the view's resource name when it is missing.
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

/**
 * 我的消息列表
 */
public final class ActMyMsgLstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView actPubRv;

  private ActMyMsgLstBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView actPubRv) {
    this.rootView = rootView;
    this.actPubRv = actPubRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyMsgLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyMsgLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_my_msg_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyMsgLstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_pub_rv;
      // The found view must be a SwipeRecyclerView, because the generic result is cast on
      // assignment and any other class throws ClassCastException.
      SwipeRecyclerView actPubRv = ViewBindings.findChildViewById(rootView, id);
      if (actPubRv == null) {
        break missingId;
      }

      return new ActMyMsgLstBinding((ConstraintLayout) rootView, actPubRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

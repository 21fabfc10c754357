/*
 * Binds the dialog_desk_u_friend_tips layout, which requires only the round button
 * dialogIpPrivacyOkRtv. inflate builds the tree and calls bind. bind finds that button by ID and
 * returns a binding over the ConstraintLayout root, or throws an exception naming the ID if the
 * button is absent.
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

public final class DialogDeskUFriendTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single required child; the binding attaches no listener to it.
   */
  @NonNull
  public final RoundTextView dialogIpPrivacyOkRtv;

  private DialogDeskUFriendTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dialogIpPrivacyOkRtv) {
    this.rootView = rootView;
    this.dialogIpPrivacyOkRtv = dialogIpPrivacyOkRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskUFriendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskUFriendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_desk_u_friend_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskUFriendTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialogIpPrivacyOkRtv;
      RoundTextView dialogIpPrivacyOkRtv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIpPrivacyOkRtv == null) {
        break missingId;
      }

      return new DialogDeskUFriendTipsBinding((ConstraintLayout) rootView, dialogIpPrivacyOkRtv);
    }
    // Reached only when the button lookup returned null; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_circle_member_layout layout, keeping its root ConstraintLayout, a
 * CircleImageView, a RoundTextView and a nickname TextView. inflate produces the view tree and
 * delegates to bind. bind resolves the three children by ID in field order. Either all references
 * are set or construction is abandoned with an exception that names the missing ID.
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

import com.csdn.roundview.CircleImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ItemCircleMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView memberIconCiv;

  @NonNull
  public final RoundTextView memberIdentityRtv;

  @NonNull
  public final TextView memberNickNameTv;

  private ItemCircleMemberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView memberIconCiv, @NonNull RoundTextView memberIdentityRtv,
      @NonNull TextView memberNickNameTv) {
    this.rootView = rootView;
    this.memberIconCiv = memberIconCiv;
    this.memberIdentityRtv = memberIdentityRtv;
    this.memberNickNameTv = memberNickNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params. The caller's attachToParent flag
    // decides whether addView follows, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMemberLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so a break leaves it at the failing ID. For example, if the
    // icon is present but member_identity_rtv is missing, id equals R.id.member_identity_rtv when
    // control reaches the error path, and the nickname lookup never runs.
    missingId: {
      id = R.id.member_icon_civ;
      CircleImageView memberIconCiv = ViewBindings.findChildViewById(rootView, id);
      if (memberIconCiv == null) {
        break missingId;
      }

      id = R.id.member_identity_rtv;
      RoundTextView memberIdentityRtv = ViewBindings.findChildViewById(rootView, id);
      if (memberIdentityRtv == null) {
        break missingId;
      }

      id = R.id.member_nick_name_tv;
      TextView memberNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNickNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // instance exists.
      return new ItemCircleMemberLayoutBinding((ConstraintLayout) rootView, memberIconCiv,
          memberIdentityRtv, memberNickNameTv);
    }
    // The error path turns the remembered integer ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_desk_u_friend_manager layout: a title, two RecyclerViews, a save
 * button, and top and bottom containers. inflate builds the tree and hands its root to bind. bind
 * looks up the six children in declaration order and passes them to the private constructor. The
 * first missing ID stops the process with an exception naming it. Fields are final, so a binding
 * stays tied to the tree it was built from.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogDeskUFriendManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogDeskUFriendTitleTv;

  @NonNull
  public final LinearLayout dialogDeskUManFriendBottomLayout;

  @NonNull
  public final RoundTextView dialogDeskUManFriendBtnSave;

  /**
   * One of two separate lists; the binding sets no adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView dialogDeskUManFriendRvN;

  @NonNull
  public final RecyclerView dialogDeskUManFriendRvY;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without a cast here.
   */
  @NonNull
  public final View dialogDeskUManFriendTopLayout;

  private DialogDeskUFriendManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogDeskUFriendTitleTv,
      @NonNull LinearLayout dialogDeskUManFriendBottomLayout,
      @NonNull RoundTextView dialogDeskUManFriendBtnSave,
      @NonNull RecyclerView dialogDeskUManFriendRvN, @NonNull RecyclerView dialogDeskUManFriendRvY,
      @NonNull View dialogDeskUManFriendTopLayout) {
    this.rootView = rootView;
    this.dialogDeskUFriendTitleTv = dialogDeskUFriendTitleTv;
    this.dialogDeskUManFriendBottomLayout = dialogDeskUManFriendBottomLayout;
    this.dialogDeskUManFriendBtnSave = dialogDeskUManFriendBtnSave;
    this.dialogDeskUManFriendRvN = dialogDeskUManFriendRvN;
    this.dialogDeskUManFriendRvY = dialogDeskUManFriendRvY;
    this.dialogDeskUManFriendTopLayout = dialogDeskUManFriendTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeskUFriendManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeskUFriendManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params suit it; attaching happens below, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_desk_u_friend_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeskUFriendManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out here with id left at that lookup's ID. For example, if
    // only dialogDeskUManFriendRvY is missing, four lookups pass and the message names that ID.
    missingId: {
      id = R.id.dialogDeskUFriendTitleTv;
      TextView dialogDeskUFriendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeskUFriendTitleTv == null) {
        break missingId;
      }

      id = R.id.dialogDeskUManFriendBottomLayout;
      LinearLayout dialogDeskUManFriendBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeskUManFriendBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialogDeskUManFriendBtnSave;
      RoundTextView dialogDeskUManFriendBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeskUManFriendBtnSave == null) {
        break missingId;
      }

      id = R.id.dialogDeskUManFriendRvN;
      RecyclerView dialogDeskUManFriendRvN = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeskUManFriendRvN == null) {
        break missingId;
      }

      id = R.id.dialogDeskUManFriendRvY;
      RecyclerView dialogDeskUManFriendRvY = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeskUManFriendRvY == null) {
        break missingId;
      }

      id = R.id.dialogDeskUManFriendTopLayout;
      View dialogDeskUManFriendTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeskUManFriendTopLayout == null) {
        break missingId;
      }

      // Reached only once all six views were found; the cast requires a ConstraintLayout root or
      // throws ClassCastException.
      return new DialogDeskUFriendManagerBinding((ConstraintLayout) rootView,
          dialogDeskUFriendTitleTv, dialogDeskUManFriendBottomLayout, dialogDeskUManFriendBtnSave,
          dialogDeskUManFriendRvN, dialogDeskUManFriendRvY, dialogDeskUManFriendTopLayout);
    }
    // Resolves the failing numeric ID to its package:type/name string so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

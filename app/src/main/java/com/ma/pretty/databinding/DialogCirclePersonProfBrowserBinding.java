/*
 * Holds direct references to the views of the dialog_circle_person_prof_browser layout, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up fourteen child views by ID and hands them, with the root, to the
 * private constructor. Every reference is final and set once, so a binding stays tied to the tree
 * it was bound to, and a new tree needs a fresh inflate or bind. bind throws if any expected view
 * is absent, so no instance ever carries a null field.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundFrameLayout;
import com.ma.pretty.R;

public final class DialogCirclePersonProfBrowserBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind fills it by casting the
   * given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayTitleTv;

  @NonNull
  public final TextView birthdayTv;

  /**
   * A nested ConstraintLayout found by ID below the root, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView jzIv;

  @NonNull
  public final RoundFrameLayout layerColor;

  @NonNull
  public final TextView layerTv1;

  @NonNull
  public final RoundFrameLayout layerWhite;

  @NonNull
  public final ImageView memberProfIv;

  @NonNull
  public final TextView nickNameTitleTv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView sexTitleTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView uidTitleTv;

  @NonNull
  public final TextView uidTv;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree; the constructor just stores the references.
   */
  private DialogCirclePersonProfBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayTitleTv, @NonNull TextView birthdayTv,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView jzIv,
      @NonNull RoundFrameLayout layerColor, @NonNull TextView layerTv1,
      @NonNull RoundFrameLayout layerWhite, @NonNull ImageView memberProfIv,
      @NonNull TextView nickNameTitleTv, @NonNull TextView nickNameTv,
      @NonNull TextView sexTitleTv, @NonNull TextView sexTv, @NonNull TextView uidTitleTv,
      @NonNull TextView uidTv) {
    this.rootView = rootView;
    this.birthdayTitleTv = birthdayTitleTv;
    this.birthdayTv = birthdayTv;
    this.containerLayout = containerLayout;
    this.jzIv = jzIv;
    this.layerColor = layerColor;
    this.layerTv1 = layerTv1;
    this.layerWhite = layerWhite;
    this.memberProfIv = memberProfIv;
    this.nickNameTitleTv = nickNameTitleTv;
    this.nickNameTv = nickNameTv;
    this.sexTitleTv = sexTitleTv;
    this.sexTv = sexTv;
    this.uidTitleTv = uidTitleTv;
    this.uidTv = uidTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root stays detached and its XML layout
   * attributes are not turned into layout params.
   */
  @NonNull
  public static DialogCirclePersonProfBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCirclePersonProfBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is still passed so the root's layout
    // params are generated for that parent's type, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.dialog_circle_person_prof_browser, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns a binding over rootView, which must
   * be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogCirclePersonProfBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure path: a null result breaks out with
    // id still holding the ID that failed. For example, if the layout lacks jzIv, the first three
    // lookups succeed, id is set to R.id.jzIv, the check breaks out, and the exception message
    // ends in id/jzIv.
    missingId: {
      id = R.id.birthdayTitleTv;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when nothing matches.
      TextView birthdayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitleTv == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.jzIv;
      ImageView jzIv = ViewBindings.findChildViewById(rootView, id);
      if (jzIv == null) {
        break missingId;
      }

      id = R.id.layerColor;
      RoundFrameLayout layerColor = ViewBindings.findChildViewById(rootView, id);
      if (layerColor == null) {
        break missingId;
      }

      id = R.id.layerTv1;
      TextView layerTv1 = ViewBindings.findChildViewById(rootView, id);
      if (layerTv1 == null) {
        break missingId;
      }

      id = R.id.layerWhite;
      RoundFrameLayout layerWhite = ViewBindings.findChildViewById(rootView, id);
      if (layerWhite == null) {
        break missingId;
      }

      id = R.id.memberProfIv;
      ImageView memberProfIv = ViewBindings.findChildViewById(rootView, id);
      if (memberProfIv == null) {
        break missingId;
      }

      id = R.id.nickNameTitleTv;
      TextView nickNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTitleTv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.sexTitleTv;
      TextView sexTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTitleTv == null) {
        break missingId;
      }

      id = R.id.sexTv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.uidTitleTv;
      TextView uidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTitleTv == null) {
        break missingId;
      }

      id = R.id.uidTv;
      TextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every constructor argument is
      // non-null.
      return new DialogCirclePersonProfBrowserBinding((ConstraintLayout) rootView, birthdayTitleTv,
          birthdayTv, containerLayout, jzIv, layerColor, layerTv1, layerWhite, memberProfIv,
          nickNameTitleTv, nickNameTv, sexTitleTv, sexTv, uidTitleTv, uidTv);
    }
    // getResourceName turns the failing numeric ID into a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

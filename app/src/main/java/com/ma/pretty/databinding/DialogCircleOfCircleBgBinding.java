/*
 * Wraps the dialog_circle_of_circle_bg tree, with a ConstraintLayout root holding text views and a
 * RecyclerView, in typed references. The inflate overloads build the tree and delegate to bind.
 * bind looks up the children in order and either returns a complete binding or throws for the
 * first ID it cannot find.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogCircleOfCircleBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCocBgBtnCancel;

  @NonNull
  public final RoundTextView dialogCocBgBtnOk;

  @NonNull
  public final RecyclerView dialogCocBgRv;

  private DialogCircleOfCircleBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCocBgBtnCancel, @NonNull RoundTextView dialogCocBgBtnOk,
      @NonNull RecyclerView dialogCocBgRv) {
    this.rootView = rootView;
    this.dialogCocBgBtnCancel = dialogCocBgBtnCancel;
    this.dialogCocBgBtnOk = dialogCocBgBtnOk;
    this.dialogCocBgRv = dialogCocBgRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleOfCircleBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Otherwise the parent is used only to build the
   * root's layout params, and the root is not added to it.
   */
  @NonNull
  public static DialogCircleOfCircleBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_circle_of_circle_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleOfCircleBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout missing only dialog_coc_bg_rv passes the first two checks, breaks out on
    // the third, and the thrown message names dialog_coc_bg_rv.
    missingId: {
      id = R.id.dialog_coc_bg_btn_cancel;
      TextView dialogCocBgBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCocBgBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_coc_bg_btn_ok;
      RoundTextView dialogCocBgBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCocBgBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_coc_bg_rv;
      RecyclerView dialogCocBgRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCocBgRv == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogCircleOfCircleBgBinding((ConstraintLayout) rootView, dialogCocBgBtnCancel,
          dialogCocBgBtnOk, dialogCocBgRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

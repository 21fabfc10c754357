/*
 * Binds the act_circle_of_circle_lst layout, rooted in a ConstraintLayout, to typed references for
 * a rounded add-button container and a RecyclerView. inflate creates the tree and delegates to
 * bind, which requires both children and throws naming the first one it cannot find.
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

import com.csdn.roundview.RoundLinearLayout;
import com.ma.pretty.R;

public final class ActCircleOfCircleLstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout actCocLstAddBtn;

  @NonNull
  public final RecyclerView actCocLstRv;

  private ActCircleOfCircleLstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout actCocLstAddBtn, @NonNull RecyclerView actCocLstRv) {
    this.rootView = rootView;
    this.actCocLstAddBtn = actCocLstAddBtn;
    this.actCocLstRv = actCocLstRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCircleOfCircleLstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCircleOfCircleLstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent makes
    // the addView call throw.
    View root = inflater.inflate(R.layout.act_circle_of_circle_lst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCircleOfCircleLstBinding bind(@NonNull View rootView) {
    int id;
    // The add button is looked up first, so if both views are missing the exception names
    // act_coc_lst_add_btn.
    missingId: {
      id = R.id.act_coc_lst_add_btn;
      RoundLinearLayout actCocLstAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (actCocLstAddBtn == null) {
        break missingId;
      }

      id = R.id.act_coc_lst_rv;
      RecyclerView actCocLstRv = ViewBindings.findChildViewById(rootView, id);
      if (actCocLstRv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when bind is given a view of
      // another type.
      return new ActCircleOfCircleLstBinding((ConstraintLayout) rootView, actCocLstAddBtn,
          actCocLstRv);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

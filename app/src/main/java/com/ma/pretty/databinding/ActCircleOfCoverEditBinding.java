/*
 * Binds the act_circle_of_cover_edit layout, rooted in a ConstraintLayout, to typed references for
 * a rounded button and a rounded image view. Callers get an instance from inflate or bind. bind
 * resolves both children by id and builds the binding only when both exist, so the public fields
 * are never null after construction.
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActCircleOfCoverEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actCocDetailBtn;

  @NonNull
  public final RoundImageView actCocDetailIv;

  private ActCircleOfCoverEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actCocDetailBtn, @NonNull RoundImageView actCocDetailIv) {
    this.rootView = rootView;
    this.actCocDetailBtn = actCocDetailBtn;
    this.actCocDetailIv = actCocDetailIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCircleOfCoverEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCircleOfCoverEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root by hand; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.act_circle_of_cover_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCircleOfCoverEditBinding bind(@NonNull View rootView) {
    int id;
    // If act_coc_detail_btn is missing, the block is left with id still on it and the later lookup
    // is skipped; the message then carries that id's resource name.
    missingId: {
      id = R.id.act_coc_detail_btn;
      RoundTextView actCocDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (actCocDetailBtn == null) {
        break missingId;
      }

      id = R.id.act_coc_detail_iv;
      RoundImageView actCocDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (actCocDetailIv == null) {
        break missingId;
      }

      return new ActCircleOfCoverEditBinding((ConstraintLayout) rootView, actCocDetailBtn,
          actCocDetailIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the act_circle_of_title_edit layout, rooted in a ConstraintLayout, to typed references for
 * two input containers, a title EditText and a counter TextView. inflate builds the tree and
 * passes it to bind, which needs all four children and throws naming the first it cannot find. The
 * ids act_coc_input_layout, act_coc_title_count_tv and act_coc_title_et are also used by the
 * create layout's binding, but each binding searches only its own inflated tree.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundRelativeLayout;
import com.ma.pretty.R;

public final class ActCircleOfTitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actCocInputLayout;

  @NonNull
  public final TextView actCocTitleCountTv;

  @NonNull
  public final EditText actCocTitleEt;

  @NonNull
  public final RoundRelativeLayout actCotInputLayout;

  /**
   * Private; bind passes only views it has already found, so every field is set to a non-null
   * view.
   */
  private ActCircleOfTitleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actCocInputLayout, @NonNull TextView actCocTitleCountTv,
      @NonNull EditText actCocTitleEt, @NonNull RoundRelativeLayout actCotInputLayout) {
    this.rootView = rootView;
    this.actCocInputLayout = actCocInputLayout;
    this.actCocTitleCountTv = actCocTitleCountTv;
    this.actCocTitleEt = actCocTitleEt;
    this.actCotInputLayout = actCotInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCircleOfTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCircleOfTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params at this point; the attach, if asked for,
    // follows, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.act_circle_of_title_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCircleOfTitleEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_coc_input_layout;
      LinearLayout actCocInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCocInputLayout == null) {
        break missingId;
      }

      id = R.id.act_coc_title_count_tv;
      TextView actCocTitleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (actCocTitleCountTv == null) {
        break missingId;
      }

      id = R.id.act_coc_title_et;
      EditText actCocTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (actCocTitleEt == null) {
        break missingId;
      }

      // This RoundRelativeLayout is checked last, so its absence is reported only when the three
      // earlier views are all present.
      id = R.id.act_cot_input_layout;
      RoundRelativeLayout actCotInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCotInputLayout == null) {
        break missingId;
      }

      return new ActCircleOfTitleEditBinding((ConstraintLayout) rootView, actCocInputLayout,
          actCocTitleCountTv, actCocTitleEt, actCotInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

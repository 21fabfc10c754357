/*
 * Binds the act_circle_of_circle_create layout, rooted in a LinearLayout, to typed references for
 * two rounded image views with their wrapping layouts, an input layout, a title EditText and a
 * counter TextView. inflate creates the view tree and delegates to bind, which must find all seven
 * children before it builds the binding. A layout that lacks any one of them makes bind throw
 * instead of returning a partly filled object, so every public field is non-null once construction
 * succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.ma.pretty.R;

public final class ActCircleOfCircleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView actCocBgIv;

  @NonNull
  public final LinearLayout actCocBgLayout;

  @NonNull
  public final RoundImageView actCocCoverIv;

  @NonNull
  public final LinearLayout actCocCoverLayout;

  @NonNull
  public final LinearLayout actCocInputLayout;

  @NonNull
  public final TextView actCocTitleCountTv;

  @NonNull
  public final EditText actCocTitleEt;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActCircleOfCircleCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView actCocBgIv, @NonNull LinearLayout actCocBgLayout,
      @NonNull RoundImageView actCocCoverIv, @NonNull LinearLayout actCocCoverLayout,
      @NonNull LinearLayout actCocInputLayout, @NonNull TextView actCocTitleCountTv,
      @NonNull EditText actCocTitleEt) {
    this.rootView = rootView;
    this.actCocBgIv = actCocBgIv;
    this.actCocBgLayout = actCocBgLayout;
    this.actCocCoverIv = actCocCoverIv;
    this.actCocCoverLayout = actCocCoverLayout;
    this.actCocInputLayout = actCocInputLayout;
    this.actCocTitleCountTv = actCocTitleCountTv;
    this.actCocTitleEt = actCocTitleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCircleOfCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCircleOfCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; the optional attach happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_circle_of_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCircleOfCircleCreateBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first miss, leaving id on that view; if
    // act_coc_bg_iv and act_coc_title_et are both absent, only act_coc_bg_iv is named in the
    // message.
    missingId: {
      id = R.id.act_coc_bg_iv;
      RoundImageView actCocBgIv = ViewBindings.findChildViewById(rootView, id);
      if (actCocBgIv == null) {
        break missingId;
      }

      id = R.id.act_coc_bg_layout;
      LinearLayout actCocBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCocBgLayout == null) {
        break missingId;
      }

      id = R.id.act_coc_cover_iv;
      RoundImageView actCocCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (actCocCoverIv == null) {
        break missingId;
      }

      id = R.id.act_coc_cover_layout;
      LinearLayout actCocCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCocCoverLayout == null) {
        break missingId;
      }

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

      // The EditText is checked last, so its absence is reported only when all six earlier views
      // exist.
      id = R.id.act_coc_title_et;
      EditText actCocTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (actCocTitleEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActCircleOfCircleCreateBinding((LinearLayout) rootView, actCocBgIv,
          actCocBgLayout, actCocCoverIv, actCocCoverLayout, actCocInputLayout, actCocTitleCountTv,
          actCocTitleEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

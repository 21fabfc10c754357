/*
 * Binds the act_circle_of_circle_detail layout, rooted in a LinearLayout, to typed references for
 * a rounded button, a cover image and its layout, a RecyclerView, and a title TextView with its
 * layout. bind finds all six children by id in a fixed order and builds the binding only if every
 * one exists; otherwise it throws, naming the first missing id. The two inflate overloads create
 * the tree first, and the one-argument form inflates without a parent.
 */
package com.ma.pretty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class ActCircleOfCircleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView actCocBtnOk;

  @NonNull
  public final RoundImageView actCocCoverIv;

  @NonNull
  public final LinearLayout actCocCoverLayout;

  @NonNull
  public final RecyclerView actCocRv;

  @NonNull
  public final LinearLayout actCocTitleLayout;

  @NonNull
  public final TextView actCocTitleTv;

  /**
   * Only bind calls this, after its null checks, so the fields hold the found views as given.
   */
  private ActCircleOfCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView actCocBtnOk, @NonNull RoundImageView actCocCoverIv,
      @NonNull LinearLayout actCocCoverLayout, @NonNull RecyclerView actCocRv,
      @NonNull LinearLayout actCocTitleLayout, @NonNull TextView actCocTitleTv) {
    this.rootView = rootView;
    this.actCocBtnOk = actCocBtnOk;
    this.actCocCoverIv = actCocCoverIv;
    this.actCocCoverLayout = actCocCoverLayout;
    this.actCocRv = actCocRv;
    this.actCocTitleLayout = actCocTitleLayout;
    this.actCocTitleTv = actCocTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCircleOfCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCircleOfCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach the view; a non-null parent still
    // provides the root's layout params. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_circle_of_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCircleOfCircleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so the code after the labelled block can name whichever
    // view was missing. For example, a layout without act_coc_rv breaks out with id set to it,
    // after the button and cover checks have passed.
    missingId: {
      id = R.id.act_coc_btn_ok;
      RoundTextView actCocBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actCocBtnOk == null) {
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

      id = R.id.act_coc_rv;
      RecyclerView actCocRv = ViewBindings.findChildViewById(rootView, id);
      if (actCocRv == null) {
        break missingId;
      }

      id = R.id.act_coc_title_layout;
      LinearLayout actCocTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (actCocTitleLayout == null) {
        break missingId;
      }

      id = R.id.act_coc_title_tv;
      TextView actCocTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actCocTitleTv == null) {
        break missingId;
      }

      return new ActCircleOfCircleDetailBinding((LinearLayout) rootView, actCocBtnOk, actCocCoverIv,
          actCocCoverLayout, actCocRv, actCocTitleLayout, actCocTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

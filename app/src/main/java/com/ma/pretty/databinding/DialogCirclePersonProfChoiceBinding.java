/*
 * Binds the views of the dialog_circle_person_prof_choice layout: inflate builds the tree, bind
 * resolves eight required children by ID, and the private constructor stores them as final
 * references. One child, loadingLayout, is an included layout. It is wrapped in its own
 * LayoutLoadingBinding rather than stored as a raw view, so callers reach its contents through
 * that nested binding. bind throws as soon as one required view is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.csdn.roundview.RoundFrameLayout;
import com.csdn.roundview.RoundTextView;
import com.ma.pretty.R;

public final class DialogCirclePersonProfChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgLayer;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView choiceProfIv;

  @NonNull
  public final ConstraintLayout contentContainerLayout;

  /**
   * Nested binding for the included loading layout, built in bind from the view found under
   * R.id.loadingLayout.
   */
  @NonNull
  public final LayoutLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView profRv;

  @NonNull
  public final RoundTextView submitTv;

  @NonNull
  public final TextView titleTv;

  private DialogCirclePersonProfChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgLayer, @NonNull TextView cancelTv,
      @NonNull ImageView choiceProfIv, @NonNull ConstraintLayout contentContainerLayout,
      @NonNull LayoutLoadingBinding loadingLayout, @NonNull RecyclerView profRv,
      @NonNull RoundTextView submitTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLayer = bgLayer;
    this.cancelTv = cancelTv;
    this.choiceProfIv = choiceProfIv;
    this.contentContainerLayout = contentContainerLayout;
    this.loadingLayout = loadingLayout;
    this.profRv = profRv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCirclePersonProfChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCirclePersonProfChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params match it. Attaching is done by hand below,
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_circle_person_prof_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCirclePersonProfChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id still set to the failing ID, so the code after the block
    // can name it; for example, a missing profRv leaves id at R.id.profRv.
    missingId: {
      id = R.id.bgLayer;
      RoundFrameLayout bgLayer = ViewBindings.findChildViewById(rootView, id);
      if (bgLayer == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choiceProfIv;
      ImageView choiceProfIv = ViewBindings.findChildViewById(rootView, id);
      if (choiceProfIv == null) {
        break missingId;
      }

      id = R.id.contentContainerLayout;
      ConstraintLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates and aborts this bind before profRv, submitTv
      // and titleTv are looked up.
      LayoutLoadingBinding loadingLayoutBinding = LayoutLoadingBinding.bind(loadingLayout);

      id = R.id.profRv;
      RecyclerView profRv = ViewBindings.findChildViewById(rootView, id);
      if (profRv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      RoundTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new DialogCirclePersonProfChoiceBinding((ConstraintLayout) rootView, bgLayer, cancelTv,
          choiceProfIv, contentContainerLayout, loadingLayoutBinding, profRv, submitTv, titleTv);
    }
    // Converts the failing numeric ID to its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_circle_feature layout, keeping its root ConstraintLayout, a description TextView
 * and a CircleImageView icon. The inflate overloads inflate the layout resource and hand the tree
 * to bind. bind looks up both children by ID and either returns a fully populated instance or
 * throws naming the first missing ID.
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
import com.ma.pretty.R;

public final class ItemCircleFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDescTv;

  @NonNull
  public final CircleImageView featureIconIv;

  private ItemCircleFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDescTv, @NonNull CircleImageView featureIconIv) {
    this.rootView = rootView;
    this.featureDescTv = featureDescTv;
    this.featureIconIv = featureIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run text first, then icon. If both are missing, only featureDescTv is reported,
    // because the first break ends the block.
    missingId: {
      id = R.id.featureDescTv;
      TextView featureDescTv = ViewBindings.findChildViewById(rootView, id);
      if (featureDescTv == null) {
        break missingId;
      }

      id = R.id.featureIconIv;
      CircleImageView featureIconIv = ViewBindings.findChildViewById(rootView, id);
      if (featureIconIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ItemCircleFeatureBinding((ConstraintLayout) rootView, featureDescTv, featureIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
